package app.maintenance2;

import android.app.Application;

import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import repository.CommonRepository;

import api2.ApiResult;

import java.util.List;

import r5.bg;

import s1.n_2;

import util.ViewInflater;

import vc.g_2;

/**
 * Holds the current status filter and the request results for maintenance requests.
 */
public final class MaintenanceViewModel extends s1.a_2
{
	public n_2<ApiResult<List<MaintenanceRequest>>> requests = new n_2<>();

	public CommonRepository repository = new CommonRepository();

	public OffRoadStatusModel.ServerStatus filter;

	public n_2<MaintenanceRequest.MaintenanceStatus> status = new n_2<>();

	public final void applyFilter(OffRoadStatusModel.ServerStatus status) {
		// Stored before RequestsLoader is created, so the new status is already in place when the
		// loader, which is handed this view model, starts.
		this.filter = status;
		ViewInflater.setLoading(true, this.requests);
		bg.W(bg.O(this), null, new RequestsLoader(this, null), 3);
	}

	public MaintenanceViewModel(Application application)
	{
		super(application);
		g_2.f(application, "application");
	}
}
