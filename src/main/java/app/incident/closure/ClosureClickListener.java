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
import app.domain.r_2;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewInflater;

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
                    r_2 requestParams = new r_2();
                    Application application = incidentClosureViewModel.d;
                    requestParams.j("type", Coroutines.getUserType(application));
                    Application application2 = incidentClosureViewModel.d;
                    requestParams.k("incidentId", Coroutines.getIncidentId(application2));
                    // Km values go out exactly as stored, so a reading that was never entered is
                    // sent as -1.
                    requestParams.j("startOdometer", incidentClosureViewModel.startOdometer);
                    requestParams.j("endOdometer", incidentClosureViewModel.endOdometer);
                    requestParams.j("acknowledge_km", incidentClosureViewModel.acknowledgeKm);
                    requestParams.j("start_from_base_loc_km", incidentClosureViewModel.startFromBaseKm);
                    requestParams.j("at_scene_km", incidentClosureViewModel.atSceneKm);
                    requestParams.j("from_scene_km", incidentClosureViewModel.fromSceneKm);
                    requestParams.j("at_hospital_km", incidentClosureViewModel.atHospitalKm);
                    requestParams.j("patient_handover_km", incidentClosureViewModel.patientHandoverKm);
                    requestParams.j("back_to_base_loc_km", incidentClosureViewModel.backToBaseKm);
                    requestParams.j("fuelVolume", incidentClosureViewModel.fuelVolume);
                    requestParams.k("remark", incidentClosureViewModel.remark);
                    // The pay mode and at-scene remark are sent by id only. The remark's free text
                    // travels separately in atSceneTimeRemarkOth.
                    requestParams.j("pvtHospPayMode", incidentClosureViewModel.pvtHospPayMode.getId());
                    Date date = incidentClosureViewModel.startFromBaseDate;
                    // An unset stage date is sent as an empty string rather than being left out.
                    requestParams.k("startFromBaseLoc", date != null ? DateUtils.formatIsoDateTime(date) : "");
                    Date date2 = incidentClosureViewModel.atSceneDate;
                    requestParams.k("atScene", date2 != null ? DateUtils.formatIsoDateTime(date2) : "");
                    Date date3 = incidentClosureViewModel.fromSceneDate;
                    requestParams.k("fromScene", date3 != null ? DateUtils.formatIsoDateTime(date3) : "");
                    Date date4 = incidentClosureViewModel.atHospitalDate;
                    requestParams.k("atHospital", date4 != null ? DateUtils.formatIsoDateTime(date4) : "");
                    Date date5 = incidentClosureViewModel.patientHandoverDate;
                    requestParams.k("patienthandover", date5 != null ? DateUtils.formatIsoDateTime(date5) : "");
                    Date date6 = incidentClosureViewModel.backToBaseDate;
                    requestParams.k("backToBaseLoc", date6 != null ? DateUtils.formatIsoDateTime(date6) : "");
                    requestParams.j("atSceneTimeRemark", incidentClosureViewModel.atSceneTimeRemark.getId());
                    requestParams.k("atSceneTimeRemarkOth", incidentClosureViewModel.atSceneRemarkOther);
                    Application application3 = incidentClosureViewModel.d;
                    // The on-scene call flag is sent as the strings "yes" or "no", not as a
                    // boolean.
                    requestParams.k("onsceneCallType", Coroutines.isOnSceneCall(application3) ? "yes" : "no");
                    Application application4 = incidentClosureViewModel.d;
                    requestParams.j("type", Coroutines.getUserType(application4));
                    // The update result holder is passed to setLoading before the request is
                    // launched, the same order the view model's own loads follow.
                    ViewInflater.setLoading(true, incidentClosureViewModel.incidentUpdateResult);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(incidentClosureViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendClosureDetailsContinuation(incidentClosureViewModel, requestParams, null));
                }
                return;
            }
        }
    }
}
