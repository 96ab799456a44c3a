/*
 * Holds the state for choosing equipment for a request: a submit result channel, a repository, the
 * request id and the selected items. It only sets these fields up; nothing here reads them.
 */
package app.equipment.request;

import android.app.Application;

import java.util.ArrayList;

import app.model.AmbulanceEquipmentRequestDetails;
import app.model.AmbulanceStockDetails;
import app.repository.CommonRepository;

import api2.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class EquipmentSelectionViewModel extends AndroidViewModel {

    public MutableLiveData<ApiResult<AmbulanceEquipmentRequestDetails>> submitResult;
    public CommonRepository repository;
    public int requestId;
    /**
     * The constructor does not assign it, so it stays null until something sets it.
     */
    public ArrayList<AmbulanceStockDetails> selectedList;

    /**
     * Builds a ViewModel bound to application scope.
     *
     * @param application shared application instance
     */
    public EquipmentSelectionViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.submitResult = new MutableLiveData<>();
        this.repository = new CommonRepository();
        // Starts at -1, not the 0 that EquipmentRequestViewModel keeps.
        this.requestId = -1;
    }
}
