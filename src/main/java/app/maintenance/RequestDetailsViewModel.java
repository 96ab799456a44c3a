package app.maintenance;

import android.app.Application;

import java.util.Date;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.repository.CommonRepository;
import app.viewmodel.BaseViewModel;
import app.viewmodel.MutableLiveData2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the request form state. selectedDateTime is derived from selectedDate and selectedTime and
 * is cleared whenever either changes.
 */
public final class RequestDetailsViewModel extends BaseViewModel {
    public double distance;
    public MaintenanceRequest repository;
    public MutableLiveData2<Boolean> canSubmit = new MutableLiveData2<>();
    public OffRoadStatusModel.OffRoadStatus requestType;
    public CommonRepository loader = new CommonRepository();
    public MutableLiveData2<ApiResult<JsonNode>> detailsState = new MutableLiveData2<>();
    public MutableLiveData2<Date> expectedDate = new MutableLiveData2<>();
    public Date selectedDate;
    public Date selectedDateTime;
    public MutableLiveData2<Boolean> dateTimeReady = new MutableLiveData2<>();
    public Date selectedTime;
    /**
     * Starts empty rather than null because updateSubmitEnabled calls length() on it. Submit is
     * therefore off until a remark is entered.
     */
    public String remark = "";

    public RequestDetailsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // created but never kept
        new MutableLiveData2<>();
    }

    /**
     * Only a non-empty remark enables submit. Date, time and distance are not checked here.
     */
    public final void updateSubmitEnabled() {
        boolean z = false;
        if (this.remark.length() > 0) {
            z = true;
        }
        if (z) {
            this.canSubmit.setValue(true);
        } else {
            this.canSubmit.setValue(false);
        }
    }

    public final void setDistance(double d) {
        this.distance = d;
        updateSubmitEnabled();
    }
}
