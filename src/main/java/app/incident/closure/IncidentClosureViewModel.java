/*
 * Holds the form state for closing an incident: odometer readings per trip stage, stage
 * timestamps, an at-scene time remark and a private-hospital pay mode. Construction reads
 * identifiers from the generalPref shared preferences and launches six coroutines in
 * viewModelScope, calling setLoading on each one's result LiveData first. The screen feeds input
 * through the km updaters and date setters. Each stores the value and posts per-stage flags, and
 * every km updater except the back-to-base one resets all later stages to -1.
 * refreshClosureEnabled combines odometer tolerance, stage order, required dates, the remark rule
 * and the pay-mode rule into closureEnabled.
 */
package app.incident.closure;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import util.PreferenceUtils;
import app.model.DriverParametersModel;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import app.util.Coroutines;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.domain.JsonNode;
import app.domain.RequestParams;

/**
 * Extends AndroidViewModel so that getApplication() supplies the Context for the preference reads
 * and the Coroutines helper calls.
 */
public final class IncidentClosureViewModel extends AndroidViewModel {

    public IncidentRepository repository = new IncidentRepository();

    public MutableLiveData<ApiResult<JsonNode>> closureResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> incidentDetailsResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> incidentUpdateResult = new MutableLiveData<>();

    /**
     * closureEnabled is written only by refreshClosureEnabled, which posts true or false on every
     * call.
     */
    public MutableLiveData<Boolean> closureEnabled = new MutableLiveData<>();
    public MutableLiveData<ApiResult<DriverParametersModel>> saveResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> startFromBaseEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> atSceneEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> fromSceneEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> atHospitalEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> patientHandoverEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> backToBaseEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> startFromBaseValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> atSceneValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> fromSceneValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> atHospitalValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> patientHandoverValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> backToBaseValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> incidentValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> endOdometerValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> distanceValid = new MutableLiveData<>();
    /**
     * Each date setter sets this for its own stage, and refreshClosureEnabled later replaces it
     * with the result over all stages.
     */
    public boolean isDateValid = true;
    public Date incidentStartDate;
    /**
     * This instant is captured once, when the view model is built, and every future-time check
     * below compares against it rather than the current clock.
     */
    public Date now = new Date();
    public MutableLiveData<Boolean> atSceneFutureFlag = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> closeIncidentResult = new MutableLiveData<>();

    public MutableLiveData<ApiResult<List<ServerModel>>> atSceneRemarksResult = new MutableLiveData<>();
    public MutableLiveData<ServerModel> selectedAtSceneRemark = new MutableLiveData<>();
    public ServerModel atSceneTimeRemark;
    public MutableLiveData<Boolean> acknowledgeBeforeStart = new MutableLiveData<>();
    public MutableLiveData<Boolean> acknowledgeSet = new MutableLiveData<>();
    public MutableLiveData<Boolean> atSceneKmValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> fromSceneKmValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> atHospitalKmValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> patientHandoverKmValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> backToBaseKmValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> startFromBaseKmValid = new MutableLiveData<>();
    public MutableLiveData<ApiResult<List<ServerModel>>> payModesResult = new MutableLiveData<>();

    public MutableLiveData<ServerModel> selectedPayMode = new MutableLiveData<>();
    // The charge of the private hospital, shown as the amount received
    public MutableLiveData<String> vehicleNumberResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> incidentResult = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public MutableLiveData<Boolean> acknowledgeKmValid = new MutableLiveData<>();
    /**
     * This is true only when the stored start and end km are both 0. It selects the branch in
     * refreshClosureEnabled and decides which earlier date back-to-base must not precede.
     */
    public boolean isEligibleForClosure;
    public ServerModel pvtHospPayMode;
    public String vehicleNumber;
    public List<ServerModel> atSceneTimeRemarks;
    public String atSceneRemarkOther;
    /**
     * The odometer fields use -1 to mean not set, and the validity checks treat -1 as missing.
     */
    public int startOdometer;
    public int endOdometer;
    public int acknowledgeKm;
    public int startFromBaseKm;
    public int atSceneKm;
    public int fromSceneKm;
    public int atHospitalKm;
    public int patientHandoverKm;
    public int backToBaseKm;
    public int fuelVolume;
    public String remark;
    public List<ServerModel> pvtHospPayModes;

