/*
 * One click listener type serves three buttons of the patient screen, picked by the mode given at
 * construction. Mode 0 copies the form state from PatientFormViewModel into a JsonObject and
 * launches AddPatientDetailsContinuation with it in the view model's scope. Mode 1 reads three
 * stored flags to choose between an error sheet and resetting the selection to 0. Every other mode
 * opens ProviderImpressionsBottomSheet with PatientCaseTypeSelectListener. Each branch reads the
 * activity's viewModel at click time, and mode 1 also reads its context field; if either is unset,
 * it throws UninitializedPropertyAccessException.
 */
package app.incident.patient;

import android.app.Application;
import android.view.View;

import com.google.gson.JsonObject;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;
import com.brisazo.newmhemsapp.R;

import java.io.PrintStream;
import java.util.ArrayList;

import app.calendar.DateConstants;
import app.handover.ProviderImpressionsBottomSheet;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ErrorBottomSheet;
import app.util.Coroutines;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * mode 0 submits the patient form. mode 1 sets selectedIndex to 0 after a back-to-base check. Any
 * other mode opens the provider impression sheet.
 */
public final class PatientActionClickListener implements View.OnClickListener {

    /**
     * Read at each click rather than copied at construction, so the branches see the activity's
     * current viewModel and context.
     */
    public final PatientDetailsActivity activity;
    /**
     * 0 and 1 select their own cases; every other value, negative ones included, falls to the
     * default case.
     */
    public final int mode;

