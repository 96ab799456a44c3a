/*
 * Handles every click on the patient condition screen in one listener whose action code picks the
 * branch. Codes 0, 1, 2 and any code outside 0 to 4 record a "No" answer on the fragment's
 * AssessmentViewModel and restyle the matching pair of yes/no images through the fragment's
 * selectNo. Code 3 opens the provider impression bottom sheet. Code 4 builds the submit request
 * from the view model's answers, turning -1 (and, for some selections, 0) into JSON null. It adds
 * the answered obvious death questions from the fragment's adapter, switches the view model's
 * loading state on and launches HandoverConditionSendJob in the view model's coroutine scope.
 * Every branch requires the fragment's viewModel to be set, and a null one throws.
 */
package app.handover;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.calendar.DateConstants;
import app.domain.RequestParams;
import app.model.ObviousDeathModel;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.DateUtils;
import util.PreferenceUtils;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by the patient condition screen; {@link #action} selects the button.
 */
public final class ClinicalAnswerClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction: 0, 1 and 2 are the cardiac arrest, oxygen saturation
     * and capillary refill "No" buttons, 3 opens the provider impression picker, 4 submits, and
     * any other value runs the default branch.
     */
    public final int action;
    /**
     * Fragment whose viewModel, cached views, adapter and child fragment manager the branches
     * read.
     */
    public final PatientConditionFragment owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Cardiac arrest: "No"
                final PatientConditionFragment fragment = this.owner;
                AssessmentViewModel vm = fragment.viewModel;
                // The viewModel field is read again on each click; if it has not been assigned
                // yet, the Kotlin runtime helper throws UninitializedPropertyAccessException, so
                // the throw below it is never reached.
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");

                    throw null;
                } else {
                    ArrayList formatter = DateConstants.months;
                    // The view model keeps the answer, and the image pair below only mirrors it on
                    // screen.
                    vm.setCardiacArrestAnswer("No");
                    // Each image is looked up in the fragment's view cache and checked non-null,
                    // so a layout without this id fails here with a NullPointerException naming
                    // the id.
                    ImageView yesImage = (ImageView) fragment.findViewCached(IdResources.imgYesCardiacArrest);
                    Intrinsics.checkNotNullExpressionValue(yesImage, "imgYesCardiacArrest");
                    ImageView noImage = (ImageView) fragment.findViewCached(IdResources.imgNoCardiacArrest);
                    Intrinsics.checkNotNullExpressionValue(noImage, "imgNoCardiacArrest");
                    // The arguments are the yes image and then the no image, the same order every
                    // "No" branch in this class uses.
                    fragment.selectNo(yesImage, noImage);
                }
                return;
            }
            case 1: {
                // Oxygen saturation: "No"
                final PatientConditionFragment fragment = this.owner;
                AssessmentViewModel vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");

                    throw null;
                } else {
                    ArrayList formatter = DateConstants.months;
                    // Lower-case "no" here, unlike the "No" stored for cardiac arrest; submit
                    // sends pulseAnswer unchanged as hcOxySatGetNf.
                    vm.setPulseAnswer("no");
                    // -1 is the value this class treats as nothing entered: the submit branch
                    // turns numeric fields equal to -1 into null.
                    vm.setPulseValidity(-1);
                    TextInputEditText etOxygen = (TextInputEditText) fragment.findViewCached(IdResources.eTxtOxygenSaturation);
                    // Clears any saturation figure typed before "No" was chosen, so the field
                    // shows nothing.
                    etOxygen.setText("");
                    ImageView yesImage = (ImageView) fragment.findViewCached(IdResources.imgYesGreater);
                    Intrinsics.checkNotNullExpressionValue(yesImage, "imgYesGreater");
                    ImageView noImage = (ImageView) fragment.findViewCached(IdResources.imgNoGreater);
                    Intrinsics.checkNotNullExpressionValue(noImage, "imgNoGreater");
                    fragment.selectNo(yesImage, noImage);
                }
                return;
            }
            case 2: {
                // Capillary refill: "No"
                final PatientConditionFragment fragment = this.owner;
                AssessmentViewModel vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");

                    throw null;
                } else {
                    ArrayList formatter = DateConstants.months;
                    // The label is written straight to the field, and validateInputs() runs after
                    // the write so its check sees the new value; submit sends this label as
                    // hcCirCapRefillGreatT.
                    vm.capillaryLabel = "no";
                    vm.validateInputs();
                    ImageView yesImage = (ImageView) fragment.findViewCached(IdResources.imgYesCapilary);
                    Intrinsics.checkNotNullExpressionValue(yesImage, "imgYesCapilary");
                    ImageView noImage = (ImageView) fragment.findViewCached(IdResources.imgNoCapilary);
                    Intrinsics.checkNotNullExpressionValue(noImage, "imgNoCapilary");
                    fragment.selectNo(yesImage, noImage);
                }
                return;
            }
            case 3: {
                // Provider impression picker
                final PatientConditionFragment fragment = this.owner;
                AssessmentViewModel vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");

                    throw null;
                } else {
                    // The sheet is built with the current impression selection and its free text;
                    // startFromBase is also the field submit reads for hcPiTxt.
                    ServerModel startFromBase = vm.startFromBase;

                    final String startFromBaseText = vm.startFromBaseText;

                    // PrimaryIssueHandler is the callback given to the sheet, bound to the same
                    // fragment so a choice can reach it.
                    PrimaryIssueHandler listener = new PrimaryIssueHandler(fragment);
                    final ProviderImpressionsBottomSheet bottomSheet = new ProviderImpressionsBottomSheet(startFromBase, startFromBaseText, listener);
                    // The sheet is shown on the fragment's child fragment manager under the tag
                    // "ProviderImpressionBS", so it belongs to this fragment rather than to the
                    // activity.
                    bottomSheet.show(fragment.getChildFragmentManager(), "ProviderImpressionBS");
                }
                return;
            }
            case 4: {
                // Submit
                final PatientConditionFragment fragment = this.owner;
                final AssessmentViewModel vm = fragment.viewModel;
                // Submit needs the viewModel as well; without it, the helper throws before any
                // request is built.
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // Keep only the obvious death questions that were answered
                final ObviousDeathAdapter adapter = fragment.adapter;
                final ArrayList obviousDeathQuestions;
                if (adapter != null) {
                    final Iterable collection = adapter.items;
                    obviousDeathQuestions = new ArrayList<>();

                    for (final Object element : collection) {
                        final Object item = element;
                        final ObviousDeathModel question = (ObviousDeathModel) item;
                        // getSelected() is a nullable Boolean: null means unanswered and is
                        // dropped, while TRUE and FALSE both pass and become "yes" and "no"
                        // further down.
                        final boolean hasSelection = question.getSelected() != null;
                        if (hasSelection) {
                            obviousDeathQuestions.add(item);
                        }
                    }
                } else {
                    obviousDeathQuestions = new ArrayList<>();
                }

                // Prepare cardiac time
                final String cardiacTime;
                // Only the exact string "Yes" produces a time, formatted from vm.baseTime by
                // DateUtils.formatIsoDateTime; "No", null and any other value give an empty
                // string.
                final String cardiacAnswer = vm.cardiacArrestAnswer;
                final ArrayList formatter = DateConstants.months;
                if (Intrinsics.areEqual(cardiacAnswer, "Yes")) {
                    final Date baseTime = vm.baseTime;
                    cardiacTime = DateUtils.formatIsoDateTime(baseTime);
                } else if (Intrinsics.areEqual(cardiacAnswer, "No")) {
                    cardiacTime = "";
                } else {
                    cardiacTime = "";
                }

                // Gson's addProperty stores JsonNull for a null String or Number, so every key
                // below is present in the object whether or not it has a value.
                final JsonObject requestData = new JsonObject();
                requestData.addProperty("patientId", vm.selectedOtherIndex2);
                requestData.addProperty("hcAirway", vm.baseTimeText);
                requestData.addProperty("hcBreathing", vm.airwayStatus);

                // Add breathing value if applicable
                final Integer breathingValue;
                final String airwayStatus = vm.airwayStatus;
                // Because && binds tighter than ||, this reads as "Present", or "Compromised" with
                // airwayValue not -1; with "Present", airwayValue is sent whatever its value.
                if (Intrinsics.areEqual(airwayStatus, "Present") || Intrinsics.areEqual(airwayStatus, "Compromised") && vm.airwayValue != -1) {
                    breathingValue = vm.airwayValue;
                } else {
                    breathingValue = null;
                }
                requestData.addProperty("hcBreathingTxt", breathingValue);

                requestData.addProperty("hcOxySatGetNf", vm.pulseAnswer);

                // Add pulse value if available
                final Integer pulseValue;
                final int pulseValueInt = vm.pulseValue;
                // -1 means no reading: a pulseValue of 95 is sent as 95, and a pulseValue of -1 is
                // sent as null.
                if (pulseValueInt != -1) {
                    pulseValue = pulseValueInt;
                } else {
                    pulseValue = null;
                }
                requestData.addProperty("hcOxySatGetNfTxt", pulseValue);

                requestData.addProperty("hcCirPulsePresent", vm.capillaryAnswer);

                // Add respiratory rate if applicable
                final Integer respiratoryRate;
                final String capillaryAnswer = vm.capillaryAnswer;
                // The rate is sent only when capillaryAnswer is lower-case "yes", the same casing
                // the default branch uses for "no"; a rate of -1 becomes null, and a null rate
                // stays null.
                if (Intrinsics.areEqual(capillaryAnswer, "yes")) {
                    final Integer respiratoryValue = vm.respiratoryRate;
                    if (respiratoryValue != null && respiratoryValue.intValue() == -1) {
                        respiratoryRate = null;
                    } else {
                        respiratoryRate = vm.respiratoryRate;
                    }
                } else {
                    respiratoryRate = null;
                }
                requestData.addProperty("hcCirPulsePresentTxt", respiratoryRate);

                requestData.addProperty("hcCirCapRefillGreatT", vm.capillaryLabel);

                // Add heart rate value if available
                final Integer heartRate;
                final int heartRateValue = vm.heartRateValue;
                if (heartRateValue != -1) {
                    heartRate = heartRateValue;
                } else {
                    heartRate = null;
                }
                requestData.addProperty("hcBpSysbpTxt", heartRate);

                // Add respiratory value if available
                final Integer respiratoryValue;
                final int respiratoryValueInt = vm.respiratoryValue;
                if (respiratoryValueInt != -1) {
                    respiratoryValue = respiratoryValueInt;
                } else {
                    respiratoryValue = null;
                }
                requestData.addProperty("hcBpDibpTxt", respiratoryValue);

                // Add provider impression
                final Integer providerImpression;
                // vm.startFromBase is dereferenced directly, so it must be non-null at submit; an
                // id of -1 means no impression was picked.
                final int impressionId = vm.startFromBase.getId();
                if (impressionId != -1) {
                    providerImpression = impressionId;
                } else {
                    providerImpression = null;
                }
                requestData.addProperty("hcPiTxt", providerImpression);

                // Add base state if valid
                final Integer baseState;
                final int baseStateInt = vm.selectedBaseIndex;
                if (baseStateInt != -1) {
                    baseState = baseStateInt;
                } else {
                    baseState = null;
                }
                requestData.addProperty("hcPs", baseState);

                requestData.addProperty("loc", vm.selectedOtherIndex);
                // The incident id comes from the "generalPref" preferences through
                // PreferenceUtils, with "-1" passed as the fallback.
                requestData.addProperty("incidentId", PreferenceUtils.getString(vm.getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));

                // Add case type if valid
                final Integer caseTypeObj;
                // The same -1 rule applies to the id of getSelectedBaseChoice(), which is sent as
                // patientCaseType.
                final int caseTypeId = vm.getSelectedBaseChoice().getId();
                if (caseTypeId != -1) {
                    caseTypeObj = caseTypeId;
                } else {
                    caseTypeObj = null;
                }
                requestData.addProperty("patientCaseType", caseTypeObj);

                requestData.addProperty("hcConBsl", vm.heartRate);

                // Add pupils left if valid
                final Integer pupilsLeft;
                final int pupilsLeftInt = vm.selectedBase.getId();
                // For the two pupil selections, 0 rather than -1 marks no choice; any other id is
                // sent unchanged.
                if (pupilsLeftInt == 0) {
                    pupilsLeft = null;
                } else {
                    pupilsLeft = pupilsLeftInt;
                }
                requestData.addProperty("hcConPupilsLeft", pupilsLeft);

                // Add pupils right if valid
                final Integer pupilsRight;
                final int pupilsRightInt = vm.selectedOther.getId();
                if (pupilsRightInt == 0) {
                    pupilsRight = null;
                } else {
                    pupilsRight = pupilsRightInt;
                }
                requestData.addProperty("hcConPupilsRight", pupilsRight);

                // Add GCS if valid
                final Integer gcs;
                final int gcsId = vm.selectedBaseItem.getId();
                if (gcsId != -1) {
                    gcs = gcsId;
                } else {
                    gcs = null;
                }
                requestData.addProperty("hcConGcs", gcs);

                requestData.addProperty("hcCardiacTime", cardiacTime);
                requestData.addProperty("hcCardiac", vm.cardiacArrestAnswer);
                requestData.addProperty("hcCirCarotid", vm.stateText);
                requestData.addProperty("hcCirRadial", vm.radialPulse);
                requestData.addProperty("otheroptioncasetype", vm.otherCardiacNote);
                requestData.addProperty("otherproviderImpression", vm.otherBaseNote);

                // Add skin selection if valid
                final Integer iniSkin;
                final int selectedPulseId = vm.selectedPulse.getId();
                // Skin, and respiratory sound below, treat both -1 and 0 as no choice, reading the
                // id again for each check: ids -1 and 0 give null, and id 3 gives 3.
                if (selectedPulseId == -1) {
                    iniSkin = null;
                } else {
                    final int selectedPulseId2 = vm.selectedPulse.getId();
                    if (selectedPulseId2 == 0) {
                        iniSkin = null;
                    } else {
                        iniSkin = vm.selectedPulse.getId();
                    }
                }
                requestData.addProperty("iniskin", iniSkin);

                // Add respiratory sound selection if valid
                final Integer respSound;
                final int selectedCapillaryId = vm.selectedCapillary.getId();
                if (selectedCapillaryId == -1) {
                    respSound = null;
                } else {
                    final int selectedCapillaryId2 = vm.selectedCapillary.getId();
                    if (selectedCapillaryId2 == 0) {
                        respSound = null;
                    } else {
                        respSound = vm.selectedCapillary.getId();
                    }
                }
                requestData.addProperty("respsound", respSound);

                // Build obvious death answers
                final JsonArray deathRequests = new JsonArray();
                List questionList = obviousDeathQuestions;
                // The Boolean comparison is only a non-empty check; with no answered questions the
                // loop is skipped, but the empty array is still added in the next step.
                if (Intrinsics.areEqual(Boolean.valueOf(!questionList.isEmpty()), Boolean.TRUE)) {
                    final Iterator iterator = questionList.iterator();
                    while (iterator.hasNext()) {
                        final ObviousDeathModel item = (ObviousDeathModel) iterator.next();
                        final JsonObject deathRequest = new JsonObject();
                        deathRequest.addProperty("id", item.getId());
                        // Only TRUE maps to "yes" and FALSE gives "no"; null cannot reach this
                        // point because unanswered questions were filtered out earlier.
                        deathRequest.addProperty("queAns", Intrinsics.areEqual(item.getSelected(), Boolean.TRUE) ? "yes" : "no");
                        deathRequests.add(deathRequest);
                    }
                }
                requestData.add("obvioudDeathQuesAns", deathRequests);
                // The login type is read as an int from the same preference file, with -1 passed
                // as the fallback.
                requestData.addProperty("type", PreferenceUtils.getIntPreference(vm.getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
                requestData.addProperty("hcTemp", vm.breathingValue);

                // Loading is switched on before the launch, so observers of vm.loading see the
                // busy state before the request starts.
                ViewInflater.setLoading(true, vm.loading);
                // The job receives the view model and the wrapped request; running it in
                // viewModelScope cancels it when the view model is cleared, not when the
                // fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandoverConditionSendJob(vm, new RequestParams(requestData), null));
                return;
            }
            // Any action outside 0 to 4 lands here and stores lower-case "no" through
            // setCapillaryAnswer, the value that submit compares against "yes" for
            // hcCirPulsePresentTxt.
            default: {
                // Pulse: "No"
                final PatientConditionFragment fragment = this.owner;
                AssessmentViewModel vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");

                    throw null;
                } else {
                    ArrayList formatter = DateConstants.months;
                    vm.setCapillaryAnswer("no");
                    ImageView yesImage = (ImageView) fragment.findViewCached(IdResources.imgYesPulse);
                    Intrinsics.checkNotNullExpressionValue(yesImage, "imgYesPulse");
                    ImageView noImage = (ImageView) fragment.findViewCached(IdResources.imgNoPulse);
                    Intrinsics.checkNotNullExpressionValue(noImage, "imgNoPulse");
                    fragment.selectNo(yesImage, noImage);
                }
                return;
            }
        }
    }

    /**
     * An action outside the codes handled in onClick behaves like the default branch.
     */
    public ClinicalAnswerClickListener(PatientConditionFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
