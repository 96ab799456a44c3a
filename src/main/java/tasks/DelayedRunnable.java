/*
 * Shows the location-off sheet again after a delay, but only while the activity is still open. run
 * casts target to LocationHandlingBaseActivity whatever kind holds, so the kind field does not
 * change what run does.
 */
package tasks;

import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity;
import com.brisazo.newmhemsapp.R;

import app.maintenance.filling.EnableGpsAction;
import app.ui.ErrorBottomSheet;

/**
 * Runs a little after a location screen's callback. Kind 8 (LocationHandlingBaseActivity): the user
 * did not turn GPS on, so the screen asks again with the sheet whose OK starts the enable request.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        LocationHandlingBaseActivity activity = (LocationHandlingBaseActivity) target;
        // A finishing activity must not show a dialog fragment, so nothing is attached to a screen
        // that is going away.
        if (activity.isFinishing()) {
            return;
        }
        // Mask 1784: every default but the OK action.
        ErrorBottomSheet sheet = new ErrorBottomSheet(activity.getString(R.string.alert),
                activity.getString(R.string.turn_on_location), false, false, null, null, null,
                new EnableGpsAction(activity), null, null, 1784);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user has to act on it.
        sheet.setCancelable(false);
        // The screen keeps the shown sheet in its errorDialog field.
        activity.errorDialog = sheet;
        sheet.show(activity.getSupportFragmentManager(), "ErrorBSDialog");
    }
}
