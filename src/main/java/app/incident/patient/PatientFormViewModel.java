/*
 * Holds the state of a patient entry form and publishes derived values through LiveData. setAge
 * and setGender store their input, post related display values and call updateSubmitState.
 * updateSubmitState combines the name, district, age, gender, patient selection, level selections
 * and a stored preference into one canSubmit flag. The other fields are public and set directly,
 * so a caller that changes them must call updateSubmitState itself for the flag to follow.
 */
package app.incident.patient;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.PatientAvailability;
import app.model.PatientDetails;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PatientFormViewModel
        extends AndroidViewModel {
    public int age;
    public int currentIndex;
    public ServerModel firstLevel;
    public ServerModel secondLevel;
    public ServerModel thirdLevel;
    public List<ServerModel> levelOptions;
    public PatientAvailability patientInfo;
    public String gender;
    public String name;
    public String phone;
    public String address;
    public String notes;
    public String identifier;
    public String district;
    public String ageLabel;
    public int selectedIndex;

    public boolean isSceneCall;
    public MutableLiveData<ApiResult<JsonNode>> patientLiveData;
    public MutableLiveData<ApiResult<PatientDetails>> genderLiveData;
    public MutableLiveData<String> nameLiveData;
    public MutableLiveData<ServerModel> levelLiveData;
    public MutableLiveData<Integer> ageLiveData;
    public MutableLiveData<Boolean> sceneCallLiveData;
    public MutableLiveData<Boolean> canSubmitLiveData;
    public MutableLiveData<ServerModel> selectedLevelLiveData;
    public MutableLiveData<ApiResult<List<ServerModel>>> levelsLiveData;
    public MutableLiveData<ServerModel> previousLevelLiveData;
    public MutableLiveData<String> errorLiveData;
    public IncidentRepository sanitizer;

    public PatientFormViewModel(Application application) {
        super(application);
        this.sanitizer = new IncidentRepository();
        this.canSubmitLiveData = new MutableLiveData<>();
        this.patientLiveData = new MutableLiveData<>();
        this.genderLiveData = new MutableLiveData<>();
        this.nameLiveData = new MutableLiveData<>();
        this.levelLiveData = new MutableLiveData<>();
        this.ageLiveData = new MutableLiveData<>();
        this.sceneCallLiveData = new MutableLiveData<>();
        this.selectedLevelLiveData = new MutableLiveData<>();
        this.levelsLiveData = new MutableLiveData<>();
        this.previousLevelLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        // live data instances that are not kept anywhere
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        // -1 marks that no index has been chosen; updateSubmitState treats a selectedIndex of -1
        // like any value other than 0 and 1.
        this.currentIndex = -1;
        this.selectedIndex = -1;
        this.name = "";
        String string = "";
        this.phone = string;
        this.address = string;
        this.notes = string;
        this.identifier = string;
        this.district = string;
        // The age unit label is read once here from resources, using the application context.
        String string2 = application.getApplicationContext().getString(R.string.age_year);
        this.ageLabel = string2;
        this.gender = string;
        this.firstLevel = new ServerModel(0, null, 7);
        this.patientInfo = new PatientAvailability(0, null, null, null, 31);
        this.secondLevel = new ServerModel(0, null, 7);
        this.thirdLevel = new ServerModel(0, null, 7);
        this.levelOptions = new ArrayList<>();
    }

    public final void setAge(int age) {
        this.age = age;
        // Posts the same age test that updateSubmitState uses, non-zero and at most 135, so 136
        // gives false while a negative age passes; postValue can be called from any thread and
        // delivers the value to observers later on the main thread.
        this.sceneCallLiveData.postValue(age != 0 && age <= 135);
        this.updateSubmitState();
    }

    public final void setGender(@NonNull String value) {
        this.gender = value;
        this.updateSubmitState();
        // Posts the display name for the code: "M" becomes "Male", "F" becomes "Female", "O"
        // becomes "Other", and anything else becomes an empty string.
        this.nameLiveData.postValue(this.gender.equals("M") ? "Male" : (this.gender.equals("F") ? "Female" : (this.gender.equals("O") ? "Other" : "")));
    }

    public final void updateSubmitState() {
        boolean index;
        // The patient check passes outright when selectedIndex is 0, or when it is 1 and
        // patientInfo has an id other than -1 and 0; in every other case patientInfo must have a
        // non-empty name, so a selectedIndex of 1 with id 0 needs a name.
        if (this.selectedIndex != 0 && (this.selectedIndex != 1
                || this.patientInfo.getId() == -1 || this.patientInfo.getId() == 0)) {
            CharSequence sequence = this.patientInfo.getName();
            index = sequence != null && sequence.length() > 0;
        } else {
            index = true;
        }

        boolean ageOk = this.age != 0 && this.age <= 135;
        // Reads isOnSceneCall from the generalPref preferences, defaulting to true when it is
        // unset, and also requires the second and third level ids to differ from -1.
        boolean addressOk = this.getApplication().getSharedPreferences("generalPref",
                Activity.MODE_PRIVATE).getBoolean("isOnSceneCall", true) && this.thirdLevel.getId() != -1 &&
                this.secondLevel.getId() != -1;
        boolean addressCondition = this.name.length() > 0 && this.district.length() > 0
                && ageOk && this.gender.length() > 0;
        if (!this.isSceneCall || !(this.address.length() > 0)) {
            boolean available = this.isSceneCall;
        }
        // The final rule is addressCondition and (index or addressOk): name, district, gender and
        // age must always hold, plus either the patient check or the level check.
        this.canSubmitLiveData.postValue(addressCondition && index
                || addressCondition && addressOk);
    }
}
