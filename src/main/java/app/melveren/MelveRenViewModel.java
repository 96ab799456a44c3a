/*
 * Holds the state of the demo and training form and works out whether it may be submitted. Screen
 * handlers write the fields directly and then call updateFormValidity, which posts the result to
 * isFormValid. setCurrentOdometer also posts to odometerValid. Construction marks remarksResult as
 * loading and launches GetStandardRemark in the view-model scope, with a request whose remarkType
 * is the DEMO_ADD value.
 */
package app.melveren;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api2.ApiResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.domain.RequestParams;

import app.maintenance.filling.ActionType;
import util.ViewInflater;
import app.model.ServerModel;
import app.model.TrainingDemoDetails;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class MelveRenViewModel extends AndroidViewModel {
    public Date trainingDate;
    public Date trainingDateTime;
    public Date trainingTime;
    /**
     * -1 marks that no reading has been entered, and updateFormValidity treats it as missing.
     */
    public int currentOdometer = -1;
    public String filter = "";
    public MutableLiveData<ArrayList<ServerModel>> districts = new MutableLiveData<>();
    public String place = "";
    public String purpose = "";
    public MutableLiveData<Boolean> isFormValid = new MutableLiveData<>();
    /**
     * Starts at 0, not -1. The details observer sets it from endOdometer when that key is present.
     */
    public int previousOdometer;
    public MutableLiveData<ApiResult<List<ServerModel>>> remarksResult = new MutableLiveData<>();
    public CommonRepository repository = new CommonRepository();
    public IncidentRepository helper = new IncidentRepository();
    public MutableLiveData<ApiResult<JsonElement>> submitResult = new MutableLiveData<>();
    public MediatorLiveData<Pair<Boolean, Date>> calendarSelection = new MediatorLiveData<>();
    public MutableLiveData<Boolean> timePickerShown = new MutableLiveData<>();
    public MutableLiveData<Boolean> odometerValid = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonElement>> detailsResult = new MutableLiveData<>();
    public TrainingDemoDetails training;
    public String trainees = "";
    public ArrayList<ServerModel> selectedDistricts = new ArrayList<>();
    public ServerModel selectedRemark = new ServerModel(0, null, 7);
    public List<String> options = new ArrayList<>();
    public List<ServerModel> trainingItems = new ArrayList<>();

    public MelveRenViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("remarkType", ActionType.DEMO_ADD.getValue());
        // Loading is posted before the launch, so observers see it before any result arrives.
        ViewInflater.setLoading(true, this.remarksResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetStandardRemark(this, new RequestParams(requestParams), null));
    }

    // The form is valid once every field is filled in and the current odometer is above the previous one
    public final void updateFormValidity() {
        Boolean valid;
        // For example, trainees "3", purpose and place filled, one district, a remark with id 4, a
        // date-time set, previous 12000 and current 12050 give TRUE. A current reading of 12000
        // gives FALSE, because the current reading must be strictly greater.
        if (this.trainees.length() > 0 && this.purpose.length() > 0 && this.place.length() > 0) {
            if (this.selectedDistricts != null && !this.selectedDistricts.isEmpty()
                    && this.selectedRemark.getId() != -1 && this.trainingDateTime != null
                    && this.previousOdometer != -1 && this.currentOdometer != -1
                    && this.currentOdometer > this.previousOdometer) {
                valid = Boolean.TRUE;
            } else {
                valid = Boolean.FALSE;
            }
        } else {
            valid = Boolean.FALSE;
        }
        // postValue delivers on the main thread later; if several posts happen before delivery,
        // observers see only the last value.
        this.isFormValid.postValue(valid);
    }

    public final void setCurrentOdometer(int i) {
        this.currentOdometer = i;
        // This check uses >= while updateFormValidity uses >. Equal readings such as 12000 and
        // 12000 therefore pass the odometer check but keep the form invalid.
        this.odometerValid.postValue(Boolean.valueOf(i >= this.previousOdometer));
        updateFormValidity();
    }
}
