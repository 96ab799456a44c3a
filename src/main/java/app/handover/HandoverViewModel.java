package app.handover;

import android.app.Application;

import java.util.List;

import api2.ApiResult;
import app.model.ServerModel;
import app.repository.PatientResultRepository;
import coroutines.Coroutines;
import helpers.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class HandoverViewModel extends AndroidViewModel {
   public PatientResultRepository repository = new PatientResultRepository();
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
