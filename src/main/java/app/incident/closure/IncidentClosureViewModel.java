package app.incident.closure;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import helpers.AppHelpers;
import helpers.PreferenceUtils;
import app.model.DriverParametersModel;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import s1.a_2;
import s1.n_2;
import util.Coroutines;
import app.domain.JsonNode;
import app.domain.RequestParams;

/**
 * Holds the closure form state. Every kilometre field uses -1 for "not entered", and the checks
 * below rely on that value.
 */
public final class IncidentClosureViewModel extends a_2 {

    public IncidentRepository repository = new IncidentRepository();

    public n_2<ApiResult<JsonNode>> closureResult = new n_2<>();
    public n_2<ApiResult<JsonNode>> incidentDetailsResult = new n_2<>();
    public n_2<ApiResult<JsonNode>> incidentUpdateResult = new n_2<>();

    public n_2<Boolean> closureEnabled = new n_2<>();
    public n_2<ApiResult<DriverParametersModel>> saveResult = new n_2<>();
    public n_2<Boolean> startFromBaseEnabled = new n_2<>();
    public n_2<Boolean> atSceneEnabled = new n_2<>();
    public n_2<Boolean> fromSceneEnabled = new n_2<>();
    public n_2<Boolean> atHospitalEnabled = new n_2<>();
    public n_2<Boolean> patientHandoverEnabled = new n_2<>();
    public n_2<Boolean> backToBaseEnabled = new n_2<>();
    public n_2<Boolean> startFromBaseValid = new n_2<>();
    public n_2<Boolean> atSceneValid = new n_2<>();
    public n_2<Boolean> fromSceneValid = new n_2<>();
    public n_2<Boolean> atHospitalValid = new n_2<>();
    public n_2<Boolean> patientHandoverValid = new n_2<>();
    public n_2<Boolean> backToBaseValid = new n_2<>();
    public n_2<Boolean> incidentValid = new n_2<>();
    public n_2<Boolean> endOdometerValid = new n_2<>();
    public n_2<Boolean> distanceValid = new n_2<>();
    public boolean isDateValid = true;
    public Date incidentStartDate;
    public Date now = new Date();
    public n_2<Boolean> atSceneFutureFlag = new n_2<>();
    public n_2<ApiResult<JsonNode>> closeIncidentResult = new n_2<>();

    public n_2<ApiResult<List<ServerModel>>> atSceneRemarksResult = new n_2<>();
    public n_2<ServerModel> selectedAtSceneRemark = new n_2<>();
    public ServerModel atSceneTimeRemark;
    public n_2<Boolean> acknowledgeBeforeStart = new n_2<>();
    public n_2<Boolean> acknowledgeSet = new n_2<>();
    public n_2<Boolean> atSceneKmValid = new n_2<>();
    public n_2<Boolean> fromSceneKmValid = new n_2<>();
    public n_2<Boolean> atHospitalKmValid = new n_2<>();
    public n_2<Boolean> patientHandoverKmValid = new n_2<>();
    public n_2<Boolean> backToBaseKmValid = new n_2<>();
    public n_2<Boolean> startFromBaseKmValid = new n_2<>();
    public n_2<ApiResult<List<ServerModel>>> payModesResult = new n_2<>();

    public n_2<ServerModel> selectedPayMode = new n_2<>();
    public n_2<ApiResult<JsonNode>> incidentResult = new n_2<>();
    public n_2<String> errorMessage = new n_2<>();

    public n_2<Boolean> acknowledgeKmValid = new n_2<>();
    public boolean isEligibleForClosure;
    public ServerModel pvtHospPayMode;
    public String vehicleNumber;
    public List<ServerModel> atSceneTimeRemarks;
    public String atSceneRemarkOther;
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
    public int odometerTolerance;
    public int maximumAtSceneTime;

