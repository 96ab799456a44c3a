/*
 * Loads the quality-check list as soon as the model is created. The results live data is first
 * passed to ViewInflater.setLoading with true. Then a coroutine in the model's scope is launched
 * and receives this model. The work is tied to the model's scope, so it is cancelled when the
 * model is cleared.
 */
package app.quality;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import api2.ApiResult;
import app.model.IdNamePair;
import app.repository.CommonRepository;
import util.ViewInflater;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class QualityCheckViewModel extends AndroidViewModel {

    public CommonRepository repository;
    public MutableLiveData<ApiResult<List<IdNamePair>>> results;

    public QualityCheckViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new CommonRepository();
        this.results = new MutableLiveData<>();
        ViewInflater.setLoading(true, this.results);

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QualityCheckListContinuation(this, null));
    }

}
