/*
 * Handles two kinds of clicks on the filling-status screen, chosen by the kind passed to the
 * constructor. Kind 0 opens the on-road date calendar. Any other kind builds the submit request:
 * it gathers the view model's odometer readings, remarks, on-road time and stored request id into
 * request parameters, marks updateResult as loading and starts the send on the view model's
 * coroutine scope. The form values are read from the view model at click time, so they must
 * already be set when submit is pressed.
 */
package app.oxygen.filling;

import android.app.Application;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;

import app.util.Coroutines;
import app.domain.RequestParams;
import util.ViewInflater;
import app.maintenance.filling.StationType;
import app.res.IdResources;
import app.ui.DateUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FillingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the date field, and every other value for submit, such
     * as the 1 used by the remark handler.
     */
    public final int kind;
    public final UpdateFillingStatusActivity activity;

    public FillingClickListener(UpdateFillingStatusActivity updateFillingStatusActivity, int i) {
        this.kind = i;
        this.activity = updateFillingStatusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UpdateFillingStatusActivity updateFillingStatusActivity = this.activity;
                ((MaterialCalendarView) updateFillingStatusActivity.findCachedView(IdResources.calendarOnRoadDate)).setVisibility(0);
                CharSequence text = ((TextInputEditText) updateFillingStatusActivity.findCachedView(IdResources.eTxtOnRoadDateTime)).getText();
                // An empty field is given a single space, while null or non-empty text is left
                // untouched.
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) updateFillingStatusActivity.findCachedView(IdResources.eTxtOnRoadDateTime)).setText(" ");
                    return;
                }
                return;
            default:
                UpdateFillingStatusActivity updateFillingStatusActivity2 = this.activity;
                UpdateFillingStatusViewModel updateFillingStatusViewModel = updateFillingStatusActivity2.viewModel;
                RequestParams requestParams = new RequestParams();
                Application application = updateFillingStatusViewModel.getApplication();
                requestParams.put("vehicleNumber", Coroutines.getVehicleNumber(application));
                Application application2 = updateFillingStatusViewModel.getApplication();
                requestParams.put("type", Coroutines.getUserType(application2));
                requestParams.put("previousOdometer", updateFillingStatusViewModel.previousOdometer);
                requestParams.put("endOdometer", updateFillingStatusViewModel.endOdometer);
                requestParams.put("stndRemark", updateFillingStatusViewModel.standardRemark.getValue());
                requestParams.put("otherRemark", updateFillingStatusViewModel.otherRemark);
                requestParams.put("ffTypeRemark", updateFillingStatusViewModel.fuelRemark);
                requestParams.put("onRoaddateTime", DateUtils.formatIsoDateTime(updateFillingStatusViewModel.onRoadDateTime));
                // Oxygen requests keep their id as an int (default -1) and fuel requests keep
                // theirs as a string (default empty) under different preference keys. The status
                // observer resets the same keys after a successful update, so the key names and
                // types must stay in step with it.
                if (updateFillingStatusViewModel.fillingType == StationType.OXYGEN) {
                    Application application3 = updateFillingStatusViewModel.getApplication();
                    requestParams.put("requestId", Coroutines.getPreferences(application3).getInt("oxygenFillingRequestId", -1));
                } else {
                    Application application4 = updateFillingStatusViewModel.getApplication();
                    requestParams.put("requestId", Coroutines.getPreferences(application4).getString("fuelFillingRequestId", ""));
                }
                // Loading is flagged before the coroutine is launched, so an observer of
                // updateResult sees the loading state before any response can arrive.
                ViewInflater.setLoading(true, updateFillingStatusViewModel.updateResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(updateFillingStatusViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOxygenFillingRequestContinuation(updateFillingStatusViewModel, requestParams, null));
                return;
        }
    }
}
