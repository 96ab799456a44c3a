/*
 * Starts loading the incident's sign-and-symptom history as soon as the view model is built,
 * reading the incident id from shared preferences and running SignAndSymptomsLoader in
 * viewModelScope, so the load ends with the view model.
 */
package app.assessment;

import app.domain.RequestParams;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;

import java.util.List;

import api2.ApiResult;
import util.PreferenceUtils;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IncidentViewModel extends AndroidViewModel {
    /**
     * Initialized before the constructor body runs, so it already exists when setLoading marks it
     * as loading.
     */
    public MutableLiveData<ApiResult<List<ServerModel>>> historyState = new MutableLiveData<>();
    public IncidentRepository loader = new IncidentRepository();
    public String incidentId;

    public IncidentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        JsonObject params = new JsonObject();
        // The id comes from the "generalPref" preferences under the key "incidentId", falling back
        // to "-1" when no id is stored.
        params.addProperty("incidentId", PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
        ViewInflater.setLoading(true, this.historyState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignAndSymptomsLoader(this, new RequestParams(params), null));
        // Assigned an empty string only after the launch; the request above uses the preference
        // value, not this field.
        this.incidentId = "";
    }
}
