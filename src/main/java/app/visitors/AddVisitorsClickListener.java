/*
 * Routes the clicks of AddVisitorsActivity by an action code and pushes the results into its
 * VisitorsViewModel. Back and submit are single calls. Applying the picked time first resets the
 * view model's time fields and revalidates. Only when a time is present does it derive visitDate
 * from the chosen date and post to isNameValid.
 */
package app.visitors;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import app.ui.DateUtils;
import app.res.IdResources;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddVisitorsClickListener implements View.OnClickListener {
  // 0 goes back, 1 submits the visit, any other value applies the picked time
  public final int action;

  public final AddVisitorsActivity activity;

  public AddVisitorsClickListener(AddVisitorsActivity addVisitorsActivity, int action) {
    this.action = action;
    this.activity = addVisitorsActivity;
  }

  @Override
  public final void onClick(View view) {
    int selected = this.action;
    Date date = null;
    switch (selected) {
      case 0:
        ComponentActivity addVisitorsActivity = this.activity;
        int defaultId = AddVisitorsActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(addVisitorsActivity, "this$0");
        addVisitorsActivity.onBackPressed();
        return;
      case 1:
        AddVisitorsActivity addVisitorsActivity2 = this.activity;
        int defaultId2 = AddVisitorsActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(addVisitorsActivity2, "this$0");
        // viewModel is a lateinit-style field: if it was never assigned, the throw below fires
        // instead of a submission.
        VisitorsViewModel visitorsViewModel = addVisitorsActivity2.viewModel;
        if (visitorsViewModel != null) {
          // Post a pending result, then submit in the view model's scope
          ViewInflater.setLoading(true, visitorsViewModel.submitResult);
          // Because it is launched in viewModelScope, the submission is cancelled when the view
          // model is cleared, not when this click handler returns.
          BuildersKt.launch(ViewModelKt.getViewModelScope(visitorsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitVisitorCoroutine(visitorsViewModel, null));
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      default:
        AddVisitorsActivity addVisitorsActivity3 = this.activity;
        int defaultId3 = AddVisitorsActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(addVisitorsActivity3, "this$0");
        VisitorsViewModel visitorsViewModel2 = addVisitorsActivity3.viewModel;
        if (visitorsViewModel2 != null) {
          Date date2 = ((TimePickerExtended) addVisitorsActivity3.findCachedView(IdResources.pickerVisitedTime)).getSelectedTime();
          // toDate and visitDate are reset and validated first, so a null time leaves the form
          // validated with no visit time.
          visitorsViewModel2.toDate = date2;
          visitorsViewModel2.visitDate = null;
          visitorsViewModel2.validateForm();
          if (date2 != null) {
            Date date3 = visitorsViewModel2.fromDate;
            if (date3 != null) {
              // visitDate comes from DateUtils.copyTime on fromDate and the picked time; with no
              // date chosen, date stays null and so does visitDate.
              date = DateUtils.copyTime(date3, date2);
            }
            visitorsViewModel2.visitDate = date;
            visitorsViewModel2.validateForm();
            // onDateSelected in AddVisitorsUiObserver posts FALSE to isNameValid when a new date
            // is picked; TRUE is posted here once a time completes that date.
            visitorsViewModel2.isNameValid.postValue(Boolean.TRUE);
            return;
          }
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
  }
}
