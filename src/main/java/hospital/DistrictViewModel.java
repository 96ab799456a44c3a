/*
 * Loads the districts for the current incident as soon as the view model is created. The incident
 * id comes from the generalPref shared preferences and falls back to "-1" when none is stored.
 * districtsLiveData is marked loading before FetchDistrictsCoroutine is launched in the view
 * model's scope, so observers see the loading state first.
 */
package hospital;

import util.PreferenceUtils;
import util.ViewInflater;

import app.repository.IncidentRepository;

import android.app.Application;

import api2.ApiResult;

import app.domain.RequestParams;
import app.model.ServerModel;

import java.util.List;


import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DistrictViewModel extends AndroidViewModel {
    public IncidentRepository repository = new IncidentRepository();
    public MutableLiveData<ApiResult<List<ServerModel>>> districtsLiveData = new MutableLiveData<>();
    /**
     * Starts as an empty list and is replaced by the list that DistrictListController stores after
     * a non-empty fetch.
     */
    public List<ServerModel> districts;

    public DistrictViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        RequestParams params = new RequestParams();
        params.put("incidentId", PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
        MutableLiveData<ApiResult<List<ServerModel>>> liveData = districtsLiveData;
        ViewInflater.setLoading(true, liveData);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDistrictsCoroutine(this, params, null));
        districts = CollectionsKt.emptyList();
    }
}
