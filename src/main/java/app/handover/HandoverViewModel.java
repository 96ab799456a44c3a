package app.handover;

import android.app.Application;

import java.util.List;

import api2.ApiResult;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import coroutines.Coroutines;
import helpers.ViewInflater;
import lifecycle.AndroidViewModel;
import lifecycle.MutableLiveData;
import runtime.Intrinsics;

public final class HandoverViewModel extends AndroidViewModel {
   public IncidentRepository repository = new IncidentRepository();
   public MutableLiveData<ApiResult<List<ServerModel>>> handoverIssues;

   public HandoverViewModel(final Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      // handoverIssues is created and marked loading before the load job starts, so observers
      // attaching later never find it null.
      ViewInflater.setLoading(null, true, null, 5, this.handoverIssues = new MutableLiveData<>());
      Coroutines.launch(Coroutines.viewModelScope(this), null, new HandoverIssuesLoadJob(this, null), 3);
   }
}
