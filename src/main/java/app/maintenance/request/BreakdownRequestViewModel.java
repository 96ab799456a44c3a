package app.maintenance.request;

import android.app.Application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import app.domain.JsonNode;
import app.maintenance.filling.ActionType;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;
import kotlin.jvm.internal.Intrinsics;
import util.PreferenceUtils;
import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Backs the breakdown request form. It loads workshops and standard remarks on creation and
 * recomputes formValidLiveData whenever a selection changes.
 */
public final class BreakdownRequestViewModel extends AndroidViewModel {

    public String statusText;
    public String workshopName;
    public String remarkText;
    public ArrayList<ServerModel> selectedDistrictManagers;
    public Date startDate;
    public Date endDate;
    public Date expectedDate;
    public double distance;
    public MutableLiveData<ArrayList<ServerModel>> districtManagersLiveData = new MutableLiveData<>();
    public CommonRepository eventLiveData = new CommonRepository();
    public MutableLiveData<Boolean> formValidLiveData = new MutableLiveData<>();
    public ServerModel selectedRemark;
    public List<ServerModel> standardRemarks;
    public MutableLiveData<ApiResult<List<ServerModel>>> workshopListLiveData = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> errorLiveData = new MutableLiveData<>();
    public IncidentRepository dateFormatter = new IncidentRepository();
    public MutableLiveData<ApiResult<JsonElement>> toastLiveData = new MutableLiveData<>();
    public List<String> selectedItems = new ArrayList<>();
    public String otherRemark;
    public ServerModel breakdownType;
    public ServerModel workshop;
    public ArrayList<ServerModel> informedTo;

    public MutableLiveData<Boolean> otherTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Date> dateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitEnabledLiveData = new MutableLiveData<>();

    public BreakdownRequestViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        JsonObject params = new JsonObject();
        // Standard remarks are requested for the breakdown-add action type.
        params.addProperty("remarkType", ActionType.BREAKDOWN_ADD.getValue());
        ViewInflater.setLoading(true, workshopListLiveData);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StockRequestViewModel(this, params, null));

        JsonObject params2 = new JsonObject();
        params2.addProperty("vehicleNumber",
                PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        ViewInflater.setLoading(true, errorLiveData);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemarkSelectedListener(this, params2, null));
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
        if (StringsKt.equals(breakdownType.getName(), "Other", false)) {
            isValid = otherRemark.length() > 0;
        } else {
            String name = breakdownType.getName();
            isValid = name != null && name.length() > 0 && !StringsKt.equals(breakdownType.getName(), "Other", false);
        }
        boolean formValid = false;
        // Also needs all of these: a workshop id other than -1, at least one district manager, a
        // remark id other than -1, a non-empty workshopName and an expected date.
        if (workshop.getId() != -1 && !(selectedDistrictManagers == null || selectedDistrictManagers.isEmpty()) && selectedRemark.getId() != -1 && workshopName.length() > 0 && isValid && expectedDate != null){
            formValid = true;
        }

        formValidLiveData.postValue(formValid);
    }

    /**
     * Stores the distance and re-runs the validity check so observers get a fresh result.
     */
    public final void setDistance(double distance) {
        this.distance = distance;
        updateFormValidity();
    }

}
