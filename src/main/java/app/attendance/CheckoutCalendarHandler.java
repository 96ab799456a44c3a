/*
 * Drives the date step of the checkout sheet. When a calendar day is picked, that day becomes a
 * Date, which is stored as the view model's start date and posted to its date LiveData; the end
 * date is then cleared and a range listener is attached to the time picker. When the observed
 * Boolean becomes true, the time picker and its button collapse, the text field shows the chosen
 * date and time, and the calendar selection is cleared. Days before the scene time also become
 * unselectable. Both paths read and write the sheet's shared viewModel, which must be set before
 * either runs.
 */
package app.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.calbetra.timepicker.TimePickerExtended;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.res.IdResources;

import app.ui.DateUtils;




import util.ViewInflater;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutCalendarHandler implements OnDateSelectedListener, Observer {
    public final View rootView;
    public final CheckoutTimeBottomSheet fragment;

    @Override
    public final void onDateSelected(MaterialCalendarView this_with, CalendarDay selected, boolean isSelected) {
        CheckoutTimeBottomSheet time = this.fragment;
        View requestFocus = this.rootView;
        Intrinsics.checkNotNullParameter(time, "this$0");
        Intrinsics.checkNotNullParameter(this_with, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(selected, "date");
        // Starting from the epoch instant rather than from now keeps the current time of day out
        // of the result, so only year, month and day come from the selection.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(1, selected.getYear());
        // CalendarDay months run 0 to 11, as Calendar.MONTH does.
        calendar.set(2, selected.getMonth());
        calendar.set(5, selected.getDay());

        OnRoadTimeViewModel onRoadTimeViewModel = time.viewModel;
        // An unset viewModel throws UninitializedPropertyAccessException; the throw null after it
        // is never reached.
        if (onRoadTimeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The same Date is stored as startDate and then posted. postValue delivers it to observers
        // later on the main thread, so when observers of dateLiveData run, startDate already holds
        // it.
        Date date = onRoadTimeViewModel.startDate = calendar.getTime();
        onRoadTimeViewModel.dateLiveData.postValue(date);
        onRoadTimeViewModel.setEndDate(null);

        ((TimePickerExtended) requestFocus.findViewById(IdResources.pickerCheckoutTime)).setListener(new TimePickerCallback(requestFocus));
    }

    @Override
    public final void onChanged(Object obj) {
        View v = this.rootView;
        CheckoutTimeBottomSheet fragment = this.fragment;
        Boolean date = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only an exact TRUE acts; false or null leaves every view as it is.
        if (Intrinsics.areEqual(date, Boolean.TRUE)) {
            ((ImageView) v.findViewById(IdResources.imgEditCheckoutDateTime)).setEnabled(true);
            ((TimePickerExtended) v.findViewById(IdResources.pickerCheckoutTime)).setVisibility(8);
            ((MaterialButton) v.findViewById(IdResources.btnCheckoutTime)).setVisibility(8);
            TextView dateTimeText = (TextInputEditText) v.findViewById(IdResources.eTxtCheckoutDateTime);
            StringBuilder builder = new StringBuilder();
            OnRoadTimeViewModel startViewModel = fragment.viewModel;
            if (startViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Date startDate = startViewModel.startDate;
            // The field text is the start date in slash form, then one space, then the end time in
            // the locale's time form.
            StringBuilder dateBuilder = builder.append(startDate != null ? DateUtils.formatSlashDate(startDate) : null).append(' ');
            OnRoadTimeViewModel endViewModel = fragment.viewModel;
            if (endViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Date endTime = endViewModel.endDate;
            dateTimeText.setText(dateBuilder.append(endTime != null ? DateUtils.formatTimeLocale(endTime) : null).toString());

            ((MaterialCalendarView) v.findViewById(IdResources.calendarCheckoutDate)).setSelectedDate((CalendarDay) null);

            OnRoadTimeViewModel onRoadTimeViewModel = fragment.viewModel;
            if (onRoadTimeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Date elapsed = onRoadTimeViewModel.elapsed;
            // With no recorded scene time, the current moment is used as the earliest selectable
            // day.
            long fromSceneMillis = elapsed != null ? elapsed.getTime() : Calendar.getInstance().getTimeInMillis();
            Date fromScene = new Date(fromSceneMillis);
            // Dates before the scene time can no longer be picked.
            MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) v.findViewById(IdResources.calendarCheckoutDate)).state().edit();
            int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", Locale.getDefault()), fromScene,
                    "SimpleDateFormat(\"yyyy\",\u2026ault()).format(fromScene)");
            int month = ViewInflater.formatToInt(new SimpleDateFormat("M", Locale.getDefault()), fromScene,
                    "SimpleDateFormat(\"M\", Lo\u2026ault()).format(fromScene)");
            int day = ViewInflater.formatToInt(new SimpleDateFormat("dd", Locale.getDefault()), fromScene,
                    "SimpleDateFormat(\"dd\", L\u2026ault()).format(fromScene)");
            // The "M" pattern yields months 1 to 12 while CalendarDay counts from 0, so March
            // gives 3 and becomes 2 here. commit applies the new minimum to the calendar.
            stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, day));
            stateBuilder.commit();
        }
    }

    public CheckoutCalendarHandler(View view, CheckoutTimeBottomSheet checkoutTimeBottomSheet) {
        this.rootView = view;
        this.fragment = checkoutTimeBottomSheet;
    }

    /**
     * Takes the same two values in the opposite order and stores them just as the other
     * constructor does.
     */
    public CheckoutCalendarHandler(CheckoutTimeBottomSheet checkoutTimeBottomSheet, View view) {
        this.fragment = checkoutTimeBottomSheet;
        this.rootView = view;
    }
}
