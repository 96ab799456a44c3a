/*
 * Holds the state of an accidental request form and decides whether the form may be submitted. The
 * constructor starts two coroutine loaders in the view model scope, one for the remark list and
 * one for the stored vehicle number. It then resets every form field to a blank or placeholder
 * value. Selection observers write into the public fields and call updateFormValidity, which posts
 * the result to formValid; setDistance takes the same path.
 */
package app.accidental.request;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import app.domain.JsonNode;
import app.domain.RequestParams;
import app.maintenance.filling.ActionType;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;
import util.PreferenceUtils;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;

public final class AccidentalRequestViewModel extends AndroidViewModel {

    // LiveData
    public MutableLiveData<ArrayList<ServerModel>> districtManagersData = new MutableLiveData<>();

    /**
     * Only updateFormValidity writes this value, through postValue, so observers receive it on the
     * main thread even when the update runs on another thread.
     */
    public MutableLiveData<Boolean> formValid = new MutableLiveData<>();


    public MutableLiveData<ApiResult<List<ServerModel>>> remarksResource = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> submitResult = new MutableLiveData<>();

    public CommonRepository messageEvent = new CommonRepository();
    public IncidentRepository pendingEvent = new IncidentRepository();

    public MutableLiveData<ApiResult<JsonNode>> saveResult = new MutableLiveData<>();

    public String kmText;

    public String vehicleNumber, driverName, contactNumber, location, description, address;

    /**
     * Starts at -1, which means no reading is set yet; updateFormValidity requires this value to
     * be greater than the number typed in kmText.
     */
    public int kmReading;

    public double distance;
    public Date fromDate, toDate, expectedDate, arrivalDate, startTime, endTime;



    public ArrayList<ServerModel> selectedDistrictManagers;

    public ServerModel selectedStandardRemark;
    public List<String> attachmentNames = new ArrayList<>();
    public List<ServerModel> remarkOptions;
    public String otherRemarkText;

    public ServerModel selectedAccidentalType;

    public MutableLiveData<Boolean> accidentalTypeIsOther = new MutableLiveData<>();

    public MutableLiveData<Boolean> workshopSelected = new MutableLiveData<>();

    public ServerModel selectedWorkshop;

    public ArrayList<ServerModel> selectedInformedTo;



    public MutableLiveData<Date> startDateData = new MutableLiveData<Date>();
    public MutableLiveData<Date> endDateData = new MutableLiveData<Date>();
    public MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isError = new MutableLiveData<>();


    public AccidentalRequestViewModel(Application application) {
        super(application);


        RequestParams remarkParams = new RequestParams();
        // Asks for remarks of the accidental-add kind; the loader receives these params together
        // with this view model.
        remarkParams.put("remarkType", ActionType.ACCIDENTAL_ADD.getValue());

        ViewInflater.setLoading(true, remarksResource);

        // Runs in the view model scope, so the load is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemarkListLoader(this, remarkParams, null));


        // Vehicle number is read from the general preferences
        RequestParams odometerParams = new RequestParams();
        odometerParams.put("vehicleNumber", PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));

        ViewInflater.setLoading(true, submitResult);

        // Starts independently of the remark load, so the two coroutines may finish in either
        // order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousOdometerLoader(this, odometerParams, null));

        kmText = "";
        vehicleNumber = "";
        driverName = "";
        contactNumber = "";
        location = "";
        description = "";

        address = "";
        kmReading = -1;

        selectedDistrictManagers = new ArrayList<>();
        // Placeholder selections stay in place until the observers replace them; the shown code
        // never sets these fields to null, so updateFormValidity can call getName and getId on
        // them directly.
        selectedStandardRemark = new ServerModel(0, null, 7);
        remarkOptions = new ArrayList<>();
        otherRemarkText = "";

        selectedAccidentalType = new ServerModel(0, null, 7);

        selectedWorkshop = new ServerModel(0, null, 7);
        selectedInformedTo = new ArrayList<>();


    }

    public final void updateFormValidity() {
        // An "Other" accidental type needs a remark text
        boolean remarkValid = StringsKt.equals(selectedAccidentalType.getName(), "Other", false) ?
                otherRemarkText.length() > 0 :
                selectedAccidentalType.getName() != null && selectedAccidentalType.getName().length() > 0 &&
                        !StringsKt.equals(selectedAccidentalType.getName(), "Other", false);

        Boolean isValid;
        // Every condition must hold: a workshop id other than -1, at least one district manager, a
        // standard remark id other than -1, a km value below kmReading, a valid remark, and both
        // expectedDate and endTime set.
        if (selectedWorkshop.getId() != -1) {
            Collection<ServerModel> collection = selectedDistrictManagers;
            if (!(collection == null || collection.isEmpty())
                    && selectedStandardRemark.getId() != -1
                    && (kmText.length() > 0)
                    && kmReading > Integer.parseInt(kmText)
                    && remarkValid
                    && expectedDate != null
                    && endTime != null) {
                isValid = Boolean.TRUE;
            } else {
                isValid = Boolean.FALSE;
            }
        } else {
            isValid = Boolean.FALSE;
        }

        this.formValid.postValue(isValid);
    }



    /**
     * Stores the distance and then recomputes validity.
     */
    public final void setDistance(double dist) {
        this.distance = dist;
        updateFormValidity();
    }



}
