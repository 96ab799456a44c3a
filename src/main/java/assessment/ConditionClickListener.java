/*
 * Handles taps on the initial assessment screen, with one listener class whose branch is picked by
 * kind. Kinds 0, 1, 3, 4 and the default branch each write one yes/no answer into the fragment's
 * AssessmentViewModel, then redraw the matching pair of yes/no images through the fragment's
 * selectYesOption or selectNoOption. Kind 2 gathers every answer from the view model into a
 * RequestParams map and starts the send in the view model's coroutine scope. The view model is
 * read from the fragment on each click, so every branch throws Kotlin's uninitialized-property
 * exception if it has not been assigned yet.
 */
package assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import app.calendar.DateConstants;
import app.domain.RequestParamList;
import app.domain.RequestParams;
import app.model.ServerModel;
import app.res.IdResources;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionClickListener implements View.OnClickListener {
    /**
     * 0 = medical advice not given, 1 = capillary no, 2 = submit, 3 = pulse yes, 4 = oxygen
     * "greater" yes, any other value = medical advice given.
     */
    public final int kind;
    public final InitialAssessmentFragment owner;

    public ConditionClickListener(InitialAssessmentFragment initialAssessmentFragment, int kind) {
        this.kind = kind;
        this.owner = initialAssessmentFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            InitialAssessmentFragment initialAssessmentFragment = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            // Throws at once if owner is null, before any state changes.
            Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
            AssessmentViewModel assessmentViewModel = initialAssessmentFragment.viewModel;
            if (assessmentViewModel != null) {
                ArrayList<ServerModel> months = DateConstants.months;
                // Answering no also hides the "given by" prompt, so that follow-up question shows
                // only after a yes; the default branch shows it again.
                assessmentViewModel.setConsent("no");
                ImageView imageView = (ImageView) initialAssessmentFragment.findCachedView(IdResources.imgMedicalAdviceGivenYes);
                Intrinsics.checkNotNullExpressionValue(imageView, "imgMedicalAdviceGivenYes");
                ImageView imageView2 = (ImageView) initialAssessmentFragment.findCachedView(IdResources.imgMedicalAdviceGivenNo);
                Intrinsics.checkNotNullExpressionValue(imageView2, "imgMedicalAdviceGivenNo");
                // selectNoOption gets the yes image first and the no image second, the same order
                // that selectYesOption uses.
                initialAssessmentFragment.selectNoOption(imageView, imageView2);
                ((TextView) initialAssessmentFragment.findCachedView(IdResources.txtSelectMedicalAdviceGivenBy)).setVisibility(8);
                return;
            }
            // Reached only when the fragment's viewModel is still null, and the Kotlin helper
            // throws naming it.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (kind == 1) {
            InitialAssessmentFragment initialAssessmentFragment2 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(initialAssessmentFragment2, "this$0");
            AssessmentViewModel assessmentViewModel2 = initialAssessmentFragment2.viewModel;
            if (assessmentViewModel2 != null) {
                ArrayList<ServerModel> months = DateConstants.months;
                // ventilationNote is written directly, and refreshSubmitState follows so the
                // submit state reflects the new answer. YesNoClickListener kind 0 writes "yes" to
                // the same field.
                assessmentViewModel2.ventilationNote = "no";
                assessmentViewModel2.refreshSubmitState();
                ImageView imageView3 = (ImageView) initialAssessmentFragment2.findCachedView(IdResources.imgYesCapilary);
                Intrinsics.checkNotNullExpressionValue(imageView3, "imgYesCapilary");
                ImageView imageView4 = (ImageView) initialAssessmentFragment2.findCachedView(IdResources.imgNoCapilary);
                Intrinsics.checkNotNullExpressionValue(imageView4, "imgNoCapilary");
                initialAssessmentFragment2.selectNoOption(imageView3, imageView4);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (kind == 2) {
            InitialAssessmentFragment initialAssessmentFragment3 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(initialAssessmentFragment3, "this$0");
            AssessmentViewModel assessmentViewModel3 = initialAssessmentFragment3.viewModel;
            if (assessmentViewModel3 != null) {
                // Each key below is filled from a view model field exactly as written. Key and
                // field names differ (iniAirway takes notesText, iniTemp takes respiratoryRate),
                // so match entries by key when changing the payload. Unset values are mostly sent
                // as null rather than as their sentinel.
                RequestParams requestParams = new RequestParams();
                requestParams.put("patientId", assessmentViewModel3.patientId);
                requestParams.put("iniAirway", assessmentViewModel3.notesText);
                requestParams.put("iniBreathing", assessmentViewModel3.heartStatus);
                String str = assessmentViewModel3.heartStatus;
                ArrayList<ServerModel> months = DateConstants.months;
                // Breathing text depends on heartStatus: Absent gives null, Compromised with
                // pulseReading -1 gives null, Compromised with 72 gives 72, and Present sends
                // pulseReading as it is, including -1.
                requestParams.put("iniBreathingTxt",
                        !Intrinsics.areEqual(str, "Present") && (!Intrinsics.areEqual(assessmentViewModel3.heartStatus, "Compromised") || assessmentViewModel3.pulseReading == -1) ? null
                        : Integer.valueOf(assessmentViewModel3.pulseReading));
                requestParams.put("iniOxySatGetNf", assessmentViewModel3.temperatureFlag);
                int temperature = assessmentViewModel3.temperature;
                // -1 marks an unset number here and for systolicBp, diastolicBp and injuryIndex
                // below: a temperature of 37 is sent as 37, while -1 is sent as null.
                requestParams.put("iniOxySatGetNfTxt", temperature != -1 ? Integer.valueOf(temperature) : null);
                requestParams.put("iniCirPulsePresent", assessmentViewModel3.followUpFlag);
                Integer num = null;
                // Pulse text needs followUpFlag to be exactly "yes". With yes, a pulse of 80 is
                // sent as 80, -1 as null, and a null pulse stays null. With any other flag, null
                // is sent whatever pulse holds.
                if (Intrinsics.areEqual(assessmentViewModel3.followUpFlag, "yes")) {
                    Integer num2 = assessmentViewModel3.pulse;
                    if (num2 == null || num2.intValue() != -1) {
                        num = assessmentViewModel3.pulse;
                    }
                }
                requestParams.put("iniCirPulsePresentTxt", num);
                requestParams.put("iniCirCapRefillTsec", assessmentViewModel3.ventilationNote);
                int systolicBp = assessmentViewModel3.systolicBp;
                requestParams.put("iniBpSysbpTxt", systolicBp != -1 ? Integer.valueOf(systolicBp) : null);
                int diastolicBp = assessmentViewModel3.diastolicBp;
                requestParams.put("iniBpDysbpTxt", diastolicBp != -1 ? Integer.valueOf(diastolicBp) : null);
                int injuryIndex = assessmentViewModel3.injuryIndex;
                requestParams.put("loc", injuryIndex != -1 ? Integer.valueOf(injuryIndex) : null);
                requestParams.put("iniConBsl", assessmentViewModel3.bloodGlucose);
                // The pupil choices treat id 0 as none and GCS treats -1 as none. The advice
                // giver, skin type and respiratory sound below treat both -1 and 0 as none.
                requestParams.put("iniConPupilsLeft", assessmentViewModel3.leftPupil.getId() != 0 ? Integer.valueOf(assessmentViewModel3.leftPupil.getId()) : null);
                requestParams.put("iniConPupilsRight", assessmentViewModel3.rightPupil.getId() != 0 ? Integer.valueOf(assessmentViewModel3.rightPupil.getId()) : null);
                requestParams.put("iniConGcs", assessmentViewModel3.cgSelection.getId() != -1 ? Integer.valueOf(assessmentViewModel3.cgSelection.getId()) : null);
                requestParams.put("iniAdGivenBy", (assessmentViewModel3.adviceChoice.getId() == -1 || assessmentViewModel3.adviceChoice.getId() == 0) ? null : Integer.valueOf(assessmentViewModel3.adviceChoice.getId()));
                requestParams.put("iniMedAdGiven", assessmentViewModel3.consent);
                // The advice giver's name is passed through, so it is null when no name is set.
                requestParams.put("iniAdGivenByname", (assessmentViewModel3.adviceChoice.getName() == null && assessmentViewModel3.adviceChoice.getName() == null) ? null : assessmentViewModel3.adviceChoice.getName());
                requestParams.put("iniCirCarotid", assessmentViewModel3.pupilNote);
                requestParams.put("iniCirRadial", assessmentViewModel3.injuryNote);
                requestParams.put("iniCirBrachial", assessmentViewModel3.cgNote);
                requestParams.put("iniskin", (assessmentViewModel3.skinType.getId() == -1 || assessmentViewModel3.skinType.getId() == 0) ? null : Integer.valueOf(assessmentViewModel3.skinType.getId()));
                requestParams.put("respsound", (assessmentViewModel3.respiratorySound.getId() == -1 || assessmentViewModel3.respiratorySound.getId() == 0) ? null : Integer.valueOf(assessmentViewModel3.respiratorySound.getId()));
                requestParams.put("otherinjurymatrix", assessmentViewModel3.notes);
                // Each selected injury becomes its own id/name map in the list. An empty
                // selectedList sends an empty list, not null.
                RequestParamList requestParamList = new RequestParamList();
                for (ServerModel serverModel : assessmentViewModel3.selectedList) {
                    RequestParams requestParams2 = new RequestParams();
                    requestParams2.put("id", serverModel.getId());
                    requestParams2.put("name", serverModel.getName());
                    requestParamList.add(requestParams2);
                }
                requestParams.put("iniInjury", requestParamList);
                // type is read from preferences through PreferenceUtils under loginType, with -1
                // passed as the default.
                requestParams.put("type",
                        PreferenceUtils.getIntPreference(assessmentViewModel3.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
                requestParams.put("iniTemp", assessmentViewModel3.respiratoryRate);
                // setLoading(true) on medicalOptionsState is called before launch, so that state
                // is set before the request coroutine starts. The coroutine runs in
                // viewModelScope, which is cancelled when the view model is cleared.
                ViewInflater.setLoading(true, assessmentViewModel3.medicalOptionsState);
                BuildersKt.launch(ViewModelKt.getViewModelScope(assessmentViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendInitialAssessmentAction(assessmentViewModel3, requestParams, null));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (kind == 3) {
            InitialAssessmentFragment initialAssessmentFragment4 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(initialAssessmentFragment4, "this$0");
            AssessmentViewModel assessmentViewModel4 = initialAssessmentFragment4.viewModel;
            if (assessmentViewModel4 != null) {
                ArrayList<ServerModel> months = DateConstants.months;
                // Pulse yes only changes the flag and the images; the pulse value itself is left
                // as it was.
                assessmentViewModel4.setFollowUpFlag("yes");
                ImageView imageView5 = (ImageView) initialAssessmentFragment4.findCachedView(IdResources.imgYesPulse);
                Intrinsics.checkNotNullExpressionValue(imageView5, "imgYesPulse");
                ImageView imageView6 = (ImageView) initialAssessmentFragment4.findCachedView(IdResources.imgNoPulse);
                Intrinsics.checkNotNullExpressionValue(imageView6, "imgNoPulse");
                initialAssessmentFragment4.selectYesOption(imageView5, imageView6);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (kind == 4) {
            InitialAssessmentFragment initialAssessmentFragment5 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(initialAssessmentFragment5, "this$0");
            AssessmentViewModel assessmentViewModel5 = initialAssessmentFragment5.viewModel;
            if (assessmentViewModel5 != null) {
                ArrayList<ServerModel> months = DateConstants.months;
                assessmentViewModel5.setTemperatureFlag("yes");
                ImageView imageView7 = (ImageView) initialAssessmentFragment5.findCachedView(IdResources.imgYesGreater);
                Intrinsics.checkNotNullExpressionValue(imageView7, "imgYesGreater");
                ImageView imageView8 = (ImageView) initialAssessmentFragment5.findCachedView(IdResources.imgNoGreater);
                Intrinsics.checkNotNullExpressionValue(imageView8, "imgNoGreater");
                initialAssessmentFragment5.selectYesOption(imageView7, imageView8);
                ((TextInputEditText) initialAssessmentFragment5.findCachedView(IdResources.eTxtOxygenSaturation)).setText("");
                AssessmentViewModel assessmentViewModel6 = initialAssessmentFragment5.viewModel;
                if (assessmentViewModel6 != null) {
                    assessmentViewModel6.setTemperature(-1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            InitialAssessmentFragment initialAssessmentFragment6 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(initialAssessmentFragment6, "this$0");
            AssessmentViewModel assessmentViewModel7 = initialAssessmentFragment6.viewModel;
            if (assessmentViewModel7 != null) {
                ArrayList<ServerModel> months = DateConstants.months;
                // A yes shows the "given by" prompt again (0 is View.VISIBLE), undoing what kind 0
                // does.
                assessmentViewModel7.setConsent("yes");
                ImageView imageView9 = (ImageView) initialAssessmentFragment6.findCachedView(IdResources.imgMedicalAdviceGivenYes);
                Intrinsics.checkNotNullExpressionValue(imageView9, "imgMedicalAdviceGivenYes");
                ImageView imageView10 = (ImageView) initialAssessmentFragment6.findCachedView(IdResources.imgMedicalAdviceGivenNo);
                Intrinsics.checkNotNullExpressionValue(imageView10, "imgMedicalAdviceGivenNo");
                initialAssessmentFragment6.selectYesOption(imageView9, imageView10);
                ((TextView) initialAssessmentFragment6.findCachedView(IdResources.txtSelectMedicalAdviceGivenBy)).setVisibility(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
