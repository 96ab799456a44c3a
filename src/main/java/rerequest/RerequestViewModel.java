package rerequest;

import repository.CommonRepository;

import android.app.Application;

import api2.ApiResult;

import app.model.MaintenanceRequest;
import model.RequestFilterModel;

import java.util.ArrayList;
import java.util.List;

import s1.a_2;
import s1.n_2;

import vc.g_2;

import app.domain.JsonNode;

/**
 * Form state for a re-request. submitEnabled tracks reason and selectedItems only when
 * updateSubmitEnabled is called after either changes.
 */
public final class RerequestViewModel extends a_2 {
    public RequestFilterModel.Filter requestFilter;
    public String reason;
    public CommonRepository repository;
    public n_2<ApiResult<MaintenanceRequest>> rerequestEvent;
    public n_2<Boolean> submitEnabled;

    public List<String> selectedItems;
    public int selectedPosition;
    public n_2<ApiResult<JsonNode>> detailEvent;

    public RerequestViewModel(Application application) {
        super(application);
        g_2.f(application, "application");
        this.submitEnabled = new n_2<>();
        new n_2<>();
        this.repository = new CommonRepository();
        this.detailEvent = new n_2<>();
        this.rerequestEvent = new n_2<>();
        this.selectedItems = new ArrayList();
        // An empty reason keeps submit disabled until text is entered.
        this.reason = "";
     }

    public final void updateSubmitEnabled() {
        Boolean bool;
        // Needs both a non-empty reason and at least one selected item. For example, reason "x"
        // with an empty list gives false.
        if (((this.reason.length() > 0) ^ true) || this.selectedItems.size() <= 0) {
            this.submitEnabled.j(Boolean.FALSE);
            return;
        }
        n_2<Boolean> mutableLiveData = this.submitEnabled;
        bool = true;
        mutableLiveData.j(bool);
    }
}
