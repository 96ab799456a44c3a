/*
 * Applies LiveData updates to the initial assessment screen. One observer class serves many
 * streams, and the integer kind fixed at construction picks the branch of onChanged that handles a
 * value. Branches 0 and 1 store option lists fetched through ApiResult into AssessmentViewModel.
 * Branch 4 copies a loaded InitialAssessmentDetails record into both the view model and the form's
 * views. The other branches toggle visibility, labels or error messages on views found through the
 * fragment's findViewCached. State is shared through the fragment's ctxt and viewModel fields,
 * which must be set before a branch that reads them runs, or an
 * UninitializedPropertyAccessException is thrown.
 */
package assessment;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.newmhemsapp.R;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.model.InitialAssessmentDetails;
import app.model.ServerModel;
import app.calendar.DateConstants;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * LiveData observer for {@link InitialAssessmentFragment}; {@code kind} selects which stream is handled.
 */
public final class AssessmentObserver implements Observer {

    /**
     * Selects the branch in onChanged. Values 0 through 10 have their own cases, and any other
     * value falls to the default case, which treats the value as an oxygen saturation validity
     * flag. It is final, so one instance always handles one kind of stream.
     */
    public final int kind;

    /**
     * Fragment whose views, child fragment manager, ctxt and viewModel the branches work on; every
     * case reaches its views or view model through this reference.
     */
    public final InitialAssessmentFragment fragment;


    /**
     * Stores the fragment and the stream selector only; nothing is observed until the caller
     * passes this instance to a LiveData's observe method.
     */
    public AssessmentObserver(InitialAssessmentFragment initialAssessmentFragment, int kind) {
        this.kind = kind;
        this.fragment = initialAssessmentFragment;
    }

