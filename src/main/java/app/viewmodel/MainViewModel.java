package app.viewmodel;

import repository.CommonRepository;

import android.app.Application;

import java.util.ArrayList;

import s1.a_2;

import s1.n_2;

import app.model.ComplaintDetailsModel;

import api2.ApiResult;

public final class MainViewModel extends a_2 {

    public CommonRepository commonRepository;

    public n_2<ApiResult<ComplaintDetailsModel>> complaintDetails;

    public MainViewModel(Application application) {
        super(application);
        new n_2();
        new n_2();
        new n_2();
        new n_2();
        new n_2();
        new n_2();
        // Each MainViewModel builds its own CommonRepository, so repository state is never shared
        // between instances.
        this.commonRepository = new CommonRepository();
        new n_2();
        new n_2();
        new n_2();
        new ArrayList();
        new n_2();
        new n_2();
        // Assigned in the constructor, so complaintDetails is non-null for any constructed
        // instance.
        this.complaintDetails = new n_2<>();
    }
}
