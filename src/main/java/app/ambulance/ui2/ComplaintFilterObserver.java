/*
 * Keeps the complaint list screen's filter fields in step with its view model. As an observer,
 * type 0 writes a chosen status into the status field, and any other type shows the to-date value.
 * As a calendar listener, it turns the picked to-date day into a Date, stores it on the view model
 * and posts it. Both paths need the activity's viewModel to be assigned first, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ambulance.ui2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity;
import com.brisazo.newmhemsapp.R;

import java.util.Calendar;
import java.util.Date;

import app.res.IdResources;
import app.ui.DateUtils;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintFilterObserver implements Observer, OnDateSelectedListener {
    // Selects which observed value this instance handles.
    public final int type;
    public final ComplaintReplacementListActivity activity;

    public ComplaintFilterObserver(ComplaintReplacementListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0: {
                ComplaintReplacementListActivity activity = this.activity;
                String status = (String) object;
                int n = ComplaintReplacementListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Setting the text and then the selection to its length puts the cursor after the
                // last character; a null status would throw at length().
                int etxtSelectAmbulanceStatus = IdResources.etxtSelectAmbulanceStatus;
                ((TextInputEditText) activity.findCachedView(etxtSelectAmbulanceStatus)).setText(status);
                ((TextInputEditText) activity.findCachedView(etxtSelectAmbulanceStatus)).setSelection(status.length());
                return;
            }
            default: {
                ComplaintReplacementListActivity activity = this.activity;
                Date date = (Date) object;
                int n = ComplaintReplacementListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Unit result;
                // A posted date is shown in slash-separated form, and the inline calendar is
                // collapsed with GONE (8).
                if (date != null) {
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtToDate)).setText(DateUtils.formatSlashDate(date));
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarToDate)).setVisibility(8);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // Only a null date reaches this branch: the field's error is cleared, its text
                // emptied and the to-date hint put back.
                if (result == null) {
                    ((TextInputLayout) activity.findCachedView(IdResources.tilToDate)).setError(null);
                    int eTxtToDate = IdResources.eTxtToDate;
                    ((TextInputEditText) activity.findCachedView(eTxtToDate)).setText("");
                    ((TextInputEditText) activity.findCachedView(eTxtToDate)).setHint(activity.getString(R.string.to_date));
                }
                return;
            }
        }
    }

    @Override
    public final void onDateSelected(MaterialCalendarView calendarView, CalendarDay calendarDay, boolean selected) {
        ComplaintReplacementListActivity complaintReplacementListActivity = this.activity;
        int n = ComplaintReplacementListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(complaintReplacementListActivity, "this$0");
        Intrinsics.checkNotNullParameter(calendarView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        // Starting the calendar at the epoch instead of now keeps the current time of day out of
        // the result. Only YEAR (1), MONTH (2) and DAY_OF_MONTH (5) are then replaced with the
        // picked day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0L);
        calendar.set(1, calendarDay.getYear());
        // The picked month is passed unchanged into Calendar.MONTH, which counts from 0.
        calendar.set(2, calendarDay.getMonth());
        calendar.set(5, calendarDay.getDay());
        ComplaintReplacementListViewModel viewModel = complaintReplacementListActivity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The date is stored before updateSearchEnabled recomputes whether search is allowed. Only
        // then is it posted, so observers receive it on a later main-thread pass.
        viewModel.toDate = calendar.getTime();
        viewModel.updateSearchEnabled();
        viewModel.getToDateLiveData().postValue(viewModel.toDate);
    }
}
