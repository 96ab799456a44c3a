/*
 * Loads the list of reasons as soon as it is created and exposes it through reasonsLiveData. The
 * constructor puts a loading state into the live data and launches ReasonListLoader in the
 * view-model scope, which cancels the load if the view model is cleared first. Unlike the incident
 * reason view model, it builds no request parameters.
 */
package app.incident.patient;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import api2.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReasonListViewModel extends AndroidViewModel {
   public IncidentRepository repository = new IncidentRepository();
   public MutableLiveData<ApiResult<List<ServerModel>>> reasonsLiveData = new MutableLiveData<>();

   public ReasonListViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      new MutableLiveData<>();
      // Loading is set before the launch, so observers see it before any result arrives.
      ViewInflater.setLoading(true, this.reasonsLiveData);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReasonListLoader(this, null));
   }
}
