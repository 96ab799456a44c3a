/*
 * Loads the reasons for the current incident as soon as it is created and publishes the result
 * through reasonsLiveData. The constructor reads the incident id from shared preferences, puts a
 * loading state into the live data, then starts IncidentReasonLoader in the view-model scope. That
 * scope cancels the load if the view model is cleared first.
 */
package app.incident.patient;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import api2.ApiResult;
import app.domain.RequestParams;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import util.PreferenceUtils;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IncidentReasonViewModel extends AndroidViewModel {
   public IncidentRepository repository = new IncidentRepository();
   public MutableLiveData<ApiResult<List<ServerModel>>> reasonsLiveData = new MutableLiveData<>();

   public IncidentReasonViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      RequestParams reqParams = new RequestParams();
      // When no incident id is stored, "-1" is used, so the request is still built with that
      // value.
      reqParams.put("incidentId", PreferenceUtils.getString(this.getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
      // Loading is set before the launch, so observers see it before any result arrives.
      ViewInflater.setLoading(true, this.reasonsLiveData);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IncidentReasonLoader(this, reqParams, null));
   }
}
