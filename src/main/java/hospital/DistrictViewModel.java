package hospital;

import common.PreferenceUtils;
import common.ViewInflater;

import app.repository.IncidentRepository;

import android.app.Application;

import api2.ApiResult;

import app.domain.RequestParams;
import app.model.ServerModel;

import java.util.List;

import coroutines.Coroutines;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class DistrictViewModel extends AndroidViewModel {
    public IncidentRepository repository = new IncidentRepository();
    public MutableLiveData<ApiResult<List<ServerModel>>> districtsLiveData = new MutableLiveData<>();
    public List<ServerModel> districts;

    public DistrictViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        RequestParams params = new RequestParams();
        // When no incidentId is stored, "-1" is used, and the request is still sent with it.
        params.put("incidentId", PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
        MutableLiveData<ApiResult<List<ServerModel>>> liveData = districtsLiveData;
        ViewInflater.observe(null, true, null, 5, liveData);
        // The fetch starts as soon as the view model is constructed. Nothing else in this class
        // starts it.
        Coroutines.launch(Coroutines.viewModelScope(this), null, new FetchDistrictsCoroutine(this, params, null), 3);
        // Starts empty. DistrictListController replaces it only with a non-empty result.
        districts = CollectionsKt.emptyList();
    }
}
