/*
 * Holds the filling-status form state and exposes it to the screen through LiveData. Odometer
 * edits go through onEndOdometerChanged, which flags whether the end reading is at least the
 * previous one and then calls validateForm. validateForm combines the remark, odometer and on-road
 * time checks into isFormValid. Listeners and observers in the same package read and write the
 * plain fields directly.
 */
package app.oxygen.filling;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import app.domain.JsonNode;
import kotlin.Pair;
import kotlin.text.StringsKt;
import app.maintenance.filling.StationType;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;

public final class UpdateFillingStatusViewModel extends AndroidViewModel {
    public StationType fillingType;
    public MutableLiveData<Boolean> isFormValid = new MutableLiveData<>();
    public MutableLiveData<ApiResult<List<ServerModel>>> remarksResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> submitResult = new MutableLiveData<>();
    public MutableLiveData<ServerModel> selectedRemark = new MutableLiveData<>();
    public CommonRepository requestHelper = new CommonRepository();
    public IncidentRepository fileRequestHelper = new IncidentRepository();
    public MutableLiveData<ApiResult<JsonNode>> updateResult = new MutableLiveData<>();
    public MediatorLiveData<Pair<Boolean, Date>> dateTimeResult = new MediatorLiveData<>();
    public MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasRemark = new MutableLiveData<>();
    public String previousOdometer = "";
    public String endOdometer = "";
    public ServerModel standardRemark = new ServerModel(0, null, 7);
    public String fuelRemark = "";
    public List<ServerModel> remarkOptions = new ArrayList();
    public Date onRoadDateTime;
    public String otherRemark = "";
    public Date startDate;
    public Date endDate;

    public UpdateFillingStatusViewModel(Application application) {
        super(application);
    }

    public final void onEndOdometerChanged(String str) {
        this.endOdometer = str;
        // The comparison runs only when both readings are non-empty. With end "1200" and previous
        // "1150", hasRemark becomes true; with end "1100" it becomes false. Both strings go
        // through Integer.parseInt, so non-numeric text throws NumberFormatException.
        if (str.length() > 0 && this.previousOdometer.length() > 0) {
            this.hasRemark.setValue(Boolean.valueOf(Integer.parseInt(this.endOdometer) >= Integer.parseInt(this.previousOdometer)));
        }
        validateForm();
    }

    public final void validateForm() {
        boolean z;
        Boolean z2;
        boolean z3 = true;
        // A remark passes in two cases: its name contains "Other" and otherRemark is filled, or
        // its name is non-empty and does not contain "Other". For example, "Other" with an empty
        // otherRemark fails.
        if (StringsKt.contains(this.standardRemark.getName(), "Other", false) && this.otherRemark.length() > 0) {
            z = true;
        } else {
            String name = this.standardRemark.getName();
            if (name != null && name.length() > 0 && !StringsKt.contains(this.standardRemark.getName(), "Other", false)) {
                z = true;
            } else {
                z = false;
            }
        }
        // The previous odometer must be present before either value is parsed
        if (!z || this.endOdometer.length() <= 0 || this.previousOdometer.length() <= 0
                || Integer.parseInt(this.endOdometer) < Integer.parseInt(this.previousOdometer) || this.onRoadDateTime == null) {
            // Any failed check clears the flag. The form is valid only with a passing remark, an
            // end reading at least the previous one, and an on-road date-time set. End 1100 with
            // previous 1150 is invalid.
            z3 = false;
        }
        MutableLiveData<Boolean> mutableLiveData2 = this.isFormValid;
        if (z3) {
            z2 = Boolean.TRUE;
        } else {
            z2 = Boolean.FALSE;
        }
        mutableLiveData2.setValue(z2);
    }
}
