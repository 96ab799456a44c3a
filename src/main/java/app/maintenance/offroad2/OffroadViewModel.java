/*
 * Backs the off-road maintenance details screen with two LiveData streams of ApiResult: mainResult
 * for the details model and detailResult for a raw JSON reply, plus a CommonRepository helper.
 * ReasonSubmitHandler marks detailResult as loading before it launches its coroutine in this view
 * model's scope.
 */
package app.maintenance.offroad2;

import android.app.Application;

import api2.ApiResult;

import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.model.OffroadMaintenanceDetailsModel;

import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;

public final class OffroadViewModel extends AndroidViewModel {
    public MaintenanceRequest repository;
    public OffRoadStatusModel.ServerStatus repositoryFactory;

    public MutableLiveData<ApiResult<OffroadMaintenanceDetailsModel>> mainResult = new MutableLiveData<>();

    public CommonRepository helper = new CommonRepository();

    public MutableLiveData<ApiResult<JsonElement>> detailResult = new MutableLiveData<>();

    public OffroadViewModel(Application application) {
        super(application);
    }
}
