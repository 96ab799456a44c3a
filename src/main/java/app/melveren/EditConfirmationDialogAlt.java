/*
 * This is the driver-side twin of the paramedic edit confirmation and is bound to a
 * DriverMelveRenSheet. Invoking it with a TrainingDemoDetails shows a yes/no bottom sheet. The
 * confirm action is an EditTrainingLauncherAlt for that training, and the cancel action is the
 * shared EmptyCallbackAlt.
 */
package app.melveren;

import com.brisazo.newmhemsapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.TrainingDemoDetails;
import app.ui.ErrorBottomSheet;

public final class EditConfirmationDialogAlt extends Lambda implements Function1 {
   public final DriverMelveRenSheet host;

   public EditConfirmationDialogAlt(DriverMelveRenSheet host) {
      super(1);
      this.host = host;
   }

   @Override
   public final Object invoke(Object item) {
      TrainingDemoDetails training = (TrainingDemoDetails)item;
      Intrinsics.checkNotNullParameter(training, "it");
      String message = this.host.getString(R.string.edit_request_confirmation);
      String positiveText = this.host.getString(R.string.yes);
      String negativeText = this.host.getString(R.string.no);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.edit_request_confirmation)");
      Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.yes)");
      Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
      DriverMelveRenSheet host = this.host;
      // The launcher captures both the host and this exact training, so confirming opens the
      // editor for the row that was passed in.
      EditTrainingLauncherAlt onConfirm = new EditTrainingLauncherAlt(host, training);
      EmptyCallbackAlt onCancel = EmptyCallbackAlt.INSTANCE;
      // The sheet goes on the host fragment's child fragment manager, tagged ErrorBSDialog.
      new ErrorBottomSheet("Edit", message, false, true, positiveText, negativeText, null, null, onConfirm, onCancel, 392).show(this.host.getChildFragmentManager(), "ErrorBSDialog");
      return Unit.INSTANCE;
   }
}
