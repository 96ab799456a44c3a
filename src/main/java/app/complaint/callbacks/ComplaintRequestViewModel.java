/*
 * Holds the state of a complaint request form for its screen: the chosen state, district, vehicle,
 * equipment, crew and remarks, the trip dates, and the MutableLiveData the screen observes for
 * lists, selections, visibility and the submit button. The constructor launches seven lookup
 * loaders in viewModelScope. The select methods then reset everything below the new choice (state
 * to district to vehicle, equipment type to equipment name) and launch the lookups that depend on
 * it. The date setters chain the same way, each clearing what derives from it. Every path ends in
 * updateSubmitState, so a field written directly, as some selection handlers do, needs that call
 * afterwards.
 */
package app.complaint.callbacks;

import android.app.Application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import app.domain.RequestParams;
import app.maintenance.filling.ActionType;
import app.model.BreakdownAmbulanceModel;
import app.model.ComplaintDetailsModel;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;
import app.ui.DateUtils;
import util.PreferenceUtils;
import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Extends AndroidViewModel so that getApplication() is available for the preference reads that
 * fill each request's type parameter.
 */
public final class ComplaintRequestViewModel extends AndroidViewModel {
    /**
     * Set by setStartDate, which also clears startDateTime, endDateTime and the end-date override.
     */
    public Date startDate;
    /**
     * Written through setStartDateVisibility. updateSubmitState requires it to be non-null in the
     * Yes branch, and setEndDateOverride checks the override against it.
     */
    public Date endDateInternal;
    /**
     * Written through setReturnDate; it must be non-null before submit can be enabled.
     */
    public Date returnDate;
    public Date startDateTime;
    public Date endDateTime;
    /**
     * Written through setEndDateOverride; it must be non-null in the Yes-remarks branch of
     * updateSubmitState.
     */
    public Date endDateOverride;
    /**
     * When true, selectVehicle and selectState skip their server lookups but still reset dependent
     * selections and re-evaluate submit.
     */
    public boolean isEditMode;
    /**
     * Compared with previousCount in updateSubmitState, where a value of zero never satisfies the
     * count rule.
     */
    public int selectedCount;
    public double distance;
    /**
     * Base date that setTripEndDate passes to DateUtils.copyTime together with the new end date.
     * If it is null, the return date stays null.
     */
    public Date startDateCandidate;
    public Date endDateCandidate;
    /**
     * Base date for the endDateInternal that setStartDate derives. setTripEndDate clears it, so it
     * must be set again before a start date yields a non-null result.
     */
    public Date endDateCandidateAlt;
    /**
     * Posted TRUE or FALSE on every updateSubmitState call. postValue delivers only the latest
     * pending value to the main thread, so a burst of calls from a cascade shows just the final
     * result.
     */
    public MutableLiveData<Boolean> submitEnabled;
    public MutableLiveData<ApiResult<List<ServerModel>>> districtList;
    public MutableLiveData<ApiResult<List<ServerModel>>> stateList;
    public MutableLiveData<ApiResult<List<ServerModel>>> equipmentTypeList;
    public MutableLiveData<ApiResult<List<ServerModel>>> equipmentNameList;
    public MutableLiveData<ApiResult<List<ServerModel>>> vehicleList;
    public MutableLiveData<ApiResult<List<ServerModel>>> destinationList;
    public MutableLiveData<ApiResult<List<ServerModel>>> shiftList;
    public MutableLiveData<ApiResult<List<ServerModel>>> emtList;
    public MutableLiveData<ApiResult<List<ServerModel>>> pilotList;
    public MutableLiveData<ApiResult<List<ServerModel>>> serviceCenterList;
    public MutableLiveData<ApiResult<List<ServerModel>>> remarkList;
    public MutableLiveData<ApiResult<List<ServerModel>>> equipmentListResult;
    public MutableLiveData<ApiResult<List<BreakdownAmbulanceModel>>> vehicleResult;
    public MutableLiveData<BreakdownAmbulanceModel> vehicleSelection;
    public MutableLiveData<Boolean> endDateVisible;
    public MutableLiveData<Boolean> returnVisible;
    public MutableLiveData<ServerModel> districtSelection;
    public MutableLiveData<ServerModel> equipmentTypeSelection;
    public MutableLiveData<ServerModel> destinationSelection;
    public MutableLiveData<ServerModel> stateSelection;
    public MutableLiveData<ServerModel> equipmentNameSelection;
    public MutableLiveData<Boolean> startVisible;
    public MutableLiveData<ApiResult<JsonNode>> vehicleNumberResult;
    public CommonRepository timeRepository;
    public IncidentRepository dateRepository;
    public MutableLiveData<Boolean> startDateVisible;
    public MutableLiveData<Boolean> returnDateVisible;
    /**
     * Has three states: null while no override is set, then TRUE or FALSE from setEndDateOverride.
     */
    public MutableLiveData<Boolean> endDateValid;
    public MutableLiveData<ApiResult<JsonElement>> serviceCenterResult;
    public List<String> remarkValues;
    public MutableLiveData<Boolean> formValid;
    /**
     * Posted by setSelectedCount; it is separate from the stricter count rule in
     * updateSubmitState.
     */
    public MutableLiveData<Boolean> countValid;
    public List<ServerModel> stateItems;
    public List<ServerModel> districtItems;
    public List<ServerModel> equipmentTypeItems;
    public List<ServerModel> equipmentNameItems;
    public List<ServerModel> equipmentTypeFiltered;
    public List<ServerModel> equipmentNameFiltered;
    public List<ServerModel> districtFiltered;
    public List<ServerModel> stateFiltered;
    public List<ServerModel> vehicleItems;
    public List<ServerModel> shiftItems;
    public List<ServerModel> emtItems;
    public List<ServerModel> pilotItems;
    public List<BreakdownAmbulanceModel> serviceCenterItems;
    public MutableLiveData<ApiResult<ComplaintDetailsModel>> remarkResult;
    public String searchText;
    /**
     * -1 means unknown. updateSubmitState fails the count rule while it holds -1, while
     * setSelectedCount's countValid treats any count of 0 or more as greater.
     */
    public int previousCount;
    public ServerModel stateSelectedItem;
    public ServerModel districtSelectedItem;
    public BreakdownAmbulanceModel vehicleSelectedItem;
    public ServerModel emtSelectedItem;
    public ServerModel equipmentNameSelectedItem;
    /**
     * "Yes" or "No" selects the remark rules in updateSubmitState. Any other value, including the
     * initial empty string, keeps submit disabled.
     */
    public String hasRemarks;
    public ServerModel shiftSelectedItem;
    public ServerModel pilotSelectedItem;
    public ServerModel emtSelectedValue;
    public ServerModel equipmentNameValue;
    public ServerModel equipmentTypeValue;
    public ServerModel serviceCenterValue;
    public ServerModel pilotSelectedValue;
    public String vehicleNumber;
    /**
     * -1 means nothing has been chosen, and the count rule in updateSubmitState needs it changed.
     */
    public int selectedIndex;
    public String remarkText;
    public String remarkTextExtra;
    public ServerModel remarkSelectedItem;
    public String otherText;
    // Sent with the complaint; the form has no field for them, so they keep their blank values
    public ServerModel companyValue = new ServerModel(0, null, 7);
    public ServerModel sfrdlIdValue = new ServerModel(0, null, 7);
    public String gpsLocationCoordinate = "";
    public String vehicleRegistrationId = "";
    public String complaintDescription = "";

