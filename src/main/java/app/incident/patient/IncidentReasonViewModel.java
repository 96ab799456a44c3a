package app.incident.patient;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import api2.ApiResult;
import async.Coroutines;
import app.domain.RequestParams;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import util.PreferenceUtils;
import util.ViewInflater;

/**
 * Loads reasons for the incident whose id is kept in shared preferences.
 */
public final class IncidentReasonViewModel extends AndroidViewModel {
   public IncidentRepository repository = new IncidentRepository();
   public MutableLiveData<ApiResult<List<ServerModel>>> reasonsLiveData = new MutableLiveData<>();

   public IncidentReasonViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      RequestParams reqParams = new RequestParams();
      // The id is read once at construction from "generalPref". A missing key sends "-1", and
      // later changes to the stored id do not reach this instance.
      reqParams.put("incidentId", PreferenceUtils.readString(this.d, "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
      ViewInflater.postState(null, true, null, 5, this.reasonsLiveData);
      Coroutines.launch(Coroutines.scopeOf(this), null, new IncidentReasonLoader(this, reqParams, null), 3);
   }
}
