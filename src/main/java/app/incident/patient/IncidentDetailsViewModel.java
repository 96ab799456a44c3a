/*
 * Builds an incident-details request when the ViewModel is created. It reads the stored string for
 * the key "incidentId", with "-1" passed as the fallback, and puts it into a JSON object. It then
 * hands incidentsState to ViewInflater.setLoading and launches PatientNotComingReasonLoader with
 * this ViewModel and the request object.
 */
package app.incident.patient;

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
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;

public final class IncidentDetailsViewModel extends AndroidViewModel {
	public IncidentRepository patientViewModel;
	public MutableLiveData<ApiResult<List<ServerModel>>> incidentsState;

	public IncidentDetailsViewModel(Application application) {
		super(application);
		IncidentRepository repository = new IncidentRepository();
		this.patientViewModel = repository;
		this.incidentsState = new MutableLiveData<>();
		Intrinsics.checkNotNullParameter(application, "application");
		JsonObject requestParams = new JsonObject();
		String pref = PreferenceUtils.getString(application, "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1");
		requestParams.addProperty("incidentId", pref);
		ViewInflater.setLoading(true, this.incidentsState);
		// viewModelScope ties the loader coroutine to this ViewModel, so it is cancelled when the
		// ViewModel is cleared. Launching from the constructor means each new instance starts
		// exactly one request.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatientNotComingReasonLoader(this, requestParams, null));
	}
}
