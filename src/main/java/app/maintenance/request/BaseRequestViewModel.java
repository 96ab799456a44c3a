/*
 * Holds state for a maintenance request screen: LiveData for a breakdown maintenance details
 * result and for a JSON message result, plus a CommonRepository instance. No code here reads or
 * writes these fields, so the code that owns the view model fills and observes them.
 */
package app.maintenance.request;

import android.app.Application;

import api2.ApiResult;
import app.model.BreakdownMaintenanceDetailsModel;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.repository.CommonRepository;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;

public final class BaseRequestViewModel extends AndroidViewModel {

    public MaintenanceRequest repository;
    public OffRoadStatusModel.ServerStatus repositoryFactory;
    public MutableLiveData<ApiResult<BreakdownMaintenanceDetailsModel>> resultLiveData = new MutableLiveData<>();
    public CommonRepository singleEvent = new CommonRepository();
    public MutableLiveData<ApiResult<JsonElement>> messageLiveData = new MutableLiveData<>();

    public BaseRequestViewModel(Application application) {
        super(application);
        // Throws if application is null, so the view model must be built with a non-null
        // Application.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
