/*
 * Android view model holding the LiveData for preventive maintenance details and for a JSON
 * response, plus a CommonRepository instance; repository and repositoryFactory start null and are
 * not set here.
 */
package app.preventive.viewmodel;

import android.app.Application;

import api2.ApiResult;
import com.google.gson.JsonElement;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.model.PreventiveMaintenanceDetails;
import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceViewModel extends AndroidViewModel {
    public MaintenanceRequest repository;
    public OffRoadStatusModel.ServerStatus repositoryFactory;
    public MutableLiveData<ApiResult<PreventiveMaintenanceDetails>> remarksData = new MutableLiveData<>();
    public CommonRepository progress = new CommonRepository();
    public MutableLiveData<ApiResult<JsonElement>> responseData = new MutableLiveData<>();

    public MaintenanceViewModel(Application application) {
        super(application);
        // Fails fast when application is null.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
