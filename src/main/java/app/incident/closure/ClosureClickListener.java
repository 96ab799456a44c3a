/*
 * Handles taps on the incident closure screen. One listener class serves several buttons, and the
 * action code fixed at construction picks what a tap does. Action 0 opens a call dialog. Action 1
 * changes view visibility and seeds the start-from-base field. Any other code packs the state of
 * the activity's IncidentClosureViewModel into a JSON request and launches its submission in the
 * view model's coroutine scope.
 */
package app.incident.closure;

import android.app.Application;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;

import java.util.Date;

import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.DateUtils;
import app.util.Coroutines;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewInflater;
import com.google.gson.JsonObject;

/**
 * The class keeps no state besides its two final fields, so each button needs its own instance
 * carrying the action code that onClick switches on.
 */
public final class ClosureClickListener implements View.OnClickListener {

    public final int action;
    public final IncidentClosureActivity activity;

    public ClosureClickListener(IncidentClosureActivity activity, int action) {
      this.action = action;
      this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 or 1, such as 2, falls to the default branch and submits the
        // closure.
        switch (action) {
            case 0: {
                IncidentClosureActivity activity = this.activity;
                CallDialogHelper.showCallDialog(activity.ctxt);
                return;
            }
            case 1: {
                IncidentClosureActivity activity = this.activity;
                IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2097150);
                int id = IdResources.eTxtStartFromBase;
                CharSequence text = ((TextInputEditText) activity.findCachedView(id)).getText();
                // Only an empty, non-null text is replaced with a single space. A field that
                // already holds text keeps it, and a null Editable is left alone.
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) activity.findCachedView(id)).setText(" ");
                }
                return;
            }
            default: {
                IncidentClosureActivity activity = this.activity;
                IncidentClosureViewModel incidentClosureViewModel = activity.viewModel;
                // When the activity has no view model, nothing is sent and the tap does nothing.
                if (incidentClosureViewModel != null) {
                    JsonObject requestParams = new JsonObject();
                    Application application = incidentClosureViewModel.getApplication();
                    requestParams.addProperty("type", Coroutines.getUserType(application));
                    Application application2 = incidentClosureViewModel.getApplication();
                    requestParams.addProperty("incidentId", Coroutines.getIncidentId(application2));
                    // Odometer readings are sent as stored, so a reading that was never updated
                    // goes out as the -1 the view model starts with.
                    requestParams.addProperty("startOdometer", incidentClosureViewModel.startOdometer);
                    requestParams.addProperty("endOdometer", incidentClosureViewModel.endOdometer);
                    requestParams.addProperty("acknowledge_km", incidentClosureViewModel.acknowledgeKm);
                    requestParams.addProperty("start_from_base_loc_km", incidentClosureViewModel.startFromBaseKm);
                    requestParams.addProperty("at_scene_km", incidentClosureViewModel.atSceneKm);
                    requestParams.addProperty("from_scene_km", incidentClosureViewModel.fromSceneKm);
                    requestParams.addProperty("at_hospital_km", incidentClosureViewModel.atHospitalKm);
                    requestParams.addProperty("patient_handover_km", incidentClosureViewModel.patientHandoverKm);
                    requestParams.addProperty("back_to_base_loc_km", incidentClosureViewModel.backToBaseKm);
                    requestParams.addProperty("fuelVolume", incidentClosureViewModel.fuelVolume);
                    requestParams.addProperty("remark", incidentClosureViewModel.remark);
                    requestParams.addProperty("pvtHospPayMode", incidentClosureViewModel.pvtHospPayMode.getId());
                    // Each stage date becomes an ISO date-time string through DateUtils, or an
                    // empty string while that date is null, so the request always carries all six
                    // date keys.
                    Date date = incidentClosureViewModel.startFromBaseDate;
                    requestParams.addProperty("startFromBaseLoc", date != null ? DateUtils.formatIsoDateTime(date) : "");
                    Date date2 = incidentClosureViewModel.atSceneDate;
                    requestParams.addProperty("atScene", date2 != null ? DateUtils.formatIsoDateTime(date2) : "");
                    Date date3 = incidentClosureViewModel.fromSceneDate;
                    requestParams.addProperty("fromScene", date3 != null ? DateUtils.formatIsoDateTime(date3) : "");
                    Date date4 = incidentClosureViewModel.atHospitalDate;
                    requestParams.addProperty("atHospital", date4 != null ? DateUtils.formatIsoDateTime(date4) : "");
                    Date date5 = incidentClosureViewModel.patientHandoverDate;
                    requestParams.addProperty("patienthandover", date5 != null ? DateUtils.formatIsoDateTime(date5) : "");
                    Date date6 = incidentClosureViewModel.backToBaseDate;
                    requestParams.addProperty("backToBaseLoc", date6 != null ? DateUtils.formatIsoDateTime(date6) : "");
                    // Sends the id of the chosen at-scene remark together with the free text typed
                    // for it.
                    requestParams.addProperty("atSceneTimeRemark", incidentClosureViewModel.atSceneTimeRemark.getId());
                    requestParams.addProperty("atSceneTimeRemarkOth", incidentClosureViewModel.atSceneRemarkOther);
                    Application application3 = incidentClosureViewModel.getApplication();
                    // The on-scene flag read through Coroutines is sent as the literal string yes
                    // or no, not as a boolean.
                    requestParams.addProperty("onsceneCallType", Coroutines.isOnSceneCall(application3) ? "yes" : "no");
                    Application application4 = incidentClosureViewModel.getApplication();
                    requestParams.addProperty("type", Coroutines.getUserType(application4));
                    // The result LiveData is flagged as loading before the launch, so observers
                    // get that state first. The coroutine runs in viewModelScope and is cancelled
                    // if the view model is cleared.
                    ViewInflater.setLoading(true, incidentClosureViewModel.incidentUpdateResult);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(incidentClosureViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendClosureDetailsContinuation(incidentClosureViewModel, requestParams, null));
                }
                return;
            }
        }
    }
}
