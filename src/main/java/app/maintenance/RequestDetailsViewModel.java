/*
 * Holds the request details form state: the chosen date, time and combined date-time, plus the
 * remark, distance and request type. It also holds the LiveData that the activity's listeners and
 * observers write to and watch. updateSubmitEnabled recomputes canSubmit after each change that
 * calls it.
 */
package app.maintenance;

import android.app.Application;

import java.util.Date;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class RequestDetailsViewModel extends AndroidViewModel {
    public double distance;
    public MaintenanceRequest repository;
    public MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    public OffRoadStatusModel.ServerStatus requestType;
    public CommonRepository loader = new CommonRepository();
    public MutableLiveData<ApiResult<JsonNode>> detailsState = new MutableLiveData<>();
    public MutableLiveData<Date> expectedDate = new MutableLiveData<>();
    public Date selectedDate;
    /**
     * Set only when both a date and a time exist, and cleared whenever either is picked again.
     */
    public Date selectedDateTime;
    public MutableLiveData<Boolean> dateTimeReady = new MutableLiveData<>();
    public Date selectedTime;
    /**
     * Starts empty, so updateSubmitEnabled posts false until a remark is entered.
     */
    public String remark = "";

    public RequestDetailsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // created but never kept
        new MutableLiveData<>();
    }

    /**
     * canSubmit depends only on remark: an empty remark gives false and "a" gives true. The dates
     * and distance are not read here.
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
        // Setting distance re-posts canSubmit so observers receive a fresh value.
        this.distance = d;
        updateSubmitEnabled();
    }
}