    /**
     * LiveData calls this on the main thread with each new value. The cast applied to value
     * depends on kind, so pairing an instance with a stream of another element type throws
     * ClassCastException. Each case first re-checks the fragment with checkNotNullParameter, which
     * throws NullPointerException if it is null.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        InitialAssessmentFragment initialAssessmentFragment = this.fragment;
        switch (kind) {
            case 0: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                ApiResult apiResult = (ApiResult) value;
                // An error and a list can arrive in the same result. The error dialog is shown
                // first, and the list is still stored below, because the error branch does not
                // return.
                if ((apiResult != null ? apiResult.error : null) != null) {
                    ApiError apiError = apiResult.error;
                    FragmentManager fragmentManager = initialAssessmentFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    FragmentActivity activity = initialAssessmentFragment.ctxt;
                    // ctxt is checked like a Kotlin lateinit property: if it is unset,
                    // throwUninitializedPropertyAccessException throws, so the following throw
                    // null is never reached.
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    // Shows the ApiError in a dialog hosted by the child fragment manager, passing
                    // empty strings for the two trailing parameters.
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    // A null data list, for example in a result that carries only an error, leaves
                    // the previously stored choices untouched.
                    if (list != null) {
                        AssessmentViewModel assessmentViewModel = initialAssessmentFragment.viewModel;
                        if (assessmentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The data must be an ArrayList, not just any List, or this cast throws
                        // ClassCastException.
                        ArrayList arrayList = (ArrayList) list;
                        // The list is stored first, and the "Select" entry is inserted at index 0
                        // afterwards. Because the view model holds the same object, it sees that
                        // entry too, and every server item shifts up one position. For example, a
                        // response of 3 choices becomes 4, with the first server choice now at
                        // index 1.
                        assessmentViewModel.respiratorySoundChoices = arrayList;
                        arrayList.add(0, new ServerModel(0, "Select", 4));
                        return;
                    }
                    return;
                }
                return;
            }
            // Same flow as case 0, including the error dialog and the "Select" entry at index 0,
            // but the list is stored as cgChoices.
            case 1: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                ApiResult apiResult = (ApiResult) value;
                if ((apiResult != null ? apiResult.error : null) != null) {
                    ApiError apiError = apiResult.error;
                    FragmentManager fragmentManager = initialAssessmentFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    FragmentActivity activity = initialAssessmentFragment.ctxt;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        AssessmentViewModel assessmentViewModel = initialAssessmentFragment.viewModel;
                        if (assessmentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // cgChoices ends up holding the inserted "Select" entry as well, since the
                        // insertion on the next line mutates the stored object.
                        ArrayList arrayList = (ArrayList) list;
                        assessmentViewModel.cgChoices = arrayList;
                        arrayList.add(0, new ServerModel(0, "Select", 4));
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                // The value is dereferenced without a null check, so a null emission throws
                // NullPointerException. A ServerModel whose name is null shows the localized
                // select string instead of a name.
                ServerModel serverModel = (ServerModel) value;
                String name = serverModel.getName();
                if (name != null) {
                    ((TextView) initialAssessmentFragment.findViewCached(R.id.txtSelectMedicalAdviceGivenBy)).setText(name);
                }
                if (name == null) {
                    ((TextView) initialAssessmentFragment.findViewCached(R.id.txtSelectMedicalAdviceGivenBy)).setText(initialAssessmentFragment.getString(R.string.select));
                    return;
                }
                return;
            }
            case 3: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                ArrayList selection = (ArrayList) value;
                // Three outcomes. A null list resets only the label. An empty list resets the
                // label and also hides and disables the other-injury box. A non-empty list builds
                // the joined label and decides the box from its last item.
                if (selection == null) {
                    ((TextView) initialAssessmentFragment.findViewCached(R.id.txtSelectInjuryMatrix)).setText("Select");
                } else if (selection.isEmpty()) {
                    ((TextView) initialAssessmentFragment.findViewCached(R.id.txtSelectInjuryMatrix)).setText("Select");
                    ((EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix)).setVisibility(8);
                    ((EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix)).setEnabled(false);
                } else {
                    // Collects one Unit per item as a by-product of the indexed loop; the text
                    // shown comes only from joinedText.
                    ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(selection, 10));
                    Iterator iterator = selection.iterator();
                    int index = 0;
                    // Running label text; it starts empty so the first appended item has no
                    // leading separator.
                    String joinedText = "";
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // index only turns negative after wrapping past Integer.MAX_VALUE, and
                        // throwIndexOverflow reports that case.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The separator is empty before the first item and " , " before every
                        // later one, so for three items appendItem receives "", " , " and " , " in
                        // turn. The string it returns becomes the running text for the next round.
                        String joined = ViewInflater.appendItem(new StringBuilder(joinedText), index > 0 ? " , " : "", (ServerModel) item);
                        mapped.add(Unit.INSTANCE);
                        index = nextIndex;
                        joinedText = joined;
                    }
                    ((TextView) initialAssessmentFragment.findViewCached(R.id.txtSelectInjuryMatrix)).setText(joinedText);
                    // Only the last selected item is tested, by an exact, case-sensitive
                    // comparison of its name with "other". An "other" earlier in the list, or
                    // "Other", leaves the box hidden.
                    ServerModel lastModel = (ServerModel) CollectionsKt.last(selection);
                    // When the last item is not "other", the code after this block hides and
                    // disables the box and clears its text, so earlier input does not survive a
                    // changed selection.
                    if (Intrinsics.areEqual(lastModel != null ? lastModel.getName() : null, "other")) {
                        ((EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix)).setVisibility(0);
                        ((EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix)).setEnabled(true);
                        CharSequence otherText = ((EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix)).getText();
                        Intrinsics.checkNotNullExpressionValue(otherText, "otherInjuryMatrix.text");
                        // With the other box shown, submitEnabledLive gets true only if the box
                        // already has text; an empty box posts false.
                        if (otherText.length() > 0) {
                            AssessmentViewModel enabledViewModel = initialAssessmentFragment.viewModel;
                            if (enabledViewModel != null) {
                                // postValue is used, not setValue, so the flag reaches its
                                // observers later on the main thread rather than during this call.
                                enabledViewModel.submitEnabledLive.postValue(Boolean.TRUE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        AssessmentViewModel disabledViewModel = initialAssessmentFragment.viewModel;
                        if (disabledViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        disabledViewModel.submitEnabledLive.postValue(Boolean.FALSE);
                        return;
                    }
                    ((EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix)).setVisibility(8);
                    ((EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix)).setEnabled(false);
                    ((EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix)).getText().clear();
                    return;
                }
                return;
            }
            // Loading an existing assessment. The loading state swaps the progress bar and the
            // Next button. An error stops after showing a dialog. A successful record is copied
            // field by field into the view model and the form.
            case 4: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                ApiResult apiResult = (ApiResult) value;
                PrintStream printStream = System.out;
                StringBuilder message = new StringBuilder("Inside get response+");
                // Prints the raw payload to standard output on each emission, loading ones
                // included; apiResult is dereferenced here, so a null emission throws
                // NullPointerException.
                message.append(apiResult.data);
                printStream.println((Object) message.toString());
                // Visibility 0 and 8 are View.VISIBLE and View.GONE. While loading, the progress
                // bar replaces the Next button; otherwise the button comes back.
                if (apiResult.loading) {
                    ((ProgressBar) initialAssessmentFragment.findViewCached(R.id.progressAssesssment)).setVisibility(0);
                    ((Button) initialAssessmentFragment.findViewCached(R.id.btnNext)).setVisibility(8);
                } else {
                    ((ProgressBar) initialAssessmentFragment.findViewCached(R.id.progressAssesssment)).setVisibility(8);
                    ((Button) initialAssessmentFragment.findViewCached(R.id.btnNext)).setVisibility(0);
                }
                // An error ends the call right after the dialog, so no fields are filled even if
                // data is also present.
                if (apiResult.error != null) {
                    ApiError apiError = apiResult.error;
                    FragmentManager fragmentManager = initialAssessmentFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    FragmentActivity activity = initialAssessmentFragment.ctxt;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                    return;
                }
                InitialAssessmentDetails initialAssessmentDetails = (InitialAssessmentDetails) apiResult.data;
                // A result without data stops here, leaving only the visibility change made above.
                if (initialAssessmentDetails == null) {
                    return;
                }
                // viewModel is re-read and re-checked before each group below, and each check
                // throws UninitializedPropertyAccessException if it is unset.
                AssessmentViewModel indexViewModel = initialAssessmentFragment.viewModel;
                if (indexViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // getLocation() is dereferenced directly, so the record must carry a location. Its
                // id becomes injuryIndex, and refreshSubmitState then runs on the updated fields.
                indexViewModel.injuryIndex = initialAssessmentDetails.getLocation().getId();
                Log.d("consciousnessLevel", String.valueOf(indexViewModel.injuryIndex));
                indexViewModel.refreshSubmitState();
                AssessmentViewModel loadingViewModel = initialAssessmentFragment.viewModel;
                if (loadingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Marks adviceOptionsState as loading, then starts LoadConsciousnessList in
                // viewModelScope, which is cancelled when the view model is cleared. launch
                // returns without waiting, so the rest of this method does not wait for that load.
                ViewInflater.setLoading(true, loadingViewModel.adviceOptionsState);
                BuildersKt.launch(ViewModelKt.getViewModelScope(loadingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadConsciousnessList(loadingViewModel, null));
                ArrayList constantsList = DateConstants.months;
                // Radio buttons are checked only on exact matches. Any other airway text, null
                // included, leaves both buttons as they were rather than clearing them.
                if (Intrinsics.areEqual(initialAssessmentDetails.getAirway(), "Open")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdAirwayOpen)).setChecked(true);
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getAirway(), "Compromised")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdAirwayCompromised)).setChecked(true);
                }
                AssessmentViewModel radialViewModel = initialAssessmentFragment.viewModel;
                if (radialViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A null radial pulse is stored as an empty string, so injuryNote never becomes
                // null here. The radio choice below still compares against the raw value.
                String radialNote = initialAssessmentDetails.getRadialPulse();
                if (radialNote == null) {
                    radialNote = "";
                }
                radialViewModel.injuryNote = radialNote;
                if (Intrinsics.areEqual(initialAssessmentDetails.getRadialPulse(), "Present")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdRadialPresent)).setChecked(true);
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getRadialPulse(), "Absent")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdRadialAbsent)).setChecked(true);
                }
                AssessmentViewModel carotidViewModel = initialAssessmentFragment.viewModel;
                if (carotidViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Same null-to-empty pattern as the radial pulse, applied to the carotid pulse and
                // stored in pupilNote.
                String pupilNote = initialAssessmentDetails.getCarotidPulse();
                if (pupilNote == null) {
                    pupilNote = "";
                }
                carotidViewModel.pupilNote = pupilNote;
                if (Intrinsics.areEqual(initialAssessmentDetails.getCarotidPulse(), "Present")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdCarditPresent)).setChecked(true);
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getCarotidPulse(), "Absent")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdCarditAbsent)).setChecked(true);
                }
                AssessmentViewModel brachialViewModel = initialAssessmentFragment.viewModel;
                if (brachialViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Same null-to-empty pattern, applied to the brachial pulse and stored in cgNote.
                String cgNote = initialAssessmentDetails.getBrachialPulse();
                if (cgNote == null) {
                    cgNote = "";
                }
                brachialViewModel.cgNote = cgNote;
                if (Intrinsics.areEqual(initialAssessmentDetails.getBrachialPulse(), "Present")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdBrachialPresent)).setChecked(true);
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getBrachialPulse(), "Absent")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdBrachialAbsent)).setChecked(true);
                }
                AssessmentViewModel breathingViewModel = initialAssessmentFragment.viewModel;
                if (breathingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // setHeartStatus receives the raw breathing value, null included. Three values are
                // recognised below, so at most one of three radio buttons gets checked.
                breathingViewModel.setHeartStatus(initialAssessmentDetails.getBreathing());
                if (Intrinsics.areEqual(initialAssessmentDetails.getBreathing(), "Present")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdBreathingPresent)).setChecked(true);
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getBreathing(), "Compromised")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdBreathingCompromised)).setChecked(true);
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getBreathing(), "Absent")) {
                    ((RadioButton) initialAssessmentFragment.findViewCached(R.id.rdBreathingAbsent)).setChecked(true);
                }
                String breathingText = initialAssessmentDetails.getBreathingText();
                // A non-empty value is shown with the cursor moved to its end through
                // setSelection(length). A null or empty value clears the field, so text from an
                // earlier record does not remain.
                if (breathingText != null ? breathingText.length() > 0 : false) {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtBreathingRate)).setText(initialAssessmentDetails.getBreathingText());
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtBreathingRate)).setSelection(initialAssessmentDetails.getBreathingText().length());
                } else {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtBreathingRate)).setText("");
                }
                // Temperature follows the same show-or-clear rule as the breathing rate.
                if (initialAssessmentDetails.getTemperature() != null && initialAssessmentDetails.getTemperature().length() > 0) {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtTempreture)).setText(initialAssessmentDetails.getTemperature());
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtTempreture)).setSelection(initialAssessmentDetails.getTemperature().length());
                } else {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtTempreture)).setText("");
                }
                // performClick runs the image's click listener exactly as a tap would, so the
                // fragment's own yes/no handling runs instead of being repeated here. Values other
                // than "yes" or "no" trigger no click.
                if (Intrinsics.areEqual(initialAssessmentDetails.getOxygenSaturation(), "yes")) {
                    ((ImageView) initialAssessmentFragment.findViewCached(R.id.imgYesGreater)).performClick();
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getOxygenSaturation(), "no")) {
                    ((ImageView) initialAssessmentFragment.findViewCached(R.id.imgNoGreater)).performClick();
                }
                // The medication answer uses the same click rule, on the medical-advice-given
                // images.
                if (Intrinsics.areEqual(initialAssessmentDetails.getMedicationAdministered(), "yes")) {
                    ((ImageView) initialAssessmentFragment.findViewCached(R.id.imgMedicalAdviceGivenYes)).performClick();
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getMedicationAdministered(), "no")) {
                    ((ImageView) initialAssessmentFragment.findViewCached(R.id.imgMedicalAdviceGivenNo)).performClick();
                }
                // Oxygen saturation text follows the same show-or-clear rule as the breathing
                // rate.
                String oxygenSaturationText = initialAssessmentDetails.getOxygenSaturationText();
                if (oxygenSaturationText != null ? oxygenSaturationText.length() > 0 : false) {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtOxygenSaturation)).setText(initialAssessmentDetails.getOxygenSaturationText());
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtOxygenSaturation)).setSelection(initialAssessmentDetails.getOxygenSaturationText().length());
                } else {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtOxygenSaturation)).setText("");
                }
                AssessmentViewModel pulsePresentViewModel = initialAssessmentFragment.viewModel;
                if (pulsePresentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String followUpNote = initialAssessmentDetails.getPulsePresent();
                if (followUpNote == null) {
                    followUpNote = "";
                }
                // setFollowUpFlag gets the pulse-present answer, with null mapped to an empty
                // string, before the matching yes or no image is clicked.
                pulsePresentViewModel.setFollowUpFlag(followUpNote);
                if (Intrinsics.areEqual(initialAssessmentDetails.getPulsePresent(), "yes")) {
                    ((ImageView) initialAssessmentFragment.findViewCached(R.id.imgYesPulse)).performClick();
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getPulsePresent(), "no")) {
                    ((ImageView) initialAssessmentFragment.findViewCached(R.id.imgNoPulse)).performClick();
                }
                AssessmentViewModel pulseRateViewModel = initialAssessmentFragment.viewModel;
                if (pulseRateViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String pulseValue = initialAssessmentDetails.getPulsePresentText();
                // A non-null value is parsed with Integer.parseInt, which throws
                // NumberFormatException on empty or non-integer text. The parse runs before the
                // emptiness check below, so an empty string fails here instead of just clearing
                // the field. For "72", setPulse receives 72; null passes through as null.
                pulseRateViewModel.setPulse(pulseValue != null ? Integer.valueOf(Integer.parseInt(pulseValue)) : null);
                String pulsePresentText = initialAssessmentDetails.getPulsePresentText();
                // The field shows the raw text, so "072" appears as typed while setPulse received
                // 72.
                if (pulsePresentText != null ? pulsePresentText.length() > 0 : false) {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtPulseRate)).setText(initialAssessmentDetails.getPulsePresentText());
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtPulseRate)).setSelection(initialAssessmentDetails.getPulsePresentText().length());
                } else {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtPulseRate)).setText("");
                }
                AssessmentViewModel bloodSugarViewModel = initialAssessmentFragment.viewModel;
                if (bloodSugarViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String bloodSugarValue = initialAssessmentDetails.getBloodSugarLevel();
                // Same parse rule as the pulse rate, feeding setBloodGlucose; null passes through
                // as null and non-integer text throws.
                bloodSugarViewModel.setBloodGlucose(bloodSugarValue != null ? Integer.valueOf(Integer.parseInt(bloodSugarValue)) : null);
                String bloodSugarLevel = initialAssessmentDetails.getBloodSugarLevel();
                if (bloodSugarLevel != null ? bloodSugarLevel.length() > 0 : false) {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtBSL)).setText(initialAssessmentDetails.getBloodSugarLevel());
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtBSL)).setSelection(initialAssessmentDetails.getBloodSugarLevel().length());
                } else {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtBSL)).setText("");
                }
                // Capillary refill uses the same yes/no click rule as oxygen saturation.
                if (Intrinsics.areEqual(initialAssessmentDetails.getCapillaryRefillTime(), "yes")) {
                    ((ImageView) initialAssessmentFragment.findViewCached(R.id.imgYesCapilary)).performClick();
                } else if (Intrinsics.areEqual(initialAssessmentDetails.getCapillaryRefillTime(), "no")) {
                    ((ImageView) initialAssessmentFragment.findViewCached(R.id.imgNoCapilary)).performClick();
                }
                // Unlike the other text fields, systolic and diastolic values are written only
                // when non-empty. A null or empty value leaves whatever the field already shows.
                String systolicBp = initialAssessmentDetails.getSystolicBp();
                if (systolicBp != null ? systolicBp.length() > 0 : false) {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtSystolic)).setText(initialAssessmentDetails.getSystolicBp());
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtSystolic)).setSelection(initialAssessmentDetails.getSystolicBp().length());
                }
                String diastolicBp = initialAssessmentDetails.getDiastolicBp();
                if (diastolicBp != null ? diastolicBp.length() > 0 : false) {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtDiastolic)).setText(initialAssessmentDetails.getDiastolicBp());
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtDiastolic)).setSelection(initialAssessmentDetails.getDiastolicBp().length());
                }
                AssessmentViewModel comaScaleViewModel = initialAssessmentFragment.viewModel;
                if (comaScaleViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ServerModel comaScale = initialAssessmentDetails.getGlasgowComaScale();
                if (comaScale == null) {
                    comaScale = new ServerModel(0, null, 7);
                }
                // A missing selection becomes a new ServerModel rather than null, so cgLive
                // receives an object from this method. The field is set directly and also posted.
                // postValue delivers on the main thread later, and if several posts happen before
                // delivery, only the latest is delivered.
                comaScaleViewModel.cgSelection = comaScale;
                comaScaleViewModel.cgLive.postValue(comaScale);
                // refreshSubmitState runs after each group instead of once at the end, so a single
                // load recomputes the submit state many times.
                comaScaleViewModel.refreshSubmitState();
                AssessmentViewModel leftPupilViewModel = initialAssessmentFragment.viewModel;
                if (leftPupilViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Left pupil, right pupil, the advice choice, skin and respiratory sound follow
                // the same default, assign, post and refresh sequence as the coma scale.
                ServerModel leftPupil = initialAssessmentDetails.getPupilsLeft();
                if (leftPupil == null) {
                    leftPupil = new ServerModel(0, null, 7);
                }
                leftPupilViewModel.leftPupil = leftPupil;
                leftPupilViewModel.leftPupilLive.postValue(leftPupil);
                leftPupilViewModel.refreshSubmitState();
                AssessmentViewModel rightPupilViewModel = initialAssessmentFragment.viewModel;
                if (rightPupilViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ServerModel rightPupil = initialAssessmentDetails.getPupilsRight();
                if (rightPupil == null) {
                    rightPupil = new ServerModel(0, null, 7);
                }
                rightPupilViewModel.rightPupil = rightPupil;
                rightPupilViewModel.rightPupilLive.postValue(rightPupil);
                rightPupilViewModel.refreshSubmitState();
                AssessmentViewModel administeredByViewModel = initialAssessmentFragment.viewModel;
                if (administeredByViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ServerModel administeredBy = initialAssessmentDetails.getAdministeredBy();
                if (administeredBy == null) {
                    administeredBy = new ServerModel(0, null, 7);
                }
                administeredByViewModel.adviceChoice = administeredBy;
                administeredByViewModel.adviceLive.postValue(administeredBy);
                administeredByViewModel.refreshSubmitState();
                AssessmentViewModel injuriesViewModel = initialAssessmentFragment.viewModel;
                if (injuriesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList<ServerModel> injuries = initialAssessmentDetails.getInjuries();
                // A null injury list becomes a new empty list, so selectedList is never null after
                // a load, and its observers get an empty list rather than null.
                ArrayList<ServerModel> selectedList = injuries != null ? injuries : new ArrayList<>();
                injuriesViewModel.selectedList = selectedList;
                injuriesViewModel.selectedListLive.postValue(selectedList);
                injuriesViewModel.refreshSubmitState();
                AssessmentViewModel respiratoryRateViewModel = initialAssessmentFragment.viewModel;
                if (respiratoryRateViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The respiratory rate is stored through setOxygenSaturation. It is then read back
                // from the oxygenSaturation field to fill eTxtSelectRR, so the field shows
                // whatever that setter kept.
                respiratoryRateViewModel.setOxygenSaturation(initialAssessmentDetails.getRespiratoryRate());
                TextInputEditText textInputEditText = (TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtSelectRR);
                AssessmentViewModel rateTextViewModel = initialAssessmentFragment.viewModel;
                if (rateTextViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // rateText stays empty unless oxygenSaturation is non-null, in which case for
                // example 18 becomes "18".
                String rateText = "";
                String numText;
                Integer num = rateTextViewModel.oxygenSaturation;
                if (num != null && (numText = num.toString()) != null) {
                    rateText = numText;
                }
                textInputEditText.setText(rateText);
                AssessmentViewModel skinViewModel = initialAssessmentFragment.viewModel;
                if (skinViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ServerModel skin = initialAssessmentDetails.getSkin();
                if (skin == null) {
                    skin = new ServerModel(0, null, 7);
                }
                skinViewModel.skinType = skin;
                skinViewModel.skinTypeLive.postValue(skin);
                skinViewModel.refreshSubmitState();
                AssessmentViewModel respiratorySoundViewModel = initialAssessmentFragment.viewModel;
                if (respiratorySoundViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ServerModel respiratorySound = initialAssessmentDetails.getRespiratorySound();
                if (respiratorySound == null) {
                    respiratorySound = new ServerModel(0, null, 7);
                }
                respiratorySoundViewModel.respiratorySound = respiratorySound;
                respiratorySoundViewModel.respiratorySoundLive.postValue(respiratorySound);
                respiratorySoundViewModel.refreshSubmitState();
                AssessmentViewModel otherInjuryViewModel = initialAssessmentFragment.viewModel;
                if (otherInjuryViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // notes is taken straight from the record and may be null. It is then shown in the
                // other-injury box, with null displayed as an empty string.
                otherInjuryViewModel.notes = initialAssessmentDetails.getOtherInjuryMatrix();
                otherInjuryViewModel.refreshSubmitState();
                EditText editText = (EditText) initialAssessmentFragment.findViewCached(R.id.otherInjuryMatrix);
                AssessmentViewModel notesViewModel = initialAssessmentFragment.viewModel;
                if (notesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String notes = notesViewModel.notes;
                editText.setText(notes != null ? notes : "");
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 5: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                // checkNotNullExpressionValue throws NullPointerException if the stream emits
                // null.
                Boolean visible = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // Hiding clears the breathing rate text before the layout is hidden, so a hidden
                // field carries no value.
                if (visible.booleanValue()) {
                    ((TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilBreathingRate)).setVisibility(0);
                    return;
                } else {
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtBreathingRate)).setText("");
                    ((TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilBreathingRate)).setVisibility(8);
                    return;
                }
            }
            case 6: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                Boolean outOfRange = (Boolean) value;
                // null and false both end with no temperature error; only true shows the range
                // message.
                if (outOfRange != null) {
                    if (outOfRange.booleanValue()) {
                        ((TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilTempreture)).setError(initialAssessmentFragment.getString(R.string.temperature_range_validation));
                    } else {
                        ((TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilTempreture)).setError(null);
                    }
                }
                if (outOfRange == null) {
                    ((TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilTempreture)).setError(null);
                    return;
                }
                return;
            }
            case 7: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                Boolean visible = (Boolean) value;
                // null emissions are ignored, leaving the current visibility. true shows both the
                // advice-given-by selector and its required marker, and false hides both.
                if (visible == null) {
                    return;
                }
                boolean show = visible.booleanValue();
                View adviceGivenBy = initialAssessmentFragment.findViewCached(R.id.txtSelectMedicalAdviceGivenBy);
                if (show) {
                    adviceGivenBy.setVisibility(0);
                    ((TextView) initialAssessmentFragment.findViewCached(R.id.txtMedicalAdviceGivenRequired)).setVisibility(0);
                    return;
                } else {
                    adviceGivenBy.setVisibility(8);
                    ((TextView) initialAssessmentFragment.findViewCached(R.id.txtMedicalAdviceGivenRequired)).setVisibility(8);
                    return;
                }
            }
            case 8: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                Boolean visible = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // A null value throws as in case 5. Hiding also clears the pulse rate text, here
                // after the layout is hidden.
                if (visible.booleanValue()) {
                    ((TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilPulseRate)).setVisibility(0);
                    return;
                } else {
                    ((TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilPulseRate)).setVisibility(8);
                    ((TextInputEditText) initialAssessmentFragment.findViewCached(R.id.eTxtPulseRate)).setText("");
                    return;
                }
            }
            case 9: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                Boolean tooHigh = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(tooHigh, "it");
                // error stays null unless the flag is true, and setError(null) removes any earlier
                // message, so false clears the systolic error. A null value throws at the check
                // above.
                String error = null;
                TextInputLayout systolicLayout = (TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilSystolic);
                if (tooHigh.booleanValue()) {
                    error = initialAssessmentFragment.getString(R.string.blood_pressure_max_validation);
                }
                systolicLayout.setError(error);
                return;
            }
            case 10: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                Boolean tooHigh = (Boolean) value;
                // Unlike case 9, a null value is ignored here, and any current pulse rate error
                // stays.
                if (tooHigh == null) {
                    return;
                }
                boolean showError = tooHigh.booleanValue();
                String error = null;
                TextInputLayout pulseRateLayout = (TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilPulseRate);
                if (showError) {
                    error = initialAssessmentFragment.getString(R.string.pulse_rate_max_validation);
                }
                pulseRateLayout.setError(error);
                return;
            }
            default: {
                int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
                // Handles kind 11 and any number outside 0 to 10. The value is a validity flag, so
                // the message appears on false. A null value throws NullPointerException when
                // unboxed.
                Boolean valid = (Boolean) value;
                String error = null;
                TextInputLayout oxygenSaturationLayout = (TextInputLayout) initialAssessmentFragment.findViewCached(R.id.tilOxygenSaturation);
                if (!valid.booleanValue()) {
                    error = initialAssessmentFragment.getString(R.string.oxygen_saturaation_validation_new);
                }
                oxygenSaturationLayout.setError(error);
                return;
            }
        }
    }
}
