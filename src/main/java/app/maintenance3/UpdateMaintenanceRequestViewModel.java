/*
 * Holds the form state for updating a maintenance request: the odometer strings, the chosen
 * standard remark, the free-text remark, and LiveData that the activity observes. The constructor
 * marks rerequestState as loading and launches PreviousOdometerFetcher in viewModelScope, passing
 * request params that carry the vehicle number read from preferences. Input handlers store each
 * new value and then call updateSubmitState, which posts whether submit may be enabled.
 */
package app.maintenance3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.domain.RequestParams;

import java.util.ArrayList;
import java.util.List;

import app.model.OffRoadStatusModel;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;
import util.PreferenceUtils;
import util.ViewInflater;
import api2.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateMaintenanceRequestViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> submitEnabled;
    public MutableLiveData<ApiResult<List<ServerModel>>> remarkListState;
    public MutableLiveData<ApiResult<JsonElement>> vehicleState;
    public MutableLiveData<ApiResult<JsonNode>> rerequestState;
    public IncidentRepository tracker;
    public OffRoadStatusModel.ServerStatus requestType;
    public MutableLiveData<Boolean> odometerValid;
    public int mode;
    public CommonRepository helper;

    /**
     * Read by updateSubmitState; an id of -1 keeps submit disabled.
     */
    public ServerModel selectedRemark;
    /**
     * Stays empty until a response supplies it, and while it is empty, odometer validity is never
     * posted and submit stays disabled.
     */
    public String previousOdometer;
    public String currentOdometer;

    /**
     * Must be non-empty before submit can be enabled.
     */
    public String remarkInput;
    public List<ServerModel> standardRemarks;



    public UpdateMaintenanceRequestViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.submitEnabled = new MutableLiveData<>();
        this.remarkListState = new MutableLiveData<>();
        this.helper = new CommonRepository();
        this.vehicleState = new MutableLiveData<>();
        this.rerequestState = new MutableLiveData<>();
        this.tracker = new IncidentRepository();
        this.odometerValid = new MutableLiveData<>();
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("vehicleNumber", PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        // Loading is posted before the launch, so observers see the pending state before any
        // result arrives.
        ViewInflater.setLoading(true, this.rerequestState);
        // Because the coroutine runs in viewModelScope, it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousOdometerFetcher(this, new RequestParams(requestParams), null));
        this.previousOdometer = "";
        this.selectedRemark = new ServerModel(0, null, 7);
        this.currentOdometer = "";
        new ArrayList<>();
        this.remarkInput = "";
        this.standardRemarks = new ArrayList<>();
    }



    // Submit needs a remark, a current odometer above the previous one and a selected standard remark
    public final void updateSubmitState() {
        MutableLiveData<Boolean> liveData = this.submitEnabled;
        boolean remarkValid = this.remarkInput.length() > 0;
        boolean odometerInput = currentOdometer.length() > 0;

        // Both odometer strings are parsed as int, so each must be a decimal integer within int
        // range. For example, previous "1200" and current "1250" enables submit, while current
        // "1200" does not.
        // An empty previous odometer cannot be compared, so it counts as no odometer input.
        odometerInput = odometerInput && previousOdometer.length() > 0;
        // The conditions short-circuit, so parseInt only runs once both strings are known to be
        // non-empty. A non-numeric string still throws NumberFormatException.
        if (remarkValid && odometerInput &&
                Integer.parseInt(currentOdometer) > Integer.parseInt(previousOdometer) &&
                selectedRemark.getId() !=-1
        ) {
            // postValue can be called from any thread; observers receive the latest posted value
            // on the main thread.
            liveData.postValue(Boolean.TRUE);
        }else{
            liveData.postValue(Boolean.FALSE);
        }
    }


    /**
     * Stores the raw entry, posts odometer validity only when both readings are present, and then
     * recomputes submit state. For example, previous "1200" and current "1199" posts false. An
     * empty entry posts nothing, so the last error shown stays.
     */
    public final void onOdometerInput(String value) {
        String input;
        Intrinsics.checkNotNullParameter(value, "value");
        this.currentOdometer = value;
        if (value.length() > 0) {

            input = value;
        } else {
            input = null;
        }
        // With no previous reading there is nothing to compare against, so validity is not posted.
        if (this.previousOdometer.length() == 0) {
            input = null;
        }
        if (input != null) {
            this.odometerValid.postValue(Integer.parseInt(this.currentOdometer) > Integer.parseInt(this.previousOdometer));
        }
        updateSubmitState();
    }

}
