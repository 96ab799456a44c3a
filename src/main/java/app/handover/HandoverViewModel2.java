/*
 * Holds the form state of the handover issue screen. Plain fields are written by the text watchers
 * and the observer, and the fragment observes the LiveData fields. updateCanSave republishes
 * canSave after edits, and setSelectedDate builds the corrective action date by putting a picked
 * time of day onto baseDate. Values go out through postValue, so observers see them later on the
 * main thread and see only the last value posted before delivery.
 */
package app.handover;

import android.app.Application;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.HandoverIssue;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import app.ui.DateUtils;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class HandoverViewModel2 extends AndroidViewModel {
    /**
     * Day onto which picked times are placed. While it is null, setSelectedDate sets
     * correctiveActionDate to null.
     */
    public Date baseDate;
    public Date correctiveActionDate;
    public String name;
    public String personName;
    public String remark;
    public IncidentRepository repository;
    public Date selectedDate;
    public int selectedIndex;
    public ServerModel selectedResult;
    public String opdNumber = "";
    public MutableLiveData<ApiResult<HandoverIssue>> authResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> bundleResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<List<ServerModel>>> listResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> canSave = new MutableLiveData<>();
    public MutableLiveData<ServerModel> selectedOption = new MutableLiveData<>();
    public String contactDetail = "";
    public MutableLiveData<Boolean> isLoadingFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> isBusy = new MutableLiveData<>();
    public MutableLiveData<Boolean> isInvalidCount = new MutableLiveData<>();

    public HandoverViewModel2(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new IncidentRepository();
        // Starts with index -1 and a fresh ServerModel, the same default the observer uses when a
        // loaded issue has no reason.
        this.selectedIndex = -1;
        this.selectedResult = new ServerModel(0, null, 7);
        this.name = "";
        this.personName = "";
        this.remark = new String();
    }

    public final void setSelectedDate(Date date) {
        this.selectedDate = date;
        // isLoadingFlag reports whether a date is set. A null date stops here, leaving
        // correctiveActionDate as it was and posting no canSave.
        this.isLoadingFlag.postValue(Boolean.valueOf(date != null));
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.selectedDate);
            Date date2 = null;
            Date date3 = this.baseDate;
            if (date3 != null) {
                // Copies hour of day, minute and second (Calendar fields 11, 12 and 13) onto
                // baseDate, while the milliseconds stay those of baseDate. For example, baseDate
                // on day D at 08:15:30 and a picked 14:05:00 give day D at 14:05:00.
                int i = calendar.get(11);
                int i2 = calendar.get(12);
                int i3 = calendar.get(13);
                int i4 = DateUtils.DEFAULT_VALUE;
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(date3);
                calendar2.set(11, i);
                calendar2.set(12, i2);
                calendar2.set(13, i3);
                date2 = calendar2.getTime();
                Intrinsics.checkNotNullExpressionValue(date2, "calendar.time");
            }
            this.correctiveActionDate = date2;
            updateCanSave();
        }
    }

    public final void updateCanSave() {
        MutableLiveData<Boolean> mutableLiveData2;
        Boolean boolValueOf;
        // canSave depends only on name: non-empty posts TRUE and empty posts FALSE, whatever the
        // remark, person name, OPD number or dates hold.
        if (this.name.length() > 0) {
            mutableLiveData2 = this.canSave;
            boolValueOf = Boolean.TRUE;
        } else {
            mutableLiveData2 = this.canSave;
            boolValueOf = Boolean.FALSE;
        }
        mutableLiveData2.postValue(boolValueOf);
    }
}
