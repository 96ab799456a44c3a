/*
 * Handles two kinds of click on the preventive maintenance request screen, chosen by the kind
 * value fixed at construction. Kind 0 marks the view model's deleteResult as loading and launches
 * SendMaintenanceRequestCoroutine in the view model's coroutine scope, so the send does not block
 * the click. Any other kind shows the expected-on-road date calendar, and puts a single space in
 * the date-time field if that field is empty.
 */
package app.preventive.viewmodel;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;

import app.res.IdResources;

import util.ViewInflater;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class PreventiveRequestClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 sends the request, and every other value opens the date
     * calendar.
     */
    public final int kind;
    public final PreventiveRequestActivity activity;

    public PreventiveRequestClickListener(PreventiveRequestActivity preventiveRequestActivity, int i) {
        this.kind = i;
        this.activity = preventiveRequestActivity;
    }

    @Override
    public final void onClick(View view) {
        PreventiveRequestActivity preventiveRequestActivity = this.activity;
        switch (this.kind) {
            case 0: {
                PreventiveRequestViewModel viewModel = preventiveRequestActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Loading is flagged before the coroutine starts, so observers of deleteResult can
                // react before any result arrives.
                ViewInflater.setLoading(true, viewModel.deleteResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMaintenanceRequestCoroutine(viewModel, null));
                return;
            }
            default: {
                ((MaterialCalendarView) preventiveRequestActivity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(View.VISIBLE);
                int eTxtExpectedOnRoadDateTime = IdResources.eTxtExpectedOnRoadDateTime;
                CharSequence text = ((TextInputEditText) preventiveRequestActivity.findCachedView(eTxtExpectedOnRoadDateTime)).getText();
                // A null text is left alone; only an empty one gets the space, which makes the
                // field non-empty without showing a date.
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(eTxtExpectedOnRoadDateTime)).setText(" ");
                }
                return;
            }
        }
    }
}
