/*
 * Holds the form state of a preventive maintenance request and decides when it may be submitted.
 * Construction starts two coroutines in the view-model scope: one gets the remark-type parameter
 * and the other the stored vehicle number. Each launch comes right after ViewInflater.setLoading
 * is called with true on its LiveData. Selection callbacks and setters change the public fields
 * and then call updateSubmitState, which posts the submit flag computed from the current field
 * values.
 */
package app.preventive.viewmodel;

import android.app.Application;

import api2.ApiResult;
import app.domain.JsonNode;
import app.domain.RequestParams;
import app.maintenance.filling.ActionType;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;
import util.PreferenceUtils;
import util.ViewInflater;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class PreventiveRequestViewModel extends AndroidViewModel {
    public double amount;
    public MutableLiveData<ArrayList<ServerModel>> vehicles = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    public MutableLiveData<ApiResult<List<ServerModel>>> remarkTypesData = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> saveResult = new MutableLiveData<>();
    public CommonRepository loadingState = new CommonRepository();
    public IncidentRepository dateFormatter = new IncidentRepository();
    public MutableLiveData<ApiResult<JsonNode>> deleteResult = new MutableLiveData<>();
    public List<String> errors = new ArrayList<>();
    public MutableLiveData<Boolean> editable = new MutableLiveData<>();
    /**
     * dueDate must be non-null for submission; fromDate and toDate take no part in that check.
     */
    public Date dueDate;
    public Date fromDate;
    public MutableLiveData<Date> lastUpdated = new MutableLiveData<>();
    public Date toDate;
    public MutableLiveData<Boolean> visible = new MutableLiveData<>();
    public String vehicleNo;
    public String location;
    public String districtName;
    public String remark;
    /**
     * Replaced wholesale by the district selection callback, which also posts it to vehicles.
     */
    public ArrayList<ServerModel> districts;
    public ServerModel standardRemark;
    public List<ServerModel> remarkList;
    public ServerModel selectedVehicle;
    public ArrayList<ServerModel> managers;

    public PreventiveRequestViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new MediatorLiveData<>();
        new MutableLiveData<>();
        RequestParams requestParams = new RequestParams();
        requestParams.put("remarkType", ActionType.PREVENTIVE_ADD.getValue());
        ViewInflater.setLoading(true, this.remarkTypesData);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StandardRemarkCoroutine(this, requestParams, null));
        RequestParams requestParams2 = new RequestParams();
        // The parameter value is what PreferenceUtils.getString returns for the "vehicleNumber"
        // key of "generalPref".
        requestParams2.put("vehicleNumber",
                PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        ViewInflater.setLoading(true, this.saveResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousOdometerCoroutine(this, requestParams2, null));
        // vehicleNo starts empty, so updateSubmitState posts false until it is filled.
        this.vehicleNo = "";
        this.location = "";
        this.districtName = "";
        this.remark = "";
        this.districts = new ArrayList<>();
        this.standardRemark = new ServerModel(0, null, 7);
        this.remarkList = new ArrayList<>();
        this.selectedVehicle = new ServerModel(0, null, 7);
        this.managers = new ArrayList<>();
    }

    /**
     * Posts true only when every check passes: the vehicle and standard remark ids differ from -1,
     * districtName, remark and vehicleNo are non-empty, managers is non-null and non-empty, and
     * dueDate is set. Example: all fields filled but dueDate null posts false. postValue hands the
     * value to the main thread later, so this may be called from any thread.
     */
    public final void updateSubmitState() {
        MutableLiveData<Boolean> mutableLiveData2;
        boolean z = false;
        if (this.selectedVehicle.getId() != -1 && this.districtName.length() > 0 && this.remark.length() > 0
                && (this.managers != null && !this.managers.isEmpty())) {
            if (this.standardRemark.getId() != -1 && this.vehicleNo.length() > 0 && this.dueDate != null) {
                mutableLiveData2 = this.submitEnabled;
                z = true;
            } else {
                mutableLiveData2 = this.submitEnabled;
            }
        } else {
            mutableLiveData2 = this.submitEnabled;
        }
        mutableLiveData2.postValue(Boolean.valueOf(z));
    }

    /**
     * Stores the amount and re-posts the submit flag.
     */
    public final void setAmount(double d) {
        this.amount = d;
        updateSubmitState();
    }
}
