/*
 * Links the to-date calendar of ViewLeaveActivity to its view model in two steps. A tapped day is
 * turned into a Date and passed to setToDate. When the observed Boolean later arrives, onChanged
 * either writes the stored toDate into the text field, hides the calendar and clears the error,
 * or, on false, empties the field and shows "Select to date". Both methods reach views and the
 * view model only through the activity passed to the constructor.
 */
package app.leave3;

import app.res.IdResources;
import app.ui.DateUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.leave.view.ViewLeaveActivity;

import java.util.Calendar;
import java.util.Date;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;



public final class ToDateCallback implements OnDateSelectedListener, Observer {
	public final ViewLeaveActivity activity;


	@Override
	public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay date, boolean selected) {

		int NO_RESULT = ViewLeaveActivity.NO_RESULT;

		ViewLeaveActivity leaveActivity = activity;
		// Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Starting from the epoch
		// takes hour, minute and second from a fixed instant rather than the current time, so the
		// same tapped day always yields the same Date.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(0L);
		cal.set(1, date.getYear());
		cal.set(2, date.getMonth());
		cal.set(5, date.getDay());
		ViewLeaveViewModel viewModel = leaveActivity.viewModel;
		viewModel.setToDate(cal.getTime());
	}

	@Override
	public void onChanged(Object selectedTo) {
		int NO_RESULT = ViewLeaveActivity.NO_RESULT;

		ViewLeaveActivity leaveActivity = activity;
		// The observed value must be a non-null Boolean, since unboxing a null throws
		// NullPointerException.
		Boolean isSelected = (Boolean) selectedTo;
		String toDateText;
		// True means a to-date has been chosen. False empties the field and sets the "Select to
		// date" error on tilToDate.
		if (isSelected.booleanValue()) {
			TextInputEditText toDateField = (TextInputEditText) leaveActivity.getCachedView(IdResources.eTxtToDate);
			if (isSelected.booleanValue()) {
				ViewLeaveViewModel viewModel = leaveActivity.viewModel;
				Date toDate = viewModel.toDate;
				// With no stored toDate the field receives null and shows empty.
				if (toDate != null) {
					toDateText = DateUtils.formatSlashDate(toDate);
				} else {
					toDateText = null;
				}
			} else {
				toDateText = "";
			}

			toDateField.setText(toDateText);
			((MaterialCalendarView) leaveActivity.getCachedView(IdResources.calendarToDate)).setVisibility(8);
			// After the calendar is hidden, the tilToDate error is cleared.
			ViewLeaveViewModel viewModel = leaveActivity.viewModel;

			Date toDate = viewModel.toDate;
			long endMillis;
			if (toDate != null) {
				endMillis = toDate.getTime();
			} else {
				endMillis = Calendar.getInstance().getTimeInMillis();
			}

			new Date(endMillis);
			((TextInputLayout) leaveActivity.getCachedView(IdResources.tilToDate)).setError((CharSequence) null);
		} else {
			((TextInputEditText) leaveActivity.getCachedView(IdResources.eTxtToDate)).setText((CharSequence) "");
			((TextInputLayout) leaveActivity.getCachedView(IdResources.tilToDate)).setError((CharSequence) "Select to date");
		}
	}

	/**
	 * Keeps the activity whose views and viewModel both listener methods use.
	 */
	public ToDateCallback(ViewLeaveActivity activity) {
		this.activity = activity;
	}
}
