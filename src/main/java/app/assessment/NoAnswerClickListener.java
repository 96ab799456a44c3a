/*
 * Handles taps on the ongoing-assessment form, and the int given to the constructor picks one of
 * eleven actions in onClick. Cases 1 to 8 record a yes or no answer in SymptomsViewModel, call
 * refreshState, then pass that question's yes and no images to the fragment. Case 0 and the
 * default open the symptoms and medical-history bottom sheets, each handed a callback bound to the
 * view model. Case 9 reads every stored answer into one JSON request and launches
 * SendOngoingAssessmentCoroutine. The answer fields it reads are the ones set here and in
 * YesAnswerClickListener.
 */
package app.assessment;

import app.domain.RequestParams;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;

import util.ViewInflater;
import constants.Constants;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServerModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NoAnswerClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; values above 9 all take the default branch.
     */
    public final int $r8$classId;
    /**
     * Fragment whose viewModel may be null; every case checks it, and cases 1 to 8 still switch
     * the images when it is null.
     */
    public final OngoingAssessmentFragment fragment;

    public NoAnswerClickListener(OngoingAssessmentFragment ongoingAssessmentFragment, int i) {
        this.$r8$classId = i;
        this.fragment = ongoingAssessmentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            // Opens the symptoms sheet with the current selectedItem and symptomsFromList; its
            // SymptomsListUpdater callback is bound to the same view model.
            case 0:
                OngoingAssessmentFragment this$0 = this.fragment;
                int i = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SymptomsViewModel symptomsViewModel = this$0.viewModel;
                if (symptomsViewModel != null) {
                    new SymptomsBottomSheet(symptomsViewModel.selectedItem, symptomsViewModel.symptomsFromList, new SymptomsListUpdater(symptomsViewModel)).show(this$0.getChildFragmentManager(), "PatientSymptomsBS");
                    return;
                }
                return;
            case 1:
                OngoingAssessmentFragment this$02 = this.fragment;
                int i2 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SymptomsViewModel symptomsViewModel2 = this$02.viewModel;
                if (symptomsViewModel2 != null) {
                    ArrayList arrayList = Constants.list;
                    // The suction answer is kept in searchText, which case 9 sends as ongSuction.
                    symptomsViewModel2.searchText = "no";
                    symptomsViewModel2.refreshState();
                }
                ImageView imgYesSuction = (ImageView) this$02.findViewCached(R.id.imgYesSuction);
                Intrinsics.checkNotNullExpressionValue(imgYesSuction, "imgYesSuction");
                ImageView imgNoSuction = (ImageView) this$02.findViewCached(R.id.imgNoSuction);
                Intrinsics.checkNotNullExpressionValue(imgNoSuction, "imgNoSuction");
                // showNoSelected and showYesSelected always receive the yes image first and the no
                // image second, in every case of this class.
                this$02.showNoSelected(imgYesSuction, imgNoSuction);
                return;
            case 2:
                OngoingAssessmentFragment this$03 = this.fragment;
                int i3 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                SymptomsViewModel symptomsViewModel3 = this$03.viewModel;
                if (symptomsViewModel3 != null) {
                    ArrayList arrayList2 = Constants.list;
                    // The airway-position answer is kept in filterText and sent as ongPosAirway.
                    symptomsViewModel3.filterText = "no";
                    symptomsViewModel3.refreshState();
                }
                ImageView imgYesPositionOfAirway = (ImageView) this$03.findViewCached(R.id.imgYesPositionOfAirway);
                Intrinsics.checkNotNullExpressionValue(imgYesPositionOfAirway, "imgYesPositionOfAirway");
                ImageView imgNoPositionOfAirway = (ImageView) this$03.findViewCached(R.id.imgNoPositionOfAirway);
                Intrinsics.checkNotNullExpressionValue(imgNoPositionOfAirway, "imgNoPositionOfAirway");
                this$03.showNoSelected(imgYesPositionOfAirway, imgNoPositionOfAirway);
                return;
            case 3:
                OngoingAssessmentFragment this$04 = this.fragment;
                int i4 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                SymptomsViewModel symptomsViewModel4 = this$04.viewModel;
                if (symptomsViewModel4 != null) {
                    ArrayList arrayList3 = Constants.list;
                    // Recording "no" for oxygen therapy also posts false to loadingLiveData, the
                    // result of comparing "no" with "yes"; the matching yes tap in
                    // YesAnswerClickListener posts true.
                    symptomsViewModel4.answerYesNo = "no";
                    symptomsViewModel4.loadingLiveData.postValue(Boolean.valueOf(Intrinsics.areEqual("no", "yes")));
                    symptomsViewModel4.refreshState();
                }
                ImageView imgYesOxygenTheropy = (ImageView) this$04.findViewCached(R.id.imgYesOxygenTheropy);
                Intrinsics.checkNotNullExpressionValue(imgYesOxygenTheropy, "imgYesOxygenTheropy");
                ImageView imgNoOxygenTheropy = (ImageView) this$04.findViewCached(R.id.imgNoOxygenTheropy);
                Intrinsics.checkNotNullExpressionValue(imgNoOxygenTheropy, "imgNoOxygenTheropy");
                this$04.showNoSelected(imgYesOxygenTheropy, imgNoOxygenTheropy);
                return;
            case 4:
                OngoingAssessmentFragment this$05 = this.fragment;
                int i5 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                SymptomsViewModel symptomsViewModel5 = this$05.viewModel;
                if (symptomsViewModel5 != null) {
                    ArrayList arrayList4 = Constants.list;
                    // ventilationSupport is sent as ongVenSuppBvm.
                    symptomsViewModel5.ventilationSupport = "no";
                    symptomsViewModel5.refreshState();
                }
                ImageView imgYesVentilationSupport = (ImageView) this$05.findViewCached(R.id.imgYesVentilationSupport);
                Intrinsics.checkNotNullExpressionValue(imgYesVentilationSupport, "imgYesVentilationSupport");
                ImageView imgNoVentilationSupport = (ImageView) this$05.findViewCached(R.id.imgNoVentilationSupport);
                Intrinsics.checkNotNullExpressionValue(imgNoVentilationSupport, "imgNoVentilationSupport");
                this$05.showNoSelected(imgYesVentilationSupport, imgNoVentilationSupport);
                return;
            case 5:
                OngoingAssessmentFragment this$06 = this.fragment;
                int i6 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                SymptomsViewModel symptomsViewModel6 = this$06.viewModel;
                if (symptomsViewModel6 != null) {
                    ArrayList arrayList5 = Constants.list;
                    // From this case through case 8 the recorded answer is "yes"; wheelChair is
                    // sent as ongWheelchair.
                    symptomsViewModel6.wheelChair = "yes";
                    symptomsViewModel6.refreshState();
                }
                ImageView imgYesWheelChair = (ImageView) this$06.findViewCached(R.id.imgYesWheelChair);
                Intrinsics.checkNotNullExpressionValue(imgYesWheelChair, "imgYesWheelChair");
                ImageView imgNoWheelChair = (ImageView) this$06.findViewCached(R.id.imgNoWheelChair);
                Intrinsics.checkNotNullExpressionValue(imgNoWheelChair, "imgNoWheelChair");
                this$06.showYesSelected(imgYesWheelChair, imgNoWheelChair);
                return;
            case 6:
                OngoingAssessmentFragment this$07 = this.fragment;
                int i7 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                SymptomsViewModel symptomsViewModel7 = this$07.viewModel;
                if (symptomsViewModel7 != null) {
                    ArrayList arrayList6 = Constants.list;
                    // spineBoard is sent as ongSpineBoard.
                    symptomsViewModel7.spineBoard = "yes";
                    symptomsViewModel7.refreshState();
                }
                ImageView imgYesSpinBoard = (ImageView) this$07.findViewCached(R.id.imgYesSpinBoard);
                Intrinsics.checkNotNullExpressionValue(imgYesSpinBoard, "imgYesSpinBoard");
                ImageView imgNoSpinBoard = (ImageView) this$07.findViewCached(R.id.imgNoSpinBoard);
                Intrinsics.checkNotNullExpressionValue(imgNoSpinBoard, "imgNoSpinBoard");
                this$07.showYesSelected(imgYesSpinBoard, imgNoSpinBoard);
                return;
            case 7:
                OngoingAssessmentFragment this$08 = this.fragment;
                int i8 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                SymptomsViewModel symptomsViewModel8 = this$08.viewModel;
                if (symptomsViewModel8 != null) {
                    ArrayList arrayList7 = Constants.list;
                    // scoopStretcher is sent as ongScoopStretcher.
                    symptomsViewModel8.scoopStretcher = "yes";
                    symptomsViewModel8.refreshState();
                }
                ImageView imgYesScoopStrecher = (ImageView) this$08.findViewCached(R.id.imgYesScoopStrecher);
                Intrinsics.checkNotNullExpressionValue(imgYesScoopStrecher, "imgYesScoopStrecher");
                ImageView imgNoScoopStrecher = (ImageView) this$08.findViewCached(R.id.imgNoScoopStrecher);
                Intrinsics.checkNotNullExpressionValue(imgNoScoopStrecher, "imgNoScoopStrecher");
                this$08.showYesSelected(imgYesScoopStrecher, imgNoScoopStrecher);
                return;
            case 8:
                OngoingAssessmentFragment this$09 = this.fragment;
                int i9 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                SymptomsViewModel symptomsViewModel9 = this$09.viewModel;
                if (symptomsViewModel9 != null) {
                    ArrayList arrayList8 = Constants.list;
                    // A yes for medication also posts true to errorLiveData; the no tap posts
                    // false, mirroring the oxygen answers on loadingLiveData.
                    symptomsViewModel9.secondAnswerYesNo = "yes";
                    symptomsViewModel9.errorLiveData.postValue(Boolean.valueOf(Intrinsics.areEqual("yes", "yes")));
                    symptomsViewModel9.refreshState();
                }
                ImageView imgYesMedication = (ImageView) this$09.findViewCached(R.id.imgYesMedication);
                Intrinsics.checkNotNullExpressionValue(imgYesMedication, "imgYesMedication");
                ImageView imgNoMedication = (ImageView) this$09.findViewCached(R.id.imgNoMedication);
                Intrinsics.checkNotNullExpressionValue(imgNoMedication, "imgNoMedication");
                this$09.showYesSelected(imgYesMedication, imgNoMedication);
                return;
            // Case 9 builds the submission from the view model's current fields; nothing is sent
            // when the view model is null.
            case 9:
                OngoingAssessmentFragment this$010 = this.fragment;
                int i10 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                SymptomsViewModel symptomsViewModel10 = this$010.viewModel;
                if (symptomsViewModel10 != null) {
                    JsonObject requestParams = new JsonObject();
                    // selectedIndex is sent as the patientId.
                    requestParams.addProperty("patientId", symptomsViewModel10.selectedIndex);
                    JsonArray requestParamList = new JsonArray();
                    // Each non-null selected intervention adds an object holding only its id, and
                    // null entries are skipped; two picks plus a null give a two-element
                    // ongIntervention array.
                    for (ServerModel serverModel : symptomsViewModel10.selectedInterventions) {
                        if (serverModel != null) {
                            JsonObject requestParams2 = new JsonObject();
                            requestParams2.addProperty("id", serverModel.getId());
                            requestParamList.add(requestParams2);
                        }
                    }
                    requestParams.add("ongIntervention", requestParamList);
                    // Gson stores a null String as JSON null, so an unanswered question still
                    // appears as a key with a null value.
                    requestParams.addProperty("otherOngIntervention", symptomsViewModel10.otherSelected);
                    requestParams.addProperty("ongSuction", symptomsViewModel10.searchText);
                    requestParams.addProperty("ongPosAirway", symptomsViewModel10.filterText);
                    requestParams.addProperty("ongSuppOxyThp", symptomsViewModel10.answerYesNo);
                    String str = symptomsViewModel10.answerYesNo;
                    ArrayList arrayList9 = Constants.list;
                    // Oxygen details are sent only with a "yes"; answerYesNo "no" with
                    // answerDetails still holding earlier text sends an empty string instead.
                    requestParams.addProperty("ongSuppOxyThpTxt", Intrinsics.areEqual(str, "yes") ? symptomsViewModel10.answerDetails : "");
                    requestParams.addProperty("ongVenSuppBvm", symptomsViewModel10.ventilationSupport);
                    requestParams.addProperty("ongStretcher", symptomsViewModel10.stretcher);
                    requestParams.addProperty("ongWheelchair", symptomsViewModel10.wheelChair);
                    requestParams.addProperty("ongSpineBoard", symptomsViewModel10.spineBoard);
                    requestParams.addProperty("ongScoopStretcher", symptomsViewModel10.scoopStretcher);
                    requestParams.addProperty("ongMedication", symptomsViewModel10.secondAnswerYesNo);
                    // Medication text follows the same rule and depends on secondAnswerYesNo.
                    requestParams.addProperty("ongMedicationTxt", Intrinsics.areEqual(symptomsViewModel10.secondAnswerYesNo, "yes") ? symptomsViewModel10.secondAnswerDetails : "");
                    JsonArray requestParamList2 = new JsonArray();
                    // Each entry in selectedSymptoms becomes an {"id": ...} object in
                    // ongPastMedHist; the free text goes separately as otherOngPastMedHist.
                    for (ServerModel serverModel2 : symptomsViewModel10.selectedSymptoms) {
                        JsonObject requestParams3 = new JsonObject();
                        requestParams3.addProperty("id", serverModel2.getId());
                        requestParamList2.add(requestParams3);
                    }
                    requestParams.add("ongPastMedHist", requestParamList2);
                    requestParams.addProperty("otherOngPastMedHist", symptomsViewModel10.otherSymptom);
                    // selectedItem must be set by this point, since its id is read with no null
                    // check.
                    requestParams.addProperty("ongPhSignSymptoms", symptomsViewModel10.selectedItem.getId());
                    requestParams.addProperty("ongOtherPhSignSymptoms", symptomsViewModel10.symptomsFromList);
                    requestParams.addProperty("ongPhAllergy", symptomsViewModel10.firstInputText);
                    requestParams.addProperty("ongPhEventLedInc", symptomsViewModel10.secondInputText);
                    requestParams.addProperty("ongPhLastOralIntake", symptomsViewModel10.thirdInputText);
                    // The login type is read from the private "generalPref" preferences under
                    // "loginType" and defaults to -1 when absent.
                    Context applicationContext = symptomsViewModel10.getApplication();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication()");
                    SharedPreferences sharedPrefs = applicationContext.getSharedPreferences("generalPref", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPrefs, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                    requestParams.addProperty("type", sharedPrefs.getInt("loginType", -1));
                    // interventionsLiveData is marked as loading before the coroutine starts, so
                    // observers see the loading state before any result.
                    ViewInflater.setLoading(true, symptomsViewModel10.interventionsLiveData);
                    // The coroutine runs in viewModelScope and is cancelled if the view model is
                    // cleared first; RequestParams wraps the finished JSON.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(symptomsViewModel10), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOngoingAssessmentCoroutine(symptomsViewModel10, new RequestParams(requestParams), null));
                    return;
                }
                return;
            // Opens the medical-history sheet with the current selection and free text;
            // HistorySelectionHandler writes the chosen values back into the same view model.
            default:
                OngoingAssessmentFragment this$011 = this.fragment;
                int i11 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                SymptomsViewModel symptomsViewModel11 = this$011.viewModel;
                if (symptomsViewModel11 != null) {
                    new MedicalHistoryBottomSheet(symptomsViewModel11.selectedSymptoms, symptomsViewModel11.otherSymptom, new HistorySelectionHandler(symptomsViewModel11)).show(this$011.getChildFragmentManager(), "PatientMedicalHistoryBS");
                    return;
                }
                return;
        }
    }
}
