/*
 * Holds the state of a leave request form and publishes derived flags as LiveData. setFromDate and
 * setToDate store dates normalized through DateUtils.startOfDay and endOfDay, and post whether
 * each one is set. setFromDate always resets the to-date, and setToDate always ends by re-running
 * validateDates. submitState carries the result of sending the request.
 */
package app.leaverequest;

import android.app.Application;

import api2.ApiResult;

import app.domain.JsonNode;

import app.model.LeaveModel;

import app.repository.CommonRepository;

import app.ui.DateUtils;

import java.util.Date;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;



public final class LeaveViewModel extends AndroidViewModel {
    public LeaveModel leaveModel;
    public Date fromDate;
    public Date toDate;
    public MutableLiveData<ApiResult<JsonNode>> submitState;
    /**
     * Posted only by validateDates: true when the dates and reason allow a submit.
     */
    public MutableLiveData<Boolean> datesValid;
    public MutableLiveData<Boolean> fromDateSet;
    /**
     * Holds true, false or null. It is null whenever either date is missing.
     */
    public MutableLiveData<Boolean> toDateValid;
    public MutableLiveData<Boolean> toDateSet;
    public final CommonRepository throttler;
    public int selectedIndex;
    public String reason;

    public LeaveViewModel(Application application) {
        super(application);
        this.submitState = new MutableLiveData<ApiResult<JsonNode>>();
        this.datesValid = new MutableLiveData<Boolean>();
        this.fromDateSet = new MutableLiveData<Boolean>();
        this.toDateValid = new MutableLiveData<Boolean>();
        this.toDateSet = new MutableLiveData<Boolean>();
        this.throttler = new CommonRepository();
        this.selectedIndex = -1;
        this.reason = "";
    }

    public final void validateDates() {
        Date fromDate = this.fromDate;
        Date toDate = this.toDate;
        // Valid only when both dates exist, the start is strictly before the end, and reason is
        // non-empty. For example, with both dates set but reason still "", it posts false.
        if (fromDate != null && toDate != null && fromDate.before(toDate) && !Intrinsics.areEqual(this.reason, "")) {
            this.datesValid.postValue(true);
            return;
        }
        this.datesValid.postValue(false);
    }

    public final void setFromDate(Date date) {
        Date start;
        if (date != null) {
            start = DateUtils.startOfDay(date);
        } else {
            start = null;
        }
        this.fromDate = start;
        // postValue delivers later on the main thread, so an observer may run after both fields
        // have already changed again.
        this.fromDateSet.postValue(this.fromDate != null);
        // Clearing the to-date here also re-validates, so datesValid turns false after every new
        // from-date.
        this.setToDate(null);
    }

    public final void setToDate(Date date) {
        // valid stays null when either date is missing, so toDateValid observers get null rather
        // than false, as after setFromDate.
        Boolean valid = null;
        Date end;
        if (date != null) {
            end = DateUtils.endOfDay(date);
        } else {
            end = null;
        }
        this.toDate = end;
        MutableLiveData<Boolean> toDateValid = this.toDateValid;
        if (end != null) {
            Date fromDate = this.fromDate;
            if (fromDate != null) {
                valid = fromDate.before(end);
            }
        }
        toDateValid.postValue(valid);
        this.toDateSet.postValue(this.toDate != null);
        this.validateDates();
    }
}
