package app.incident.patient;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import api2.ApiResult;
import async.Coroutines;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import util.ViewInflater;

/**
 * Starts loading the reason list once, when the view model is created.
 */
public final class ReasonListViewModel extends AndroidViewModel {
   public IncidentRepository repository = new IncidentRepository();
   public MutableLiveData<ApiResult<List<ServerModel>>> reasonsLiveData = new MutableLiveData<>();

   public ReasonListViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      new MutableLiveData<>();
      // The initial state is posted before the loader is launched, so observers receive it ahead
      // of any result.
      ViewInflater.postState(null, true, null, 5, this.reasonsLiveData);
      Coroutines.launch(Coroutines.scopeOf(this), null, new ReasonListLoader(this, null), 3);
   }
}
