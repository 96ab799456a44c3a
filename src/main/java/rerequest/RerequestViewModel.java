/*
 * Holds the state of the re-request screen: the typed reason, the selected items, and LiveData
 * streams for results and for the submit button state. updateSubmitEnabled derives the button
 * state from reason and selectedItems, so it has to be called after either one changes before
 * observers see a new value.
 */
package rerequest;

import app.repository.CommonRepository;

import android.app.Application;

import api2.ApiResult;

import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;




public final class RerequestViewModel extends AndroidViewModel {
    public OffRoadStatusModel.ServerStatus requestFilter;
    public String reason;
    public CommonRepository repository;
    public MutableLiveData<ApiResult<MaintenanceRequest>> rerequestEvent;
    public MutableLiveData<Boolean> submitEnabled;

    public List<String> selectedItems;
    public int selectedPosition;
    public MutableLiveData<ApiResult<JsonElement>> detailEvent;

    public RerequestViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.submitEnabled = new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = new CommonRepository();
        this.detailEvent = new MutableLiveData<>();
        this.rerequestEvent = new MutableLiveData<>();
        this.selectedItems = new ArrayList();
        this.reason = "";
     }

    public final void updateSubmitEnabled() {
        Boolean bool;
        // Submit stays disabled while the reason is empty or nothing is selected; for example,
        // reason "x" with no items posts false.
        if (((this.reason.length() > 0) ^ true) || this.selectedItems.size() <= 0) {
            // postValue may be called from any thread; observers receive the value later on the
            // main thread, and only the last of several quick posts is delivered.
            this.submitEnabled.postValue(Boolean.FALSE);
            return;
        }
        MutableLiveData<Boolean> mutableLiveData = this.submitEnabled;
        bool = true;
        mutableLiveData.postValue(bool);
    }
}
