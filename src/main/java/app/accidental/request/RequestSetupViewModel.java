/*
 * Holds request setup state: a repository, LiveData for loaded accidental details and a JSON list
 * result, and a maintenance request and server status that callers assign. It has no logic of its
 * own.
 */
package app.accidental.request;

import android.app.Application;

import api2.ApiResult;
import com.google.gson.JsonElement;
import app.model.AccidentalDetails;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class RequestSetupViewModel extends AndroidViewModel {

    public CommonRepository eventSignal = new CommonRepository();

    public MutableLiveData<ApiResult<AccidentalDetails>> loadResult = new MutableLiveData<>();

    public MutableLiveData<ApiResult<JsonElement>> listResult = new MutableLiveData<>();

    public MaintenanceRequest repository;


    public OffRoadStatusModel.ServerStatus builder;


    public RequestSetupViewModel(Application application) {
        super(application);
    }
}
