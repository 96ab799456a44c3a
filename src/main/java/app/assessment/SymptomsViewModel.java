/*
 * Holds the form state of an ongoing assessment: yes/no answers, detail texts, three free inputs,
 * the picked symptom and the selected interventions, with their other texts. Text watchers and the
 * two list updaters write these fields directly and then call refreshState, which posts to
 * validityLiveData. The updaters also publish pairs through selectedListLiveData and
 * selectedItemLiveData. String fields are set non-null, either where declared or in the
 * constructor, and the watchers and updaters in this package store "" instead of null.
 */
package app.assessment;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.model.OngoingAssessmentDetailsModel;
import app.model.ServerModel;
import app.calendar.DateConstants;
import app.repository.IncidentRepository;
import api2.ApiResult;
import kotlin.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.domain.JsonNode;
import kotlin.jvm.internal.Intrinsics;

//-----View model holding the ongoing assessment form state-----
public final class SymptomsViewModel extends AndroidViewModel {
    public IncidentRepository historyRepository = new IncidentRepository();
    public MutableLiveData<ApiResult<OngoingAssessmentDetailsModel>> symptomsLiveData = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> interventionsLiveData = new MutableLiveData<>();
    /**
     * Receives Boolean.TRUE from every refreshState call, so observers see it after each watcher
     * or updater change.
     */
    public MutableLiveData<Boolean> validityLiveData = new MutableLiveData<>();
    /**
     * Receives (selected interventions, other text) pairs posted by SelectedListUpdater.
     */
    public MediatorLiveData<Pair<List<ServerModel>, String>> selectedListLiveData = new MediatorLiveData<>();
    public MutableLiveData<Pair<List<ServerModel>, String>> selectedListResultLiveData = new MutableLiveData<>();
    /**
     * Receives (selected item, symptomsFromList) pairs posted by SymptomsListUpdater.
     */
    public MutableLiveData<Pair<ServerModel, String>> selectedItemLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public ArrayList<ServerModel> selectedInterventions = new ArrayList<>();
    public String otherSelected = "";
    public ArrayList<ServerModel> selectedSymptoms = new ArrayList<>();
    public String otherSymptom = "";
    public String symptomsFromList = "";
    public int selectedIndex = -1;
    public String searchText = "";
    public String filterText = "";
    /**
     * refreshState compares this with "no" and "yes"; any other value, including the starting "",
     * takes neither path.
     */
    public String answerYesNo = "";
    public String answerDetails = "";
    public String ventilationSupport = "";
    public String stretcher = "";
    public String wheelChair = "";
    public String spineBoard = "";
    public String scoopStretcher = "";
    /**
     * Starts as "no" in the constructor, unlike answerYesNo, which starts as "".
     */
    public String secondAnswerYesNo;
    public String secondAnswerDetails;
    /**
     * Starts as the ServerModel built from (0, null, 7). refreshState's item check compares
     * getId() with -1 and 0.
     */
    public ServerModel selectedItem;
    public String firstInputText;
    public String secondInputText;
    public String thirdInputText;

    public SymptomsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        ArrayList months = DateConstants.months;
        this.secondAnswerYesNo = "no";
        this.secondAnswerDetails = "";
        this.selectedItem = new ServerModel(0, null, 7);
        this.firstInputText = "";
        this.secondInputText = "";
        this.thirdInputText = "";
    }

    // Walks the form checks (their results are not used) and posts true to validityLiveData
    public final void refreshState() {
        String toggle = this.answerYesNo;
        ArrayList months = DateConstants.months;
        // Only "yes" reaches the details length read; "no", "", or any other value skips it.
        if (!Intrinsics.areEqual(toggle, "no") && Intrinsics.areEqual(this.answerYesNo, "yes")) {
            this.answerDetails.length();
        }
        if (!Intrinsics.areEqual(this.secondAnswerYesNo, "no") && Intrinsics.areEqual(this.secondAnswerYesNo, "yes")) {
            this.secondAnswerDetails.length();
        }
        if (this.selectedItem.getId() != -1 && this.selectedItem.getId() != 0 || this.symptomsFromList.length() <= 0) {
        }
        if (this.selectedInterventions.isEmpty() && this.otherSelected.length() > 0) {
        }
        // postValue may be called from any thread. Calls repeated before the main thread runs
        // collapse into one delivered value.
        this.validityLiveData.postValue(Boolean.TRUE);
    }
}
