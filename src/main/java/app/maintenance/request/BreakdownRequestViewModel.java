package app.maintenance.request;

import android.app.Application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import app.maintenance.filling.ActionType;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;
import kotlin.jvm.internal.Intrinsics;
import r5.bg;
import util.PreferenceUtils;
import util.ViewInflater;

/**
 * Backs the breakdown request form. It loads workshops and standard remarks on creation and
 * recomputes formValidLiveData whenever a selection changes.
 */
public final class BreakdownRequestViewModel extends s1.a_2 {

    public String statusText;
    public String workshopName;
    public String remarkText;
    public ArrayList<ServerModel> selectedDistrictManagers;
    public Date startDate;
    public Date endDate;
    public Date expectedDate;
    public double distance;
    public s1.n_2<ArrayList<ServerModel>> districtManagersLiveData = new s1.n_2<>();
    public CommonRepository eventLiveData = new CommonRepository();
    public s1.n_2<Boolean> formValidLiveData = new s1.n_2<>();
    public ServerModel selectedRemark;
    public List<ServerModel> standardRemarks;
    public s1.n_2<ApiResult<List<ServerModel>>> workshopListLiveData = new s1.n_2<>();
    public s1.n_2<ApiResult<x7.o_2>> errorLiveData = new s1.n_2<>();
    public IncidentRepository dateFormatter = new IncidentRepository();
    public s1.n_2<ApiResult<x7.o_2>> toastLiveData = new s1.n_2<>();
    public List<String> selectedItems = new ArrayList<>();
    public String otherRemark;
    public ServerModel breakdownType;
    public ServerModel workshop;
    public ArrayList<ServerModel> informedTo;

    public s1.n_2<Boolean> otherTypeLiveData = new s1.n_2<>();
    public s1.n_2<Boolean> loadingLiveData = new s1.n_2<>();
    public s1.n_2<Date> dateLiveData = new s1.n_2<>();
    public s1.n_2<Boolean> submitEnabledLiveData = new s1.n_2<>();

    public BreakdownRequestViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        x7.r_2 params = new x7.r_2();
        // Standard remarks are requested for the breakdown-add action type.
        params.j("remarkType", ActionType.BREAKDOWN_ADD.getValue());
        ViewInflater.setLoading(true, workshopListLiveData);
        bg.W(bg.O(this), null, new StockRequestViewModel(this, params, null), 3);

        x7.r_2 params2 = new x7.r_2();
        params2.k("vehicleNumber",
                PreferenceUtils.getString(d, "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        ViewInflater.setLoading(true, errorLiveData);
        bg.W(bg.O(this), null, new RemarkSelectedListener(this, params2, null), 3);
        workshopName = "";
        remarkText = "";
        statusText = "";
        selectedDistrictManagers = new ArrayList<>();
        // Non-null placeholders let updateFormValidity and the callbacks call getName and getId
        // before anything is picked.
        selectedRemark = new ServerModel(0, null, 7);
        standardRemarks = new ArrayList<>();
        otherRemark = "";
        breakdownType = new ServerModel(0, null, 7);
        workshop = new ServerModel(0, null, 7);
        informedTo = new ArrayList<>();
    }

    /**
     * Posts whether the whole form can be submitted; callers must run it after changing any
     * selection.
     */
    public final void updateFormValidity() {
        boolean isValid;
        // An "Other" breakdown type is accepted only with a non-empty otherRemark. Any other type
        // just needs a non-empty name.
        if (cd.i_2.w(breakdownType.getName(), "Other", false)) {
            isValid = otherRemark.length() > 0;
        } else {
            String name = breakdownType.getName();
            isValid = name != null && name.length() > 0 && !cd.i_2.w(breakdownType.getName(), "Other", false);
        }
        boolean formValid = false;
        // Also needs all of these: a workshop id other than -1, at least one district manager, a
        // remark id other than -1, a non-empty workshopName and an expected date.
        if (workshop.getId() != -1 && !(selectedDistrictManagers == null || selectedDistrictManagers.isEmpty()) && selectedRemark.getId() != -1 && workshopName.length() > 0 && isValid && expectedDate != null){
            formValid = true;
        }

        formValidLiveData.j(formValid);
    }

    /**
     * Stores the distance and re-runs the validity check so observers get a fresh result.
     */
    public final void setDistance(double distance) {
        this.distance = distance;
        updateFormValidity();
    }

}
