/*
 * Reacts to calendar picks and observed values on the call list screen, with kind choosing the
 * branch. As a date listener, kind 0 stores the picked day as the view model's fromDate and clears
 * toDate, while any other kind stores it as toDate; both post the new values through the view
 * model's LiveData fields. As an Observer, kind 2 shows an observed start date and makes the end
 * date calendar start no earlier than fromDate, and any other kind passes an observed Boolean on
 * to the submit button. Branches that reach the view model throw
 * UninitializedPropertyAccessException when it is still null.
 */
package app.ambulance;

import app.res.IdResources;
import app.ui.DateUtils;

import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall.AmbulanceCallListActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;



import util.PreferenceUtils;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.ViewInflater;

public final class ActivityListener implements OnDateSelectedListener, Observer {

    /**
     * onDateSelected tests only for 0 and onChanged only for 2, so any other value runs the
     * default branch of both.
     */
    public final int kind;

    public final AmbulanceCallListActivity activity;

    @Override
    public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        switch (this.kind) {

            case 0: {
                AmbulanceCallListActivity owner = this.activity;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(materialCalendarView, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(calendarDay, "date");
                // setTimeInMillis(0) resets every field first, so only year, month and day come
                // from the pick; the time of day is that of the epoch in the default time zone,
                // not the current time.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(0L);
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the CalendarDay
                // month goes unchanged into MONTH, which counts from 0.
                calendar.set(1, calendarDay.getYear());
                calendar.set(2, calendarDay.getMonth());
                calendar.set(5, calendarDay.getDay());
                AmbulanceCallListViewModel ambulanceCallListViewModel = owner.viewModel;
                if (ambulanceCallListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A new start date clears the end date.
                ambulanceCallListViewModel.fromDate = calendar.getTime();
                // updateFilterActive runs after each assignment: once with the new fromDate and
                // the old toDate, and again after toDate is cleared.
                ambulanceCallListViewModel.updateFilterActive();
                // postValue hands the value to observers later on the main thread, so they see it
                // after this method returns.
                ambulanceCallListViewModel.fromDateLive.postValue(ambulanceCallListViewModel.fromDate);
                ambulanceCallListViewModel.toDate = null;
                ambulanceCallListViewModel.updateFilterActive();
                ambulanceCallListViewModel.toDateLive.postValue(ambulanceCallListViewModel.toDate);
                return;
            }
            default: {
                AmbulanceCallListActivity owner = this.activity;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(materialCalendarView, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(calendarDay, "date");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(0L);
                calendar.set(1, calendarDay.getYear());
                calendar.set(2, calendarDay.getMonth());
                calendar.set(5, calendarDay.getDay());
                AmbulanceCallListViewModel ambulanceCallListViewModel = owner.viewModel;
                if (ambulanceCallListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Only toDate changes here; fromDate keeps its value, so picking an end date never
                // resets the start.
                ambulanceCallListViewModel.toDate = calendar.getTime();
                ambulanceCallListViewModel.updateFilterActive();
                ambulanceCallListViewModel.toDateLive.postValue(ambulanceCallListViewModel.toDate);
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {

            case 2: {
                AmbulanceCallListActivity owner = this.activity;
                // The observed value may be null; a null date skips the display and only clears
                // the error on the start date layout.
                Date date = (Date) obj;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Unit result;
                // For a date, the field shows it, its calendar is set GONE (8) and the end date
                // edit icon is enabled again, which branch 0 of ActivityClickListener disables.
                if (date != null) {
                    ((TextInputEditText) owner.findCachedView(IdResources.eTxtFromDate)).setText(DateUtils.formatSlashDate(date));
                    ((MaterialCalendarView) owner.findCachedView(IdResources.calendarFromDate)).setVisibility(8);
                    ((ImageView) owner.findCachedView(IdResources.imgEditToDate)).setEnabled(true);
                    AmbulanceCallListViewModel ambulanceCallListViewModel = owner.viewModel;
                    if (ambulanceCallListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The bound comes from the view model's fromDate, not from the observed date,
                    // and falls back to the current time when fromDate is null.
                    Date fromDate = ambulanceCallListViewModel.fromDate;
                    long fromMillis = fromDate != null ? fromDate.getTime() : Calendar.getInstance().getTimeInMillis();
                    Date currentTime = new Date(fromMillis);
                    // The end date calendar may not start before the chosen start date.
                    MaterialCalendarView.StateBuilder currentDate = ((MaterialCalendarView) owner.findCachedView(IdResources.calendarToDate)).state().edit();
                    Locale locale = Locale.getDefault();
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), currentTime,
                            "SimpleDateFormat(\"yyyy\",\u2026fault()).format(fromDate)");
                    Locale locale2 = Locale.getDefault();
                    // Pattern M gives the month as 1 to 12, so one is subtracted at
                    // CalendarDay.from to match the month counted from 0 that onDateSelected puts
                    // into Calendar.MONTH; for 5 March 2024 the patterns give 2024, 3 and 05, and
                    // the month passed on is 3 - 1 = 2.
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale2), currentTime,
                            "SimpleDateFormat(\"M\", Lo\u2026fault()).format(fromDate)");
                    Locale locale3 = Locale.getDefault();
                    int day = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale3), currentTime,
                            "SimpleDateFormat(\"dd\", L\u2026fault()).format(fromDate)");
                    currentDate.setMinimumDate(CalendarDay.from(year, month - 1, day));
                    // commit applies the edited state; the minimum date set on the builder takes
                    // effect only then.
                    currentDate.commit();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // result is set only in the non-null branch, so this runs only for a null date.
                if (result == null) {
                    ((TextInputLayout) owner.findCachedView(IdResources.tilFromDate)).setError(null);
                }
                return;
            }

            default: {
                AmbulanceCallListActivity owner = this.activity;
                Boolean it = (Boolean) obj;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Button btnSubmit = (Button) owner.findCachedView(IdResources.btnSubmit);
                // This branch never reads the view model, so it works even before viewModel is
                // set.
                PreferenceUtils.setButtonEnabled(it, "it", btnSubmit);
                return;
            }
        }
    }

    /**
     * kind selects the branch of both onDateSelected and onChanged.
     */
    public ActivityListener(AmbulanceCallListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