    public IncidentClosureViewModel(Application application) {
        super(application);

        // Each load below first passes its own result holder to setLoading and then launches its
        // request. The loads run in parallel, and none waits for another.
        RequestParams closureParams = new RequestParams();
        closureParams.put("vehicleNumber",
                PreferenceUtils.getStringPref(this.d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        AppHelpers.setLoading(null, true, null, 5, closeIncidentResult);
        Coroutines.launch(Coroutines.getViewModelScope(this), null,
                new MaximumAtSceneTimeContinuation(this, closureParams, null), 3);

        RequestParams incidentDetailsParams = new RequestParams();
        incidentDetailsParams.put("vehicleNumber", Coroutines.getVehicleNumber(this.d));
        incidentDetailsParams.put("type", Coroutines.getVehicleType(this.d));
        incidentDetailsParams.put("incidentId", Coroutines.getCurrentIncidentId(this.d));
        AppHelpers.setLoading(null, true, null, 5, closureResult);
        Coroutines.launch(Coroutines.getViewModelScope(this), null,
                new OdometerDetailsContinuation(this, incidentDetailsParams, null), 3);

        RequestParams params = new RequestParams();
        // A missing incidentId falls back to "-1", and a missing loginType falls back to -1.
        params.put("incidentId",
                PreferenceUtils.getStringPref(this.d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
        params.put("type",
                AppHelpers.getIntPref(this.d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        AppHelpers.setLoading(null, true, null, 5, incidentDetailsResult);
        Coroutines.launch(Coroutines.getViewModelScope(this), null,
                new OdometerDifferenceContinuation(this, params, null), 3);

        AppHelpers.setLoading(null, true, null, 5, atSceneRemarksResult);
        Coroutines.launch(Coroutines.getViewModelScope(this), null,
                new AtSceneRemarkListContinuation(this, null), 3);

        RequestParams hospitalChargesParams = new RequestParams();
        hospitalChargesParams.put("incidentId",
                PreferenceUtils.getStringPref(this.d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
        hospitalChargesParams.put("type",
                AppHelpers.getIntPref(this.d, "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
        AppHelpers.setLoading(null, true, null, 5, incidentResult);
        Coroutines.launch(Coroutines.getViewModelScope(this), null,
                new AmbulanceChargesContinuation(this, hospitalChargesParams, null), 3);

        AppHelpers.setLoading(null, true, null, 5, payModesResult);
        Coroutines.launch(Coroutines.getViewModelScope(this), null,
                new PaymentMethodListContinuation(this, null), 3);

        // Only an incident whose start and end km both read 0 takes the full six-stage path in
        // refreshClosureEnabled. Any other incident takes the shorter path.
        this.isEligibleForClosure = Coroutines.startKm(this.d) == 0 && Coroutines.endKm(this.d) == 0;
        incidentValid.j(this.isEligibleForClosure);

        vehicleNumber = "";
        atSceneTimeRemark = new ServerModel(0, null, 7);
        pvtHospPayMode = new ServerModel(0, null, 7);
        atSceneTimeRemarks = new ArrayList<>();
        pvtHospPayModes = new ArrayList<>();
        atSceneRemarkOther = "";
        // These defaults are assigned after the loads are launched. Until a reading is entered, -1
        // makes the later ">= previous stage" checks fail.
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
     * Decides whether closing is allowed. Every km updater and setBackToBaseDate re-runs it.
     */
    public final void refreshClosureEnabled() {
        // The odometer reading is fine when there is no start value, or the distance lies within the tolerance
        boolean isIncidentValid;
        int startOdometer = this.startOdometer;
        if (startOdometer != -1) {
            int endOdometer = this.endOdometer;
            // Example: with start 1000 and tolerance 50, an end of 1040 passes. An end of 1060
            // fails, and so does 990. A start of -1 skips the check entirely.
            if (endOdometer < startOdometer || endOdometer - startOdometer > odometerTolerance) {
                isIncidentValid = false;
            } else {
                isIncidentValid = true;
            }
        } else {
            isIncidentValid = true;
        }

        // isDateValid reflects only the date setter called last, not every stage together.
        boolean basicValid = isIncidentValid && !this.isEligibleForClosure && (this.startFromBaseDate != null)
                && (this.atSceneDate != null) && this.isDateValid;
        boolean eligibleValid = isIncidentValid && this.isEligibleForClosure && this.isDateValid;

        boolean isPvtHospPayModeValid;
        // An empty vehicleNumber needs no pay mode. Otherwise the pay mode id must not be -1.
        if ((vehicleNumber.length() > 0) && (pvtHospPayMode.getId() != -1) || vehicleNumber.length() == 0) {
            isPvtHospPayModeValid = true;
        } else {
            isPvtHospPayModeValid = false;
        }

        // A future at-scene time needs a remark
        boolean atSceneValid = false;
        Date atSceneDate = this.atSceneDate;
        if ((atSceneDate != null && atSceneDate.after(now) && (atSceneTimeRemark.getId() != -1))
                || (atSceneDate != null && !atSceneDate.after(now))) {
            atSceneValid = true;
        }

        // Full path: all six stage dates, a valid pay mode and a valid at-scene time are required.
        if (eligibleValid && (this.startFromBaseDate != null) && (this.atSceneDate != null) && (this.fromSceneDate != null)
                && (this.atHospitalDate != null) && (this.patientHandoverDate != null) && (this.backToBaseDate != null)
                && isPvtHospPayModeValid && atSceneValid) {
            if (this.atSceneDate.after(now)
                    && (!"Others".equals(atSceneTimeRemark.getName()) || atSceneRemarkOther.length() <= 0)
                    && atSceneTimeRemark.getId() == -1
                    && "Others".equals(atSceneTimeRemark.getName())) {
                closureEnabled.j(false);
            } else {
                closureEnabled.j(true);
            }
        } else if (basicValid && (this.backToBaseDate != null) && atSceneValid) {
            closureEnabled.j(true);
        } else {
            // Fallback when neither path passes. End below start blocks closing. Otherwise the
            // "isOnSceneCall" preference decides, and it counts as true when absent. Mode 0 is
            // Context.MODE_PRIVATE.
            if (this.endOdometer < this.startOdometer) {
                closureEnabled.j(false);
            } else {
                Context context = this.d;
                SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
                if (!sharedPreferences.getBoolean("isOnSceneCall", true)) {
                    closureEnabled.j(false);
                } else {
                    closureEnabled.j(true);
                }
            }
        }
    }

    /**
     * Changing a reading sets the next stage to -1. That cascades through every later stage,
     * because each later reading must be at least the one before it.
     */
    public final void updateAcknowledgeKm(int acknowledgeKm) {
        this.acknowledgeKm = acknowledgeKm;
        setStartFromBaseKm(-1);
        acknowledgeKmValid.j((this.acknowledgeKm != -1) && (this.acknowledgeKm >= this.startOdometer));

        refreshClosureEnabled();
    }

    public final void updateAtHospitalKm(int atHospitalKm) {
        this.atHospitalKm = atHospitalKm;
        updatePatientHandoverKm(-1);
        atHospitalKmValid.j((this.atHospitalKm != -1) && (this.atHospitalKm >= this.fromSceneKm));

        refreshClosureEnabled();
    }

    public final void updateAtSceneKm(int atSceneKm) {
        this.atSceneKm = atSceneKm;
        updateFromSceneKm(-1);
        atSceneKmValid.j((this.atSceneKm != -1) && (this.atSceneKm >= this.startFromBaseKm));

        refreshClosureEnabled();
    }

    public final void updateBackToBaseKm(int backToBaseKm) {
        this.backToBaseKm = backToBaseKm;
        // Last stage in the chain, so nothing after it needs to be reset.
        backToBaseKmValid.j((backToBaseKm != -1) && (backToBaseKm >= this.patientHandoverKm));

        refreshClosureEnabled();
    }

    public final void updateFromSceneKm(int fromSceneKm) {
        this.fromSceneKm = fromSceneKm;
        updateAtHospitalKm(-1);
        fromSceneKmValid.j((this.fromSceneKm != -1) && (this.fromSceneKm >= this.atSceneKm));

        refreshClosureEnabled();
    }

    public final void updatePatientHandoverKm(int patientHandoverKm) {
        this.patientHandoverKm = patientHandoverKm;
        updateBackToBaseKm(-1);
        patientHandoverKmValid.j((this.patientHandoverKm != -1) && (this.patientHandoverKm >= this.atHospitalKm));

        refreshClosureEnabled();
    }

    public final void updateEndOdometer(int endOdometer) {
        this.endOdometer = endOdometer;

        int startOdometer = this.startOdometer;
        if (startOdometer != -1) {
            // When no start reading exists (-1), distanceValid keeps its previous value.
            distanceValid.j(endOdometer - startOdometer > odometerTolerance);
        }

        // An unset end (-1) compares here against the start, and an unset start is also -1.
        endOdometerValid.j(this.endOdometer >= this.startOdometer);

        refreshClosureEnabled();
    }

    public final void setAcknowledgeDate(Date acknowledgeDate) {
        this.acknowledgeDate = acknowledgeDate;
        if (acknowledgeDate != null) {
            acknowledgeSet.j(true);
            // incidentStartDate is the lower bound. The acknowledge time is compared only when it
            // is non-null.
            if (this.acknowledgeDate != null && this.acknowledgeDate.compareTo(incidentStartDate) == -1) {
                isDateValid = false;
                acknowledgeBeforeStart.j(false);
            } else {
                isDateValid = true;
                acknowledgeBeforeStart.j(true);
            }
        }
    }

    public final void setAtHospitalDate(Date atHospitalDate) {
        this.atHospitalDate = atHospitalDate;
        // Passing null first means a cleared date leaves no earlier verdict behind. The same
        // pattern appears in every stage setter.
        this.atHospitalValid.j(null);
        if (this.atHospitalDate != null) {
            atHospitalEnabled.j(true);
            // Each stage date is compared with the previous stage's date, so the stages are
            // expected to be set in order.
            if (this.atHospitalDate.compareTo(fromSceneDate) == -1) {
                isDateValid = false;
                this.atHospitalValid.j(false);
            } else {
                isDateValid = true;
                this.atHospitalValid.j(true);
            }
        }
    }

    public final void setAtSceneDate(Date atSceneDate) {
        this.atSceneDate = atSceneDate;
        this.atSceneValid.j(null);
        this.atSceneFutureFlag.j(null);

        if (this.atSceneDate != null) {
            atSceneEnabled.j(true);
            // A future at-scene date is still accepted. It additionally passes true to
            // atSceneFutureFlag so a remark can be demanded.
            if ((this.atSceneDate.compareTo(this.startFromBaseDate) != -1) && this.atSceneDate.after(now)) {
                this.isDateValid = true;
                this.atSceneValid.j(true);
                this.atSceneFutureFlag.j(this.atSceneDate.after(now));
            } else if (this.atSceneDate.compareTo(this.startFromBaseDate) != -1) {
                this.isDateValid = true;
                this.atSceneValid.j(true);
            } else {
                this.isDateValid = false;
                this.atSceneValid.j(false);
            }
        }
    }

    public final void setBackToBaseDate(Date backToBaseDate) {
        this.backToBaseDate = backToBaseDate;
        this.backToBaseValid.j(null);
        if (this.backToBaseDate != null) {
            backToBaseEnabled.j(true);
            // Eligible incidents are checked against patient handover. Other incidents skip the
            // hospital stages and are checked against from-scene.
            if (isEligibleForClosure) {
                if (this.backToBaseDate.compareTo(patientHandoverDate) == -1) {
                    this.isDateValid = false;
                    this.backToBaseValid.j(false);
                } else {
                    this.isDateValid = true;
                    this.backToBaseValid.j(true);
                }
            } else {
                if (this.backToBaseDate.compareTo(fromSceneDate) == -1) {
                    this.isDateValid = false;
                    this.backToBaseValid.j(false);
                } else {
                    this.isDateValid = true;
                    this.backToBaseValid.j(true);
                }
            }
        }

        // Among the date setters, only this one re-runs the closure rule.
        refreshClosureEnabled();
    }

    public final void setFromSceneDate(Date fromSceneDate) {
        this.fromSceneDate = fromSceneDate;
        this.fromSceneValid.j(null);
        if (this.fromSceneDate != null) {
            fromSceneEnabled.j(true);
            if (this.fromSceneDate.compareTo(this.atSceneDate) == -1) {
                this.isDateValid = false;
                this.fromSceneValid.j(false);
            } else {
                this.isDateValid = true;
                this.fromSceneValid.j(true);
            }
        }
    }

    public final void setPatientHandoverDate(Date patientHandover) {
        this.patientHandoverDate = patientHandover;
        this.patientHandoverValid.j(null);
        if (this.patientHandoverDate != null) {
            patientHandoverEnabled.j(true);
            if (this.patientHandoverDate.compareTo(this.atHospitalDate) == -1) {
                this.isDateValid = false;
                this.patientHandoverValid.j(false);
            } else {
                this.isDateValid = true;
                this.patientHandoverValid.j(true);
            }
        }
    }

    public final void setStartFromBaseDate(Date startFromBaseDate) {
        this.startFromBaseDate = startFromBaseDate;
        this.startFromBaseValid.j(null);
        if (this.startFromBaseDate != null) {
            startFromBaseEnabled.j(true);
            if (this.startFromBaseDate.compareTo(this.acknowledgeDate) == -1) {
                this.isDateValid = false;
                this.startFromBaseValid.j(false);
            } else {
                this.isDateValid = true;
                this.startFromBaseValid.j(true);
            }
        }
    }

    public final void setStartFromBaseKm(int startFromBaseKm) {
        this.startFromBaseKm = startFromBaseKm;
        updateAtSceneKm(-1);

        this.startFromBaseKmValid.j((this.startFromBaseKm != -1) && (this.startFromBaseKm >= this.acknowledgeKm));

        refreshClosureEnabled();
    }
}
