package app.maintenance.request;

import android.app.Application;

import api2.ApiResult;
import app.model.BreakdownMaintenanceDetailsModel;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.repository.CommonRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds request state and live data but starts no loading. The constructor only rejects a null
 * application.
 */
public final class BaseRequestViewModel extends s1.a_2 {

    public MaintenanceRequest repository;
    public OffRoadStatusModel.ServerStatus repositoryFactory;
    public s1.n_2<ApiResult<BreakdownMaintenanceDetailsModel>> resultLiveData = new s1.n_2<>();
    public CommonRepository singleEvent = new CommonRepository();
    public s1.n_2<ApiResult<x7.o_2>> messageLiveData = new s1.n_2<>();

    public BaseRequestViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