    /**
     * Creates every LiveData and repository, then starts seven loaders in viewModelScope, each
     * given this view model and most of them a RequestParams. The scope cancels loads still
     * pending when the view model is cleared.
     */
    public ComplaintRequestViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new MutableLiveData<>();
        this.submitEnabled = new MutableLiveData<>();
        this.districtList = new MutableLiveData<>();
        this.stateList = new MutableLiveData<>();
        this.equipmentTypeList = new MutableLiveData<>();
        this.equipmentNameList = new MutableLiveData<>();
        this.vehicleList = new MutableLiveData<>();
        this.destinationList = new MutableLiveData<>();
        this.shiftList = new MutableLiveData<>();
        this.emtList = new MutableLiveData<>();
        this.pilotList = new MutableLiveData<>();
        this.serviceCenterList = new MutableLiveData<>();
        this.remarkList = new MutableLiveData<>();
        this.equipmentListResult = new MutableLiveData<>();
        this.vehicleResult = new MutableLiveData<>();
        this.vehicleSelection = new MutableLiveData<>();
        this.endDateVisible = new MutableLiveData<>();
        this.returnVisible = new MutableLiveData<>();
        this.districtSelection = new MutableLiveData<>();
        this.equipmentTypeSelection = new MutableLiveData<>();
        this.destinationSelection = new MutableLiveData<>();
        this.stateSelection = new MutableLiveData<>();
        this.equipmentNameSelection = new MutableLiveData<>();
        this.startVisible = new MutableLiveData<>();
        this.vehicleNumberResult = new MutableLiveData<>();
        this.timeRepository = new CommonRepository();
        this.dateRepository = new IncidentRepository();
        this.startDateVisible = new MutableLiveData<>();
        this.returnDateVisible = new MutableLiveData<>();
        this.endDateValid = new MutableLiveData<>();
        this.serviceCenterResult = new MutableLiveData<>();
        this.remarkValues = new ArrayList<>();
        this.formValid = new MutableLiveData<>();
        this.countValid = new MutableLiveData<>();
        ViewInflater.setLoading(true, this.districtList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StandardRemarkLoader(this, null));
        // Each request gets its own RequestParams filled from PreferenceUtils.getIntPreference, so
        // no two loaders share a mutable parameter map.
        RequestParams typeParams = new RequestParams();
        typeParams.put("type",
                PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        ViewInflater.setLoading(true, this.serviceCenterList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EquipmentTypeListCoroutine(this, typeParams, null));
        ViewInflater.setLoading(true, this.stateList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateListLoader(this, null));
        RequestParams severityParams = new RequestParams();
        severityParams.put("type",
                PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        ViewInflater.setLoading(true, this.destinationList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BreakdownSeverityLoader(this, severityParams, null));
        RequestParams serviceCenterParams = new RequestParams();
        serviceCenterParams.put("type",
                PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        ViewInflater.setLoading(true, this.shiftList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceCenterListLoader(this, serviceCenterParams, null));
        RequestParams emtParams = new RequestParams();
        emtParams.put("type",
                PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        ViewInflater.setLoading(true, this.emtList);
        // ShiftTypeListLoader is wrapped in a lambda that calls its invoke with the coroutine's
        // continuation, whereas the other loaders are passed to launch directly.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ShiftTypeListLoader(this, emtParams).invoke(cont));
        RequestParams remarkParams = new RequestParams();
        // The remark-list request is keyed by the ActionType remark value instead of the
        // login-type preference.
        remarkParams.put("remarkType", ActionType.AMBULANCE_STATUS_REMARK.getValue());
        ViewInflater.setLoading(true, this.remarkList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AmbStatusListLoader(this, remarkParams, null));
        this.stateItems = new ArrayList<>();
        this.districtItems = new ArrayList<>();
        this.equipmentTypeItems = new ArrayList<>();
        this.equipmentNameItems = new ArrayList<>();
        this.equipmentTypeFiltered = new ArrayList<>();
        this.equipmentNameFiltered = new ArrayList<>();
        this.districtFiltered = new ArrayList<>();
        this.stateFiltered = new ArrayList<>();
        this.vehicleItems = new ArrayList<>();
        this.shiftItems = new ArrayList<>();
        this.emtItems = new ArrayList<>();
        this.pilotItems = new ArrayList<>();
        this.serviceCenterItems = new ArrayList<>();
        this.remarkResult = new MutableLiveData<>();
        this.searchText = "";
        this.previousCount = -1;
        // Selections start as fresh placeholders rather than null. updateSubmitState and the
        // select methods call getName, getId or getNumber on them without null checks.
        this.stateSelectedItem = new ServerModel(0, null, 7);
        this.districtSelectedItem = new ServerModel(0, null, 7);
        this.vehicleSelectedItem = new BreakdownAmbulanceModel(0);
        this.emtSelectedItem = new ServerModel(0, null, 7);
        this.equipmentNameSelectedItem = new ServerModel(0, null, 7);
        this.hasRemarks = "";
        this.shiftSelectedItem = new ServerModel(0, null, 7);
        this.pilotSelectedItem = new ServerModel(0, null, 7);
        this.emtSelectedValue = new ServerModel(0, null, 7);
        this.equipmentNameValue = new ServerModel(0, null, 7);
        this.equipmentTypeValue = new ServerModel(0, null, 7);
        this.serviceCenterValue = new ServerModel(0, null, 7);
        this.pilotSelectedValue = new ServerModel(0, null, 7);
        this.vehicleNumber = "";
        this.selectedIndex = -1;
        this.remarkText = "";
        this.remarkTextExtra = "";
        this.remarkSelectedItem = new ServerModel(0, null, 7);
        this.otherText = "";
    }

    // Enables submit only when every required field of the form is filled in
    public final void updateSubmitState() {
        boolean remarkValid;
        // A remark counts if StringsKt.equals matches "Other" and otherText is non-empty, or if the name
        // is non-empty and not matched as "Other".
        if (!StringsKt.equals(this.remarkSelectedItem.getName(), "Other", false) || this.otherText.length() <= 0) {
            // Reached when the name does not match "Other" or otherText is empty. For example,
            // name "Other" with an empty otherText gives false, and a non-empty name such as
            // "Engine" gives true.
            String remarkName = this.remarkSelectedItem.getName();
            remarkValid = remarkName != null && remarkName.length() > 0
                    && !StringsKt.equals(this.remarkSelectedItem.getName(), "Other", false);
        } else {
            remarkValid = true;
        }

        // Example: previousCount 1200, selectedCount 1250 and selectedIndex 0 pass. A
        // selectedCount of 1200 fails because the test is strictly greater, and a previousCount of
        // -1 fails whatever the count is.
        boolean countOk = this.selectedCount != 0 && this.selectedCount > this.previousCount
                && this.previousCount != -1 && this.selectedIndex != -1;
        boolean emtOk = this.emtSelectedItem.getId() != -1;
        boolean datesOk = this.endDateInternal != null && this.endDateOverride != null;
        // && binds tighter than ||, so "No" passes on its own. "Yes" also needs a valid remark,
        // the count rule, an EMT id other than -1, both end dates and a non-empty remarkTextExtra.
        // For example, "Yes" with an empty remarkTextExtra gives false.
        boolean remarksOk = this.hasRemarks.equals("Yes") && remarkValid && countOk && emtOk && datesOk
                && this.remarkTextExtra.length() > 0
                || this.hasRemarks.equals("No");

        // The remaining fields are checked as nested guards, and the first null or empty value
        // falls through to FALSE. They are: district name, the remark rules, return date, vehicle
        // number, state name, equipment name and type values, selected equipment name, pilot value
        // and shift.
        String districtName = this.districtSelectedItem.getName();
        if (districtName != null && districtName.length() > 0 && remarksOk && this.returnDate != null) {
            String vehicleNo = this.vehicleSelectedItem.getNumber();
            if (vehicleNo != null && vehicleNo.length() > 0) {
                String stateName = this.stateSelectedItem.getName();
                if (stateName != null && stateName.length() > 0) {
                    String selectedDistrictName = this.districtSelectedItem.getName();
                    if (selectedDistrictName != null && selectedDistrictName.length() > 0) {
                        String equipmentName = this.equipmentNameValue.getName();
                        if (equipmentName != null && equipmentName.length() > 0) {
                            String equipmentType = this.equipmentTypeValue.getName();
                            if (equipmentType != null && equipmentType.length() > 0) {
                                String selectedName = this.equipmentNameSelectedItem.getName();
                                if (selectedName != null && selectedName.length() > 0) {
                                    String pilotName = this.pilotSelectedValue.getName();
                                    if (pilotName != null && pilotName.length() > 0) {
                                        String shiftName = this.shiftSelectedItem.getName();
                                        if (shiftName != null && shiftName.length() > 0) {
                                            // The return skips the FALSE post below, so each call
                                            // posts exactly one value.
                                            this.submitEnabled.postValue(Boolean.TRUE);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        this.submitEnabled.postValue(Boolean.FALSE);
    }

    /**
     * Resets the date chain below the trip end before deriving the return date; clearing the start
     * date also clears the override and endDateInternal. Example: with startDateCandidate set and
     * a non-null endDate, returnDate becomes copyTime(startDateCandidate, endDate) and
     * returnVisible posts TRUE. A null endDate leaves returnDate null and posts nothing on
     * returnVisible.
     */
    public final void setTripEndDate(Date endDate) {
        this.endDateCandidate = endDate;
        // Clearing this means a later setStartDate derives a null endDateInternal until the
        // candidate is set again.
        this.endDateCandidateAlt = null;
        this.setStartDate(null);
        this.endDateVisible.postValue(Boolean.FALSE);
        this.setReturnDate(null);
        if (endDate != null) {
            Date start = this.startDateCandidate;
            this.setReturnDate(start != null ? DateUtils.copyTime(start, endDate) : null);
            this.returnVisible.postValue(Boolean.TRUE);
        }
    }

    /**
     * Stores and publishes the equipment name, resets shiftSelectedItem to a placeholder
     * (published on equipmentTypeSelection) and clears pilotItems. It then requests
     * ProblemObservedListLoader with the new id as eqpid. Submit is re-evaluated before and after
     * the launch, and the loaded list arrives later, asynchronously.
     */
    public final void selectEquipmentName(ServerModel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.equipmentNameValue = value;
        this.equipmentNameSelection.postValue(value);
        this.shiftSelectedItem = new ServerModel(0, null, 7);
        this.equipmentTypeSelection.postValue(this.shiftSelectedItem);
        this.updateSubmitState();
        this.pilotItems = new ArrayList<>();
        RequestParams params = new RequestParams();
        params.put("type",
                PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        params.put("eqpid", this.equipmentNameValue.getId());
        ViewInflater.setLoading(true, this.equipmentListResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProblemObservedListLoader(this, params, null));
        this.updateSubmitState();
    }

    /**
     * Stores the type first, so the re-evaluations inside the following reset already see it. It
     * then resets the equipment name through selectEquipmentName, which also resets the shift and
     * launches a lookup for the placeholder's id. Last, it requests EquipmentListCoroutine keyed
     * by eqptypeid.
     */
    public final void selectEquipmentType(ServerModel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.equipmentTypeValue = value;
        this.selectEquipmentName(new ServerModel(0, null, 7));
        this.equipmentTypeFiltered = new ArrayList<>();
        ServerModel equipmentType = this.equipmentTypeValue;
        RequestParams params = new RequestParams();
        params.put("type",
                PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        // The id comes from the type just stored; selectEquipmentName above does not touch
        // equipmentTypeValue.
        params.put("eqptypeid", equipmentType.getId());
        ViewInflater.setLoading(true, this.pilotList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EquipmentListCoroutine(this, params, null));
        this.updateSubmitState();
    }

    /**
     * Stores and publishes the vehicle. Outside edit mode it also requests
     * PreviousOdometerCoroutine keyed by the vehicle number. selectDestination calls it with a
     * BreakdownAmbulanceModel(0), so outside edit mode a district change launches this request for
     * that placeholder too.
     */
    public final void selectVehicle(BreakdownAmbulanceModel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.vehicleSelectedItem = value;
        this.vehicleSelection.postValue(value);
        if (!this.isEditMode) {
            RequestParams params = new RequestParams();
            params.put("type",
                    PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                    "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
            params.put("vehicleNumber", this.vehicleSelectedItem.getNumber());
            ViewInflater.setLoading(true, this.vehicleNumberResult);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousOdometerCoroutine(this, params, null));
        }
        this.updateSubmitState();
    }

    /**
     * Applies a new district. It publishes the district, resets the EMT value (published on
     * stateSelection), the pilot item (published on destinationSelection) and the vehicle to
     * placeholders. It then launches three lookups, each with dstcode set to the district's id.
     */
    public final void selectDestination(ServerModel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.districtSelectedItem = value;
        this.districtSelection.postValue(value);
        this.emtSelectedValue = new ServerModel(0, null, 7);
        this.stateSelection.postValue(this.emtSelectedValue);
        this.updateSubmitState();
        this.pilotSelectedItem = new ServerModel(0, null, 7);
        this.destinationSelection.postValue(this.pilotSelectedItem);
        this.updateSubmitState();
        // Runs after the district is stored, so the updateSubmitState inside selectVehicle already
        // sees the new district.
        this.selectVehicle(new BreakdownAmbulanceModel(0));
        ServerModel district = this.districtSelectedItem;
        RequestParams params = new RequestParams();
        params.put("dstcode", district.getId());
        ViewInflater.setLoading(true, this.vehicleList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmtListCoroutine(this, params, null));
        district = this.districtSelectedItem;
        params = new RequestParams();
        params.put("dstcode", district.getId());
        ViewInflater.setLoading(true, this.equipmentNameList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PilotListCoroutine(this, params, null));
        district = this.districtSelectedItem;
        params = new RequestParams();
        params.put("dstcode", district.getId());
        ViewInflater.setLoading(true, this.vehicleResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DistrictBririTroCoroutine(this, params, null));
        this.updateSubmitState();
    }

    /**
     * Stores the state, then resets the district through selectDestination, which in turn resets
     * EMT, pilot and vehicle and launches district-keyed lookups for the placeholder. Outside edit
     * mode it then requests DistrictListLoader using the state's getValue, not its id, under the
     * "state" key.
     */
    public final void selectState(ServerModel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.stateSelectedItem = value;
        this.selectDestination(new ServerModel(0, null, 7));
        if (!this.isEditMode) {
            ServerModel state = this.stateSelectedItem;
            RequestParams params = new RequestParams();
            params.put("type",
                    PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                    "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
            params.put("state", state.getValue());
            ViewInflater.setLoading(true, this.equipmentTypeList);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DistrictListLoader(this, params, null));
        }
        this.updateSubmitState();
    }

    /**
     * Clears everything derived from the start date before deriving it again: the time fields, the
     * override (so endDateValid posts null) and endDateInternal. With a non-null date,
     * endDateInternal becomes copyTime(endDateCandidateAlt, date), or null if that candidate is
     * missing.
     */
    public final void setStartDate(Date date) {
        this.startDate = date;
        this.startDateTime = null;
        this.endDateTime = null;
        this.setEndDateOverride(null);
        this.startVisible.postValue(Boolean.FALSE);
        this.setStartDateVisibility(null);
        if (date != null) {
            Date candidate = this.endDateCandidateAlt;
            // Example: if endDateCandidateAlt is null, as after setTripEndDate, endDateInternal
            // stays null even for a non-null date, while endDateVisible still posts TRUE.
            this.setStartDateVisibility(candidate != null ? DateUtils.copyTime(candidate, date) : null);
            this.endDateVisible.postValue(Boolean.TRUE);
        }
    }

    /**
     * countValid compares only with previousCount. With the initial -1 any count of 0 or more
     * shows as valid, even though updateSubmitState still rejects the count until previousCount is
     * set and the count is non-zero.
     */
    public final void setSelectedCount(int count) {
        this.selectedCount = count;
        this.countValid.postValue(count > this.previousCount);
        this.updateSubmitState();
    }

    /**
     * Stores the distance and re-evaluates the submit state.
     */
    public final void setDistance(double distance) {
        this.distance = distance;
        this.updateSubmitState();
    }

    /**
     * returnDateVisible mirrors whether a return date exists, and updateSubmitState needs that
     * date to be non-null.
     */
    public final void setReturnDate(Date date) {
        this.returnDate = date;
        this.returnDateVisible.postValue(date != null);
        this.updateSubmitState();
    }

    public final void setEndDateOverride(Date date) {
        this.endDateOverride = date;
        // Posting null first means an earlier TRUE or FALSE does not linger after the override is
        // cleared.
        this.endDateValid.postValue(null);
        Date current = this.endDateOverride;
        if (current != null) {
            // A non-null override needs a non-null endDateInternal, since Date.before dereferences
            // its argument. An override equal to it counts as valid.
            // With no endDateInternal to compare against, the override counts as invalid.
            if (this.endDateInternal == null) current = null;
            // Example: with endDateInternal at 10:00, an override of 09:59 posts FALSE and an
            // override of 10:30 posts TRUE.
            boolean notBeforeStart = current != null && !current.before(this.endDateInternal);
            this.endDateValid.postValue(notBeforeStart ? Boolean.TRUE : Boolean.FALSE);
        }
        this.updateSubmitState();
    }

    /**
     * Stores endDateInternal, the value setEndDateOverride checks against, and posts
     * startDateVisible TRUE only when that date is non-null.
     */
    public final void setStartDateVisibility(Date date) {
        this.endDateInternal = date;
        this.startDateVisible.postValue(date != null);
        this.updateSubmitState();
    }
}
