package app.complaint.callbacks;

import android.app.Application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import app.maintenance.filling.ActionType;
import app.model.BreakdownAmbulanceModel;
import app.model.ComplaintDetailsModel;
import app.model.ServerModel;
import outline.Outlines;
import r5.bg;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;
import app.ui.DateUtils;

/**
 * View model behind the complaint request form. Each select method stores a choice, blanks the
 * choices that depend on it, requests lists for the new value, and recomputes the submit state.
 */
public final class ComplaintRequestViewModel extends s1.a_2 {
    public Date startDate;
    public Date endDateInternal;
    public Date returnDate;
    public Date startDateTime;
    public Date endDateTime;
    public Date endDateOverride;
    public boolean isEditMode;
    public int selectedCount;
    public double distance;
    public Date startDateCandidate;
    public Date endDateCandidate;
    public Date endDateCandidateAlt;
    public s1.n_2<Boolean> submitEnabled;
    public s1.n_2<ApiResult<List<ServerModel>>> districtList;
    public s1.n_2<ApiResult<List<ServerModel>>> stateList;
    public s1.n_2<ApiResult<List<ServerModel>>> equipmentTypeList;
    public s1.n_2<ApiResult<List<ServerModel>>> equipmentNameList;
    public s1.n_2<ApiResult<List<ServerModel>>> vehicleList;
    public s1.n_2<ApiResult<List<ServerModel>>> destinationList;
    public s1.n_2<ApiResult<List<ServerModel>>> shiftList;
    public s1.n_2<ApiResult<List<ServerModel>>> emtList;
    public s1.n_2<ApiResult<List<ServerModel>>> pilotList;
    public s1.n_2<ApiResult<List<ServerModel>>> serviceCenterList;
    public s1.n_2<ApiResult<List<ServerModel>>> remarkList;
    public s1.n_2<ApiResult<List<ServerModel>>> equipmentListResult;
    public s1.n_2<ApiResult<List<BreakdownAmbulanceModel>>> vehicleResult;
    public s1.n_2<BreakdownAmbulanceModel> vehicleSelection;
    public s1.n_2<Boolean> endDateVisible;
    public s1.n_2<Boolean> returnVisible;
    public s1.n_2<ServerModel> districtSelection;
    public s1.n_2<ServerModel> equipmentTypeSelection;
    public s1.n_2<ServerModel> destinationSelection;
    public s1.n_2<ServerModel> stateSelection;
    public s1.n_2<ServerModel> equipmentNameSelection;
    public s1.n_2<Boolean> startVisible;
    public s1.n_2<ApiResult<x7.o_2>> vehicleNumberResult;
    public CommonRepository timeRepository;
    public IncidentRepository dateRepository;
    public s1.n_2<Boolean> startDateVisible;
    public s1.n_2<Boolean> returnDateVisible;
    public s1.n_2<Boolean> endDateValid;
    public s1.n_2<ApiResult<x7.o_2>> serviceCenterResult;
    public List<String> remarkValues;
    public s1.n_2<Boolean> formValid;
    public s1.n_2<Boolean> countValid;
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
    public s1.n_2<ApiResult<ComplaintDetailsModel>> remarkResult;
    public String searchText;
    public int previousCount;
    public ServerModel stateSelectedItem;
    public ServerModel districtSelectedItem;
    public BreakdownAmbulanceModel vehicleSelectedItem;
    public ServerModel emtSelectedItem;
    public ServerModel equipmentNameSelectedItem;
    public String hasRemarks;
    public ServerModel shiftSelectedItem;
    public ServerModel pilotSelectedItem;
    public ServerModel emtSelectedValue;
    public ServerModel equipmentNameValue;
    public ServerModel equipmentTypeValue;
    public ServerModel serviceCenterValue;
    public ServerModel pilotSelectedValue;
    public String vehicleNumber;
    public int selectedIndex;
    public String remarkText;
    public String remarkTextExtra;
    public ServerModel remarkSelectedItem;
    public String otherText;

