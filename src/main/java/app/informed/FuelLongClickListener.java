/*
 * Handles long-presses on image slots by asking the user to confirm a delete. kind 0 and kind 1
 * forward to AddImagesFragment.showDeleteConfirmation with slots 1 and 3. ManagerLongClickListener
 * covers slots 0 and 2. Any other kind treats the owner as a FuelFillingActivity and opens a
 * yes/no ErrorBottomSheet. Every branch returns true, which consumes the long-press so no ordinary
 * click follows it.
 */
package app.informed;

import android.view.View;

import app.fuel.DeleteImageAction;
import app.incident.closure.NoopAction;
import app.ui.ErrorBottomSheet;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;
import com.brisazo.newmhemsapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class FuelLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;

    public FuelLongClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        // owner is an Object, so it must be an AddImagesFragment for kinds 0 and 1 and a
        // FuelFillingActivity otherwise, or the cast fails.
        switch (this.kind) {
            case 0: {
                AddImagesFragment fragment = (AddImagesFragment) this.owner;
                int initialValue = AddImagesFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showDeleteConfirmation(1);
                return true;
            }
            case 1: {
                AddImagesFragment fragment = (AddImagesFragment) this.owner;
                int initialValue = AddImagesFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showDeleteConfirmation(3);
                return true;
            }
            default: {
                FuelFillingActivity activity = (FuelFillingActivity) this.owner;
                int defaultIndex = FuelFillingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // All four texts come from the activity's resources, so the activity must be
                // attached to a context when the long-press arrives.
                String title = activity.getString(R.string.delete_image);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete_image)");
                String message = activity.getString(R.string.delete_image_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_image_message)");
                String negativeText = activity.getString(R.string.no);
                Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
                String positiveText = activity.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.yes)");
                // NoopAction fills the negative slot and DeleteImageAction, bound to this
                // activity, fills the positive one. Only confirming the sheet deletes the image.
                ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(
                        title,
                        message,
                        false,
                        true,
                        negativeText,
                        positiveText,
                        null,
                        null,
                        NoopAction.INSTANCE,
                        new DeleteImageAction(activity),
                        392
                );
                // The sheet is shown with the activity's support fragment manager under the tag
                // "ErrorBSDialog".
                errorBottomSheet.show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                return true;
            }
        }
    }
}
