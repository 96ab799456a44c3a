/*
 * Reacts to values from the LiveData streams of a PatientConditionFragment by updating that
 * fragment's views and its AssessmentViewModel. Each instance is bound at construction to one
 * integer case, and onChanged switches on it to decide how to cast the incoming value: ApiResult
 * for submit, details and option-list loads, Boolean for visibility and validation flags, and
 * ServerModel for chosen items. State is shared through the fragment's viewModel, ctxt, adapter
 * and handoverCallback fields, which must be set before a value that reads them arrives, or a
 * Kotlin UninitializedPropertyAccessException is thrown. The details branch also fills the view
 * model and launches list fetches in its viewModelScope.
 */
package app.handover;

import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.calendar.DateConstants;
import app.domain.RequestParams;
import app.model.HandoverAssessmentDetails;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.DateUtils;
import app.ui.ErrorBottomSheet;
import util.PreferenceUtils;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Observer for the LiveData streams of {@link PatientConditionFragment};
 * {@link #caseId} selects which stream this instance handles.
 */
public final class HandoverObserver implements Observer {
    /**
     * Picks the branch of onChanged. Values 0 to 14 have their own branches; any other value goes
     * to the default branch, which casts the value to ServerModel and renders it into
     * txtSelectImpression.
     */
    public final int caseId;
    /**
     * Fragment whose views, view model and fields the branches read and write. The observer holds
     * a strong reference to it for as long as the observer itself is registered.
     */
    public final PatientConditionFragment owner;

    /**
     * Fragment and case are fixed for the life of the observer, so observing several streams of
     * the fragment takes several instances, each built with a different case value.
     */
    public HandoverObserver(PatientConditionFragment patientConditionFragment, int i) {
        this.caseId = i;
        this.owner = patientConditionFragment;
    }

    /**
     * Called by LiveData with each new value. The value is cast by caseId alone, so wiring a
     * stream to a case of a different type throws ClassCastException at the cast. Nothing is
     * returned; every effect is on the fragment's views or view model.
     */
    @Override
    public final void onChanged(Object obj) {
        // Read once into a local so the switch works on a stable value for the whole call.
        int which = this.caseId;
        // Filled only by the start-from-base branch when a base time exists; stays null otherwise.
        String timeText = null;
        // Default for the breathing-rate branch: 8 is View.GONE, replaced by 0 (View.VISIBLE) only
        // when the flag is true.
        int visibility = 8;
        // Marker set to Unit once a case-type name has been rendered; while it stays null, the
        // label falls back to "Select".
        Object caseTypeShown = null;
        // Same marker role for the impression branch: null after the name check means the fallback
        // text is written.
        Object impressionShown = null;
        // Same marker role for the skin-type branch, whose fallback uses the R.string.select
        // resource.
        Object skinTypeShown = null;
        // Empty default for the start-from-base text, so a missing date writes an empty string
        // rather than null.
        String startText = "";
        // The fragment, read into a final local that each branch uses for views, resources and
        // fields.
        final PatientConditionFragment is = this.owner;
        switch (which) {
            case 0:
                // Submit result. The loading flag swaps the progress bar and the Next button: 0 is
                // View.VISIBLE and 8 is View.GONE, so exactly one of the two is shown at a time.
                final ApiResult submitResult = (ApiResult) obj;
                final int visibleForSubmit = PatientConditionFragment.VISIBLE;
                // Kotlin null check on the fragment; it throws at once if the observer was built
                // without one.
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (submitResult.loading) {
                    is.findViewCached(IdResources.progressHandover).setVisibility(0);
                    is.findViewCached(IdResources.btnNext).setVisibility(8);
                } 
                else {
                    is.findViewCached(IdResources.progressHandover).setVisibility(8);
                    is.findViewCached(IdResources.btnNext).setVisibility(0);
                }
                // Error is checked before data, so when both are set only the error dialog appears
                // and the success path is skipped.
                ApiError error = submitResult.error;
                if (error != null) {
                    FragmentManager childFragmentManager = is.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    FragmentActivity ctxt = is.ctxt;
                    // Without the activity context the dialog cannot be shown; the Kotlin helper
                    // below always throws, so the trailing throw never runs.
                    if (ctxt != null) {
                        final String msg = submitResult.error.message;
                        // The title argument is empty and a null error message becomes an empty
                        // string, so the helper receives no null text.
                        ApiErrorMessagesKt.showErrorDialog(error, childFragmentManager, ctxt, "", (msg != null) ? msg : "");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                }
                else if (submitResult.data != null) {
                    // On success the callback moves the handover flow to the ISSUE section, then a
                    // toast with length 1 (Toast.LENGTH_LONG) confirms the submit. If the callback
                    // was never assigned, neither step runs and the call ends in an exception.
                    final IssueListener callback = is.handoverCallback;
                    if (callback != null) {
                        callback.onItemSelected(HandoverSection.ISSUE);
                        Toast.makeText(is.getContext(), 
                                is.getString(R.string.handover_condition_submited_suceesfully), 1).show();
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                }
                // The only branch that leaves with break; nothing follows the switch, so it
                // behaves like the return used elsewhere.
                break;
            case 1:
                // Details result used to refill the form. Loading toggles the progress bar and
                // Next button exactly as in the submit branch.
                final ApiResult detailsResult = (ApiResult) obj;
                final int visibleForDetails = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (detailsResult.loading) {
                    is.findViewCached(IdResources.progressHandover).setVisibility(0);
                    is.findViewCached(IdResources.btnNext).setVisibility(8);
                } else {
                    is.findViewCached(IdResources.progressHandover).setVisibility(8);
                    is.findViewCached(IdResources.btnNext).setVisibility(0);
                }
                // On error a bottom sheet with the error title and the message (empty when null)
                // is shown under the tag "ErrorBSDialog", and no field is filled.
                if (detailsResult.error != null) {
                    final String errorTitle = is.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.error_title)");
                    final String errorMessage = detailsResult.error.message;
                    new ErrorBottomSheet(errorTitle, (errorMessage == null) ? "" : errorMessage,
                            false, false, null, null, null, null, null, null, 2040).show(is.getChildFragmentManager(), "ErrorBSDialog");
                }
                else {
                    // Fill the form from the saved handover assessment.
                    final HandoverAssessmentDetails item = (HandoverAssessmentDetails) detailsResult.data;
                    // No error and no data, for example while a load is still in progress, leaves
                    // the form untouched.
                    if(item == null){
                        return;
                    }
                    // The view model is re-read before each group of updates; each read repeats
                    // the initialization check and throws if it was never assigned.
                    final AssessmentViewModel listsModel = is.viewModel;
                    if (listsModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Location id is stored first and validity recalculated, before the dependent
                    // list fetches start.
                    listsModel.selectedOtherIndex = item.getLoc().getId();
                    listsModel.updateFormValidity();
                    // The consciousness list state is marked loading before its fetch coroutine
                    // starts in viewModelScope, so the UI can show progress; the coroutine is
                    // cancelled if the view model is cleared.
                    ViewInflater.setLoading(true, listsModel.consciousnessListState);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(listsModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsciousnessListFetcher(listsModel, null));
                    // Request parameters for the obvious-death-reason fetch: the patient id comes
                    // from the view model's selectedOtherIndex2.
                    final RequestParams requestParams = new RequestParams();
                    requestParams.put("patientId", listsModel.selectedOtherIndex2);
                    // Incident id read through PreferenceUtils with the "generalPref" store and
                    // "incidentId" key; "-1" is passed as the fallback when nothing is stored.
                    requestParams.put("incidentId", PreferenceUtils.getString(listsModel.getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
                    ViewInflater.setLoading(true, listsModel.obviousDeathReasonState);
                    // Second fetch launched in the same scope; its loading state is set first,
                    // mirroring the consciousness list.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(listsModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObviousDeathReasonFetcher(listsModel, requestParams, null));
                    final AssessmentViewModel impressionModel = is.viewModel;
                    if (impressionModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // An absent provider impression is replaced with a fresh ServerModel so the
                    // LiveData never receives null and observers of it can render the "Select"
                    // fallback.
                    ServerModel providerImpression = item.getProviderImpression();
                    if(providerImpression == null){
                        providerImpression=new ServerModel(0,null,7);
                    }
                    impressionModel.updateFormValidity();
                    // The impression is stored in both startFromBase and providerImpressionState;
                    // setting the state triggers the impression observer, which updates the label
                    // and the dependent field visibility.
                    impressionModel.startFromBase = providerImpression;
                    impressionModel.providerImpressionState.setValue(providerImpression);
                    impressionModel.updateFormValidity();
                    final AssessmentViewModel caseTypeNoteModel = is.viewModel;
                    if (caseTypeNoteModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Case-type note is copied to the view model, then shown in its text field,
                    // with an empty string when the server sent none.
                    caseTypeNoteModel.otherCardiacNote = item.getOtheroptioncasetype();
                    caseTypeNoteModel.updateFormValidity();
                    final EditText caseTypeOtherText = (EditText) is.findViewCached(IdResources.editCaseTypeOtherOption);
                    final String otherCardiacNote = caseTypeNoteModel.otherCardiacNote;
                    caseTypeOtherText.setText((otherCardiacNote == null) ? "" : otherCardiacNote);
                    // Radio buttons are matched by exact, case-sensitive string equality. A value
                    // other than "Open" or "Compromised", including null, checks neither button
                    // and leaves any earlier selection as it was.
                    boolean airwayOpen = Intrinsics.areEqual(item.getIniAirway(), "Open");
                    if (airwayOpen) {
                        ((RadioButton) is.findViewCached(IdResources.rdAirwayOpen)).setChecked(true);
                    } else if (Intrinsics.areEqual(item.getIniAirway(), "Compromised")) {
                        // Checked as an else-if, so at most one of the two airway radios is set
                        // per call.
                        RadioButton airwayCompromisedOption = (RadioButton) is.findViewCached(IdResources.rdAirwayCompromised);
                        airwayCompromisedOption.setChecked(true);
                    }
                    AssessmentViewModel radialModel = is.viewModel;
                    if (radialModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String hcCirRadial = item.getHcCirRadial();
                    // The model defaults to "Present" when the server value is null, but the
                    // radios below are checked only on an exact match, so for null no radial radio
                    // is checked.
                    radialModel.radialPulse = hcCirRadial == null ? "Present" : hcCirRadial;
                    if (Intrinsics.areEqual(item.getHcCirRadial(), "Present")) {
                        ((RadioButton) is.findViewCached(IdResources.rdRadialPresent)).setChecked(true);
                    } else if (Intrinsics.areEqual(item.getHcCirRadial(), "Absent")) {
                        ((RadioButton) is.findViewCached(IdResources.rdRadialAbsent)).setChecked(true);
                    }
                    AssessmentViewModel brachialModel = is.viewModel;
                    if (brachialModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Brachial pulse updates only the radio buttons; the view model is not written
                    // for this field.
                    if (Intrinsics.areEqual(item.getHcCirBrachial(), "Present")) {
                        ((RadioButton) is.findViewCached(IdResources.rdBrachialPresent)).setChecked(true);
                    } else if (Intrinsics.areEqual(item.getHcCirBrachial(), "Absent")) {
                        ((RadioButton) is.findViewCached(IdResources.rdBrachialAbsent)).setChecked(true);
                    }
                    AssessmentViewModel carotidModel = is.viewModel;
                    if (carotidModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String hcCirCarotid = item.getHcCirCarotid();
                    // Carotid value is stored in stateText with the same "Present" default as the
                    // radial pulse.
                    carotidModel.stateText = hcCirCarotid == null ? "Present" : hcCirCarotid;
                    if (Intrinsics.areEqual(item.getHcCirCarotid(), "Present")) {
                        ((RadioButton) is.findViewCached(IdResources.rdCarditPresent)).setChecked(true);
                    } else if (Intrinsics.areEqual(item.getHcCirCarotid(), "Absent")) {
                        ((RadioButton) is.findViewCached(IdResources.rdCarditAbsent)).setChecked(true);
                    }
                    AssessmentViewModel breathingModel = is.viewModel;
                    if (breathingModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String iniBreathing = item.getIniBreathing();
                    // Breathing status goes to setAirwayStatus as an empty string when absent,
                    // then one of three radios is checked on an exact match.
                    breathingModel.setAirwayStatus(iniBreathing == null ? "" : iniBreathing);
                    if (Intrinsics.areEqual(item.getIniBreathing(), "Present")) {
                        RadioButton breathingPresent = (RadioButton) is.findViewCached(IdResources.rdBreathingPresent);
                        breathingPresent.setChecked(true);
                    } else if (Intrinsics.areEqual(item.getIniBreathing(), "Compromised")) {
                        RadioButton breathingCompromised = (RadioButton) is.findViewCached(IdResources.rdBreathingCompromised);
                        breathingCompromised.setChecked(true);
                    } else if (Intrinsics.areEqual(item.getIniBreathing(), "Absent")) {
                        RadioButton breathingAbsent = (RadioButton) is.findViewCached(IdResources.rdBreathingAbsent);
                        breathingAbsent.setChecked(true);
                    }
                    final String iniBreathingTxt = item.getIniBreathingTxt();
                    // A non-empty breathing rate is written and the cursor moved to its end; for
                    // "18" the selection is index 2. Empty or null clears the field instead of
                    // keeping an older value.
                    if (iniBreathingTxt != null && iniBreathingTxt.length() > 0 && true) {
                        final TextInputEditText breathingRateForText = (TextInputEditText) is.findViewCached(IdResources.eTxtBreathingRate);
                        breathingRateForText.setText(item.getIniBreathingTxt());
                        final TextInputEditText breathingRateForSelection = (TextInputEditText) is.findViewCached(IdResources.eTxtBreathingRate);
                        breathingRateForSelection.setSelection(item.getIniBreathingTxt().length());
                    }
                    else {
                        ((TextInputEditText) is.findViewCached(IdResources.eTxtBreathingRate)).setText("");
                    }
                    // performClick runs the image's own click listener, so a restored "yes" or
                    // "no" goes through the same handling as a user tap. Values are matched in
                    // lower case only.
                    if (Intrinsics.areEqual(item.getIniOxySatGetNf(), "yes")) {
                        ((ImageView) is.findViewCached(IdResources.imgYesGreater)).performClick();
                    } else if (Intrinsics.areEqual(item.getIniOxySatGetNf(), "no")) {
                        ((ImageView) is.findViewCached(IdResources.imgNoGreater)).performClick();
                    }
                    // Oxygen saturation text follows the same write-or-clear rule as the breathing
                    // rate.
                    final String iniOxySatGetNfTxt = item.getIniOxySatGetNfTxt();
                    if (iniOxySatGetNfTxt != null && iniOxySatGetNfTxt.length() > 0 && true) {
                        final TextInputEditText oxygenSaturationForText = (TextInputEditText) is.findViewCached(IdResources.eTxtOxygenSaturation);
                        oxygenSaturationForText.setText(item.getIniOxySatGetNfTxt());
                        final TextInputEditText oxygenSaturationForSelection = (TextInputEditText) is.findViewCached(IdResources.eTxtOxygenSaturation);
                        oxygenSaturationForSelection.setSelection(item.getIniOxySatGetNfTxt().length());
                    }
                    else {
                        ((TextInputEditText) is.findViewCached(IdResources.eTxtOxygenSaturation)).setText("");
                    }
                    // Pulse-present flag is replayed by clicking the matching yes or no image; any
                    // other value clicks neither.
                    if (Intrinsics.areEqual(item.getIniCirPulsePresent(), "yes")) {
                        ((ImageView) is.findViewCached(IdResources.imgYesPulse)).performClick();
                    } else if (Intrinsics.areEqual(item.getIniCirPulsePresent(), "no")) {
                        ((ImageView) is.findViewCached(IdResources.imgNoPulse)).performClick();
                    }
                    // Pulse rate text follows the same write-or-clear rule, placing the cursor
                    // after the last character.
                    final String iniCirPulsePresentTxt = item.getIniCirPulsePresentTxt();
                    if (iniCirPulsePresentTxt != null && iniCirPulsePresentTxt.length() > 0 && true) {
                        final TextInputEditText pulseRateForText = (TextInputEditText) is.findViewCached(IdResources.eTxtPulseRate);
                        pulseRateForText.setText(item.getIniCirPulsePresentTxt());
                        final TextInputEditText pulseRateForSelection = (TextInputEditText) is.findViewCached(IdResources.eTxtPulseRate);
                        pulseRateForSelection.setSelection(item.getIniCirPulsePresentTxt().length());
                    }
                    else {
                        ((TextInputEditText) is.findViewCached(IdResources.eTxtPulseRate)).setText("");
                    }
                    AssessmentViewModel bslModel = is.viewModel;
                    if (bslModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String iniConBsl = item.getIniConBsl();
                    // The BSL text is parsed to an Integer, or null when empty, and passed to
                    // setHeartRate. Text such as "5.6" makes Integer.parseInt throw
                    // NumberFormatException, which stops the fill at this step.
                    bslModel.setHeartRate(iniConBsl != null && iniConBsl.length() > 0 ? Integer.parseInt(iniConBsl) : null);
                    final String iniConBslText = item.getIniConBsl();
                    // BSL field shows the raw server string, not the parsed number, so "080" stays
                    // "080" in the field.
                    if (iniConBslText != null && iniConBslText.length() > 0 && true) {
                        final TextInputEditText bslForText = (TextInputEditText) is.findViewCached(IdResources.eTxtBSL);
                        bslForText.setText(item.getIniConBsl());
                        final TextInputEditText bslForSelection = (TextInputEditText) is.findViewCached(IdResources.eTxtBSL);
                        bslForSelection.setSelection(item.getIniConBsl().length());
                    }
                    else {
                        ((TextInputEditText) is.findViewCached(IdResources.eTxtBSL)).setText("");
                    }
                    // Temperature follows the write-or-clear rule; the getter is called again for
                    // each use rather than held in a local.
                    if (item.getHcTemp() != null && item.getHcTemp().length() > 0 && true) {
                        final TextInputEditText temperatureForText = (TextInputEditText) is.findViewCached(IdResources.eTxtTempreture);
                        final String hcTemp = item.getHcTemp();
                        temperatureForText.setText(hcTemp);
                        final TextInputEditText temperatureForSelection = (TextInputEditText) is.findViewCached(IdResources.eTxtTempreture);
                        temperatureForSelection.setSelection(item.getHcTemp().length());
                    }
                    else {
                        ((TextInputEditText) is.findViewCached(IdResources.eTxtTempreture)).setText("");
                    }
                    // Capillary refill flag is replayed through the image click listeners, like
                    // the pulse flag.
                    if (Intrinsics.areEqual(item.getIniCirCapRefillTsec(), "yes")) {
                        ((ImageView) is.findViewCached(IdResources.imgYesCapilary)).performClick();
                    } else if (Intrinsics.areEqual(item.getIniCirCapRefillTsec(), "no")) {
                        ((ImageView) is.findViewCached(IdResources.imgNoCapilary)).performClick();
                    }
                    // Systolic and diastolic have no clearing branch, so an empty server value
                    // leaves whatever text those fields already hold.
                    final String iniBpSysbpTxt = item.getIniBpSysbpTxt();
                    if (iniBpSysbpTxt != null && iniBpSysbpTxt.length() > 0 && true) {
                        final TextInputEditText systolicForText = (TextInputEditText) is.findViewCached(IdResources.eTxtSystolic);
                        systolicForText.setText(item.getIniBpSysbpTxt());
                        final TextInputEditText systolicForSelection = (TextInputEditText) is.findViewCached(IdResources.eTxtSystolic);
                        systolicForSelection.setSelection(item.getIniBpSysbpTxt().length());
                    }
                    final String iniBpDysbpTxt = item.getIniBpDysbpTxt();
                    if (iniBpDysbpTxt != null && iniBpDysbpTxt.length() > 0 && true) {
                        final TextInputEditText diastolicForText = (TextInputEditText) is.findViewCached(IdResources.eTxtDiastolic);
                        diastolicForText.setText(item.getIniBpDysbpTxt());
                        final TextInputEditText diastolicForSelection = (TextInputEditText) is.findViewCached(IdResources.eTxtDiastolic);
                        diastolicForSelection.setSelection(item.getIniBpDysbpTxt().length());
                    }
                    AssessmentViewModel statusModel = is.viewModel;
                    if (statusModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel status = item.getStatus();
                    // Status id is stored, or -1 when absent, before the patient status list is
                    // fetched so the loaded list can be matched against it.
                    statusModel.selectedBaseIndex = status != null ? status.getId() : -1;
                    statusModel.updateFormValidity();
                    // Status list state is set to loading ahead of its fetch coroutine, the same
                    // pattern as the earlier fetches.
                    ViewInflater.setLoading(true, statusModel.patientStatusListState);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(statusModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatientStatusListFetcher(statusModel, null));
                    // The status list gets a two-column grid layout, which needs the activity
                    // context. If ctxt is null, everything above has already been applied and the
                    // three fetches are running, but the remaining fields are skipped and the
                    // branch ends by throwing.
                    final RecyclerViewExtended statusList = (RecyclerViewExtended) is.findViewCached(IdResources.recStatus);
                    if (is.ctxt != null) {
                        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(is.ctxt, 2);
                        statusList.setLayoutManager(layoutManager);
                        final RecyclerViewExtended statusListForHandlers = (RecyclerViewExtended) is.findViewCached(IdResources.recStatus);
                        // Handlers on the list are set up after the layout manager is attached.
                        statusListForHandlers.setupHandlers();
                        final AssessmentViewModel caseTypeModel = is.viewModel;
                        if (caseTypeModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A null case type is replaced with a fresh ServerModel so the selected
                        // state always holds an object; the case-type observer then shows
                        // "Select".
                        ServerModel patientCaseType = item.getPatientCaseType();
                        if (patientCaseType == null) {
                            patientCaseType = new ServerModel(0, null, 7);
                        }
                        caseTypeModel.updateFormValidity();
                        // The case type is stored as the chosen value and pushed into
                        // selectedBaseState, which drives the case-type label and the "Others"
                        // field visibility.
                        caseTypeModel.setSelectedBaseChoice(patientCaseType);
                        caseTypeModel.selectedBaseState.setValue(patientCaseType);
                        AssessmentViewModel gcsModel = is.viewModel;
                        if (gcsModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // GCS value with the same null replacement, stored and published through
                        // otherSelectedState.
                        ServerModel iniConGcs = item.getIniConGcs();
                        if (iniConGcs == null) {
                            iniConGcs = new ServerModel(0, null, 7);
                        }
                        gcsModel.selectedBaseItem = iniConGcs;
                        gcsModel.otherSelectedState.setValue(iniConGcs);
                        gcsModel.updateFormValidity();
                        AssessmentViewModel pupilsLeftModel = is.viewModel;
                        if (pupilsLeftModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ServerModel iniConPupilsLeft = item.getIniConPupilsLeft();
                        // Left pupil value with the same null replacement, stored in selectedBase
                        // and published through selectedOtherState.
                        final ServerModel selectedBase = iniConPupilsLeft != null ? iniConPupilsLeft : new ServerModel(0, null, 7);
                        pupilsLeftModel.selectedBase = selectedBase;
                        pupilsLeftModel.selectedOtherState.setValue(selectedBase);
                        pupilsLeftModel.updateFormValidity();
                        AssessmentViewModel pupilsRightModel = is.viewModel;
                        if (pupilsRightModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Right pupil value with the same null replacement, stored in
                        // selectedOther and published through otherBaseState.
                        ServerModel iniConPupilsRight = item.getIniConPupilsRight();
                        if (iniConPupilsRight == null) {
                            iniConPupilsRight = new ServerModel(0, null, 7);
                        }
                        pupilsRightModel.selectedOther = iniConPupilsRight;
                        pupilsRightModel.otherBaseState.setValue(iniConPupilsRight);
                        pupilsRightModel.updateFormValidity();
                        AssessmentViewModel cardiacModel = is.viewModel;
                        if (cardiacModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        String hcCardiac = item.getHcCardiac();
                        // Cardiac arrest answer is passed through unchanged, null included.
                        cardiacModel.setCardiacArrestAnswer(hcCardiac != null ? hcCardiac : null);
                        AssessmentViewModel cardiacTimeModel = is.viewModel;
                        if (cardiacTimeModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date hcCardiacTime = item.getHcCardiacTime();
                        // Arrest time is stored in the view model and shown in eTxtStartFromBase
                        // through DateUtils.formatDateTime12; a null date sets null text, which a
                        // TextView displays as empty.
                        cardiacTimeModel.setStartTime(hcCardiacTime != null ? hcCardiacTime : null);
                        final TextInputEditText cardiacTimeText = (TextInputEditText) is.findViewCached(IdResources.eTxtStartFromBase);
                        final Date hcCardiacTimeForText = item.getHcCardiacTime();
                        cardiacTimeText.setText((hcCardiacTimeForText != null) ? DateUtils.formatDateTime12(hcCardiacTimeForText) : null);
                        // Debug log of the raw values; String.valueOf prints "null" for missing
                        // ones.
                        Log.d("cardiacArrestSelected", String.valueOf(item.getHcCardiac()));
                        Log.d("cardiacArrestSelectedTime", String.valueOf(item.getHcCardiacTime()));
                        AssessmentViewModel respiratoryRateModel = is.viewModel;
                        if (respiratoryRateModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // hcRR is handed to setOxygenSaturationValue, and the RR field then shows
                        // the model's oxygenSaturation read back, so the text reflects what the
                        // setter stored; null shows as empty.
                        respiratoryRateModel.setOxygenSaturationValue(item.getHcRR());
                        final TextInputEditText selectRRText = (TextInputEditText) is.findViewCached(IdResources.eTxtSelectRR);
                        final AssessmentViewModel oxygenSaturationModel = is.viewModel;
                        if (oxygenSaturationModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Integer oxygenSaturation = oxygenSaturationModel.oxygenSaturation;
                        final String oxygenSaturationText = (oxygenSaturation != null) ? oxygenSaturation.toString() : null;
                        selectRRText.setText((oxygenSaturationText != null) ? oxygenSaturationText : "");
                        AssessmentViewModel skinModel = is.viewModel;
                        if (skinModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Skin value with the same null replacement, stored in selectedPulse and
                        // published through otherSelectionState, which feeds the skin-type label.
                        ServerModel iniskin = item.getIniskin();
                        if(iniskin==null){
                            iniskin=new ServerModel(0,null,7);
                        }
                        skinModel.selectedPulse = iniskin;
                        skinModel.otherSelectionState.setValue(iniskin);
                        skinModel.updateFormValidity();
                        AssessmentViewModel respSoundModel = is.viewModel;
                        if (respSoundModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Respiratory sound with the same null replacement, stored in
                        // selectedCapillary and published through baseSelectionState.
                        ServerModel respsound = item.getRespsound();
                        if(respsound==null){
                            respsound=new ServerModel(0,null,7);
                        }
                        respSoundModel.selectedCapillary = respsound;
                        respSoundModel.baseSelectionState.setValue(respsound);
                        respSoundModel.updateFormValidity();
                        AssessmentViewModel otherImpressionModel = is.viewModel;
                        if (otherImpressionModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Other-impression note is stored and then written into editOtherOption,
                        // empty when null.
                        otherImpressionModel.otherBaseNote = item.getOtherproviderImpression();
                        otherImpressionModel.updateFormValidity();
                        final EditText otherOptionText = (EditText) is.findViewCached(IdResources.editOtherOption);
                        final AssessmentViewModel otherImpressionNoteModel = is.viewModel;
                        if (otherImpressionNoteModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final String otherBaseNote = otherImpressionNoteModel.otherBaseNote;
                        otherOptionText.setText((otherBaseNote != null) ? otherBaseNote : "");
                        // The case-type note and its text field are written again from item,
                        // giving the same values as near the start of this branch.
                        otherImpressionModel.otherCardiacNote = item.getOtheroptioncasetype();
                        otherImpressionModel.updateFormValidity();
                        final EditText caseTypeOtherField = (EditText) is.findViewCached(IdResources.editCaseTypeOtherOption);
                        final AssessmentViewModel caseTypeDisplayModel = is.viewModel;
                        if (caseTypeDisplayModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final String caseTypeNote = caseTypeDisplayModel.otherCardiacNote;
                        caseTypeOtherField.setText((caseTypeNote != null) ? caseTypeNote : "");
                        // Normal end of the fill, reached only when ctxt was available for the
                        // status list.
                        return;
                    }
                    // Reached only when ctxt was null at the status list step; the helper always
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                }
                // Leaves after the error sheet, or after the fill ended.
                return;
            case 2:
                // Start-from-base flag. True hides the pair of views handled by
                // applyStartFromBaseVisibility (8 is View.GONE) and shows the base date and time;
                // false makes them visible (0) and shows a prompt built from getBaseDate.
                final Boolean fromBase = (Boolean) obj;
                final int visibleForStartFromBase = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                // Throws if the LiveData delivered null, since the Boolean is unboxed just below.
                Intrinsics.checkNotNullExpressionValue(fromBase, "it");
                if (fromBase) {
                    PatientConditionFragment.applyStartFromBaseVisibility(is, 8, 8, 1);
                    final TextInputEditText startFromBaseText = (TextInputEditText) is.findViewCached(IdResources.eTxtStartFromBase);
                    // Text is the slash date, a space, then the locale time, both from baseTime.
                    // If baseTime is null the text becomes "null null", because string
                    // concatenation and StringBuilder.append both render a null reference as
                    // "null".
                    if (fromBase) {
                        final StringBuilder builder = new StringBuilder();
                        final AssessmentViewModel baseDateModel = is.viewModel;
                        if (baseDateModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Date baseDate = baseDateModel.baseTime;
                        builder.append(((baseDate != null) ? DateUtils.formatSlashDate(baseDate) : null) + ' ');
                        final AssessmentViewModel baseTimeModel = is.viewModel;
                        if (baseTimeModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Date baseTime = baseTimeModel.baseTime;
                        if (baseTime != null) {
                            timeText = DateUtils.formatTimeLocale(baseTime);
                        }
                        builder.append(timeText);
                        startText = builder.toString();
                    }
                    else {
                        final AssessmentViewModel baseLabelModel = is.viewModel;
                        if (baseLabelModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Date baseLabelDate = baseLabelModel.baseTime;
                        if (baseLabelDate != null) {
                            startText = is.getString(R.string.select_calendar_time, 
                                    DateUtils.formatSlashDate(baseLabelDate));
                            Intrinsics.checkNotNullExpressionValue(startText, "getString(\n             \u2026                        )");
                        }
                    }
                    // Writes the built text into the start field.
                    startFromBaseText.setText(startText);
                }
                else {
                    // Passes 0 (View.VISIBLE) for both visibility arguments, the reverse of the
                    // true branch.
                    PatientConditionFragment.applyStartFromBaseVisibility(is, 0, 0, 1);
                    final TextInputEditText startFromBaseInput = (TextInputEditText) is.findViewCached(IdResources.eTxtStartFromBase);
                    final AssessmentViewModel startTimeModel = is.viewModel;
                    if (startTimeModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // With a base date, the field shows R.string.select_calendar_time filled with
                    // the slash-formatted date; without one it stays empty.
                    final Date startDate = startTimeModel.getBaseDate();
                    if (startDate != null) {
                        startText = is.getString(R.string.select_calendar_time, 
                                DateUtils.formatSlashDate(startDate));
                    }
                    startFromBaseInput.setText(startText);
                }
                return;
            case 3:
                // Breathing-rate flag: true shows the input layout; false hides it and clears its
                // text so a hidden field keeps no stale value.
                final Boolean breathingRateShown = (Boolean) obj;
                final int visibleForBreathingRate = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                // Throws if the LiveData delivered null, since the Boolean is unboxed in the check
                // below.
                Intrinsics.checkNotNullExpressionValue(breathingRateShown, "it");
                if (breathingRateShown) {
                    visibility = 0;
                }
                else {
                    ((TextInputEditText) is.findViewCached(IdResources.eTxtBreathingRate)).setText("");
                }
                ((TextInputLayout) is.findViewCached(IdResources.tilBreathingRate)).setVisibility(visibility);
                // Visibility is applied once after the branch, using the default GONE unless the
                // flag raised it to VISIBLE.
                return;
            case 4:
                // Base option list. A null result is skipped. The error and data checks are
                // separate, so a result carrying both shows the dialog and still stores the list.
                final ApiResult baseOptionsResult = (ApiResult) obj;
                final int visibleForBaseOptions = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (baseOptionsResult != null) {
                    final ApiError loadError = baseOptionsResult.error;
                    if (loadError != null) {
                        FragmentManager childFragmentManager = is.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        final FragmentActivity ctxt = is.ctxt;
                        if (ctxt == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        // Error dialog with empty title and message arguments, unlike the submit
                        // branch which passes the server message.
                        ApiErrorMessagesKt.showErrorDialog(loadError, childFragmentManager, ctxt, "", "");
                    }
                }
                if (baseOptionsResult != null) {
                    // The cast to ArrayList throws ClassCastException if the delivered list is
                    // another List type; the copy keeps the delivered list itself unchanged when
                    // "Select" is inserted.
                    List data = (List) baseOptionsResult.data;
                    if (data != null) {
                        AssessmentViewModel baseOptionsModel = is.viewModel;
                        if (baseOptionsModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final ArrayList<ServerModel> baseOptions = new ArrayList<ServerModel>((ArrayList<ServerModel>) data);
                        // "Select" is inserted at index 0 of a copy of the delivered list, so real
                        // options start at index 1. For example, three options from the server
                        // become four, with "Select" first.
                        baseOptions.add(0, new ServerModel(0, "Select", 4));
                        baseOptionsModel.baseOptions = baseOptions;
                    }
                }
                return;
            case 5:
                // Capillary option list, handled like the base options: error dialog first, then a
                // copy with a "Select" row at index 0 stored in capillaryOptions.
                final ApiResult capillaryOptionsResult = (ApiResult) obj;
                final int visibleForCapillaryOptions = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (capillaryOptionsResult != null) {
                    final ApiError loadError = capillaryOptionsResult.error;
                    if (loadError != null) {
                        FragmentManager childFragmentManager = is.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        final FragmentActivity ctxt = is.ctxt;
                        if (ctxt == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        ApiErrorMessagesKt.showErrorDialog(loadError, childFragmentManager, ctxt, "", "");
                    }
                }
                if (capillaryOptionsResult != null) {
                    List data = (List) capillaryOptionsResult.data;
                    if (data != null) {
                        AssessmentViewModel capillaryOptionsModel = is.viewModel;
                        if (capillaryOptionsModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // For an empty delivered list, the stored list holds only the "Select"
                        // row.
                        ArrayList<ServerModel> capillaryOptions = new ArrayList<ServerModel>((ArrayList<ServerModel>) data);
                        capillaryOptions.add(0, new ServerModel(0, "Select", 4));
                        capillaryOptionsModel.capillaryOptions = capillaryOptions;
                    }
                }
                return;
            case 6:
                // Skin type chosen. The value is dereferenced without a null check, so a null
                // value throws; a null name falls back to the R.string.select text.
                final ServerModel skinType = (ServerModel) obj;
                final int visibleForSkinType = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                String skinTypeName = skinType.getName();
                if (skinTypeName != null) {
                    ((TextView) is.findViewCached(IdResources.hand_SkinTypeList)).setText(skinTypeName);
                    Unit unit = Unit.INSTANCE;
                    // Marks that the name was rendered so the fallback below is skipped.
                    skinTypeShown = unit;
                }
                if (skinTypeShown == null) {
                    ((TextView) is.findViewCached(IdResources.hand_SkinTypeList)).setText(is.getString(R.string.select));
                }
                return;
            case 7:
                // Other option list, handled like the base and capillary options and stored in
                // otherOptions with "Select" first.
                final ApiResult otherOptionsResult = (ApiResult) obj;
                final int visibleForOtherOptions = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (otherOptionsResult != null) {
                    final ApiError loadError = otherOptionsResult.error;
                    if (loadError != null) {
                        FragmentManager childFragmentManager = is.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        final FragmentActivity ctxt = is.ctxt;
                        if (ctxt == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        ApiErrorMessagesKt.showErrorDialog(loadError, childFragmentManager, ctxt, "", "");
                    }
                }
                if (otherOptionsResult != null) {
                    List data = (List) otherOptionsResult.data;
                    if (data != null) {
                        AssessmentViewModel otherOptionsModel = is.viewModel;
                        if (otherOptionsModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final ArrayList<ServerModel> otherOptions = new ArrayList<ServerModel>((ArrayList<ServerModel>) data);
                        otherOptions.add(0, new ServerModel(0, "Select", 4));
                        otherOptionsModel.otherOptions = otherOptions;
                    }
                }
                return;
            case 8:
                // Pulse-rate flag: true shows the input layout; false hides it and clears the
                // pulse text so no hidden value remains.
                final Boolean pulseRateShown = (Boolean) obj;
                final int visibleForPulseRate = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                // Throws if the LiveData delivered null, since the Boolean is unboxed just below.
                Intrinsics.checkNotNullExpressionValue(pulseRateShown, "it");
                if (pulseRateShown) {
                    ((TextInputLayout) is.findViewCached(IdResources.tilPulseRate)).setVisibility(0);
                }
                else {
                    final TextInputLayout pulseRateLayout = (TextInputLayout) is.findViewCached(IdResources.tilPulseRate);
                    pulseRateLayout.setVisibility(8);
                    ((TextInputEditText) is.findViewCached(IdResources.eTxtPulseRate)).setText("");
                }
                return;
            case 9:
                // Next-button enablement. The value goes through PreferenceUtils.setButtonEnabled
                // with the button, and its boolean result picks the enabled or disabled gradient
                // background.
                final Boolean nextEnabled = (Boolean) obj;
                final int visibleForNext = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (PreferenceUtils.setButtonEnabled(nextEnabled, "it", (Button) is.findViewCached(IdResources.btnNext))) {
                    final Button enabledButton = (Button) is.findViewCached(IdResources.btnNext);
                    // Drawables are loaded with the activity context; a null ctxt ends in the
                    // helper's exception in either branch.
                    FragmentActivity enabledContext = is.ctxt;
                    if(enabledContext!=null){
                        enabledButton.setBackground(ContextCompat.getDrawable(enabledContext,
                                R.drawable.app_general_button_gradient));
                        return;
                    }else {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;

                    }

                }
                else {
                    final Button disabledButton = (Button) is.findViewCached(IdResources.btnNext);
                    FragmentActivity disabledContext = is.ctxt;
                    if (disabledContext != null) {
                        disabledButton.setBackground(ContextCompat.getDrawable(disabledContext,
                                R.drawable.app_general_button_disabled_gradient));
                        // Both branches return or throw, so control never falls through to the
                        // next case.
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                }
            case 10:
                // Diastolic limit flag: true sets the R.string.blood_pressure_max_validation error
                // on its layout; false clears it with a null error.
                final Boolean diastolicTooHigh = (Boolean) obj;
                final int visibleForDiastolic = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                // Throws if the LiveData delivered null, since the Boolean is unboxed just below.
                Intrinsics.checkNotNullExpressionValue(diastolicTooHigh, "it");
                if (diastolicTooHigh) {

                    ((TextInputLayout) is.findViewCached(IdResources.tilDaistolic)).setError(is.getString(R.string.blood_pressure_max_validation));
                    return;
                }
                final TextInputLayout diastolicLayout = (TextInputLayout) is.findViewCached(IdResources.tilDaistolic);
                diastolicLayout.setError(null);
                return;
            case 11:
                // BSL limit flag. Unlike the diastolic branch, a null value is ignored and leaves
                // the current error as it is.
                final Boolean bslTooHigh = (Boolean) obj;
                final int visibleForBsl = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (bslTooHigh != null) {
                    if (bslTooHigh) {
                        ((TextInputLayout) is.findViewCached(IdResources.tilBSL)).setError(is.getString(R.string.bsl_max_validation));
                    }
                    else {
                        final TextInputLayout bslLayout = (TextInputLayout) is.findViewCached(IdResources.tilBSL);
                        bslLayout.setError(null);
                    }
                }
                return;
            case 12:
                // Case type chosen. The name is shown and the other-option field is visible only
                // for an exact, case-sensitive "Others"; "others" would keep it hidden.
                final ServerModel caseType = (ServerModel) obj;
                final int visibleForCaseType = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (caseType != null) {
                    String caseTypeName = caseType.getName();
                    if (caseTypeName != null) {
                        ((TextView) is.findViewCached(IdResources.txtSelectCaseType)).setText(caseTypeName);
                        if (Intrinsics.areEqual(caseTypeName, "Others")) {
                            ((EditText) is.findViewCached(IdResources.editCaseTypeOtherOption)).setVisibility(0);
                        }
                        else {
                            ((EditText) is.findViewCached(IdResources.editCaseTypeOtherOption)).setVisibility(8);
                        }
                        Unit unit = Unit.INSTANCE;
                        caseTypeShown = unit;
                    }
                }
                // A null value or null name writes the literal "Select" and leaves the
                // other-option field's visibility unchanged.
                if (caseTypeShown == null) {
                    final TextView caseTypeLabel = (TextView) is.findViewCached(IdResources.txtSelectCaseType);
                    caseTypeLabel.setText("Select");
                }
                return;
            case 13:
                // Full option list. Error handling matches the other list branches, but the data
                // is stored as delivered, with no copy and no "Select" row, so the view model
                // holds the same list object.
                final ApiResult allOptionsResult = (ApiResult) obj;
                final int visibleForAllOptions = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (allOptionsResult != null) {
                    final ApiError loadError = allOptionsResult.error;
                    if (loadError != null) {
                        FragmentManager childFragmentManager = is.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        final FragmentActivity ctxt = is.ctxt;
                        if (ctxt == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        ApiErrorMessagesKt.showErrorDialog(loadError, childFragmentManager, ctxt, "", "");
                    }
                }
                if (allOptionsResult != null) {
                    List data = (List) allOptionsResult.data;
                    if (data != null) {
                        AssessmentViewModel allOptionsModel = is.viewModel;
                        if (allOptionsModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        allOptionsModel.allOptions = (ArrayList) data;
                    }
                }
                return;
            case 14:
                // Obvious-death reasons. The loading flag toggles the list's own loading
                // indicator; the value is dereferenced without a null check.
                ApiResult deathReasonsResult = (ApiResult) obj;
                int visibleForDeathReasons = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                if (deathReasonsResult.loading) {
                    ((RecyclerViewExtended) is.findViewCached(IdResources.recObviousDeathReason)).showLoading();
                }
                else {
                    ((RecyclerViewExtended) is.findViewCached(IdResources.recObviousDeathReason)).hideLoading();
                }
                if (deathReasonsResult.error != null) {
                    int recObviousDeathReason = IdResources.recObviousDeathReason;
                    // Show the error state only while no list has been loaded yet.
                    if (((RecyclerViewExtended) is.findViewCached(recObviousDeathReason)).getAdapter() == null) {
                        ((RecyclerViewExtended) is.findViewCached(recObviousDeathReason)).showError();
                    }
                }
                else if (deathReasonsResult.data != null) {
                    // On data a new ObviousDeathAdapter is built, stored in the fragment's adapter
                    // field, filled and set on the list, replacing any previous adapter and its
                    // items. Because an adapter now exists, later errors no longer switch the list
                    // to its error state.
                    List data = (List) deathReasonsResult.data;
                    if (data != null) {
                        ObviousDeathAdapter obviousDeathAdapter = new ObviousDeathAdapter();
                        is.adapter = obviousDeathAdapter;
                        AssessmentViewModel deathReasonsModel = is.viewModel;
                        if (deathReasonsModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        obviousDeathAdapter.items = data;
                        // Items are assigned directly and notifyDataSetChanged is called before
                        // the adapter is attached to the list.
                        obviousDeathAdapter.notifyDataSetChanged();
                        ((RecyclerViewExtended) is.findViewCached(IdResources.recObviousDeathReason)).setAdapter(is.adapter);
                    }
                }
                return;
            default:
                // Provider impression chosen. The name is shown; "Obvious Death" shows the reasons
                // list and "Other" shows the free-text field, both compared ignoring case, so
                // "other" also matches.
                final ServerModel impression = (ServerModel) obj;
                final int visibleForImpression = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(is, "this$0");
                String impressionName = impression.getName();
                if (impressionName != null) {
                    ((TextView) is.findViewCached(IdResources.txtSelectImpression)).setText(impressionName);
                    if (StringsKt.equals(impressionName, "Obvious Death", true)) {
                        ((RecyclerViewExtended) is.findViewCached(IdResources.recObviousDeathReason)).setVisibility(0);
                    }
                    else {
                        ((RecyclerViewExtended) is.findViewCached(IdResources.recObviousDeathReason)).setVisibility(8);
                    }
                    if (StringsKt.equals(impressionName, "Other", true)) {
                        ((EditText) is.findViewCached(IdResources.editOtherOption)).setVisibility(0);
                    }
                    else {
                        ((EditText) is.findViewCached(IdResources.editOtherOption)).setVisibility(8);
                    }
                    Unit unit = Unit.INSTANCE;
                    impressionShown = unit;
                }
                // A null name writes "Select" and hides the free-text field, but leaves the
                // reasons list's visibility as it was.
                if (impressionShown == null) {
                    ((TextView) is.findViewCached(IdResources.txtSelectImpression)).setText("Select");
                    ((EditText) is.findViewCached(IdResources.editOtherOption)).setVisibility(8);
                    return;
                }
                // Reached after a name was rendered; both exits of this branch end the call.
                return;

        }
    }
}
