package app.maintenance.offroad2;

import android.app.Application;

import api2.ApiResult;

import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.model.OffroadMaintenanceDetailsModel;

import repository.CommonRepository;

/**
 * detailResult is marked by ReasonSubmitHandler before its approve/reject request is launched.
 */
public final class OffroadViewModel extends s1.a_2 {
    public MaintenanceRequest repository;
    public OffRoadStatusModel.ServerStatus repositoryFactory;

    public s1.n_2<ApiResult<OffroadMaintenanceDetailsModel>> mainResult = new s1.n_2<>();

    public CommonRepository helper = new CommonRepository();

    public s1.n_2<ApiResult<x7.o_2>> detailResult = new s1.n_2<>();

    public OffroadViewModel(Application application) {
        super(application);
    }
}