    public PatientActionClickListener(PatientDetailsActivity patientDetailsActivity, int i) {
        this.mode = i;
        this.activity = patientDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        PatientFormViewModel patientFormViewModel;
        // Each case ends in a return or a throw, so no case falls through to the next.
        switch (this.mode) {
            case 0:
                PatientDetailsActivity this$0 = this.activity;
                int i = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PatientFormViewModel patientFormViewModel2 = this$0.viewModel;
                // Nothing is built or sent unless viewModel is set; otherwise the code after the
                // if throws.
                if (patientFormViewModel2 != null) {
                    // Sentinel values become JSON null through Gson's addProperty. Age 0 and id -1
                    // for blood group, reason, patient id, impression and case type all become
                    // null. The bare -1 default of ptnComToHosp is not converted and is sent as
                    // -1.
                    JsonObject requestParams = new JsonObject();
                    // The incident id and the user type come from the Application at click time,
                    // not from the form fields.
                    Application application = patientFormViewModel2.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    requestParams.addProperty("incidentId", Coroutines.getIncidentId(application));
                    // The three name keys are filled from name, identifier and district, in that
                    // order.
                    requestParams.addProperty("patientFName", patientFormViewModel2.name);
                    requestParams.addProperty("patientMName", patientFormViewModel2.identifier);
                    requestParams.addProperty("patientLName", patientFormViewModel2.district);
                    int i2 = patientFormViewModel2.age;
                    // Because 0 means "not set", an entered age of 0 is sent as null.
                    requestParams.addProperty("age", i2 != 0 ? Integer.valueOf(i2) : null);
                    // gender is sent as stored, with no sentinel conversion.
                    requestParams.addProperty("gender", patientFormViewModel2.gender);
                    // For example, a blood group id of 4 is sent as 4, while -1 is sent as JSON
                    // null.
                    requestParams.addProperty("bgroup", patientFormViewModel2.firstLevel.getId() != -1 ? Integer.valueOf(patientFormViewModel2.firstLevel.getId()) : null);
                    // selectedIndex is sent unchanged, including -1 when nothing was chosen.
                    requestParams.addProperty("ptnComToHosp", patientFormViewModel2.selectedIndex);
                    requestParams.addProperty("ptnComToHospReason", patientFormViewModel2.patientInfo.getId() == -1 ? null : Integer.valueOf(patientFormViewModel2.patientInfo.getId()));
                    // The other-reason text is sent as it is, even when the reason id is -1 and
                    // goes as null.
                    requestParams.addProperty("ptnComToHospReasonOther", patientFormViewModel2.patientInfo.getOther());
                    int i3 = patientFormViewModel2.currentIndex;
                    // For example, a currentIndex of 7 is sent as patientId 7, and -1 is sent as
                    // null.
                    requestParams.addProperty("patientId", i3 == -1 ? null : Integer.valueOf(i3));
                    Application application2 = patientFormViewModel2.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
                    requestParams.addProperty("type", Coroutines.getUserType(application2));
                    // ayushmanId, pcf and patientRemark come straight from phone, address and
                    // notes, sent unchanged, with null kept as JSON null.
                    requestParams.addProperty("ayushmanId", patientFormViewModel2.phone);
                    requestParams.addProperty("pcf", patientFormViewModel2.address);
                    // patientImpProvider and patientCaseType follow the same rule of -1 becoming
                    // null, taken from secondLevel and thirdLevel.
                    requestParams.addProperty("patientImpProvider", patientFormViewModel2.secondLevel.getId() != -1 ? Integer.valueOf(patientFormViewModel2.secondLevel.getId()) : null);
                    requestParams.addProperty("patientCaseType", patientFormViewModel2.thirdLevel.getId() != -1 ? Integer.valueOf(patientFormViewModel2.thirdLevel.getId()) : null);
                    requestParams.addProperty("patientRemark", patientFormViewModel2.notes);
                    Application application3 = patientFormViewModel2.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application3, "getApplication()");
                    // The on-scene flag is sent as the string "yes" or "no", not as a boolean.
                    requestParams.addProperty("onsceneCallType", Coroutines.isOnSceneCall(application3) ? "yes" : "no");
                    requestParams.addProperty("ageType", patientFormViewModel2.ageLabel);
                    // patientLiveData is marked loading before the coroutine starts. Its observers
                    // show the spinner and hide the button before the request runs.
                    ViewInflater.setLoading(true, patientFormViewModel2.patientLiveData);
                    // CoroutineStart.DEFAULT schedules the block at once, and because it runs in
                    // viewModelScope, it is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(patientFormViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddPatientDetailsContinuation(patientFormViewModel2, requestParams, null));
                    return;
                }
                // The throw null after this call is never reached, because this call always
                // throws.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                PatientDetailsActivity this$02 = this.activity;
                int i4 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // context is read again before each preference access in this branch, and each
                // read throws if it is unset.
                PatientDetailsActivity patientDetailsActivity = this$02.context;
                if (patientDetailsActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // True once back-to-base is submitted while the patient is both at the hospital and handed over
                boolean handedOver = false;
                // For example, with incidentBackToBaseSubmitted true, paraAtHosp true and
                // paraPtnHandover false, handedOver stays false and the error sheet opens. With
                // the first flag false, the selection goes ahead whatever the other two say.
                if (Coroutines.getPreferences(patientDetailsActivity).getBoolean("incidentBackToBaseSubmitted", false)) {
                    PatientDetailsActivity patientDetailsActivity2 = this$02.context;
                    if (patientDetailsActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // A missing paraAtHosp or paraPtnHandover key reads as true. If back-to-base
                    // is submitted and both keys are absent, handedOver is true.
                    if (Coroutines.getPreferences(patientDetailsActivity2).getBoolean("paraAtHosp", true)) {
                        // The handover flag is read only when paraAtHosp is true, so a false
                        // paraAtHosp leaves handedOver false.
                        PatientDetailsActivity patientDetailsActivity3 = this$02.context;
                        if (patientDetailsActivity3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // handedOver becomes true only through this line, when back-to-base is
                        // submitted and paraAtHosp reads true.
                        handedOver = Coroutines.getPreferences(patientDetailsActivity3).getBoolean("paraPtnHandover", true);
                    }
                }
                // The selection is blocked only when back-to-base is submitted and the patient is
                // not both at the hospital and handed over. In every other case the code below
                // sets selectedIndex to 0.
                if (!handedOver && Coroutines.getPreferences(this$02).getBoolean("incidentBackToBaseSubmitted", false)) {
                    // Before the error sheet, the two flags are printed to standard output.
                    PrintStream printStream = System.out;
                    // These prints run only on the blocked path and have no effect on the sheet.
                    StringBuilder newLogBuilder = new StringBuilder("At hospital ");
                    PatientDetailsActivity patientDetailsActivity4 = this$02.context;
                    if (patientDetailsActivity4 != null) {
                        // Each print reads the preference again, so it shows the stored value with
                        // the same true default as the check.
                        newLogBuilder.append(Coroutines.getPreferences(patientDetailsActivity4).getBoolean("paraAtHosp", true));
                        printStream.println(newLogBuilder.toString());
                        PrintStream printStream2 = System.out;
                        StringBuilder newLogBuilder2 = new StringBuilder("At handover ");
                        PatientDetailsActivity patientDetailsActivity5 = this$02.context;
                        if (patientDetailsActivity5 != null) {
                            newLogBuilder2.append(Coroutines.getPreferences(patientDetailsActivity5).getBoolean("paraPtnHandover", true));
                            printStream2.println(newLogBuilder2.toString());
                            // Both texts of the error sheet are read from the activity's string
                            // resources.
                            String string = this$02.getString(R.string.error_title);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                            String string2 = this$02.getString(R.string.patient_come_to_hospital_validation);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.patie…e_to_hospital_validation)");
                            // The sheet gets a PatientFinishListener, and the branch returns
                            // without changing selectedIndex.
                            new ErrorBottomSheet(string, string2, false, false, null, null, null, new PatientFinishListener(this$02), null, null, 1776).show(this$02.getSupportFragmentManager(), "ErrorBSDialog");
                            // Returning here leaves selectedIndex, ageLiveData and the submit
                            // state untouched.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Reaching this point means either back-to-base is not submitted, or the patient
                // is recorded as both at the hospital and handed over.
                patientFormViewModel = this$02.viewModel;
                if (patientFormViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Setting 0, posting it and recomputing submit state must happen together, so the
                // stored index, observers and submit state stay in step.
                patientFormViewModel.selectedIndex = 0;
                // postValue delivers the 0 to ageLiveData observers later on the main thread,
                // while selectedIndex already holds it.
                patientFormViewModel.ageLiveData.postValue(0);
                patientFormViewModel.updateSubmitState();
                return;
            default:
                PatientDetailsActivity this$03 = this.activity;
                int i6 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                PatientFormViewModel patientFormViewModel3 = this$03.viewModel;
                // Opening the sheet needs viewModel, so an unset one throws before anything is
                // shown.
                if (patientFormViewModel3 != null) {
                    // The sheet opens with the current provider impression and gender.
                    // PatientCaseTypeSelectListener receives the choice. An uninitialised
                    // viewModel throws before the sheet opens.
                    new ProviderImpressionsBottomSheet(patientFormViewModel3.secondLevel, patientFormViewModel3.gender, new PatientCaseTypeSelectListener(this$03)).show(this$03.getSupportFragmentManager(), "ProviderImpressionBS");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
