/*
 * Serves UpdateFillingStatusActivity as both a LiveData observer and a calendar date listener. As
 * a date listener, it turns the picked day into a Date, stores it as startDate, clears the later
 * time fields and attaches a listener to the on-road time picker. As an observer, clickType
 * decides what the observed value means. 0 is an API result that fills the previous odometer, 1
 * sets the submit button's enabled state, 3 is a flag that swaps the time picker for the formatted
 * on-road date and time, and any other value is the current odometer's validity.
 */
package app.oxygen.filling;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Calendar;
import java.util.Date;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import util.PreferenceUtils;
import app.res.IdResources;
import app.ui.DateUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public final class UpdateFillingObserver implements Observer<Object>, OnDateSelectedListener {
    /**
     * Read only by onChanged, while onDateSelected ignores it; the value 2 has no case of its own
     * and goes to the default branch.
     */
    public final int clickType;
    public final UpdateFillingStatusActivity activity;

    public UpdateFillingObserver(UpdateFillingStatusActivity updateFillingStatusActivity, int i10) {
        this.clickType = i10;
        this.activity = updateFillingStatusActivity;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView view, CalendarDay calendarDay, boolean selected) {
        UpdateFillingStatusActivity updateFillingStatusActivity = this.activity;
        int i10 = UpdateFillingStatusActivity.defaultValue;
        Intrinsics.checkNotNullParameter(updateFillingStatusActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        Calendar instance = Calendar.getInstance();
        // Starting from instant 0 discards the current time, so only the date fields set below
        // change. In a zone such as UTC+02:00, the hour stays 2 rather than 0.
        instance.setTimeInMillis(0L);
        instance.set(1, calendarDay.getYear());
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Calendar months are zero-based, and
        // the month is passed through unchanged, so CalendarDay must use the same base.
        instance.set(2, calendarDay.getMonth());
        instance.set(5, calendarDay.getDay());
        UpdateFillingStatusViewModel updateFillingStatusViewModel = updateFillingStatusActivity.viewModel;
        if (updateFillingStatusViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Date time = instance.getTime();
        updateFillingStatusViewModel.startDate = time;
        // The Pair's first element tells observers whether a date exists; Calendar.getTime never
        // returns null, so it is true here.
        updateFillingStatusViewModel.dateTimeResult.setValue(new Pair<>(time != null, updateFillingStatusViewModel.startDate));
        // A new start date makes any earlier time stale, so endDate and onRoadDateTime are cleared
        // before validating and the time must be chosen again.
        updateFillingStatusViewModel.endDate = null;
        updateFillingStatusViewModel.onRoadDateTime = null;
        updateFillingStatusViewModel.validateForm();
        ((TimePickerExtended) updateFillingStatusActivity.findCachedView(IdResources.pickerOnRoadTime)).setListener(new OnRoadTimePickerListener(updateFillingStatusActivity));
    }

    @Override
    public final void onChanged(Object obj) {
        // obj is cast separately in each branch, so this observer must be registered on LiveData
        // whose value type matches its clickType, or a ClassCastException follows.
        switch (this.clickType) {
            case 0:
                UpdateFillingStatusActivity updateFillingStatusActivity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int i10 = UpdateFillingStatusActivity.defaultValue;
                Intrinsics.checkNotNullParameter(updateFillingStatusActivity, "this$0");
                ApiError error = apiResult.error;
                // When error is set, the data is never read; the error is shown as a dialog using
                // the activity's activity field as context.
                if (error != null) {
                    FragmentManager supportFragmentManager = updateFillingStatusActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    UpdateFillingStatusActivity updateFillingStatusActivity2 = updateFillingStatusActivity.activity;
                    if (updateFillingStatusActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, updateFillingStatusActivity2, null, 12);
                } else {
                    // A non-null data value is cast to app.domain.JsonNode, and its wrapped
                    // element is what gets inspected.
                    JsonElement data = apiResult.data == null ? null : ((app.domain.JsonNode) apiResult.data).element;
                    // Only data of type JsonObject is read. Other data, or no data, is ignored without
                    // any message.
                    if (data != null && data instanceof JsonObject) {
                        JsonElement endOdometerElement = data.getAsJsonObject().get("endOdometer");
                        // A missing or JSON-null endOdometer is read as no previous reading.
                        String endOdometer = endOdometerElement == null || endOdometerElement.isJsonNull() ? "" : endOdometerElement.getAsString();
                        ((TextInputEditText) updateFillingStatusActivity.findCachedView(IdResources.etxtPreviousOdometer)).setText(endOdometer);
                        UpdateFillingStatusViewModel updateFillingStatusViewModel = updateFillingStatusActivity.viewModel;
                        if (updateFillingStatusViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.checkNotNullExpressionValue(endOdometer, "endOdometer");
                        // The text shown in the field is also kept as previousOdometer, so the
                        // view and the view model agree. For example, endOdometer 12345 sets both
                        // to "12345", and a missing value sets both to empty.
                        updateFillingStatusViewModel.previousOdometer = endOdometer;
                    }
                }
                return;
            case 1:
                UpdateFillingStatusActivity updateFillingStatusActivity3 = this.activity;
                Boolean bool = (Boolean) obj;
                int i11 = UpdateFillingStatusActivity.defaultValue;
                Intrinsics.checkNotNullParameter(updateFillingStatusActivity3, "this$0");
                // The emitted Boolean goes to PreferenceUtils.setButtonEnabled along with the
                // submit button, which applies it.
                PreferenceUtils.setButtonEnabled(bool, "it", (Button) updateFillingStatusActivity3.findCachedView(IdResources.btnSubmit));
                return;
            case 3:
                UpdateFillingStatusActivity updateFillingStatusActivity4 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i13 = UpdateFillingStatusActivity.defaultValue;
                Intrinsics.checkNotNullParameter(updateFillingStatusActivity4, "this$0");
                // Rejects a null value before it is unboxed in the condition below.
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // Only true changes the screen; false leaves the picker and button as they are, so
                // this branch never makes them visible again.
                if (bool2) {
                    ((TimePickerExtended) updateFillingStatusActivity4.findCachedView(IdResources.pickerOnRoadTime)).setVisibility(8);
                    ((MaterialButton) updateFillingStatusActivity4.findCachedView(IdResources.btnOnRoadTime)).setVisibility(8);
                    TextView onRoadDateTimeView = (TextInputEditText) updateFillingStatusActivity4.findCachedView(IdResources.eTxtOnRoadDateTime);
                    // Builds startDate in slash format, a space, then endDate in locale time. A
                    // missing date appends the text null, as StringBuilder does for a null String.
                    StringBuilder builder = new StringBuilder();
                    UpdateFillingStatusViewModel updateFillingStatusViewModel2 = updateFillingStatusActivity4.viewModel;
                    if (updateFillingStatusViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date startDate = updateFillingStatusViewModel2.startDate;
                    StringBuilder dateBuilder = builder.append(startDate != null ? DateUtils.formatSlashDate(startDate) : null).append(' ');
                    UpdateFillingStatusViewModel updateFillingStatusViewModel3 = updateFillingStatusActivity4.viewModel;
                    if (updateFillingStatusViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date endDate = updateFillingStatusViewModel3.endDate;
                    onRoadDateTimeView.setText(dateBuilder.append(endDate != null ? DateUtils.formatTimeLocale(endDate) : null).toString());
                }
                return;
            // Reached for every clickType other than 0, 1 and 3.
            default:
                UpdateFillingStatusActivity updateFillingStatusActivity5 = this.activity;
                Boolean bool3 = (Boolean) obj;
                int i14 = UpdateFillingStatusActivity.defaultValue;
                Intrinsics.checkNotNullParameter(updateFillingStatusActivity5, "this$0");
                // A null value leaves the error unchanged; true clears it, and false shows the
                // select_valid_current_odometer message.
                if (bool3 != null) {
                    ((TextInputLayout) updateFillingStatusActivity5.findCachedView(IdResources.tilCurrentOdometer)).setError(bool3.booleanValue() ? null : updateFillingStatusActivity5.getString(R.string.select_valid_current_odometer));
                    return;
                }
                return;
        }
    }
}
