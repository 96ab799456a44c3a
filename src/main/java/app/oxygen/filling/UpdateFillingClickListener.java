/*
 * Handles clicks on UpdateFillingStatusActivity in three ways chosen by clickType: 0 goes back, 1
 * opens the call dialog, and any other value confirms the on-road time. Confirming reads the time
 * picker, stores the time as the view model's endDate, clears onRoadDateTime and validates. If a
 * time was picked, it then merges that time with the chosen startDate into onRoadDateTime,
 * validates again and marks the form submittable.
 */
package app.oxygen.filling;

import android.view.View;

import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.DateUtils;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateFillingClickListener implements View.OnClickListener {
    public final int clickType;
    public final UpdateFillingStatusActivity activity;

    public UpdateFillingClickListener(UpdateFillingStatusActivity updateFillingStatusActivity, int i10) {
        this.clickType = i10;
        this.activity = updateFillingStatusActivity;
    }

    @Override
    public final void onClick(View view) {
        Date date;
        switch (this.clickType) {
            case 0:
                UpdateFillingStatusActivity updateFillingStatusActivity = this.activity;
                int i10 = UpdateFillingStatusActivity.defaultValue;
                Intrinsics.checkNotNullParameter(updateFillingStatusActivity, "this$0");
                updateFillingStatusActivity.onBackPressed();
                return;
            case 1:
                UpdateFillingStatusActivity updateFillingStatusActivity2 = this.activity;
                int i11 = UpdateFillingStatusActivity.defaultValue;
                Intrinsics.checkNotNullParameter(updateFillingStatusActivity2, "this$0");
                // The dialog uses the activity's own activity field rather than this.activity. If
                // that field is null, UninitializedPropertyAccessException is thrown under the
                // name context.
                UpdateFillingStatusActivity updateFillingStatusActivity3 = updateFillingStatusActivity2.activity;
                if (updateFillingStatusActivity3 != null) {
                    CallDialogHelper.showCallDialog(updateFillingStatusActivity3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            default:
                UpdateFillingStatusActivity updateFillingStatusActivity4 = this.activity;
                int i12 = UpdateFillingStatusActivity.defaultValue;
                Intrinsics.checkNotNullParameter(updateFillingStatusActivity4, "this$0");
                UpdateFillingStatusViewModel updateFillingStatusViewModel = updateFillingStatusActivity4.viewModel;
                if (updateFillingStatusViewModel != null) {
                    Date selectedTime = ((TimePickerExtended) updateFillingStatusActivity4.findCachedView(IdResources.pickerOnRoadTime)).getSelectedTime();
                    updateFillingStatusViewModel.endDate = selectedTime;
                    // Clearing onRoadDateTime and validating before the null check means a missing
                    // selection leaves the form without an on-road time instead of keeping an
                    // older one.
                    updateFillingStatusViewModel.onRoadDateTime = null;
                    updateFillingStatusViewModel.validateForm();
                    if (selectedTime == null) {
                        return;
                    }
                    Date startDate = updateFillingStatusViewModel.startDate;
                    // Without a start date there is nothing to merge the time into, so
                    // onRoadDateTime is left null.
                    if (startDate != null) {
                        date = DateUtils.copyTime(startDate, selectedTime);
                    } else {
                        date = null;
                    }
                    updateFillingStatusViewModel.onRoadDateTime = date;
                    updateFillingStatusViewModel.validateForm();
                    // Set after the second validateForm, so the last value observers receive from
                    // this path is true.
                    updateFillingStatusViewModel.canSubmit.setValue(Boolean.TRUE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }

}
