package app.preventive.viewmodel;

import android.app.Application;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.model.PreventiveMaintenanceDetails;
import app.repository.CommonRepository;
import app.viewmodel.BaseViewModel;
import app.viewmodel.MutableLiveData2;
import kotlin.jvm.internal.Intrinsics;

/**
 * This holds live data for maintenance details and responses. repository and repositoryFactory
 * start null until something assigns them.
 */
public final class MaintenanceViewModel extends BaseViewModel {
    public MaintenanceRequest repository;
    public OffRoadStatusModel.ServerStatus repositoryFactory;
    public MutableLiveData2<ApiResult<PreventiveMaintenanceDetails>> remarksData = new MutableLiveData2<>();
    public CommonRepository progress = new CommonRepository();
    public MutableLiveData2<ApiResult<JsonNode>> responseData = new MutableLiveData2<>();

    public MaintenanceViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
