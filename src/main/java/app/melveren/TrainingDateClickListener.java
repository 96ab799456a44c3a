/*
 * Handles clicks for two controls, and the action code fixed at construction picks the behavior.
 * Code 0 submits the form: it posts loading to submitResult and launches SendTrainingDetails in
 * the view model's coroutine scope. Any other code shows the training calendar, and puts a single
 * space into the date-time field when that field is empty. A missing view model throws an
 * uninitialized-property exception.
 */
package app.melveren;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;

import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.res.IdResources;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TrainingDateClickListener implements View.OnClickListener {
    public final int action;
    public final AddDemoAndTrainingActivity activity;

    public TrainingDateClickListener(AddDemoAndTrainingActivity addDemoAndTrainingActivity, int i) {
        this.action = i;
        this.activity = addDemoAndTrainingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity = this.activity;
                int i = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity, "this$0");
                MelveRenViewModel melveRenViewModel = addDemoAndTrainingActivity.viewModel;
                if (melveRenViewModel != null) {
                    // Loading is posted before the launch, so observers of submitResult see it
                    // before any result arrives.
                    ViewInflater.setLoading(true, melveRenViewModel.submitResult);
                    // launch returns at once. The work runs in viewModelScope, which is cancelled
                    // when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(melveRenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendTrainingDetails(melveRenViewModel, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity2 = this.activity;
                int i2 = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity2, "this$0");
                ((MaterialCalendarView) addDemoAndTrainingActivity2.findView(IdResources.calendarTrainingDate)).setVisibility(0);
                // The line above makes the calendar visible, since 0 is View.VISIBLE.
                Editable text = ((TextInputEditText) addDemoAndTrainingActivity2.findView(IdResources.eTxtTrainingDateTime)).getText();
                // Only an empty, non-null text gets the space. Existing text is kept, so reopening
                // the calendar does not wipe a chosen date and time.
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) addDemoAndTrainingActivity2.findView(IdResources.eTxtTrainingDateTime)).setText(" ");
                    return;
                }
                return;
        }
    }
}
