/*
 * Handles clicks on the complaint form's date and time controls, plus one control that starts a
 * coroutine, and each listener instance is fixed to one action by its mode. Time branches read the
 * chosen time from a TimePickerExtended on the activity and pass it to the
 * ComplaintRequestViewModel. The two date-field branches change which of nine form sections is
 * visible and put a single space into an empty date field. Mode 3 flags a result as loading and
 * launches ComplaintRequestSender in the view model's scope. Any branch that uses the view model
 * throws UninitializedPropertyAccessException if the activity has not assigned it.
 */
package app.complaint.callbacks;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.util.Coroutines;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DateTimeClickListener implements View.OnClickListener {
    // Selects which date/time control this listener handles.
    public final int mode;
    /**
     * Provides the cached views, section visibility and view model for every branch.
     */
    public final ComplaintRequestActivity activity;

    public DateTimeClickListener(ComplaintRequestActivity complaintRequestActivity, int i) {
        this.mode = i;
        this.activity = complaintRequestActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // Starts true and turns false only when the date field already holds at least one
        // character; it is local, so every click starts afresh.
        boolean z = true;
        // Stays null unless mode 4 has both a picked time and a startDateTime.
        Date date = null;
        switch (i) {
            case 0:
                ComplaintRequestActivity activity = this.activity;
                int i2 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With 8 meaning View.GONE and 0 meaning View.VISIBLE, only the seventh of the
                // nine sections is shown.
                activity.setSectionVisibility(8, 8, 8, 8, 8, 8, 0, 8, 8);
                Coroutines.hideKeyboard(activity);
                TextInputEditText textInputEditText = (TextInputEditText) activity.findCachedView(IdResources.eTxtExpOnRoadDate);
                CharSequence text = textInputEditText.getText();
                // A null or zero-length text counts as empty, while a field holding just a space
                // counts as filled.
                if (text != null && text.length() != 0) {
                    z = false;
                }
                if (z) {
                    // An empty field gets a single space, so a later click finds it non-empty and
                    // leaves its text alone.
                    View findCachedView = activity.findCachedView(IdResources.eTxtExpOnRoadDate);
                    ((TextInputEditText) findCachedView).setText(" ");
                    return;
                }
                return;
            case 1:
                ComplaintRequestActivity activity2 = this.activity;
                int i3 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ComplaintRequestViewModel viewModel = activity2.viewModel;
                if (viewModel != null) {
                    TimePickerExtended timePickerExtended = (TimePickerExtended) activity2.findCachedView(IdResources.pickerStartFromBaseTime);
                    // The picker's value is passed on unchanged, and unlike mode 4 there is no
                    // null check here.
                    viewModel.setStartDate(timePickerExtended.getSelectedTime());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 2:
                ComplaintRequestActivity activity3 = this.activity;
                int i4 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                ComplaintRequestViewModel viewModel2 = activity3.viewModel;
                if (viewModel2 != null) {
                    TimePickerExtended timePickerExtended2 = (TimePickerExtended) activity3.findCachedView(IdResources.pickerBreakdownTime);
                    viewModel2.setTripEndDate(timePickerExtended2.getSelectedTime());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 3:
                ComplaintRequestActivity activity4 = this.activity;
                int i5 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                ComplaintRequestViewModel viewModel3 = activity4.viewModel;
                if (viewModel3 != null) {
                    // Loading is flagged before the launch. Each click starts another coroutine in
                    // viewModelScope, and the scope cancels those coroutines when the view model
                    // is cleared.
                    ViewInflater.setLoading(true, viewModel3.serviceCenterResult);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ComplaintRequestSender(viewModel3, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 4:
                ComplaintRequestActivity activity5 = this.activity;
                int i6 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                ComplaintRequestViewModel viewModel4 = activity5.viewModel;
                if (viewModel4 != null) {
                    TimePickerExtended timePickerExtended3 = (TimePickerExtended) activity5.findCachedView(IdResources.pickerAtSceneTime);
                    Date selectedTime = timePickerExtended3.getSelectedTime();
                    viewModel4.endDateTime = selectedTime;
                    // Clearing the override first means a null pick or a missing startDateTime
                    // leaves no old override behind.
                    viewModel4.setEndDateOverride(null);
                    if (selectedTime != null) {
                        Date date2 = viewModel4.startDateTime;
                        if (date2 != null) {
                            // For example, with startDateTime unset, date stays null and the
                            // override is set to null again, yet startVisible is still posted
                            // true.
                            date = DateUtils.copyTime(date2, selectedTime);
                        }
                        viewModel4.setEndDateOverride(date);
                        viewModel4.startVisible.postValue(Boolean.TRUE);
                        return;
                    }
                    // A null pick stores null in endDateTime, leaves the override cleared and does
                    // not change startVisible.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                ComplaintRequestActivity activity6 = this.activity;
                int i7 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                // Shows only the first of the nine sections and, unlike mode 0, does not hide the
                // keyboard.
                activity6.setSectionVisibility(0, 8, 8, 8, 8, 8, 8, 8, 8);
                TextInputEditText textInputEditText2 = (TextInputEditText) activity6.findCachedView(IdResources.eTxtBreakdownDate);
                CharSequence text2 = textInputEditText2.getText();
                if (text2 != null && text2.length() != 0) {
                    z = false;
                }
                if (z) {
                    View findCachedView2 = activity6.findCachedView(IdResources.eTxtBreakdownDate);
                    ((TextInputEditText) findCachedView2).setText(" ");
                    return;
                }
                return;
        }
    }
}
