/*
 * Handles four kinds of taps on the hospital list screen, chosen by the action code passed in. Two
 * codes switch the list filter, one returns to incident details, and any other code submits the
 * chosen hospital. Submitting copies the adapter's selection into HospitalListViewModel and builds
 * request parameters from it, from the incident id in preferences, and from the hospital type and
 * district. It then marks selectedHospitalLiveData as loading and launches AddHospitalCoroutine in
 * the view model's scope.
 */
package hospital;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import util.PreferenceUtils;
import util.ViewInflater;

import app.domain.RequestParams;
import app.model.HospitalSelectedModel;
import app.model.ServerModel;

import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity;


import app.model.HospitalDetails;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the government filter, 1 the all filter and 2 opens incident details; every other
     * value submits the selection.
     */
    public final int action;
    public final HospitalListActivity activity;

    public HospitalActionClickListener(HospitalListActivity hospitalListActivity, int i) {
        this.action = i;
        this.activity = hospitalListActivity;
    }

    @Override
    public final void onClick(View view) {
        HospitalListActivity activity;
        switch (action) {
            case 0:
                activity = this.activity;
                int code = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectGovernmentFilter();
                break;
            case 1:
                activity = this.activity;
                int code1 = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectAllFilter();
                break;
            case 2:
                activity = this.activity;
                int code2 = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens IncidentDetailsActivity from this activity, with the intent's flags
                // replaced by the given value.
                Intent intent = new Intent(activity, IncidentDetailsActivity.class);
                intent.setFlags(67108864);
                activity.startActivity(intent);
                break;
            default:
                activity = this.activity;
                int code3 = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HospitalListViewModel hospitalListViewModel = activity.viewModel;
                if (hospitalListViewModel != null) {
                    HospitalAdapter hospitalAdapter = activity.hospitalAdapter;
                    // With no adapter the selection becomes null, and the request is still sent
                    // with empty or null hospital fields.
                    hospitalListViewModel.selectedHospital = hospitalAdapter == null ? null : hospitalAdapter.selectedHospital;
                    RequestParams params = new RequestParams();
                    Application application = hospitalListViewModel.getApplication();
                    params.put("incidentId", PreferenceUtils.getString(application, "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
                    HospitalDetails hospitalDetails = hospitalListViewModel.selectedHospital;
                    // Only a hospitalOther equal to false counts as a listed hospital; true, or no
                    // selection at all, counts as not listed.
                    boolean isListedHospital = hospitalDetails != null ? Intrinsics.areEqual(hospitalDetails.getHospitalOther(), false) : false;
                    String str = "";
                    // Listed hospitals send an empty name and rely on the id; typed-in hospitals
                    // send their name, and with no selection the name is null. Example: id "H1"
                    // with hospitalOther false gives name "" and id "H1"; a typed "City Clinic"
                    // gives name "City Clinic" and id "".
                    params.put("hospitalName", isListedHospital ? "" : hospitalDetails != null ? hospitalDetails.getHospitalName() : null);
                    HospitalDetails hospitalDetails1 = hospitalListViewModel.selectedHospital;
                    if (hospitalDetails1 != null) {
                        Intrinsics.areEqual(hospitalDetails1.getHospitalOther(), false);
                    }
                    // Address is always sent empty, for listed and typed-in hospitals alike.
                    params.put("hospitalAddress", "");
                    HospitalDetails hospitalDetails2 = hospitalListViewModel.selectedHospital;
                    if ((hospitalDetails2 != null ? Intrinsics.areEqual(hospitalDetails2.getHospitalOther(), false) : false) && hospitalDetails2 != null) {
                        str = hospitalDetails2.getHospitalId();
                    }
                    params.put("hospitalId", str);
                    HospitalSelectedModel.HospitalType hospitalType = hospitalListViewModel.hospitalType;
                    // Sent as the enum constant's name, or null when no type is set.
                    params.put("hospitalType", hospitalType == null ? null : hospitalType.name());
                    ServerModel serverModel = hospitalListViewModel.district;
                    ServerModel serverModel2;
                    Integer num = null;
                    // A district id of -1 or a missing district both send null; any other district
                    // sends its id, so id 12 is sent as 12.
                    if ((serverModel != null && serverModel.getId() == -1) == false && (serverModel2 = hospitalListViewModel.district) != null) {
                        num = Integer.valueOf(serverModel2.getId());
                    }
                    params.put("hospitalDistrict", num);
                    // Observers of selectedHospitalLiveData see the loading state before the
                    // coroutine starts.
                    ViewInflater.setLoading(true, hospitalListViewModel.selectedHospitalLiveData);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(hospitalListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddHospitalCoroutine(hospitalListViewModel, params, null));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }

}