    /**
     * Each list holder is handed to Outlines.setResource before its loader is launched, so the
     * holder is set ahead of anything the loader delivers.
     */
    public ComplaintRequestViewModel(Application application) {
        super(application);
        vc.g_2.f(application, "application");
        new s1.n_2<>();
        this.submitEnabled = new s1.n_2<>();
        this.districtList = new s1.n_2<>();
        this.stateList = new s1.n_2<>();
        this.equipmentTypeList = new s1.n_2<>();
        this.equipmentNameList = new s1.n_2<>();
        this.vehicleList = new s1.n_2<>();
        this.destinationList = new s1.n_2<>();
        this.shiftList = new s1.n_2<>();
        this.emtList = new s1.n_2<>();
        this.pilotList = new s1.n_2<>();
        this.serviceCenterList = new s1.n_2<>();
        this.remarkList = new s1.n_2<>();
        this.equipmentListResult = new s1.n_2<>();
        this.vehicleResult = new s1.n_2<>();
        this.vehicleSelection = new s1.n_2<>();
        this.endDateVisible = new s1.n_2<>();
        this.returnVisible = new s1.n_2<>();
        this.districtSelection = new s1.n_2<>();
        this.equipmentTypeSelection = new s1.n_2<>();
        this.destinationSelection = new s1.n_2<>();
        this.stateSelection = new s1.n_2<>();
        this.equipmentNameSelection = new s1.n_2<>();
        this.startVisible = new s1.n_2<>();
        this.vehicleNumberResult = new s1.n_2<>();
        this.timeRepository = new CommonRepository();
        this.dateRepository = new IncidentRepository();
        this.startDateVisible = new s1.n_2<>();
        this.returnDateVisible = new s1.n_2<>();
        this.endDateValid = new s1.n_2<>();
        this.serviceCenterResult = new s1.n_2<>();
        this.remarkValues = new ArrayList<>();
        this.formValid = new s1.n_2<>();
        this.countValid = new s1.n_2<>();
        Outlines.setResource(null, true, null, 5, this.districtList);
        bg.W(bg.O(this), null, new StandardRemarkLoader(this, null), 3);
        x7.r_2 typeParams = new x7.r_2();
        // The "type" parameter is the loginType int from the generalPref preferences, with -1 when
        // none is stored.
        typeParams.j("type",
                Outlines.getPreferenceInt(d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        Outlines.setResource(null, true, null, 5, this.serviceCenterList);
        bg.W(bg.O(this), null, new EquipmentTypeListCoroutine(this, typeParams, null), 3);
        Outlines.setResource(null, true, null, 5, this.stateList);
        bg.W(bg.O(this), null, new StateListLoader(this, null), 3);
        x7.r_2 severityParams = new x7.r_2();
        severityParams.j("type",
                Outlines.getPreferenceInt(d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        Outlines.setResource(null, true, null, 5, this.destinationList);
        bg.W(bg.O(this), null, new BreakdownSeverityLoader(this, severityParams, null), 3);
        x7.r_2 serviceCenterParams = new x7.r_2();
        serviceCenterParams.j("type",
                Outlines.getPreferenceInt(d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        Outlines.setResource(null, true, null, 5, this.shiftList);
        bg.W(bg.O(this), null, new ServiceCenterListLoader(this, serviceCenterParams, null), 3);
        x7.r_2 emtParams = new x7.r_2();
        emtParams.j("type",
                Outlines.getPreferenceInt(d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        Outlines.setResource(null, true, null, 5, this.emtList);
        bg.W(bg.O(this), null, new EmtListCoroutine(this, emtParams, null), 3);
        x7.r_2 remarkParams = new x7.r_2();
        // The remark list is requested by remark type, not by login type.
        remarkParams.j("remarkType", ActionType.AMBULANCE_STATUS_REMARK.getValue());
        Outlines.setResource(null, true, null, 5, this.remarkList);
        bg.W(bg.O(this), null, new AmbStatusListLoader(this, remarkParams, null), 3);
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
        this.remarkResult = new s1.n_2<>();
        this.searchText = "";
        // -1 means no previous count is known yet; updateSubmitState rejects the count while it
        // stays -1.
        this.previousCount = -1;
        // Blank models stand in for unselected items, so field reads never meet a null model.
        // updateSubmitState treats a null or empty name as unselected.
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
        // -1 means no index has been chosen; updateSubmitState needs a value other than -1.
        this.selectedIndex = -1;
        this.remarkText = "";
        this.remarkTextExtra = "";
        this.remarkSelectedItem = new ServerModel(0, null, 7);
        this.otherText = "";
    }

    // Enables submit only when every required field of the form is filled in
    public final void updateSubmitState() {
        boolean remarkValid;
        // A remark counts if cd.i_2.w matches "Other" and otherText is non-empty, or if the name
        // is non-empty and not matched as "Other".
        if (!cd.i_2.w(this.remarkSelectedItem.getName(), "Other", false) || this.otherText.length() <= 0) {
            String remarkName = this.remarkSelectedItem.getName();
            remarkValid = remarkName != null && remarkName.length() > 0
                    && !cd.i_2.w(this.remarkSelectedItem.getName(), "Other", false);
        } else {
            remarkValid = true;
        }

        // The count must be non-zero, above a known previousCount, and paired with a chosen index.
        // With previousCount 1200, a count of 1250 passes and 1200 fails.
        boolean countOk = this.selectedCount != 0 && this.selectedCount > this.previousCount
                && this.previousCount != -1 && this.selectedIndex != -1;
        boolean emtOk = this.emtSelectedItem.getId() != -1;
        boolean datesOk = this.endDateInternal != null && this.endDateOverride != null;
        // && binds tighter than ||, so "No" alone satisfies this. "Yes" also needs the remark,
        // count, EMT, both dates and remarkTextExtra.
        boolean remarksOk = this.hasRemarks.equals("Yes") && remarkValid && countOk && emtOk && datesOk
                && this.remarkTextExtra.length() > 0
                || this.hasRemarks.equals("No");

        String districtName = this.districtSelectedItem.getName();
        // Submit needs the district, return date, vehicle number, state, equipment name and type,
        // the selected equipment name item, the pilot value and the shift. Any one missing falls
        // through to FALSE.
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
                                            this.submitEnabled.j(Boolean.TRUE);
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
        this.submitEnabled.j(Boolean.FALSE);
    }

    /**
     * Setting a trip end clears the start date, then its end date override, then the return date,
     * in that chain. Each setter recomputes the submit state.
     */
    public final void setTripEndDate(Date endDate) {
        this.endDateCandidate = endDate;
        this.endDateCandidateAlt = null;
        this.setStartDate(null);
        this.endDateVisible.j(Boolean.FALSE);
        this.setReturnDate(null);
        if (endDate != null) {
            Date start = this.startDateCandidate;
            // The return date is built by DateUtils.copyTime from startDateCandidate and endDate.
            // It stays null without a start candidate, yet returnVisible is still set TRUE.
            this.setReturnDate(start != null ? DateUtils.copyTime(start, endDate) : null);
            this.returnVisible.j(Boolean.TRUE);
        }
    }

    /**
     * Choosing an equipment name blanks the shift, empties pilotItems and requests the list keyed
     * by "eqpid". The submit state is recomputed before and after the request starts.
     */
    public final void selectEquipmentName(ServerModel value) {
        vc.g_2.f(value, "value");
        this.equipmentNameValue = value;
        this.equipmentNameSelection.j(value);
        this.shiftSelectedItem = new ServerModel(0, null, 7);
        this.equipmentTypeSelection.j(this.shiftSelectedItem);
        this.updateSubmitState();
        this.pilotItems = new ArrayList<>();
        x7.r_2 params = new x7.r_2();
        params.j("type",
                Outlines.getPreferenceInt(d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        params.j("eqpid", this.equipmentNameValue.getId());
        Outlines.setResource(null, true, null, 5, this.equipmentListResult);
        bg.W(bg.O(this), null, new ProblemObservedListLoader(this, params, null), 3);
        this.updateSubmitState();
    }

    public final void selectEquipmentType(ServerModel value) {
        vc.g_2.f(value, "value");
        this.equipmentTypeValue = value;
        // Blanking the name also runs its cascade, so a request goes out with the blank model's id
        // before the type-keyed request below.
        this.selectEquipmentName(new ServerModel(0, null, 7));
        this.equipmentTypeFiltered = new ArrayList<>();
        // Read after the cascade. selectEquipmentName leaves equipmentTypeValue unchanged, so this
        // is still the new type.
        ServerModel equipmentType = this.equipmentTypeValue;
        x7.r_2 params = new x7.r_2();
        params.j("type",
                Outlines.getPreferenceInt(d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        params.j("eqptypeid", equipmentType.getId());
        Outlines.setResource(null, true, null, 5, this.pilotList);
        bg.W(bg.O(this), null, new EquipmentListCoroutine(this, params, null), 3);
        this.updateSubmitState();
    }

    public final void selectVehicle(BreakdownAmbulanceModel value) {
        vc.g_2.f(value, "value");
        this.vehicleSelectedItem = value;
        this.vehicleSelection.j(value);
        // In edit mode the vehicle is stored, but no request by vehicle number is made.
        if (!this.isEditMode) {
            x7.r_2 params = new x7.r_2();
            params.j("type",
                    Outlines.getPreferenceInt(d, "getApplication()", "generalPref", 0,
                    "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
            params.k("vehicleNumber", this.vehicleSelectedItem.getNumber());
            Outlines.setResource(null, true, null, 5, this.vehicleNumberResult);
            bg.W(bg.O(this), null, new PreviousOdometerCoroutine(this, params, null), 3);
        }
        this.updateSubmitState();
    }

    /**
     * A new district blanks the EMT, pilot and vehicle. The blank vehicle goes through
     * selectVehicle, which outside edit mode also sends a request with its number.
     */
    public final void selectDestination(ServerModel value) {
        vc.g_2.f(value, "value");
        this.districtSelectedItem = value;
        this.districtSelection.j(value);
        this.emtSelectedValue = new ServerModel(0, null, 7);
        this.stateSelection.j(this.emtSelectedValue);
        this.updateSubmitState();
        this.pilotSelectedItem = new ServerModel(0, null, 7);
        this.destinationSelection.j(this.pilotSelectedItem);
        this.updateSubmitState();
        this.selectVehicle(new BreakdownAmbulanceModel(0));
        // Three requests follow, each keyed by "dstcode" with this district's id. selectVehicle
        // above leaves districtSelectedItem unchanged, so all three share one value.
        ServerModel district = this.districtSelectedItem;
        x7.r_2 params = new x7.r_2();
        params.j("dstcode", district.getId());
        Outlines.setResource(null, true, null, 5, this.vehicleList);
        bg.W(bg.O(this), null, new EmtListCoroutine(this, params, null), 3);
        district = this.districtSelectedItem;
        params = new x7.r_2();
        params.j("dstcode", district.getId());
        Outlines.setResource(null, true, null, 5, this.equipmentNameList);
        bg.W(bg.O(this), null, new PilotListCoroutine(this, params, null), 3);
        district = this.districtSelectedItem;
        params = new x7.r_2();
        params.j("dstcode", district.getId());
        Outlines.setResource(null, true, null, 5, this.vehicleResult);
        bg.W(bg.O(this), null, new DistrictBririTroCoroutine(this, params, null), 3);
        this.updateSubmitState();
    }

    public final void selectState(ServerModel value) {
        vc.g_2.f(value, "value");
        this.stateSelectedItem = value;
        // Clearing the district runs the whole selectDestination cascade, including its three
        // "dstcode" requests for the blank model.
        this.selectDestination(new ServerModel(0, null, 7));
        // In edit mode the state is stored, but its district list is not requested. The state is
        // sent by getValue, not by id.
        if (!this.isEditMode) {
            ServerModel state = this.stateSelectedItem;
            x7.r_2 params = new x7.r_2();
            params.j("type",
                    Outlines.getPreferenceInt(d, "getApplication()", "generalPref", 0,
                    "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
            params.k("state", state.getValue());
            Outlines.setResource(null, true, null, 5, this.equipmentTypeList);
            bg.W(bg.O(this), null, new DistrictListLoader(this, params, null), 3);
        }
        this.updateSubmitState();
    }

    /**
     * Clearing the start date also clears the start and end times and the end date override.
     * endDateInternal is then rebuilt only when a date is given.
     */
    public final void setStartDate(Date date) {
        this.startDate = date;
        this.startDateTime = null;
        this.endDateTime = null;
        this.setEndDateOverride(null);
        this.startVisible.j(Boolean.FALSE);
        this.setStartDateVisibility(null);
        if (date != null) {
            Date candidate = this.endDateCandidateAlt;
            this.setStartDateVisibility(candidate != null ? DateUtils.copyTime(candidate, date) : null);
            this.endDateVisible.j(Boolean.TRUE);
        }
    }

    public final void setSelectedCount(int count) {
        this.selectedCount = count;
        // While previousCount is still -1, any count of zero or more marks countValid TRUE here,
        // but updateSubmitState still refuses it.
        this.countValid.j(count > this.previousCount);
        this.updateSubmitState();
    }

    public final void setDistance(double distance) {
        this.distance = distance;
        this.updateSubmitState();
    }

    public final void setReturnDate(Date date) {
        this.returnDate = date;
        this.returnDateVisible.j(date != null);
        this.updateSubmitState();
    }

    public final void setEndDateOverride(Date date) {
        this.endDateOverride = date;
        // The verdict is cleared first, so a null override leaves endDateValid null rather than
        // FALSE.
        this.endDateValid.j(null);
        Date current = this.endDateOverride;
        if (current != null) {
            // A non-null override needs a non-null endDateInternal, since Date.before dereferences
            // its argument. An override equal to it counts as valid.
            boolean notBeforeStart = current != null && !current.before(this.endDateInternal);
            this.endDateValid.j(notBeforeStart ? Boolean.TRUE : Boolean.FALSE);
        }
        this.updateSubmitState();
    }

    /**
     * Stores endDateInternal, the date that setEndDateOverride and the submit check compare
     * against; startDateVisible follows whether it is non-null.
     */
    public final void setStartDateVisibility(Date date) {
        this.endDateInternal = date;
        this.startDateVisible.j(date != null);
        this.updateSubmitState();
    }
}
