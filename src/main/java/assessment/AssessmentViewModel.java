/*
 * Holds the state of the initial assessment form and derives from it the flags the screen
 * observes. Each setter stores one entered value, posts a LiveData flag that marks the value as
 * out of range or reveals a dependent field, then calls refreshSubmitState. That method re-checks
 * every rule and posts whether submission is allowed. In the int fields -1 means nothing entered;
 * in the Integer fields null means the same. The constructor starts loading the skin-type and
 * respiratory-sound option lists in the view model's coroutine scope.
 */
package assessment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.InitialAssessmentDetails;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AssessmentViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> alertLive;

    public MutableLiveData<ServerModel> adviceLive;

    public MutableLiveData<ArrayList<ServerModel>> selectedListLive;

    public MutableLiveData<Boolean> submitEnabledLive;

    public MutableLiveData<Boolean> temperatureFlagEnabledLive;

    public MutableLiveData<Boolean> temperatureValidLive;

    public MutableLiveData<Boolean> followUpFlagLive;

    public MutableLiveData<Boolean> extraLive;

    public MutableLiveData<Boolean> reviewedLive;

    public MutableLiveData<Boolean> onsetLive;

    public MutableLiveData<Boolean> attendedLive;

    public MutableLiveData<Boolean> noteValidLive;

    public MutableLiveData<Boolean> urgencyLive;

    public MutableLiveData<Boolean> consentLive;

    public MutableLiveData<Boolean> oxygenValidLive;

    public MutableLiveData<Boolean> respiratoryValidLive;

    public MutableLiveData<ServerModel> cgLive;

    public MutableLiveData<ServerModel> leftPupilLive;

    public MutableLiveData<ServerModel> rightPupilLive;

    public MutableLiveData<ServerModel> skinTypeLive;

    public MutableLiveData<ServerModel> respiratorySoundLive;

    public MutableLiveData<ApiResult<InitialAssessmentDetails>> injuryOptionsState;

    public MutableLiveData<ApiResult<JsonNode>> medicalOptionsState;

    public MutableLiveData<ApiResult<List<ServerModel>>> adviceOptionsState;

    public MutableLiveData<ApiResult<List<ServerModel>>> pupilOptionsState;

    public MutableLiveData<ApiResult<List<ServerModel>>> injuryMatrixOptionsState;

    public MutableLiveData<ApiResult<List<ServerModel>>> respiratoryOptionsState;

    public MutableLiveData<ApiResult<List<ServerModel>>> cgOptionsState;

    public MutableLiveData<ApiResult<List<ServerModel>>> skinOptionsState;

    public IncidentRepository repository;

    /**
     * Null until a number is entered. setPulse posts noteValidLive as true above 200, and the
     * follow-up rule in refreshSubmitState needs a non-null pulse of at most 200 when followUpFlag
     * is "yes".
     */
    public Integer pulse;
    public Integer oxygenSaturation;
    /**
     * Starts at -1. The submit check needs 0 to 100 when heartStatus is "Present" or
     * "Compromised", and ignores it for "Absent".
     */
    public int pulseReading;
    /**
     * Starts at -1. The submit check accepts -1 or 82 to 110.
     */
    public int respiratoryRate;
    /**
     * Null while the field is empty or not a valid int. The submit check accepts null or any value
     * up to 800.
     */
    public Integer bloodGlucose;

    /**
     * The checks compare this against "Absent", "Present" and "Compromised". The empty start value
     * fails the pulse rule in refreshSubmitState.
     */
    public String heartStatus;

    public String notesText;

    /**
     * "yes" accepts temperatures of 95 to 100; "no" accepts temperatures below 95.
     */
    public String temperatureFlag;

    /**
     * The follow-up rule passes for "no", or for "yes" with a pulse of at most 200. The empty
     * start value fails.
     */
    public String followUpFlag;

    /**
     * "no" passes the consent rule alone; "yes" also needs adviceChoice.
     */
    public String consent;

    public String notes;

    public ArrayList<ServerModel> selectedList;

    public String injuryNote;

    public String pupilNote;

    public String cgNote;

    public String ventilationNote;

    public ServerModel leftPupil;

    public ServerModel rightPupil;

    public ServerModel skinType;

    public ServerModel respiratorySound;

    public ArrayList<ServerModel> injurySelections;

    public ArrayList<ServerModel> adviceChoices;

    public ArrayList<ServerModel> cgChoices;

    public ArrayList<ServerModel> skinTypeChoices;

    public ArrayList<ServerModel> respiratorySoundChoices;

    public ServerModel cgSelection;

    /**
     * Set by AdviceSelected. Its id must be neither -1 nor 0 when consent is "yes".
     */
    public ServerModel adviceChoice;
    /**
     * -1 means not entered. The submit check only caps both pressures at 300, so -1 passes.
     */
    public int diastolicBp;
    public int systolicBp;
    /**
     * Submission needs a value other than -1 and 0.
     */
    public int injuryIndex;
    public int temperature;
    public int urgencyLevel;
    public int patientId;

    public AssessmentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new IncidentRepository();
        this.injuryOptionsState = new MutableLiveData<>();
        this.medicalOptionsState = new MutableLiveData<>();
        this.submitEnabledLive = new MutableLiveData<>();
        this.temperatureFlagEnabledLive = new MutableLiveData<>();
        this.temperatureValidLive = new MutableLiveData<>();
        this.followUpFlagLive = new MutableLiveData<>();
        this.extraLive = new MutableLiveData<>();
        this.reviewedLive = new MutableLiveData<>();
        this.onsetLive = new MutableLiveData<>();
        this.attendedLive = new MutableLiveData<>();
        this.adviceOptionsState = new MutableLiveData<>();
        this.noteValidLive = new MutableLiveData<>();
        this.urgencyLive = new MutableLiveData<>();
        this.pupilOptionsState = new MutableLiveData<>();
        this.leftPupilLive = new MutableLiveData<>();
        this.rightPupilLive = new MutableLiveData<>();
        this.selectedListLive = new MutableLiveData<>();
        this.injuryMatrixOptionsState = new MutableLiveData<>();
        this.cgLive = new MutableLiveData<>();
        this.respiratoryOptionsState = new MutableLiveData<>();
        this.adviceLive = new MutableLiveData<>();
        this.respiratoryValidLive = new MutableLiveData<>();
        this.consentLive = new MutableLiveData<>();
        this.oxygenValidLive = new MutableLiveData<>();
        this.alertLive = new MutableLiveData<>();
        this.skinTypeLive = new MutableLiveData<>();
        this.respiratorySoundLive = new MutableLiveData<>();
        this.cgOptionsState = new MutableLiveData<>();
        this.skinOptionsState = new MutableLiveData<>();
        ViewInflater.setLoading(true, this.skinOptionsState);
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared. The
        // respiratory-sound load below works the same way.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkinListCoroutine(this, null));
        ViewInflater.setLoading(true, this.respiratoryOptionsState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RespiratorySoundCoroutine(this, null));
        this.injuryNote = "";
        this.pupilNote = "";
        this.cgNote = "";
        this.ventilationNote = "";
        this.leftPupil = new ServerModel(0, null, 7);
        this.rightPupil = new ServerModel(0, null, 7);
        this.skinType = new ServerModel(0, null, 7);
        this.respiratorySound = new ServerModel(0, null, 7);
        this.injurySelections = new ArrayList<>();
        this.adviceChoices = new ArrayList<>();
        this.cgChoices = new ArrayList<>();
        this.skinTypeChoices = new ArrayList<>();
        this.respiratorySoundChoices = new ArrayList<>();
        this.cgSelection = new ServerModel(0, null, 7);
        this.adviceChoice = new ServerModel(0, null, 7);
        // Sentinels for "not entered" that refreshSubmitState treats as incomplete where a value
        // is required.
        this.injuryIndex = -1;
        this.urgencyLevel = -1;
        this.selectedList = new ArrayList<>();
        this.notesText = "";
        this.heartStatus = "";
        this.pulseReading = -1;
        this.respiratoryRate = -1;
        this.temperature = -1;
        // Defaults: temperature flag "yes" and consent "no". Consent therefore passes the submit
        // check until it is changed to "yes".
        this.temperatureFlag = "yes";
        this.followUpFlag = "";
        this.consent = "no";
        this.systolicBp = -1;
        this.diastolicBp = -1;
    }

    /**
     * An "Absent" status also clears the pulse reading to -1 through setPulseReading, which
     * recomputes submit state a second time. extraLive is true only for a non-empty status other
     * than "Absent": "Present" gives true, "" and "Absent" give false.
     */
    public final void setHeartStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.heartStatus = value;
        refreshSubmitState();
        if (Intrinsics.areEqual(this.heartStatus, "Absent")) {
            setPulseReading(-1);
        }
        this.extraLive.postValue(this.heartStatus.length() != 0 && !Intrinsics.areEqual(this.heartStatus, "Absent"));
    }

    /**
     * Posts attendedLive as true when the reading is outside 0 to 100, in two cases only. The
     * first is status "Present" with an entered reading; the second is status "Compromised" with
     * any reading, where -1 counts as outside. Example: "Present" with 120 posts true and with 80
     * posts false. "Present" with -1, or any other status, posts nothing.
     */
    public final void setPulseReading(int value) {
        this.pulseReading = value;
        refreshSubmitState();
        int i = this.pulseReading;
        if (i == -1 || !Intrinsics.areEqual(this.heartStatus, "Present")) {
            if (Intrinsics.areEqual(this.heartStatus, "Compromised")) {
                this.attendedLive.postValue(!(i >= 0 && i < 101));
            }
        } else {
            this.attendedLive.postValue(!(i >= 0 && i < 101));
        }
    }

    /**
     * urgencyLive is true only above 800; null, from a cleared field, posts false. The submit
     * check rejects the same values above 800.
     */
    public final void setBloodGlucose(Integer value) {
        this.bloodGlucose = value;
        this.urgencyLive.postValue(value != null && value.intValue() > 800);
        refreshSubmitState();
    }

    /**
     * consentLive turns true only for "yes". After that, the submit check also needs an advice
     * choice.
     */
    public final void setConsent(String value) {
        this.consent = value;
        refreshSubmitState();
        this.consentLive.postValue(Intrinsics.areEqual(this.consent, "yes"));
    }

    /**
     * temperatureValidLive is true when nothing is entered (-1) or the reading matches the flag:
     * 95 to 100 with "yes", below 95 with "no". Example: 98 with "yes" posts true, 98 with "no"
     * posts false. The submit check is stricter and also rejects -1.
     */
    public final void setTemperature(int value) {
        this.temperature = value;
        MutableLiveData<Boolean> mutableLiveData = this.temperatureValidLive;
        int i = this.temperature;
        mutableLiveData.postValue(Boolean.valueOf(i == -1
                || (Intrinsics.areEqual(this.temperatureFlag, "yes") && 95 <= i && i < 101)
                || (i < 95 && Intrinsics.areEqual(this.temperatureFlag, "no"))));
        refreshSubmitState();
    }

    /**
     * Changing the flag recomputes submit state, but temperatureValidLive is posted only from
     * setTemperature.
     */
    public final void setTemperatureFlag(String value) {
        this.temperatureFlag = value;
        refreshSubmitState();
        this.temperatureFlagEnabledLive.postValue(Intrinsics.areEqual(this.temperatureFlag, "yes"));
    }

    /**
     * noteValidLive is true only for a pulse above 200; null posts false.
     */
    public final void setPulse(Integer value) {
        this.pulse = value;
        this.noteValidLive.postValue(value != null && value.intValue() > 200);
        refreshSubmitState();
    }

    /**
     * Answering "no" clears the pulse first, which resets its above-200 flag to false.
     * followUpFlagLive is true only for "yes".
     */
    public final void setFollowUpFlag(String value) {
        this.followUpFlag = value;
        if (Intrinsics.areEqual(value, "no")) {
            setPulse(null);
        }
        refreshSubmitState();
        this.followUpFlagLive.postValue(Intrinsics.areEqual(this.followUpFlag, "yes"));
    }

    /**
     * Only a non-null value posts oxygenValidLive and recomputes submit state. The flag is true
     * outside 0 to 100: 105 gives true, 97 gives false. A null value is stored without either
     * step.
     */
    public final void setOxygenSaturation(Integer value) {
        this.oxygenSaturation = value;
        if (value != null) {
            this.oxygenValidLive.postValue(!new IntRange(0, 100).contains(value));
            refreshSubmitState();
        }
    }

    /**
     * respiratoryValidLive is true only for an entered rate outside 82 to 110: 70 gives true, 90
     * gives false, -1 gives false.
     */
    public final void setRespiratoryRate(int value) {
        this.respiratoryRate = value;
        refreshSubmitState();
        int i = this.respiratoryRate;
        this.respiratoryValidLive.postValue(Boolean.valueOf((i != -1) && !(82 <= i && i < 111)));
    }

    /**
     * Recomputes the submit flag from the stored values and posts it; the setters and selection
     * callbacks call it after storing their value. Every condition must hold: an injury index
     * other than -1 and 0, a temperature matching its flag, a valid heart status with pulse, both
     * blood pressures at most 300, a valid follow-up answer, the consent rule, a respiratory rate
     * that is unset or 82 to 110, a glucose that is unset or at most 800, and a non-empty
     * notesText.
     */
    public final void refreshSubmitState() {
        boolean z;
        boolean z1;
        MutableLiveData<Boolean> mutableLiveData;
        Boolean bool;
        // Both -1 and 0 count as no injury choice.
        boolean z2 = (this.injuryIndex == -1 || this.injuryIndex == 0) ? false : true;
        // The temperature reading has to fit the selected temperature flag.
        int i = this.temperature;
        if (i != -1 && 95 <= i && i < 101 && Intrinsics.areEqual(this.temperatureFlag, "yes")) {
            z = true;
        } else {
            // Unlike the temperatureValidLive flag, -1 fails here, so a temperature must be
            // entered. Example: 97 with "yes" passes; 93 with "yes" fails.
            z = i != -1 && i < 95 && Intrinsics.areEqual(this.temperatureFlag, "no");
        }
        // A pulse reading of 0-100 is needed unless the heart status is "Absent".
        int i1 = this.pulseReading;
        boolean pulseInRange = i1 != -1 && i1 >= 0 && i1 < 101;
        // The heart status must be one of the three values, so an empty status fails even with a
        // valid pulse.
        z1 = Intrinsics.areEqual(this.heartStatus, "Absent")
                || (pulseInRange && Intrinsics.areEqual(this.heartStatus, "Present"))
                || (pulseInRange && Intrinsics.areEqual(this.heartStatus, "Compromised"));
        // -1 passes, so blood pressure may be left out but is capped at 300.
        boolean z3 = this.systolicBp <= 300;
        boolean z4 = this.diastolicBp <= 300;
        boolean z5 = z3 && z4;
        Integer num = this.pulse;
        // Passes when the answer is "no", or "yes" with a pulse entered and at most 200. Example:
        // "yes" with 250 fails, "yes" with no pulse fails, and an empty answer fails.
        boolean z6 = (((num == null ? 0 : num.intValue()) > 200) || this.pulse == null || !Intrinsics.areEqual(this.followUpFlag, "yes")) ? Intrinsics.areEqual(this.followUpFlag, "no") : true;
        // Consent "no" passes alone; "yes" needs an advice choice whose id is neither -1 nor 0.
        boolean z7 = Intrinsics.areEqual(this.consent, "no")
                || (Intrinsics.areEqual(this.consent, "yes") && this.adviceChoice.getId() != -1 && this.adviceChoice.getId() != 0);
        int i2 = this.respiratoryRate;
        boolean z8 = (i2 == -1) || (82 <= i2 && i2 < 111);
        Integer num2 = this.bloodGlucose;
        // A null glucose, meaning the field is empty, passes.
        boolean z9 = num2 == null || (num2 != null && num2.intValue() <= 800);
        mutableLiveData = this.submitEnabledLive;
        bool = Boolean.valueOf((this.injuryIndex != -1) && z7 && z && z6 && z5 && z8 && z9 && z2 && this.notesText.length() > 0 && z1);
        mutableLiveData.postValue(bool);
    }

    // The names the initial assessment screen observes, each the state it shows.
    public final MutableLiveData<Boolean> getConsciousnessLevelLive() {
        return this.extraLive; // breathing-rate field shown while breathing is not absent
    }

    public final MutableLiveData<Boolean> getBreathingStatusLive() {
        return this.attendedLive; // breathing rate outside 0..100
    }

    public final MutableLiveData<Boolean> getAirwayStatusLive() {
        return this.respiratoryValidLive; // temperature outside its range
    }

    public final MutableLiveData<Boolean> getCirculationListLive() {
        return this.oxygenValidLive; // RR outside 0..100
    }

    public final MutableLiveData<Boolean> getCirculationStatusLive() {
        return this.consentLive; // advice-given-by shown after a "yes"
    }

    public final MutableLiveData<Boolean> getPulseStatusLive() {
        return this.followUpFlagLive; // pulse-rate field shown while a pulse is present
    }

    public final MutableLiveData<Boolean> getOtherInjuryValidLive() {
        return this.submitEnabledLive; // submit enabled
    }

    public final MutableLiveData<Boolean> getCapillaryStatusLive() {
        return this.reviewedLive; // systolic above its maximum
    }

    public final MutableLiveData<Boolean> getMedicalAdviceListLive() {
        return this.onsetLive; // diastolic above its maximum
    }

    public final MutableLiveData<Boolean> getMedicalAdviceStatusLive() {
        return this.noteValidLive; // pulse rate above 200
    }

    public final MutableLiveData<Boolean> getVitalsListLive() {
        return this.urgencyLive; // BSL above 800
    }

    public final MutableLiveData<Boolean> getVitalsStatusLive() {
        return this.temperatureValidLive; // oxygen saturation valid for its yes/no answer
    }

    public final MutableLiveData<ServerModel> getInjuryMatrixListLive() {
        return this.skinTypeLive; // picked skin type
    }

    public final MutableLiveData<ServerModel> getInjuryMatrixSelectedLive() {
        return this.respiratorySoundLive; // picked respiratory sound
    }

    public final MutableLiveData<ApiResult<JsonNode>> getOtherInjuryLive() {
        return this.medicalOptionsState; // submit result
    }
}
