/*
 * Holds the state of the receive-equipment form: the request id, selected equipment, remark choice
 * and text, and the chosen date and time, plus LiveData that the activity and ReceiveObserver
 * watch. setRemark and the time branch of ReceiveClickListener change this state and then call
 * updateSubmitEnabled, which recomputes whether the form can be sent. All LiveData updates here
 * use postValue, so they may be issued from any thread and reach observers on the main thread.
 */
package app.equipment.receive;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.model.AmbulanceEquipmentRequestDetails;
import app.model.AmbulanceStockDetails;
import app.repository.CommonRepository;
import app.model.ServerModel;

public final class ReceiveEquipmentViewModel extends AndroidViewModel {
    /**
     * Set to -1 in the constructor and sent as requestId with the submission.
     */
    public int requestId;
    public ArrayList<AmbulanceStockDetails> selectedEquipment;
    public CommonRepository repository = new CommonRepository();
    public MutableLiveData<ApiResult<AmbulanceEquipmentRequestDetails>> apiResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonElement>> equipmentResult = new MutableLiveData<>();
    public MutableLiveData<List<AmbulanceStockDetails>> equipmentList = new MutableLiveData<>();
    public MutableLiveData<Boolean> remarkSelected = new MutableLiveData<>();
    public MediatorLiveData<Pair<Boolean, Date>> dateTimeValidity = new MediatorLiveData<>();
    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> timeSelectedFlag = new MutableLiveData<>();
    public ArrayList<ServerModel> remarks;
    public ArrayList<ServerModel> otherRemarks;
    public ServerModel selectedRemark;
    public MutableLiveData<ApiResult<List<ServerModel>>> remarkResult = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ServerModel>> remarkList = new MutableLiveData<>();
    public String remarkText;
    public MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    public Date receiveDate;
    /**
     * The receive date joined with the picked time; it stays null until both are set, and
     * submission formats it as dateTime.
     */
    public Date receiveDateTime;
    public Date selectedTime;

    public final void setRemark(ServerModel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A remark without a name is kept with an empty one, since the "Other" checks below
        // and in updateSubmitEnabled throw on a null name.
        if (value.getName() == null) value = new ServerModel("", value.getId(), value.getValue());
        this.selectedRemark = value;
        // remarkSelected is true when the name contains "Other", matched case-sensitively; "Other
        // issue" gives true, "other" gives false.
        this.remarkSelected.postValue(StringsKt.contains((CharSequence) value.getName(), (CharSequence) "Other", false));
        updateSubmitEnabled();
    }

    public final void updateSubmitEnabled() {
        // An "Other" remark needs its own text; any other remark needs a name
        boolean z = false;
        if (StringsKt.contains((CharSequence) this.selectedRemark.getName(), (CharSequence) "Other", false)) {
            if (this.remarkText.length() > 0) {
                z = true;
            }
        } else {
            String name = this.selectedRemark.getName();
            if (name != null && name.length() > 0 && !StringsKt.contains((CharSequence) this.selectedRemark.getName(), (CharSequence) "Other", false)) {
                z = true;
            }
        }
        MutableLiveData<Boolean> mutableLiveData2 = this.submitEnabled;
        // Submit is on only when the remark check passed, at least one item is selected and a
        // date-time exists; for example, remark "Other" with remarkText "lost", one item and a set
        // date-time posts true, while the same with empty remarkText posts false.
        if(z && !this.selectedEquipment.isEmpty() && this.receiveDateTime != null){
            mutableLiveData2.postValue(true);
        }else {
            mutableLiveData2.postValue(false);
        }
    }

    public ReceiveEquipmentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new ArrayList<>();
        this.requestId = -1;
        this.selectedEquipment = new ArrayList();
        this.remarks = new ArrayList();
        this.otherRemarks = new ArrayList();
        this.selectedRemark = new ServerModel(0, null, 7);
        this.remarkText = "";
    }
}
