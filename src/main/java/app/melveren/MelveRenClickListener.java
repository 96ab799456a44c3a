/*
 * Handles clicks for three controls, and the action code fixed at construction picks the behavior.
 * Code 0 performs back navigation, and code 1 opens the call dialog with the activity's stored
 * context. Every other code reads the training time picker into the view model. That branch clears
 * the combined date-time and revalidates; then, if a time was picked, it merges the time with any
 * stored date, revalidates again and posts TRUE to timePickerShown. A missing view model or
 * context throws an uninitialized-property exception.
 */
package app.melveren;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.DateUtils;

public final class MelveRenClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; any other value falls to the time-picker branch.
     */
    public final int action;
    public final AddDemoAndTrainingActivity activity;

    public MelveRenClickListener(AddDemoAndTrainingActivity addDemoAndTrainingActivity, int i) {
        this.action = i;
        this.activity = addDemoAndTrainingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ComponentActivity componentActivity = this.activity;
                int i = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.onBackPressed();
                return;
            case 1:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity = this.activity;
                int i2 = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity, "this$0");
                // The activity's own context field, which must be set before the click; a null
                // value throws below.
                AddDemoAndTrainingActivity context = addDemoAndTrainingActivity.activity;
                if (context != null) {
                    CallDialogHelper.showCallDialog(context);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            default:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity2 = this.activity;
                int i3 = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity2, "this$0");
                MelveRenViewModel melveRenViewModel = addDemoAndTrainingActivity2.viewModel;
                if (melveRenViewModel != null) {
                    Date selectedTime = ((TimePickerExtended) addDemoAndTrainingActivity2.findView(IdResources.pickerTrainingTime)).getSelectedTime();
                    melveRenViewModel.trainingTime = selectedTime;
                    // Cleared first so that a date-time built from an older time never survives.
                    // The revalidation right after sees null and reports the form invalid.
                    melveRenViewModel.trainingDateTime = null;
                    melveRenViewModel.updateFormValidity();
                    if (selectedTime != null) {
                        Date date = melveRenViewModel.trainingDate;
                        // If no date has been chosen yet, the combined value stays null and the
                        // form stays invalid. With both a date and a time, DateUtils.copyTime
                        // builds the value from the date and the selected time.
                        melveRenViewModel.trainingDateTime = date != null ? DateUtils.copyTime(date, selectedTime) : null;
                        melveRenViewModel.updateFormValidity();
                        // Only reached with a non-null time; a null time returns without posting
                        // anything.
                        melveRenViewModel.timePickerShown.postValue(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
