package app.obdemex;

import android.app.Application;

import api2.ApiResult;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.model.ObdeMexMaintenanceDetails;
import app.repository.CommonRepository;

/**
 * The constructor leaves repository and repositoryFactory null. Only detailsResult, errorResult
 * and refreshSignal start set.
 */
public final class BaseRequestViewModel extends s1.a_2 {
   public MaintenanceRequest repository;
   public s1.n_2<ApiResult<ObdeMexMaintenanceDetails>> detailsResult;
   public OffRoadStatusModel.ServerStatus repositoryFactory;
   public CommonRepository refreshSignal;
   public s1.n_2<ApiResult<x7.o_2>> errorResult = new s1.n_2<>();

   public BaseRequestViewModel(Application application) {
      super(application);
      vc.g_2.f(application, "application");
      this.detailsResult = new s1.n_2<>();
      this.refreshSignal = new CommonRepository();
   }
}
