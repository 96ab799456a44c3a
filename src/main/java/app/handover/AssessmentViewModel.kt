/*
 * Holds the state of a patient condition and handover assessment form, where plain fields keep the
 * user's answers and LiveData carries per-field flags, loaded option lists and one overall
 * form-valid flag to observers. Construction starts two coroutines that load the start-from-base
 * and start-from options from IncidentRepository. Most setters store their value, call
 * updateFormValidity, which rebuilds formValidState from every stored answer, and post a field
 * flag with postValue. Many properties are aliases that return the same LiveData objects or lists
 * under the names other handlers use. The pupil and case type properties rebuild ServerModel
 * selections from names and ids.
 */
package app.handover;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.HandoverAssessmentDetails;
import app.model.ObviousDeathModel;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import app.domain.RequestParams
import com.brisazo.newmhemsapp.R
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Lives in viewModelScope, so the option loads started in init are cancelled when the view model
 * is cleared.
 */
class AssessmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built directly here and used only by the two loads in init.
     */
    var repository: IncidentRepository = IncidentRepository()
    var oxygenSaturationState: MutableLiveData<ApiResult<HandoverAssessmentDetails>> =
        MutableLiveData()
    var jsonState: MutableLiveData<ApiResult<JsonNode>> = MutableLiveData()
    // Lists and results of the condition tab, filled by its fetchers
    var caseTypeList: MutableLiveData<ApiResult<List<ServerModel>>> = MutableLiveData()
    var consciousnessState: MutableLiveData<ApiResult<List<ServerModel>>> = MutableLiveData()
    var patientStatusState: MutableLiveData<ApiResult<List<ServerModel>>> = MutableLiveData()
    @JvmField
    var obviousDeathReasonState: MutableLiveData<ApiResult<List<ObviousDeathModel>?>> = MutableLiveData()
    var handoverConditionLiveData: MutableLiveData<ApiResult<JsonNode>> = MutableLiveData()
    @JvmField
    var oxygenSaturation: Int? = null
    var baseDate: Date? = null

    var formValidState = MutableLiveData<Boolean>()
    var pulseAnswerState = MutableLiveData<Boolean>()

    var pulseValidState = MutableLiveData<Boolean>()
    var capillaryState = MutableLiveData<Boolean>()
    var oxygenState = MutableLiveData<Boolean>()

    @JvmField
    var heartRateState = MutableLiveData<Boolean>()
    @JvmField
    var respiratoryState = MutableLiveData<Boolean>()


    var baseOptionsResult = MutableLiveData<ApiResult<List<ServerModel>>>()


    var selectedBaseItemState = MutableLiveData<ServerModel>()
    var startTimeState = MutableLiveData<Boolean>()


    var otherOptionsResult = MutableLiveData<ApiResult<List<ServerModel>>>()
    var obviousDeathOptionsState = MutableLiveData<ApiResult<List<ObviousDeathModel>>>()

    var pulseOptionsState = MutableLiveData<ApiResult<List<ServerModel>>>()
    @JvmField
    var selectedBaseState = MutableLiveData<ServerModel>()
    var airwayState = MutableLiveData<Boolean>()
    var breathingState = MutableLiveData<Boolean>()
    var baseOptionsState = MutableLiveData<ApiResult<List<ServerModel>>>()


    @JvmField
    var selectedOtherState = MutableLiveData<ServerModel>()
    @JvmField
    var otherBaseState = MutableLiveData<ServerModel>()
    var otherOptionsState = MutableLiveData<ApiResult<List<ServerModel>>>()

    @JvmField
    var otherSelectedState = MutableLiveData<ServerModel>()


    @JvmField
    var timeSetState = MutableLiveData<Boolean>()
    var cardiacArrestState = MutableLiveData<Boolean>()


    val baseOptionsLiveState = MutableLiveData<ApiResult<List<ServerModel>>>()




    @JvmField
    val otherSelectionState = MutableLiveData<ServerModel>()

    @JvmField
    val baseSelectionState = MutableLiveData<ServerModel>()

    val otherOptionsLiveState = MutableLiveData<ApiResult<List<ServerModel>>>()








    @JvmField
    var selectedBase = ServerModel()
    @JvmField
    var selectedOther: ServerModel = ServerModel()
    @JvmField
    var baseOptions = ArrayList<ServerModel>()
    @JvmField
    var selectedBaseItem: ServerModel = ServerModel()
    @JvmField
    var otherOptions: ArrayList<ServerModel> = ArrayList()
    @JvmField
    var selectedOtherIndex: Int = -1

    // Selected values
    @JvmField
    var startFromBase: ServerModel = ServerModel()

    var selectedBaseChoice: ServerModel = ServerModel()
    @JvmField
    var allOptions = mutableListOf<ServerModel>()

    @JvmField
    var selectedBaseIndex: Int = -1
    @JvmField
    var selectedOtherIndex2: Int = -1

    // Form data
    @JvmField
    var startFromBaseText: String? = ""
    @JvmField
    var baseTimeText: String? = ""
    @JvmField
    var airwayStatus = String()
    var otherText = String()
    @JvmField
    var stateText = String()
    @JvmField
    var otherCardiacNote: String? = null
    @JvmField
    var otherBaseNote: String? = null


    init {

        // Loading is posted before each launch so an observer sees it ahead of the result. The two
        // coroutines run independently, so the two results can arrive in either order.
        baseOptionsLiveState.postValue(ApiResult(loading = true))
        this.viewModelScope.launch {

            val result = repository.getStartFromBase(source = GetDataSource.AUTO)

            baseOptionsLiveState.postValue(result)
        }

        otherOptionsLiveState.postValue(ApiResult(loading = true))
        this.viewModelScope.launch {

            val result = repository.getStartFromOptions(source = GetDataSource.AUTO)

            otherOptionsLiveState.postValue(result)


        }

    }

    /**
     * An "Absent" status resets the score to -1 through setAirwayScore. oxygenState is true only
     * for a non-empty status other than "Absent", so "Present" posts true and "" posts false.
     */
    fun setAirwayStatus(value: String) {
        airwayStatus = value
        if (airwayStatus == "Absent") {
            setAirwayScore(-1)
        }
        updateFormValidity()

        oxygenState.postValue(!(airwayStatus == "" || airwayStatus == "Absent"))
    }

    @JvmField
    var airwayValue = -1

    fun setAirwayScore(score: Int) {
        airwayValue = score
        updateFormValidity()
        // && binds tighter than ||, so this reads (score set and "Present") or "Compromised". The
        // flag is true only for a set score outside 0..100: with "Present", 150 posts true and 50
        // posts false. With "Compromised" it posts even at -1, which gives false.
        if (airwayValue != -1 && airwayStatus == "Present" || airwayStatus == "Compromised") {

            startTimeState.postValue(!(airwayValue in 0..100) && airwayValue != -1)
        }
    }


    @JvmField
    var heartRate: Int? = null

    /**
     * breathingState turns true only above 800, and a null rate counts as 0, so clearing posts
     * false. heartCheck in updateFormValidity uses the same bound.
     */
    fun setHeartRate(heartRate: Int?) {
        this.heartRate = heartRate
        breathingState.postValue((heartRate ?: 0) > 800)
        updateFormValidity()
    }

    @JvmField
    var cardiacArrestAnswer: String? = null  // "No" | "Yes" | null
    @JvmField
    var baseTime: Date? = null

    /**
     * Validity runs twice on "No": once here with the old time, then again inside
     * setStartTime(null) after the time is cleared. The second posted value therefore reflects the
     * cleared time.
     */
    fun setCardiacArrestAnswer(answer: String?) {
        cardiacArrestAnswer = answer
        updateFormValidity()
        if (cardiacArrestAnswer == "No") setStartTime(null)
        cardiacArrestState.postValue(cardiacArrestAnswer == "Yes")
    }

    /**
     * Only a non-null time posts timeSetState. Clearing the time leaves the last posted true in
     * place.
     */
    fun setStartTime(time: Date?) {
        baseTime = time
        updateFormValidity()
        if (baseTime != null) {
            timeSetState.postValue(true)
        }
    }



    @JvmField
    var respiratoryRate: Int? = null
    /**
     * airwayState becomes true above 200. Null counts as 0 and gives false.
     */
    fun setRespiratoryRate(respiratoryRate: Int?) {
        this.respiratoryRate = respiratoryRate
        airwayState.postValue((respiratoryRate ?: 0) > 200)
        updateFormValidity()
    }

    @JvmField
    var pulseAnswer: String? = "yes"
    @JvmField
    var capillaryAnswer: String? = ""

    /**
     * The comparisons are case-sensitive lowercase. "no" also clears the respiratory rate, which
     * posts airwayState false and revalidates.
     */
    fun setCapillaryAnswer(answer: String?) {
        capillaryAnswer = answer
        updateFormValidity()
        if (capillaryAnswer == "no") setRespiratoryRate(null)

        capillaryState.postValue(capillaryAnswer == "yes")
    }

    /**
     * A null value is stored, but it neither posts nor revalidates. For a number, the flag is true
     * when it is outside 0..100: 120 posts true and 98 posts false.
     */
    fun setOxygenSaturationValue(value: Int?) {
        oxygenSaturation = value
        if (value != null) {
            oxygenValidState.postValue(value !in 0..100)
            updateFormValidity()
        }

    }

    @JvmField
    var capillaryLabel: String = ""
    @JvmField
    var pulseValue: Int = -1
    var breathingValidState = MutableLiveData<Boolean>()
    @JvmField
    var breathingValue: Int = -1
    @JvmField
    var respiratoryValue: Int = -1
    @JvmField
    var heartRateValue: Int = -1
    @JvmField
    var pulseOptions: ArrayList<ServerModel> = ArrayList()
    @JvmField
    var selectedPulse: ServerModel = ServerModel()
    @JvmField
    var selectedCapillary: ServerModel = ServerModel()

    @JvmField
    var capillaryOptions: ArrayList<ServerModel> = ArrayList()
    var oxygenValidState = MutableLiveData<Boolean>()


    /**
     * Posts true with nothing entered (-1), with 95..100 and "yes", or with below 95 and "no". For
     * example, 97 with "no" posts false.
     */
    fun setPulseValidity(data: Int) {
        pulseValue = data
        updateFormValidity()
        pulseValidState.postValue(
            (pulseValue != -1 && pulseValue in 95..100 && pulseAnswer == "yes") ||
                    (pulseValue != -1 && pulseValue < 95 && pulseAnswer == "no") ||
                    pulseValue == -1
        )

    }

    /**
     * The entered value is reset to -1 after the answer changes, so a value checked against the
     * old answer does not carry over.
     */
    fun setPulseAnswer(data: String?) {
        pulseAnswer = data
        updateFormValidity()
        pulseAnswerState.postValue(pulseAnswer == "yes")
        setPulseValidity(-1)
    }


    /**
     * True only for an entered value outside 82..110: 120 gives true, while 90 and -1 give false.
     */
    fun setBreathingValue(data: Int) {
        breathingValue = data
        updateFormValidity()
        breathingValidState.postValue((breathingValue != -1 && breathingValue !in 82..110))
    }


    // Validate the form dynamically
    fun updateFormValidity() {
        // If "Yes" → must have time; If "No" → no time needed
        val arrestValidated = (cardiacArrestAnswer == "Yes" && baseTime != null) ||
                (cardiacArrestAnswer == "No" && baseTime == null)
        // A question that is still unanswered and has no time also counts as settled, so an
        // untouched form does not fail on this check.
        val arrestValidated2 =
            (cardiacArrestAnswer == null && baseTime == null) || (cardiacArrestAnswer == "" && baseTime.toString() == "")

        val arrestValidated3 = arrestValidated || arrestValidated2

        Log.d("ssdasasddasdasd", arrestValidated3.toString())
        Log.d("ssdasasddasdasd", baseTime.toString())
        Log.d("ssdasasddasdasd", cardiacArrestAnswer.toString())

        // Pulse checks
        val pulseCheck1 = pulseValue != -1 && pulseValue in 95..100 && pulseAnswer == "yes"
        // Together with pulseCheck1 this accepts the same cases that setPulseValidity posts as
        // true.
        val pulseCheck2 = (pulseValue != -1 && pulseValue < 95 && pulseAnswer == "no")
                || pulseValue == -1


        val airwayCheck =
            airwayStatus == "Absent" || ((airwayValue in 0..100) && airwayStatus == "Present") || ((airwayValue in 0..100) && (airwayStatus == "Compromised"))


        // With "yes", a non-null rate of at most 200 is needed, so 250 fails. "no" always passes.
        // Any other answer, including the initial "", fails.
        val respiratoryCheck =
            (!((respiratoryRate ?: 0) > 200 && capillaryAnswer == "yes") && respiratoryRate != null && (capillaryAnswer == "yes")) || capillaryAnswer == "no"


        // -1 means nothing was entered, which passes. Otherwise, 82..110 is required.
        val breathingCheck =
            if (breathingValue != -1) breathingValue in 82..110 else true

        val heartCheck = (heartRate == null || heartRate!! <= 800)

        // Both values start at -1, which passes.
        val rangesCheck =
            heartRateValue <= 300 && respiratoryValue <= 300


        // A case type whose name contains "others" needs a non-blank otherCardiacNote. A null name
        // makes both comparisons false, so the check fails.
        val selectedOtherValidated =
            selectedBaseChoice.name?.contains("others", ignoreCase = true) == false
                    || selectedBaseChoice.name?.contains("others", ignoreCase = true) == true && !otherCardiacNote.isNullOrBlank()

        // The same rule applies to the start-from-base pick with "Other", which also matches names
        // such as "Others", and it uses otherBaseNote.
        val selectedBaseValidated =
            startFromBase.name?.contains("Other", ignoreCase = true) == false
                    || startFromBase.name?.contains("Other", ignoreCase = true) == true && !otherBaseNote.isNullOrBlank()

        // Every check must hold, and both the case type and the start-from-base pick must have an
        // id other than -1.
        formValidState.postValue(((pulseCheck1 || pulseCheck2) && breathingCheck && respiratoryCheck && rangesCheck && heartCheck && selectedBaseValidated && selectedOtherValidated && selectedBaseChoice.id != -1 && startFromBase.id != -1 && arrestValidated3))

    }

    // ---- The condition form's own names for the state above, and its pickers' state ----

    val caseTypeListState get() = caseTypeList
    /**
     * Each getter returns the same object as the property it names, so observing either name sees
     * the same posts.
     */
    val respiratoryLiveState get() = respiratoryState
    val pulseFieldState get() = pulseValidState
    val handoverSubmitState get() = handoverConditionLiveData
    /** The picked case type, shown by the form's case type observer. */
    val caseTypeState get() = selectedBaseState
    /** The GCS pick; its observer shows the name in the CGS field. */
    val cgsList get() = otherSelectedState
    @JvmField
    val remarksState = MutableLiveData<String>()
    @JvmField
    val providerImpressionState = MutableLiveData<ServerModel>()

    /** Radial and brachial pulse as the radio groups report them ("Present", "Absent", ...). */
    @JvmField
    var radialPulse: String? = null
    @JvmField
    var brachialPulse: String? = null
    @JvmField
    var isTimeBaseEntered = false

    /** Ids the provider impression sheet opens with. */
    @JvmField
    var caseTypeId: String? = null
    @JvmField
    var providerImpressionId: String? = null
    @JvmField
    var selectedProviderImpression: String? = null

    /** Indices of the last pick in the GCS and case type sheets, which share them. */
    @JvmField
    var parentIndex: Int = -1
    @JvmField
    var childIndex: Int = -1
    @JvmField
    var gcsType: String? = null
    val gcsList: List<ServerModel> get() = otherOptions

    /**
     * Both names only rerun the validation.
     */
    fun checkHandoverConditionFormDataUpdated() = updateFormValidity()
    fun validateInputs() = updateFormValidity()

    // The same LiveData under the names the Java handlers use.
    @JvmField
    val loading = handoverConditionLiveData
    @JvmField
    val consciousnessListState = consciousnessState
    @JvmField
    val patientStatusListState = patientStatusState

    /** Stores the GCS entry at [parentIndex] as the GCS selection. */
    fun getSum() {
        // getOrNull leaves selectedBaseItem unchanged when parentIndex is -1 or past the end of
        // otherOptions.
        gcsList.getOrNull(parentIndex)?.let { selectedBaseItem = it }
        updateFormValidity()
    }

    /** The case types as the case type sheet lists them. */
    fun getCaseTypeList(): ArrayList<CaseTypeItem> = ArrayList(allOptions)

    /** The case type's name; setting it stores the case type (with [caseTypeId]) as the form's case type. */
    var selectedCaseType: String?
        get() = selectedBaseChoice.name
        set(value) {
            // A null or non-numeric caseTypeId gives id -1, which keeps the form invalid. This
            // setter posts the case type but does not rerun validation.
            selectedBaseChoice = ServerModel(value, caseTypeId?.toIntOrNull() ?: -1, "")
            selectedBaseState.postValue(selectedBaseChoice)
        }

    // Pupils: the *Right fields are the right pupil (selectedOther), the *Left ones the left pupil
    // (selectedBase); setting an id stores that pupil and shows it.
    val otherOptionRightList: List<ServerModel> get() = baseOptions
    /**
     * Both pupil lists are the same baseOptions list.
     */
    val otherOptionLeftList: List<ServerModel> get() = baseOptions
    @JvmField
    var selectedOtherIndexRight: Int = -1
    @JvmField
    var selectedOtherIndexLeft: Int = -1
    @JvmField
    var parentIndexRight: Int = -1
    @JvmField
    var parentIndexLeft: Int = -1
    /** The right pupil's name, or the field's prompt while none is picked. */
    var selectedOptionRight: String?
        get() = selectedOther.name ?: getApplication<Application>().getString(R.string.select_pupils_right)
        set(value) {
            // Only the name changes and the id is kept. Nothing is posted until an id setter runs.
            selectedOther = ServerModel(value, selectedOther.id, "")
        }
    var selectedOptionLeft: String?
        get() = selectedBase.name ?: getApplication<Application>().getString(R.string.select_pupils_left)
        set(value) {
            selectedBase = ServerModel(value, selectedBase.id, "")
        }
    var selectedOtherIdRight: String?
        get() = selectedOther.id.toString()
        set(value) {
            // Here a null or non-numeric id becomes 0, unlike the -1 that the case type setter
            // uses. The right pupil is posted on otherBaseState.
            selectedOther = ServerModel(selectedOther.name, value?.toIntOrNull() ?: 0, "")
            otherBaseState.postValue(selectedOther)
            updateFormValidity()
        }
    var selectedOtherIdLeft: String?
        get() = selectedBase.id.toString()
        set(value) {
            // The left pupil is posted on selectedOtherState.
            selectedBase = ServerModel(selectedBase.name, value?.toIntOrNull() ?: 0, "")
            selectedOtherState.postValue(selectedBase)
            updateFormValidity()
        }

    /** The pupil options for the pupils sheets; the one whose id is [selectedId] is checked. */
    @Suppress("UNUSED_PARAMETER")
    fun getOtherList(patientId: Int, selectedId: Int): ArrayList<PupilsRight> =
        ArrayList(baseOptions.map { PupilsRight(it.name, it.id.toString(), if (it.id == selectedId) 1 else 0) })

    /**
     * Applies a pick from a pupils sheet: "type" is "pupilsRight" or "pupilsLeft" and "pupilType" the
     * picked option's id.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updatePupils(application: Application, params: RequestParams) {
        // The id is matched against baseOptions by its string form, and an unknown id leaves the
        // name null, so the getters fall back to the prompt text.
        val id = params.json.get("pupilType")?.asString
        val name = baseOptions.firstOrNull { it.id.toString() == id }?.name
        // Any type other than "pupilsRight" is applied to the left pupil. The name is set before
        // the id, so the posted model already carries the new name.
        if (params.json.get("type")?.asString == "pupilsRight") {
            selectedOptionRight = name
            selectedOtherIdRight = id
        } else {
            selectedOptionLeft = name
            selectedOtherIdLeft = id
        }
    }
}
