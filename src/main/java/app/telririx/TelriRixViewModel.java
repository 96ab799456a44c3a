/*
 * Holds the closure form's state for the activity: the chosen status and pending reason, the
 * completed and breakdown part lists, remark texts and costs, and the live data the screen
 * observes. Setters such as CurrentStatusSetter and BreakdownPartListSetter write a plain field,
 * post the matching live value, and then call updateSubmitEnabled. That method recomputes from
 * these fields whether submit is allowed and posts the answer to submitEnabled.
 */
package app.telririx;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.BreakdownPartModel;
import app.model.ComplaintAndReplacement;
import app.model.ServerModel;
import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TelriRixViewModel extends AndroidViewModel {
    public CommonRepository repository;
    public MutableLiveData<ApiResult<JsonNode>> submitResult;
    public MutableLiveData<Boolean> submitEnabled;
    public MutableLiveData<List<BreakdownPartModel>> completedParts;
    public MutableLiveData<List<BreakdownPartModel>> breakdownParts;
    public ArrayList<ServerModel> statusOptions;
    public ArrayList<ServerModel> pendingReasons;
    public MutableLiveData<ServerModel> currentStatus;
    public MutableLiveData<ServerModel> pendingReasonLive;
    public ArrayList<BreakdownPartModel> completedPartList;
    public ArrayList<BreakdownPartModel> breakdownPartList;
    public ServerModel selectedStatus;
    public ServerModel selectedPendingReason;
    public String remarksText;
    public String referenceText;
    public List<String> remarks;
    public double totalCostA;
    public double totalCostB;
    public int pendingReasonId;
    public int inverterIssueId;
    public String inverterRemarks;
    public ComplaintAndReplacement partCounter;


    public TelriRixViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.submitEnabled = new MutableLiveData<>();
        this.repository = new CommonRepository();
        this.submitResult = new MutableLiveData<>();
        this.remarks = new ArrayList<>();
        this.completedParts = new MutableLiveData<>();
        this.breakdownParts = new MutableLiveData<>();
        // Status ids 1, 2 and 3 are the ones ClosureUiObserver maps to the completed, pending and
        // under-observation sections.
        ServerModel[] serverModelArr = new ServerModel[3];
        serverModelArr[0] = new ServerModel(1, "Completed", 4);
        serverModelArr[1] = new ServerModel(2, "Pending", 4);
        serverModelArr[2] = new ServerModel(3, "Under Observation", 4);
        this.statusOptions = CollectionsKt.arrayListOf(serverModelArr);
        // In ClosurePartsObserver, reasons 1 and 2 show the breakdown parts section and reason 3
        // shows the inverter issue views. Reason 1 also keeps the equipment id from being sent to
        // the part sheet.
        this.pendingReasons = CollectionsKt.arrayListOf(new ServerModel[]{new ServerModel(1, "Required Spare from HQ", 4), new ServerModel(2, "System/Spare/Part send to HQ", 4), new ServerModel(3, "Inverter Issue", 4)});
        this.currentStatus = new MutableLiveData<>();
        this.pendingReasonLive = new MutableLiveData<>();
        this.partCounter = new ComplaintAndReplacement(0);
        this.completedPartList = new ArrayList<>();
        this.breakdownPartList = new ArrayList<>();
        // Both start with id 0 and no name until a setter replaces them.
        this.selectedStatus = new ServerModel(0, null, 7);
        this.selectedPendingReason = new ServerModel(0, null, 7);
        this.remarksText = "";
        this.referenceText = "";
        this.inverterRemarks = "";
    }

    // Submit is enabled once a status is chosen and the fields required by that status are filled
    public final void updateSubmitEnabled() {
        // Each rule holds on its own whenever its status is not the chosen one, so only the chosen
        // status's rule can block submit. For status 1, the remarks text must be non-empty and
        // pendingReasonId must be non-zero.
        boolean completedValid = (this.selectedStatus.getId() == 1 && this.remarksText.length() > 0 && this.pendingReasonId != 0) || this.selectedStatus.getId() != 1;
        // Example: status 2 with reason 1 and an empty breakdown list gives false and disables
        // submit, and picking one part through BreakdownPartListSetter makes it true.
        boolean pendingValid = (this.selectedStatus.getId() == 2 && this.selectedPendingReason.getId() != -1 && this.breakdownPartList.size() != 0) || this.selectedStatus.getId() != 2;
        this.selectedStatus.getId();
        Boolean enabled;
        if (this.selectedStatus.getId() != -1 && completedValid && pendingValid) {
            enabled = Boolean.TRUE;
        } else {
            enabled = Boolean.FALSE;
        }
        // postValue can be called from any thread. If several values are posted before the main
        // thread delivers them, observers receive only the latest.
        this.submitEnabled.postValue(enabled);
    }
}
