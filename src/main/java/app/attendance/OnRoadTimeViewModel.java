/*
 * Holds the state of an on-road time form: a chosen start date, an end time, and a value built
 * from both, with LiveData streams for the date, a result, validity and the enabled state.
 * setEndDate first clears the built value and posts disabled, then passes startDate and the new
 * date to DateUtils.copyTime. The form can therefore only become enabled when startDate is set
 * before setEndDate is called.
 */
package app.attendance;

import android.app.Application;

import api2.ApiResult;

import app.repository.CommonRepository;

import app.ui.DateUtils;

import java.util.Date;



import app.domain.JsonNode;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class OnRoadTimeViewModel extends AndroidViewModel {
    public MutableLiveData<Date> dateLiveData;
    public MutableLiveData<ApiResult<JsonNode>> resultLiveData;
    public MutableLiveData<Boolean> validLiveData;
    public MutableLiveData<Boolean> enabledLiveData;

    public final CommonRepository loadingHelper;
    public Date startDate;
    public Date endDate;
    public Date elapsed;

    public int selectedIndex;

    public String selectedValue;

    public OnRoadTimeViewModel(Application application) {
        super(application);
        this.dateLiveData = new MutableLiveData<>();
        this.resultLiveData = new MutableLiveData<>();
        this.validLiveData = new MutableLiveData<>();
        this.enabledLiveData = new MutableLiveData<>();
        this.loadingHelper = new CommonRepository();
        // -1 lies outside every list position, and the empty string is the matching value for no
        // choice.
        this.selectedIndex = -1;
        this.selectedValue = "";
    }

    public final void setEndDate(Date date) {
        this.endDate = date;
        this.elapsed = null;

        // Posting false first means a null date leaves the form disabled and validLiveData
        // untouched.
        this.enabledLiveData.postValue(false);
        if (date != null) {
            Date start = this.startDate;
            Date endDt = start != null ? DateUtils.copyTime(start, date) : null;
            this.elapsed = endDt;

            MutableLiveData<Boolean> liveData = this.enabledLiveData;
            // Enabled only when startDate was already set; otherwise elapsed stays null and this
            // posts false again.
            liveData.postValue(endDt != null);
            this.validLiveData.postValue(Boolean.TRUE);
        }
    }

}
