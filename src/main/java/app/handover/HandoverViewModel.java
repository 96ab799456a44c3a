/*
 * Starts loading the handover issue list as soon as the view model is created and exposes the
 * result through handoverIssues.
 */
package app.handover;

import android.app.Application;

import java.util.List;

import api2.ApiResult;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class HandoverViewModel extends AndroidViewModel {
   public IncidentRepository repository = new IncidentRepository();
   public MutableLiveData<ApiResult<List<ServerModel>>> handoverIssues;

   public HandoverViewModel(final Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      // The LiveData is created and set to loading before the job launches, so the job and every
      // observer find it non-null and loading; the job runs in viewModelScope and stops when the
      // view model is cleared.
      ViewInflater.setLoading(true, this.handoverIssues = new MutableLiveData<>());
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandoverIssuesLoadJob(this, null));
   }
}
