/*
 * Reacts to three kinds of LiveData updates on the filling-status screen, chosen by the kind given
 * at construction. Kind 0 handles the status update result: it toggles the progress bar and submit
 * button, and shows an error dialog on failure. On success it resets the stored request id for the
 * current filling type, shows a long toast and finishes the activity. Kind 1 handles a flag paired
 * with a picked date and switches from the calendar to the time picker when the flag is true. Any
 * other kind stores the loaded standard remarks in the view model, after showing an error dialog
 * if the load failed.
 */
package app.oxygen.filling;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.maintenance.filling.StationType;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.DateUtils;

public final class FillingStatusObserver implements Observer {
    /**
     * 0 for the update result, 1 for the date-selection pair, and any other value for the remarks
     * list.
     */
    public final int kind;
    public final UpdateFillingStatusActivity activity;

    public FillingStatusObserver(UpdateFillingStatusActivity updateFillingStatusActivity, int i) {
        this.kind = i;
        this.activity = updateFillingStatusActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                UpdateFillingStatusActivity updateFillingStatusActivity = this.activity;
                ApiResult<? extends JsonNode> apiResult = (ApiResult) obj;
                // While loading, the progress bar is shown (0 is VISIBLE) and submit is hidden (8
                // is GONE), so the button stays out of view until a non-loading result arrives.
                if (apiResult.loading) {
                    ((ProgressBar) updateFillingStatusActivity.findCachedView(IdResources.progressDetails)).setVisibility(0);
                    ((Button) updateFillingStatusActivity.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) updateFillingStatusActivity.findCachedView(IdResources.progressDetails)).setVisibility(8);
                    ((Button) updateFillingStatusActivity.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError apiError = (ApiError) apiResult.error;
                // An error takes precedence over data: the dialog is shown and the method returns
                // without touching preferences or finishing the screen.
                if (apiError != null) {
                    FragmentManager supportFragmentManager = updateFillingStatusActivity.getSupportFragmentManager();
                    UpdateFillingStatusActivity updateFillingStatusActivity2 = updateFillingStatusActivity.context;
                    ApiErrorMessagesKt.showErrorDialog$default(apiError, supportFragmentManager, updateFillingStatusActivity2, null, 12);
                    return;
                } else if (((JsonNode) apiResult.data) != null) {
                    UpdateFillingStatusViewModel updateFillingStatusViewModel = updateFillingStatusActivity.viewModel;
                    // The stored id is reset to the same default the submit click uses when the
                    // key is missing: -1 for oxygen and an empty string for fuel.
                    if (updateFillingStatusViewModel.fillingType == StationType.OXYGEN) {
                        UpdateFillingStatusActivity updateFillingStatusActivity3 = updateFillingStatusActivity.context;
                        SharedPreferences sharedPreferences = updateFillingStatusActivity3.getSharedPreferences("generalPref", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("oxygenFillingRequestId", -1);
                        edit.apply();
                        UpdateFillingStatusActivity updateFillingStatusActivity4 = updateFillingStatusActivity.context;
                        // Toast length 1 is LENGTH_LONG, and the status message template is filled
                        // with the oxygen filling label.
                        Toast.makeText(updateFillingStatusActivity4, updateFillingStatusActivity.getString(R.string.on_road_off_road_update_status, updateFillingStatusActivity.getString(R.string.oxygen_filling)), 1).show();
                    } else {
                        UpdateFillingStatusActivity updateFillingStatusActivity5 = updateFillingStatusActivity.context;
                        SharedPreferences sharedPreferences2 = updateFillingStatusActivity5.getSharedPreferences("generalPref", 0);
                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                        edit2.putString("fuelFillingRequestId", "");
                        edit2.apply();
                        UpdateFillingStatusActivity updateFillingStatusActivity6 = updateFillingStatusActivity.context;
                        Toast.makeText(updateFillingStatusActivity6, updateFillingStatusActivity.getString(R.string.on_road_off_road_update_status, updateFillingStatusActivity.getString(R.string.fuel_filling)), 1).show();
                    }
                    // Finishing happens only after a response that has data and no error, so on
                    // error the user stays on the form.
                    updateFillingStatusActivity.finish();
                    return;
                } else {
                    return;
                }
            case 1:
                UpdateFillingStatusActivity updateFillingStatusActivity7 = this.activity;
                // The pair's first value is the flag from the date step, and the second is the
                // chosen date, which may be null.
                Pair<Boolean, Date> pair = (Pair) obj;
                Boolean bool = pair.getFirst();
                if (bool != null) {
                    bool.booleanValue();
                    // On true, the calendar gives way to the time picker and its button. The field
                    // then shows the date in slash form plus a trailing space, passed as the
                    // argument of the select_calendar_time string.
                    if (Intrinsics.areEqual(pair.getFirst(), Boolean.TRUE)) {
                        ((TimePickerExtended) updateFillingStatusActivity7.findCachedView(IdResources.pickerOnRoadTime)).setVisibility(0);
                        ((MaterialButton) updateFillingStatusActivity7.findCachedView(IdResources.btnOnRoadTime)).setVisibility(0);
                        ((MaterialCalendarView) updateFillingStatusActivity7.findCachedView(IdResources.calendarOnRoadDate)).setVisibility(8);
                        TextInputEditText textInputEditText = (TextInputEditText) updateFillingStatusActivity7.findCachedView(IdResources.eTxtOnRoadDateTime);
                        StringBuilder sb = new StringBuilder();
                        Date date = pair.getSecond();
                        sb.append(date != null ? DateUtils.formatSlashDate(date) : null);
                        sb.append(' ');
                        Object[] objArr = {sb.toString()};
                        textInputEditText.setText(updateFillingStatusActivity7.getString(R.string.select_calendar_time, objArr));
                        ((MaterialCalendarView) updateFillingStatusActivity7.findCachedView(IdResources.calendarOnRoadDate)).setVisibility(8);
                        return;
                    }
                    ((TextInputEditText) updateFillingStatusActivity7.findCachedView(IdResources.eTxtOnRoadDateTime)).setError(updateFillingStatusActivity7.getString(R.string.ambulance_on_road_date_time));
                    return;
                }
                ((TextInputEditText) updateFillingStatusActivity7.findCachedView(IdResources.eTxtOnRoadDateTime)).getError();
                return;
            default:
                UpdateFillingStatusActivity updateFillingStatusActivity8 = this.activity;
                ApiResult<? extends List<? extends ServerModel>> apiResult2 = (ApiResult) obj;
                // A null result is skipped entirely. Error and data are checked independently, so
                // a result carrying both shows the dialog and still stores the list.
                if (apiResult2 != null) {
                    ApiError apiError2 = (ApiError) apiResult2.error;
                    if (apiError2 != null) {
                        FragmentManager supportFragmentManager2 = updateFillingStatusActivity8.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog$default(apiError2, supportFragmentManager2, updateFillingStatusActivity8, null, 12);
                    }
                }
                if (apiResult2 != null) {
                    List list = (List) apiResult2.data;
                    if (list != null) {
                        UpdateFillingStatusViewModel updateFillingStatusViewModel2 = updateFillingStatusActivity8.viewModel;
                        // The list replaces the previous remark options by reference, and no view
                        // is updated here.
                        updateFillingStatusViewModel2.remarkOptions = (ArrayList) list;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