    public Date acknowledgeDate;
    public Date startFromBaseDate;
    public Date atSceneDate;
    public Date fromSceneDate;
    public Date atHospitalDate;
    public Date patientHandoverDate;
    public Date backToBaseDate;
    public Date dispatchDate;
    public Date onSceneDate;
    public Date departureDate;
    public Date arrivalDate;
    public Date handoverDate;
    public Date recordDate;
    public Date closureDate;
    /**
     * This is the largest allowed endOdometer minus startOdometer. The constructor never assigns
     * it, so it stays 0 until something else sets it, and until then any positive distance fails
     * refreshClosureEnabled.
     */
    public int odometerTolerance;
    public int maximumAtSceneTime;

    public IncidentClosureViewModel(Application application) {
        super(application);

        // This request carries only the vehicle number, read from generalPref in mode 0 (private),
        // with an empty string as the default.
        RequestParams closureParams = new RequestParams();
        closureParams.put("vehicleNumber",
                PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        // Each launch below follows a setLoading call on its own LiveData. All six run in
        // viewModelScope with the default start, so they are scheduled at once and cancelled when
        // the view model is cleared.
        ViewInflater.setLoading(true, closeIncidentResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaximumAtSceneTimeCoroutine(this, closureParams, null));

        RequestParams incidentDetailsParams = new RequestParams();
        incidentDetailsParams.put("vehicleNumber", Coroutines.getVehicleNumber(getApplication()));
        incidentDetailsParams.put("type", Coroutines.getUserType(getApplication()));
        incidentDetailsParams.put("incidentId", Coroutines.getIncidentId(getApplication()));
        ViewInflater.setLoading(true, closureResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OdometerDetailsCoroutine(this, incidentDetailsParams, null));

        RequestParams params = new RequestParams();
        // When the preferences are missing, the incident id falls back to "-1" and the login type
        // to -1.
        params.put("incidentId",
                PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
        params.put("type",
                PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        ViewInflater.setLoading(true, incidentDetailsResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OdometerDifferanceCoroutine(this, params, null));

        ViewInflater.setLoading(true, atSceneRemarksResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AtSceneRemarkListCoroutine(this, null));

        RequestParams hospitalChargesParams = new RequestParams();
        hospitalChargesParams.put("incidentId",
                PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
        hospitalChargesParams.put("type",
                PreferenceUtils.getIntPreference(getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        ViewInflater.setLoading(true, incidentResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AmbulanceChargesForHospitalCoroutine(this, hospitalChargesParams, null));

        ViewInflater.setLoading(true, payModesResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentMethodListCoroutine(this, null));

        // For example, a stored start and end of 0 and 0 gives true, while any nonzero stored
        // reading gives false. The same value is posted to incidentValid.
        this.isEligibleForClosure = Coroutines.startKm(getApplication()) == 0 && Coroutines.endKm(getApplication()) == 0;
        incidentValid.postValue(this.isEligibleForClosure);

        // The odometer fields and the fuel volume all start at -1 (not entered) and the text
        // fields start empty.
        vehicleNumber = "";
        // The remark and pay mode start as ServerModel objects rather than null, so getId and
        // getName can be called before the user picks anything.
        atSceneTimeRemark = new ServerModel(0, null, 7);
        pvtHospPayMode = new ServerModel(0, null, 7);
        atSceneTimeRemarks = new ArrayList<>();
        pvtHospPayModes = new ArrayList<>();
        atSceneRemarkOther = "";
        startOdometer = -1;
        endOdometer = -1;
        acknowledgeKm = -1;
        startFromBaseKm = -1;
        atSceneKm = -1;
        fromSceneKm = -1;
        atHospitalKm = -1;
        patientHandoverKm = -1;
        backToBaseKm = -1;
        fuelVolume = -1;
        remark = "";
    }

    /**
     * Recomputes closureEnabled from the current fields and posts it, so it must run after any
     * field it reads changes. The km updaters, updateEndOdometer and setBackToBaseDate call it,
     * but the other date setters do not.
     */
    public final void refreshClosureEnabled() {
        // The odometer reading is fine when there is no start value, or the distance lies within the tolerance
        boolean isIncidentValid;
        int startOdometer = this.startOdometer;
        if (startOdometer != -1) {
            int endOdometer = this.endOdometer;
            // Take start 1000 and tolerance 100. An end of 1050 passes, an end of 1150 fails on
            // distance, and an end of 990 fails for running backwards.
            if (endOdometer < startOdometer || endOdometer - startOdometer > odometerTolerance) {
                isIncidentValid = false;
            } else {
                isIncidentValid = true;
            }
        } else {
            isIncidentValid = true;
        }

        // isDateValid is rechecked here for every stage date, not only the one its setter set last.
        this.isDateValid = areStageDatesInOrder();
        // basicValid serves the non-eligible path and needs only the start-from-base and at-scene
        // dates here. eligibleValid leaves the date checks to the condition further down.
        boolean basicValid = isIncidentValid && !this.isEligibleForClosure && (this.startFromBaseDate != null)
                && (this.atSceneDate != null) && this.isDateValid;
        boolean eligibleValid = isIncidentValid && this.isEligibleForClosure && this.isDateValid;

        boolean isPvtHospPayModeValid;
        // An empty vehicle number skips the pay-mode rule. Otherwise a pay mode whose id is -1
        // blocks closure.
        if ((vehicleNumber.length() > 0) && (pvtHospPayMode.getId() != -1) || vehicleNumber.length() == 0) {
            isPvtHospPayModeValid = true;
        } else {
            isPvtHospPayModeValid = false;
        }

        // A future at-scene time needs a remark
        boolean atSceneValid = false;
        Date atSceneDate = this.atSceneDate;
        // A null at-scene date leaves this false, and a past or present one passes. A future one
        // passes only when a remark with an id other than -1 is chosen.
        if ((atSceneDate != null && atSceneDate.after(now) && (atSceneTimeRemark.getId() != -1))
                || (atSceneDate != null && !atSceneDate.after(now))) {
            atSceneValid = true;
        }

        // The eligible path requires all six stage dates to be set.
        if (eligibleValid && (this.startFromBaseDate != null) && (this.atSceneDate != null) && (this.fromSceneDate != null)
                && (this.atHospitalDate != null) && (this.patientHandoverDate != null) && (this.backToBaseDate != null)
                && isPvtHospPayModeValid && atSceneValid) {
            // This condition reduces to three facts together: the at-scene time is in the future,
            // the remark is named Others, and no other text has been typed. Only that case
            // disables closure on this path.
            if (this.atSceneDate.after(now)
                    && (!"Others".equals(atSceneTimeRemark.getName()) || atSceneRemarkOther.length() <= 0)
                    && "Others".equals(atSceneTimeRemark.getName())) {
                closureEnabled.postValue(false);
            } else {
                closureEnabled.postValue(true);
            }
        } else if (basicValid && (this.backToBaseDate != null) && atSceneValid) {
            closureEnabled.postValue(true);
        } else {
            // When neither path holds, the result falls back to odometer order and the
            // isOnSceneCall preference, which defaults to true. For example, start -1 and end 500
            // with the flag unset enables closure.
            if (this.endOdometer < this.startOdometer) {
                closureEnabled.postValue(false);
            } else {
                Context context = getApplication();
                SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
                if (!sharedPreferences.getBoolean("isOnSceneCall", true)) {
                    closureEnabled.postValue(false);
                } else {
                    closureEnabled.postValue(true);
                }
            }
        }
    }

    /**
     * Returns false when either date is null, so unset stages never count as out of order.
     * Date.compareTo returns -1 exactly when later is before earlier.
     */
    private boolean isBefore(Date later, Date earlier) {
        return later != null && earlier != null && later.compareTo(earlier) == -1;
    }

    /**
     * Walks the chain incident start, acknowledge, start from base, at scene, from scene, at
     * hospital and handover, comparing each date with the one before it. Back to base is checked
     * against handover when isEligibleForClosure is true, and against from scene otherwise,
     * skipping the hospital stages.
     */
    private boolean areStageDatesInOrder() {
        return !isBefore(acknowledgeDate, incidentStartDate)
                && !isBefore(startFromBaseDate, acknowledgeDate)
                && !isBefore(atSceneDate, startFromBaseDate)
                && !isBefore(fromSceneDate, atSceneDate)
                && !isBefore(atHospitalDate, fromSceneDate)
                && !isBefore(patientHandoverDate, atHospitalDate)
                && (isEligibleForClosure ? !isBefore(backToBaseDate, patientHandoverDate)
                        : !isBefore(backToBaseDate, fromSceneDate));
    }

    /**
     * Resetting the next stage through its own updater cascades to the end. For example,
     * updateAcknowledgeKm(500) sets start-from-base, at-scene, from-scene, at-hospital, handover
     * and back-to-base to -1, posts false for each, and refreshes closureEnabled at every level.
     */
    public final void updateAcknowledgeKm(int acknowledgeKm) {
        this.acknowledgeKm = acknowledgeKm;
        setStartFromBaseKm(-1);
        // The reading is valid when it is set and not below startOdometer. With startOdometer at
        // -1, any reading of 0 or more passes.
        acknowledgeKmValid.postValue((this.acknowledgeKm != -1) && (this.acknowledgeKm >= this.startOdometer));

        refreshClosureEnabled();
    }

    public final void updateAtHospitalKm(int atHospitalKm) {
        this.atHospitalKm = atHospitalKm;
        // The reset runs before this stage's own validity is posted. That test reads only the
        // previous stage, which the reset does not touch.
        updatePatientHandoverKm(-1);
        // The reading is compared with fromSceneKm, so a lower reading, or -1, posts false.
        atHospitalKmValid.postValue((this.atHospitalKm != -1) && (this.atHospitalKm >= this.fromSceneKm));

        refreshClosureEnabled();
    }

    public final void updateAtSceneKm(int atSceneKm) {
        this.atSceneKm = atSceneKm;
        updateFromSceneKm(-1);
        atSceneKmValid.postValue((this.atSceneKm != -1) && (this.atSceneKm >= this.startFromBaseKm));

        refreshClosureEnabled();
    }

    public final void updateBackToBaseKm(int backToBaseKm) {
        this.backToBaseKm = backToBaseKm;
        // Back to base is the last stage, so nothing after it is reset.
        backToBaseKmValid.postValue((backToBaseKm != -1) && (backToBaseKm >= this.patientHandoverKm));

        refreshClosureEnabled();
    }

    public final void updateFromSceneKm(int fromSceneKm) {
        this.fromSceneKm = fromSceneKm;
        updateAtHospitalKm(-1);
        fromSceneKmValid.postValue((this.fromSceneKm != -1) && (this.fromSceneKm >= this.atSceneKm));

        refreshClosureEnabled();
    }

    public final void updatePatientHandoverKm(int patientHandoverKm) {
        this.patientHandoverKm = patientHandoverKm;
        updateBackToBaseKm(-1);
        patientHandoverKmValid.postValue((this.patientHandoverKm != -1) && (this.patientHandoverKm >= this.atHospitalKm));

        refreshClosureEnabled();
    }

    public final void updateEndOdometer(int endOdometer) {
        this.endOdometer = endOdometer;

        int startOdometer = this.startOdometer;
        if (startOdometer != -1) {
            // Posts true when the distance exceeds odometerTolerance. With start 1000, end 1150
            // and tolerance 100, it posts true. Nothing is posted while the start reading is -1.
            distanceValid.postValue(endOdometer - startOdometer > odometerTolerance);
        }

        // With startOdometer at -1, this posts true for any end reading of -1 or more.
        endOdometerValid.postValue(this.endOdometer >= this.startOdometer);

        refreshClosureEnabled();
    }

    public final void setAcknowledgeDate(Date acknowledgeDate) {
        this.acknowledgeDate = acknowledgeDate;
        // A null date is stored, but no flag is posted.
        if (acknowledgeDate != null) {
            acknowledgeSet.postValue(true);
            // incidentStartDate must be non-null here, because Date.compareTo dereferences its
            // argument. acknowledgeBeforeStart gets false when the acknowledgment precedes the
            // incident start, and true otherwise.
            if (this.acknowledgeDate != null && this.acknowledgeDate.compareTo(incidentStartDate) == -1) {
                isDateValid = false;
                acknowledgeBeforeStart.postValue(false);
            } else {
                isDateValid = true;
                acknowledgeBeforeStart.postValue(true);
            }
        }
    }

    public final void setAtHospitalDate(Date atHospitalDate) {
        this.atHospitalDate = atHospitalDate;
        // Posting null first clears the old verdict, so clearing the date leaves the flag null
        // rather than stale.
        this.atHospitalValid.postValue(null);
        if (this.atHospitalDate != null) {
            atHospitalEnabled.postValue(true);
            // fromSceneDate must already be set. Equal times count as valid.
            if (this.atHospitalDate.compareTo(fromSceneDate) == -1) {
                isDateValid = false;
                this.atHospitalValid.postValue(false);
            } else {
                isDateValid = true;
                this.atHospitalValid.postValue(true);
            }
        }
    }

    public final void setAtSceneDate(Date atSceneDate) {
        this.atSceneDate = atSceneDate;
        this.atSceneValid.postValue(null);
        // Both flags are cleared, and atSceneFutureFlag is set again only in the first branch
        // below, otherwise staying null.
        this.atSceneFutureFlag.postValue(null);

        if (this.atSceneDate != null) {
            atSceneEnabled.postValue(true);
            // startFromBaseDate must be set for these comparisons. A time not before it but after
            // now is valid and also raises atSceneFutureFlag.
            if ((this.atSceneDate.compareTo(this.startFromBaseDate) != -1) && this.atSceneDate.after(now)) {
                this.isDateValid = true;
                this.atSceneValid.postValue(true);
                this.atSceneFutureFlag.postValue(this.atSceneDate.after(now));
            } else if (this.atSceneDate.compareTo(this.startFromBaseDate) != -1) {
                this.isDateValid = true;
                this.atSceneValid.postValue(true);
            } else {
                this.isDateValid = false;
                this.atSceneValid.postValue(false);
            }
        }
    }

    public final void setBackToBaseDate(Date backToBaseDate) {
        this.backToBaseDate = backToBaseDate;
        this.backToBaseValid.postValue(null);
        if (this.backToBaseDate != null) {
            backToBaseEnabled.postValue(true);
            // Eligibility picks the earlier stage, as in areStageDatesInOrder: handover when
            // eligible, from scene otherwise. That stage's date must be set.
            if (isEligibleForClosure) {
                if (this.backToBaseDate.compareTo(patientHandoverDate) == -1) {
                    this.isDateValid = false;
                    this.backToBaseValid.postValue(false);
                } else {
                    this.isDateValid = true;
                    this.backToBaseValid.postValue(true);
                }
            } else {
                if (this.backToBaseDate.compareTo(fromSceneDate) == -1) {
                    this.isDateValid = false;
                    this.backToBaseValid.postValue(false);
                } else {
                    this.isDateValid = true;
                    this.backToBaseValid.postValue(true);
                }
            }
        }

        // This is the only date setter that refreshes closureEnabled.
        refreshClosureEnabled();
    }

    public final void setFromSceneDate(Date fromSceneDate) {
        this.fromSceneDate = fromSceneDate;
        this.fromSceneValid.postValue(null);
        if (this.fromSceneDate != null) {
            fromSceneEnabled.postValue(true);
            // atSceneDate must already be set. A departure at the same instant as arrival passes.
            if (this.fromSceneDate.compareTo(this.atSceneDate) == -1) {
                this.isDateValid = false;
                this.fromSceneValid.postValue(false);
            } else {
                this.isDateValid = true;
                this.fromSceneValid.postValue(true);
            }
        }
    }

    public final void setPatientHandoverDate(Date patientHandover) {
        this.patientHandoverDate = patientHandover;
        this.patientHandoverValid.postValue(null);
        if (this.patientHandoverDate != null) {
            patientHandoverEnabled.postValue(true);
            // atHospitalDate must already be set before the handover date is compared against it.
            if (this.patientHandoverDate.compareTo(this.atHospitalDate) == -1) {
                this.isDateValid = false;
                this.patientHandoverValid.postValue(false);
            } else {
                this.isDateValid = true;
                this.patientHandoverValid.postValue(true);
            }
        }
    }

    public final void setStartFromBaseDate(Date startFromBaseDate) {
        this.startFromBaseDate = startFromBaseDate;
        this.startFromBaseValid.postValue(null);
        if (this.startFromBaseDate != null) {
            startFromBaseEnabled.postValue(true);
            // acknowledgeDate must be set before this runs, because the comparison dereferences
            // it.
            if (this.startFromBaseDate.compareTo(this.acknowledgeDate) == -1) {
                this.isDateValid = false;
                this.startFromBaseValid.postValue(false);
            } else {
                this.isDateValid = true;
                this.startFromBaseValid.postValue(true);
            }
        }
    }

    public final void setStartFromBaseKm(int startFromBaseKm) {
        this.startFromBaseKm = startFromBaseKm;
        // Same cascade as the other km updaters: at-scene and every later stage go to -1 before
        // this stage's validity against acknowledgeKm is posted.
        updateAtSceneKm(-1);

        this.startFromBaseKmValid.postValue((this.startFromBaseKm != -1) && (this.startFromBaseKm >= this.acknowledgeKm));

        refreshClosureEnabled();
    }
}
