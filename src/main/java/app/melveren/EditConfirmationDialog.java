/*
 * Bound to a ParamedicMelveRenSheet, this one-argument callback takes a TrainingDemoDetails and
 * shows a yes/no bottom sheet built from the fragment's strings. Confirming runs
 * EditTrainingLauncher for that training, and cancelling runs the shared EmptyCallback, which does
 * nothing.
 */
package app.melveren;

import com.brisazo.newmhemsapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.TrainingDemoDetails;
import app.ui.ErrorBottomSheet;

public final class EditConfirmationDialog extends Lambda implements Function1 {
   public final ParamedicMelveRenSheet fragment;

   public EditConfirmationDialog(ParamedicMelveRenSheet fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object item) {
      // An argument of any other type fails here with a ClassCastException. A null argument passes
      // the cast and then fails the not-null check below.
      TrainingDemoDetails training = (TrainingDemoDetails)item;
      Intrinsics.checkNotNullParameter(training, "it");
      String message = this.fragment.getString(R.string.edit_request_confirmation);
      String positiveText = this.fragment.getString(R.string.yes);
      String negativeText = this.fragment.getString(R.string.no);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.edit_request_confirmation)");
      Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.yes)");
      Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
      ParamedicMelveRenSheet fragment = this.fragment;
      EditTrainingLauncher onConfirm = new EditTrainingLauncher(fragment, training);
      EmptyCallback onCancel = EmptyCallback.INSTANCE;
      // The sheet is attached to the fragment's child fragment manager under the tag
      // ErrorBSDialog, so it belongs to this fragment rather than the activity.
      new ErrorBottomSheet("Edit", message, false, true, positiveText, negativeText, null, null, onConfirm, onCancel, 392).show(this.fragment.getChildFragmentManager(), "ErrorBSDialog");
      return Unit.INSTANCE;
   }
}
