/*
 * Serves ViewLeaveActivity in three roles. As a calendar listener it stores the tapped day as the
 * view model's fromDate. As an observer its behaviour depends on kind. With kind 1 it handles the
 * from-date flag: it fills the from-date field, enables the to-date edit image, hides the from
 * calendar and makes the chosen day the earliest selectable day on the to-date calendar. With any
 * other kind it handles an ApiResult by toggling loading and showing the approved leaves or an
 * error.
 */
package app.leave3;

import android.widget.ImageView;

import api2.ApiResult;

import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.leave.view.ViewLeaveActivity;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.Unit;




/**
 * Kind 1 observes the from-date selection; any other kind observes the approved
 * leave list.
 */
public final class ViewLeaveCallback implements OnDateSelectedListener, Observer {

	public final ViewLeaveActivity activity;
	/**
	 * Set once in the constructor, it decides both the branch in onChanged and the type the value
	 * is cast to. The wrong kind for an observed value therefore throws ClassCastException.
	 */
	public final int kind;

	@Override
	public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay date, boolean selected) {

		int NO_RESULT = ViewLeaveActivity.NO_RESULT;

		ViewLeaveActivity leaveActivity = activity;
		// Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Starting from the epoch fixes the
		// time fields, so equal days give equal Dates.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(0L);
		cal.set(1, date.getYear());
		cal.set(2, date.getMonth());
		cal.set(5, date.getDay());
		ViewLeaveViewModel viewModel = leaveActivity.viewModel;
		viewModel.setFromDate(cal.getTime());
	}

	@Override
	public void onChanged(Object value) {
		switch (kind) {
			case 1: {
				int NO_RESULT = ViewLeaveActivity.NO_RESULT;

				ViewLeaveActivity leaveActivity = activity;
				Boolean selected = (Boolean) value;
				// A false flag changes nothing here.
				if (selected.booleanValue()) {
					TextInputEditText fromDateField = (TextInputEditText) leaveActivity.getCachedView(IdResources.eTxtFromDate);
					String fromDateText;
					if (selected.booleanValue()) {
						ViewLeaveViewModel viewModel = leaveActivity.viewModel;
						Date fromDate = viewModel.fromDate;
						// A null fromDate sets null text, so the field shows empty.
						if (fromDate != null) {
							fromDateText = DateUtils.formatSlashDate(fromDate);
						} else {
							fromDateText = null;
						}
					} else {
						fromDateText = "";
					}

					fromDateField.setText(fromDateText);
					((ImageView) leaveActivity.getCachedView(IdResources.imgEditToDate)).setEnabled(true);
					((MaterialCalendarView) leaveActivity.getCachedView(IdResources.calendarFromDate)).setVisibility(8);
					ViewLeaveViewModel viewModel = leaveActivity.viewModel;

					Date fromDate = viewModel.fromDate;
					long startMillis;
					// With no stored fromDate, the minimum selectable day falls back to the
					// current time.
					if (fromDate != null) {
						startMillis = fromDate.getTime();
					} else {
						startMillis = Calendar.getInstance().getTimeInMillis();
					}

					Date startFromDate = new Date(startMillis);
					int calendarToDate = IdResources.calendarToDate;
					MaterialCalendarView toCalendar = (MaterialCalendarView) leaveActivity.getCachedView(calendarToDate);
					// Clearing the to-date selection first drops an earlier pick that may lie
					// before the new minimum.
					toCalendar.setSelectedDate((CalendarDay) null);
					MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) leaveActivity.getCachedView(calendarToDate)).state().edit();
					Locale locale = Locale.getDefault();
					// Year, month and day are read back as ints by formatting in the default
					// locale. For a day in March, "M" gives 3, which is passed to CalendarDay.from
					// as 2.
					int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), startFromDate, "SimpleDateFormat(\"yyyy\",\u2026()).format(startFromDate)");
					locale = Locale.getDefault();
					int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale), startFromDate, "SimpleDateFormat(\"M\", Lo\u2026()).format(startFromDate)");
					Locale dayLocale = Locale.getDefault();
					int day = ViewInflater.formatToInt(new SimpleDateFormat("dd", dayLocale), startFromDate, "SimpleDateFormat(\"dd\", L\u2026()).format(startFromDate)");
					stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, day));
					// The minimum date set on the builder reaches the calendar only through
					// commit.
					stateBuilder.commit();
				}

				return;
			}
			default: {
				int NO_RESULT = ViewLeaveActivity.NO_RESULT;

				ViewLeaveActivity leaveActivity = activity;
				ApiResult result = (ApiResult) value;
				// The loading flag drives the spinner on its own, before the error and data
				// checks, so one result can update both.
				if (result.loading) {
					((RecyclerViewExtended) leaveActivity.getCachedView(IdResources.recApprovedLeaves)).showLoading();
				} else {
					((RecyclerViewExtended) leaveActivity.getCachedView(IdResources.recApprovedLeaves)).hideLoading();
				}

				// An error shows the error state only while the recycler has no adapter. Once a
				// list is on screen, a later error leaves it unchanged. Unit or null only records
				// whether an adapter exists.
				if (result.error != null) {
					Object adapterShown;
					if (((RecyclerViewExtended) leaveActivity.getCachedView(IdResources.recApprovedLeaves)).getAdapter() != null) {
						adapterShown = Unit.INSTANCE;
					} else {
						adapterShown = null;
					}

					if (adapterShown == null) {
						((RecyclerViewExtended) leaveActivity.getCachedView(IdResources.recApprovedLeaves)).showError();
						return;
					}
				} else {
					List leaves = (List) result.data;
					// Null data leaves the current list unchanged. Otherwise the list is handed to
					// the shared adapter and notified, and the same adapter instance is set on the
					// recycler each time.
					if (leaves != null) {
						LeaveRequestAdapter leaveAdapter = leaveActivity.leaveAdapter;
						leaveAdapter.leaves = leaves;
						leaveAdapter.notifyDataSetChanged();
						RecyclerViewExtended recycler = (RecyclerViewExtended) leaveActivity.getCachedView(IdResources.recApprovedLeaves);
						leaveAdapter = leaveActivity.leaveAdapter;
						recycler.setAdapter(leaveAdapter);
					}
				}

				return;
			}
		}
	}

	/**
	 * The kind is fixed here and cannot change afterwards.
	 */
	public ViewLeaveCallback(ViewLeaveActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
