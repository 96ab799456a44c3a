package app.incident.closure;

import android.app.Application;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;

import java.util.Date;

import helpers.AppHelpers;
import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.DateUtils;
import util.Coroutines;
import app.domain.RequestParams;

/**
 * One listener class serves several views. The action code chosen at construction selects which
 * behaviour a click runs.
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
        switch (action) {
            // Action 0 opens the call dialog for the activity's context.
            case 0: {
                IncidentClosureActivity activity = this.activity;
                CallDialogHelper.showCallDialog(activity.ctxt);
                return;
            }
            // Action 1 applies a fixed visibility mask and then writes a single space into the
            // start-from-base field when it is empty. A null text is left alone.
            case 1: {
                IncidentClosureActivity activity = this.activity;
                IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2097150);
                int id = IdResources.eTxtStartFromBase;
                CharSequence text = ((TextInputEditText) activity._$_findCachedViewById(id)).getText();
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) activity._$_findCachedViewById(id)).setText(" ");
                }
                return;
            }
            // Any other action code submits the closure. Nothing is sent when the activity has no
            // view model yet.
            default: {
                IncidentClosureActivity activity = this.activity;
                IncidentClosureViewModel incidentClosureViewModel = activity.viewModel;
                if (incidentClosureViewModel != null) {
                    RequestParams requestParams = new RequestParams();
                    Application application = incidentClosureViewModel.d;
                    requestParams.put("type", Coroutines.getVehicleType(application));
                    Application application2 = incidentClosureViewModel.d;
                    requestParams.put("incidentId", Coroutines.getCurrentIncidentId(application2));
                    // Km values go out exactly as stored, so a reading that was never entered is
                    // sent as -1.
                    requestParams.put("startOdometer", incidentClosureViewModel.startOdometer);
                    requestParams.put("endOdometer", incidentClosureViewModel.endOdometer);
                    requestParams.put("acknowledge_km", incidentClosureViewModel.acknowledgeKm);
                    requestParams.put("start_from_base_loc_km", incidentClosureViewModel.startFromBaseKm);
                    requestParams.put("at_scene_km", incidentClosureViewModel.atSceneKm);
                    requestParams.put("from_scene_km", incidentClosureViewModel.fromSceneKm);
                    requestParams.put("at_hospital_km", incidentClosureViewModel.atHospitalKm);
                    requestParams.put("patient_handover_km", incidentClosureViewModel.patientHandoverKm);
                    requestParams.put("back_to_base_loc_km", incidentClosureViewModel.backToBaseKm);
                    requestParams.put("fuelVolume", incidentClosureViewModel.fuelVolume);
                    requestParams.put("remark", incidentClosureViewModel.remark);
                    // The pay mode and at-scene remark are sent by id only. The remark's free text
                    // travels separately in atSceneTimeRemarkOth.
                    requestParams.put("pvtHospPayMode", incidentClosureViewModel.pvtHospPayMode.getId());
                    Date date = incidentClosureViewModel.startFromBaseDate;
                    // An unset stage date is sent as an empty string rather than being left out.
                    requestParams.put("startFromBaseLoc", date != null ? DateUtils.formatIsoDateTime(date) : "");
                    Date date2 = incidentClosureViewModel.atSceneDate;
                    requestParams.put("atScene", date2 != null ? DateUtils.formatIsoDateTime(date2) : "");
                    Date date3 = incidentClosureViewModel.fromSceneDate;
                    requestParams.put("fromScene", date3 != null ? DateUtils.formatIsoDateTime(date3) : "");
                    Date date4 = incidentClosureViewModel.atHospitalDate;
                    requestParams.put("atHospital", date4 != null ? DateUtils.formatIsoDateTime(date4) : "");
                    Date date5 = incidentClosureViewModel.patientHandoverDate;
                    requestParams.put("patienthandover", date5 != null ? DateUtils.formatIsoDateTime(date5) : "");
                    Date date6 = incidentClosureViewModel.backToBaseDate;
                    requestParams.put("backToBaseLoc", date6 != null ? DateUtils.formatIsoDateTime(date6) : "");
                    requestParams.put("atSceneTimeRemark", incidentClosureViewModel.atSceneTimeRemark.getId());
                    requestParams.put("atSceneTimeRemarkOth", incidentClosureViewModel.atSceneRemarkOther);
                    Application application3 = incidentClosureViewModel.d;
                    // The on-scene call flag is sent as the strings "yes" or "no", not as a
                    // boolean.
                    requestParams.put("onsceneCallType", Coroutines.onsceneCall(application3) ? "yes" : "no");
                    Application application4 = incidentClosureViewModel.d;
                    requestParams.put("type", Coroutines.getVehicleType(application4));
                    // The update result holder is passed to setLoading before the request is
                    // launched, the same order the view model's own loads follow.
                    AppHelpers.setLoading(null, true, null, 5, incidentClosureViewModel.incidentUpdateResult);
                    Coroutines.launch(Coroutines.getViewModelScope(incidentClosureViewModel), null,
                            new SendClosureDetailsContinuation(incidentClosureViewModel, requestParams, null), 3);
                }
                return;
            }
        }
    }
}
