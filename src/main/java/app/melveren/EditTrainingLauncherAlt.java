/*
 * This runs as the confirm callback from EditConfirmationDialogAlt. It holds the host sheet and
 * the training that was chosen when the dialog was built.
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

/**
 * Same confirm action as the other launcher, reached through DriverMelveRenSheet. It opens
 * the add/edit screen for one training.
 */
public final class EditTrainingLauncherAlt extends Lambda implements Function0 {
   public final DriverMelveRenSheet host;
   public final TrainingDemoDetails training;

   public EditTrainingLauncherAlt(DriverMelveRenSheet host, TrainingDemoDetails training) {
      super(0);
      this.host = host;
      this.training = training;
   }

   @Override
   public final Object invoke() {
      DriverMelveRenSheet host = this.host;
      // The host's activity is used as the Intent's context. If it is null, the else branch throws
      // an UninitializedPropertyAccessException naming ctxt.
      FragmentActivity activity = host.activity;
      if (activity != null) {
         Intent intent = new Intent(activity, AddDemoAndTrainingActivity.class);
         intent.putExtra("trainingData", this.training);
         // Starting the activity goes through the host's launch method rather than through
         // startActivity directly.
         host.launch(intent);
         return Unit.INSTANCE;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("ctxt");
         throw null;
      }
   }
}
