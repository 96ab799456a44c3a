/*
 * Serves the hospital list screen in two roles, chosen by kind. As an observer with kind 1 it
 * handles the result of loading the incident's current hospital choice. It toggles the details
 * progress bar and shows an error dialog on failure; on success it stores the district, picks the
 * matching type filter and requests the hospital list. With any other kind it treats the observed
 * value as a district name for the district label. As a search close listener it restores the full
 * hospital list in the activity's adapter.
 */
package hospital;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.HospitalSelectedModel;
import app.model.ServerModel;
import app.res.IdResources;

import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class HospitalListCallback implements SearchView.OnCloseListener, Observer {
    /**
     * 1 selects the hospital-choice result handling in onChanged; every other value selects the
     * district-name handling. onClose ignores it.
     */
    public final int kind;
    public final HospitalListActivity activity;

    @Override
    public final boolean onClose() {
        HospitalListActivity activity = this.activity;
        int code = HospitalListActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // setupHospitalAdapter runs first; whatever adapter it leaves in hospitalAdapter is then
        // refilled from the view model's full hospitalList and attached to the list.
        activity.setupHospitalAdapter();
        HospitalAdapter hospitalAdapter = activity.hospitalAdapter;
        if (hospitalAdapter != null) {
            HospitalListViewModel hospitalListViewModel = activity.viewModel;
            if (hospitalListViewModel != null) {
                hospitalAdapter.setHospitals(hospitalListViewModel.hospitalList);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        ((RecyclerViewExtended) activity.findCachedView(IdResources.recHospitals)).setAdapter(activity.hospitalAdapter);
        HospitalListViewModel hospitalListViewModel2 = activity.viewModel;
        if (hospitalListViewModel2 != null) {
            hospitalListViewModel2.setLoading(hospitalListViewModel2.selectedHospital != null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Returning false lets SearchView also run its own close handling.
        return false;
    }

    @Override
    public final void onChanged(Object obj) {
        HospitalListActivity activity;
        HospitalSelectedModel hospitalSelectedModel;
        switch (kind) {
            case 1:
                activity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int code1 = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (apiResult.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progressHospitalDetails)).setVisibility(0);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progressHospitalDetails)).setVisibility(8);
                }
                ApiError apiError = apiResult.error;
                // An error shows the dialog with two empty string arguments and skips the success
                // handling; null data with no error does nothing beyond the progress toggle.
                if (apiError != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                    return;
                } else if ((hospitalSelectedModel = (HospitalSelectedModel) apiResult.data) != null) {
                    HospitalListViewModel hospitalListViewModel = activity.viewModel;
                    if (hospitalListViewModel != null) {
                        ServerModel district = hospitalSelectedModel.getDistrict();
                        hospitalListViewModel.district = district;
                        // The district's name, or null, is posted to errorLiveData; postValue may
                        // be called from any thread.
                        hospitalListViewModel.errorLiveData.postValue(district != null ? district.getName() : null);
                        // The list is fetched here only when loading was already true; in that
                        // case it is fetched again below after the filter is chosen.
                        if (hospitalListViewModel.loading) {
                            hospitalListViewModel.getHospitalList();
                        }
                        // govt selects the government filter, pvt the private filter, and any
                        // other type, including null, the all filter.
                        if (hospitalSelectedModel.getHospitalType() == HospitalSelectedModel.HospitalType.govt) {
                            activity.selectGovernmentFilter();
                        } else if (hospitalSelectedModel.getHospitalType() == HospitalSelectedModel.HospitalType.pvt) {
                            activity.selectPrivateFilter();
                        } else {
                            activity.selectAllFilter();
                        }
                        HospitalListViewModel hospitalListViewModel2 = activity.viewModel;
                        if (hospitalListViewModel2 != null) {
                            // loading is set true before the fetch, so a later success result also
                            // triggers the earlier fetch.
                            hospitalListViewModel2.loading = true;
                            hospitalListViewModel2.getHospitalList();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    return;
                }
            default:
                activity = this.activity;
                String str = (String) obj;
                int code = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null name leaves the label unchanged; otherwise the name is formatted into
                // hospital_district.
                if (str != null) {
                    ((TextView) activity.findCachedView(IdResources.txtDistrictName)).setText(activity.getString(R.string.hospital_district, new Object[]{str}));
                    return;
                }
                return;
        }
    }

    public HospitalListCallback(HospitalListActivity hospitalListActivity, int i) {
        this.kind = i;
        this.activity = hospitalListActivity;
    }
}
