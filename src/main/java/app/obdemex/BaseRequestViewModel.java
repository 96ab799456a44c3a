/*
 * Android view model that keeps LiveData holders for a maintenance details result and a JSON error
 * result next to model and repository references. The constructor creates the details holder and a
 * fresh CommonRepository. The error holder is created with its field, before the rest of the
 * constructor body runs.
 */
package app.obdemex;

import android.app.Application;

import api2.ApiResult;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.model.ObdeMexMaintenanceDetails;
import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;

public final class BaseRequestViewModel extends AndroidViewModel {
   public MaintenanceRequest repository;
   public MutableLiveData<ApiResult<ObdeMexMaintenanceDetails>> detailsResult;
   public OffRoadStatusModel.ServerStatus repositoryFactory;
   public CommonRepository refreshSignal;
   public MutableLiveData<ApiResult<JsonElement>> errorResult = new MutableLiveData<>();

   public BaseRequestViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.detailsResult = new MutableLiveData<>();
      this.refreshSignal = new CommonRepository();
   }
}
