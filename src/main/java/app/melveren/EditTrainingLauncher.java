/*
 * This is the confirm action for the paramedic edit dialog. When run, it builds an Intent for
 * AddDemoAndTrainingActivity with the captured training under the trainingData extra, and hands
 * the Intent to the fragment's launch method.
 */
package app.melveren;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.TrainingDemoDetails;

public final class EditTrainingLauncher extends Lambda implements Function0 {
   public final ParamedicMelveRenSheet fragment;
   public final TrainingDemoDetails training;

   public EditTrainingLauncher(ParamedicMelveRenSheet fragment, TrainingDemoDetails training) {
      super(0);
      this.fragment = fragment;
      this.training = training;
   }

   @Override
   public final Object invoke() {
      ParamedicMelveRenSheet fragment = this.fragment;
      // The fragment's activity field must be set before this runs. If it is null, the run fails
      // with an UninitializedPropertyAccessException naming ctxt rather than a
      // NullPointerException.
      FragmentActivity activity = fragment.activity;
      if (activity != null) {
         Intent intent = new Intent(activity, AddDemoAndTrainingActivity.class);
         intent.putExtra("trainingData", this.training);
         fragment.launch(intent);
         return Unit.INSTANCE;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("ctxt");
         throw null;
      }
   }
}
