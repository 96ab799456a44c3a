/*
 * Handles two kinds of taps on the leave request screen, chosen by the kind given at construction.
 * Kind 0 opens the from-date calendar for input. Every other kind starts the submit: it marks the
 * view model's submitState as loading, then launches a SendLeavesRequest coroutine.
 */
package app.leaverequest;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity;

import util.ViewInflater;

import app.util.Coroutines;


import app.res.IdResources;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveClickListener implements View.OnClickListener {
    // 0: opens the from-date calendar; any other value: submits the leave request
    public final int kind;
    /**
     * Both branches read this activity's cached views and its viewModel, and each branch checks it
     * for null first.
     */
    public final AddLeaveActivity activity;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                AddLeaveActivity addLeaveActivity = this.activity;
                Intrinsics.checkNotNullParameter(addLeaveActivity, "this$0");
                ((MaterialCalendarView) addLeaveActivity.getCachedView(IdResources.calendarFromDate)).setVisibility(0);
                // The keyboard is hidden so it does not cover the calendar that was just made
                // visible.
                Coroutines.hideKeyboard(addLeaveActivity);
                int fromDateId = IdResources.eTxtFromDate;
                CharSequence charSequence = ((TextInputEditText) addLeaveActivity.getCachedView(fromDateId)).getText();
                // A null text is left as it is. Only an empty one is replaced with a single space,
                // so the field is no longer empty once the calendar opens.
                if (charSequence != null && charSequence.length() == 0) {
                    ((TextInputEditText) addLeaveActivity.getCachedView(fromDateId)).setText(" ");
                }
                return;
            }
            default: {
                AddLeaveActivity addLeaveActivity = this.activity;
                Intrinsics.checkNotNullParameter(addLeaveActivity, "this$0");
                LeaveViewModel leaveViewModel = addLeaveActivity.viewModel;
                // The activity must set viewModel before any submit tap. If it is still null, the
                // click throws an uninitialized property exception and nothing is submitted.
                if (leaveViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ViewInflater.setLoading(true, leaveViewModel.submitState);
                // The coroutine runs in the view model's scope, so it lives as long as the view
                // model rather than the activity and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(leaveViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendLeavesRequest(leaveViewModel, null));
                return;
            }
        }
    }

    public LeaveClickListener(AddLeaveActivity addLeaveActivity, int n) {
        this.kind = n;
        this.activity = addLeaveActivity;
    }
}
