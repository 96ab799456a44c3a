/*
 * Loads maintenance requests for a chosen server status and publishes the result through the
 * requests LiveData. applyFilter stores the status, passes requests to ViewInflater.setLoading
 * with true, then starts RequestsLoader in the view model's coroutine scope. That scope is
 * cancelled when the view model is cleared.
 */
package app.maintenance2;

import android.app.Application;

import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.repository.CommonRepository;

import api2.ApiResult;

import java.util.List;



import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class MaintenanceViewModel extends AndroidViewModel
{
	public MutableLiveData<ApiResult<List<MaintenanceRequest>>> requests = new MutableLiveData<>();

	public CommonRepository repository = new CommonRepository();

	public OffRoadStatusModel.ServerStatus filter;

	public MutableLiveData<MaintenanceRequest.MaintenanceStatus> status = new MutableLiveData<>();

	public final void applyFilter(OffRoadStatusModel.ServerStatus status) {
		this.filter = status;
		ViewInflater.setLoading(true, this.requests);
		// Each call launches a new load without cancelling earlier ones, so several loads may run
		// at once.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestsLoader(this, null));
	}

	public MaintenanceViewModel(Application application)
	{
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
	}
}
