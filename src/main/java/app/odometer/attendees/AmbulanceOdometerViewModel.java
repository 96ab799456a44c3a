/*
 * State for AmbulanceWiseOdometerActivity: a repository, a LiveData of API results and the current
 * ambulance choice, which starts as ServerModel(0, null, 7) until AmbulanceSelectionCallback
 * replaces it.
 */
package app.odometer.attendees;

import android.app.Application;

import api2.ApiResult;

import app.domain.JsonNode;
import app.model.ServerModel;
import app.repository.CommonRepository;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


public final class AmbulanceOdometerViewModel extends AndroidViewModel {
    public final CommonRepository repository = new CommonRepository();
    /**
     * AmbulanceSelectionCallback marks this as loading through ViewInflater.setLoading before it
     * launches its coroutine.
     */
    public MutableLiveData<ApiResult<JsonNode>> resultLiveData = new MutableLiveData<>();
    public AmbulanceOdometerViewModel(Application application) {
        super(application);
        this.selectedAmbulance = new ServerModel(0, null, 7);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public ServerModel selectedAmbulance;
}
