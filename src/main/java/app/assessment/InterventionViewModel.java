/*
 * View model behind the intervention picker. On creation it marks resultLiveData as loading and
 * launches an InterventionListLoader coroutine in viewModelScope, so the load is cancelled when
 * the view model is cleared. otherText holds the free-text other intervention typed in the sheet.
 */
package app.assessment;

import android.app.Application;

import java.util.List;


import app.model.ServerModel;
import app.repository.IncidentRepository;
import api2.ApiResult;
import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

//----- Intervention Selection View Model Class-----//
public final class InterventionViewModel extends AndroidViewModel {
    public MutableLiveData<ApiResult<List<ServerModel>>> resultLiveData = new MutableLiveData<>();
    public IncidentRepository repository = new IncidentRepository();

    public InterventionViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Loading is set before the launch, so an observer that attaches later first sees the
        // loading state.
        ViewInflater.setLoading(true, this.resultLiveData);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterventionListLoader(this, null));
        this.otherText = "";
    }

    public String otherText;
}
