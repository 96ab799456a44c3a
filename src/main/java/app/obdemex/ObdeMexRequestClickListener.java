/*
 * Handles two click actions on ObdeMexRequestActivity, chosen by kind: kind 0 flags the view
 * model's createResult as loading and launches SubmitObdeMexRequestCoroutine in that model's
 * scope, and every other kind reveals the expected-on-road calendar. The view model must be
 * assigned before a kind 0 click, or the click throws.
 */
package app.obdemex;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;

import app.res.IdResources;


import util.ViewInflater;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ObdeMexRequestClickListener implements View.OnClickListener {

    /**
     * 0 submits the request; any other value opens the date calendar.
     */
    public final int kind;

    public final ObdeMexRequestActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ObdeMexRequestActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ObdeMexRequestViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Loading is flagged before the launch so the progress state shows before the
                // submit coroutine posts a result.
                ViewInflater.setLoading(true, viewModel.createResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitObdeMexRequestCoroutine(viewModel, null));
                return;
            }
            default: {
                ObdeMexRequestActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((MaterialCalendarView) activity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(0);
                int eTxtExpectedOnRoadDateTime = IdResources.eTxtExpectedOnRoadDateTime;
                CharSequence text = ((TextInputEditText) activity.findCachedView(eTxtExpectedOnRoadDateTime)).getText();
                // An empty field gets a blank so its hint moves out of the way
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) activity.findCachedView(eTxtExpectedOnRoadDateTime)).setText(" ");
                }
                return;
            }
        }
    }

    /**
     * The argument order is activity then kind, the reverse of the order the fields are declared
     * in.
     */
    public ObdeMexRequestClickListener(ObdeMexRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
