/*
 * Updates the ongoing-assessment screen of OngoingAssessmentFragment whenever a LiveData it
 * observes emits. The kind number passed to the constructor picks which data shape is expected and
 * which views change. Kind 0 joins a list of interventions and the other text into one label. Kind
 * 1 shows a single sign or symptom plus the other text. Kind 2 handles a load result by toggling
 * the progress UI, showing an error dialog or copying the saved answers into views and into the
 * fragment's SymptomsViewModel. Any other kind shows or hides the liters-per-minute field.
 */
package app.assessment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.calendar.DateConstants;
import app.model.OngoingAssessmentDetailsModel;
import app.model.ServerModel;
import util.ViewInflater;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SymptomsFormObserver implements Observer {
    /**
     * Values 0, 1 and 2 pick their own branch; every other value falls to the default branch,
     * which expects a Boolean.
     */
    public final int kind;
    public final OngoingAssessmentFragment owner;

    public SymptomsFormObserver(OngoingAssessmentFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object data) {
        // Each branch casts data to the type it expects, so pairing a kind with the wrong LiveData
        // throws ClassCastException.
        switch (this.kind) {
            case 0: {
                OngoingAssessmentFragment fragment = this.owner;
                Pair pair = (Pair) data;
                int defaultFlag = OngoingAssessmentFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // "Select" is shown only when the list is empty and the other text is empty too;
                // if either has content, a label is built.
                if (!((List) pair.getFirst()).isEmpty() || ((String) pair.getSecond()).length() != 0) {
                    String text = "";
                    int index = 0;
                    // index counts every position, null items included, so the choice of separator
                    // depends on position in the list and not on how many items were written.
                    for (Object item : (Iterable) pair.getFirst()) {
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow, and throwIndexOverflow
                        // throws in that case; the throw null after it is never reached.
                        if (index >= 0) {
                            ServerModel intervention = (ServerModel) item;
                            if (intervention != null) {
                                StringBuilder builder = new StringBuilder(text);
                                String separator = " , ";
                                // The first position gets no separator and every later one gets "
                                // , "; ViewInflater.appendItem adds the item to the builder and
                                // returns the text.
                                if (index <= 0) {
                                    separator = "";
                                }
                                text = ViewInflater.appendItem(builder, separator, intervention);
                            }
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // The other text is appended after the list. It gets " , " only when text
                    // already holds something: an empty text with "Cough" gives "Cough", while
                    // "Oxygen" with "Cough" gives "Oxygen , Cough".
                    if (((String) pair.getSecond()).length() != 0) {
                        boolean wasEmpty = text.length() == 0;
                        StringBuilder builder = new StringBuilder(text);
                        if (!wasEmpty) {
                            builder.append(" , ");
                        }
                        text = builder.append((String) pair.getSecond()).toString();
                    }
                    ((TextView) fragment.findViewCached(R.id.txtSelectIntervention)).setText(text);
                    return;
                }
                ((TextView) fragment.findViewCached(R.id.txtSelectIntervention)).setText("Select");
                return;
            }
            case 1: {
                OngoingAssessmentFragment fragment = this.owner;
                Pair pair = (Pair) data;
                int defaultFlag = OngoingAssessmentFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Ids -1 and 0 both count as no pick. "Select" appears only if there is also no
                // other text; id 0 with other text "Dizzy" still builds a label.
                if ((((ServerModel) pair.getFirst()).getId() != -1 && ((ServerModel) pair.getFirst()).getId() != 0) || ((String) pair.getSecond()).length() != 0) {
                    String name = ((ServerModel) pair.getFirst()).getName();
                    // A null name becomes "" so that, in the case above, the label is just "Dizzy"
                    // with no leading separator.
                    if (name == null) {
                        name = "";
                    }
                    if (((String) pair.getSecond()).length() != 0) {
                        boolean wasEmpty = name.length() == 0;
                        StringBuilder builder = new StringBuilder(name);
                        if (!wasEmpty) {
                            builder.append(" , ");
                        }
                        name = builder.append((String) pair.getSecond()).toString();
                    }
                    ((TextView) fragment.findViewCached(R.id.txtPatientSignAndSymptomsedit)).setText(name);
                    return;
                }
                ((TextView) fragment.findViewCached(R.id.txtPatientSignAndSymptomsedit)).setText("Select");
                return;
            }
            case 2: {
                OngoingAssessmentFragment fragment = this.owner;
                ApiResult apiResult = (ApiResult) data;
                int defaultFlag = OngoingAssessmentFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While loading, the progress bar is VISIBLE (0) and the Next button and the form
                // are GONE (8); any other state reverses this. Focus then moves to the date field
                // in both cases.
                if (apiResult.loading) {
                    ((ProgressBar) fragment.findViewCached(R.id.progressAssesssment)).setVisibility(0);
                    ((Button) fragment.findViewCached(R.id.btnNext)).setVisibility(8);
                    ((LinearLayout) fragment.findViewCached(R.id.rlytParent)).setVisibility(8);
                } else {
                    ((ProgressBar) fragment.findViewCached(R.id.progressAssesssment)).setVisibility(8);
                    ((Button) fragment.findViewCached(R.id.btnNext)).setVisibility(0);
                    ((LinearLayout) fragment.findViewCached(R.id.rlytParent)).setVisibility(0);
                }
                ((TextView) fragment.findViewCached(R.id.txtInterventionDate)).requestFocus();
                // An error shows a dialog and skips the data entirely. fragment.ctxt must be set
                // by then, or the uninitialized-property exception is thrown.
                ApiError error = apiResult.error;
                if (error != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    FragmentActivity fragmentActivity = fragment.ctxt;
                    if (fragmentActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog$default(error, childFragmentManager, fragmentActivity, null, 12);
                } else {
                    // A result with no error and no data changes nothing beyond the visibility
                    // above.
                    OngoingAssessmentDetailsModel ongoingAssessmentDetailsModel = (OngoingAssessmentDetailsModel) apiResult.data;
                    if (ongoingAssessmentDetailsModel != null) {
                        String suction = ongoingAssessmentDetailsModel.getSuction();
                        ArrayList months = DateConstants.months;
                        // The images are clicked in code so that their own click handlers record
                        // the answer as if the user had tapped them. A value of null or anything
                        // other than exactly "yes" or "no" leaves both images untouched; areEqual
                        // compares safely with null.
                        if (Intrinsics.areEqual(suction, "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesSuction)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getSuction(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoSuction)).performClick();
                        }
                        if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getPositionAirway(), "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesPositionOfAirway)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getPositionAirway(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoPositionOfAirway)).performClick();
                        }
                        if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getSuppOxyThp(), "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesOxygenTheropy)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getSuppOxyThp(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoOxygenTheropy)).performClick();
                        }
                        if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getVenSuppBvm(), "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesVentilationSupport)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getVenSuppBvm(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoVentilationSupport)).performClick();
                        }
                        if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getStretcher(), "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesStretcher)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getStretcher(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoStretcher)).performClick();
                        }
                        if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getWheelchair(), "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesWheelChair)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getWheelchair(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoWheelChair)).performClick();
                        }
                        if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getSpineBoard(), "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesSpinBoard)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getSpineBoard(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoSpinBoard)).performClick();
                        }
                        if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getScoopStretcher(), "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesScoopStrecher)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getScoopStretcher(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoScoopStrecher)).performClick();
                        }
                        if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getMedication(), "yes")) {
                            ((ImageView) fragment.findViewCached(R.id.imgYesMedication)).performClick();
                        } else if (Intrinsics.areEqual(ongoingAssessmentDetailsModel.getMedication(), "no")) {
                            ((ImageView) fragment.findViewCached(R.id.imgNoMedication)).performClick();
                        }
                        // When the fragment has no view model, every view-model block is skipped,
                        // but the text fields below are still filled. Each assignment is followed
                        // by refreshState.
                        SymptomsViewModel symptomsViewModel = fragment.viewModel;
                        if (symptomsViewModel != null) {
                            String medicationTxt = ongoingAssessmentDetailsModel.getMedicationTxt();
                            if (medicationTxt == null) {
                                medicationTxt = "";
                            }
                            symptomsViewModel.secondAnswerDetails = medicationTxt;
                            symptomsViewModel.refreshState();
                        }
                        if (symptomsViewModel != null) {
                            String suppOxyThpTxt = ongoingAssessmentDetailsModel.getSuppOxyThpTxt();
                            if (suppOxyThpTxt == null) {
                                suppOxyThpTxt = "";
                            }
                            symptomsViewModel.answerDetails = suppOxyThpTxt;
                            symptomsViewModel.refreshState();
                        }
                        if (symptomsViewModel != null) {
                            String phAllergy = ongoingAssessmentDetailsModel.getPhAllergy();
                            if (phAllergy == null) {
                                phAllergy = "";
                            }
                            symptomsViewModel.firstInputText = phAllergy;
                            symptomsViewModel.refreshState();
                        }
                        if (symptomsViewModel != null) {
                            String phEventLedInc = ongoingAssessmentDetailsModel.getPhEventLedInc();
                            if (phEventLedInc == null) {
                                phEventLedInc = "";
                            }
                            symptomsViewModel.secondInputText = phEventLedInc;
                            symptomsViewModel.refreshState();
                        }
                        if (symptomsViewModel != null) {
                            String phLastOralIntake = ongoingAssessmentDetailsModel.getPhLastOralIntake();
                            if (phLastOralIntake == null) {
                                phLastOralIntake = "";
                            }
                            symptomsViewModel.thirdInputText = phLastOralIntake;
                            symptomsViewModel.refreshState();
                        }
                        // Each text field gets the saved text, or "" for null. The cursor is then
                        // put at the end, using the raw value's length or 0 for null, so the
                        // position always fits the text that was set.
                        TextInputEditText medicineNameInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtMedicineName);
                        String medicationTxt = ongoingAssessmentDetailsModel.getMedicationTxt();
                        if (medicationTxt == null) {
                            medicationTxt = "";
                        }
                        medicineNameInput.setText(medicationTxt);
                        TextInputEditText litersPerMinInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtLitesrPerMin);
                        String suppOxyThpTxt = ongoingAssessmentDetailsModel.getSuppOxyThpTxt();
                        if (suppOxyThpTxt == null) {
                            suppOxyThpTxt = "";
                        }
                        litersPerMinInput.setText(suppOxyThpTxt);
                        // The same view is fetched again through the fragment's cache, so the
                        // lookup costs only a map read.
                        TextInputEditText litersPerMinCursorInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtLitesrPerMin);
                        String suppOxyThpTxtForSelection = ongoingAssessmentDetailsModel.getSuppOxyThpTxt();
                        litersPerMinCursorInput.setSelection(suppOxyThpTxtForSelection != null ? suppOxyThpTxtForSelection.length() : 0);
                        TextInputEditText allergyInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtAllergy);
                        String phAllergy = ongoingAssessmentDetailsModel.getPhAllergy();
                        if (phAllergy == null) {
                            phAllergy = "";
                        }
                        allergyInput.setText(phAllergy);
                        TextInputEditText allergyCursorInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtAllergy);
                        String phAllergyForSelection = ongoingAssessmentDetailsModel.getPhAllergy();
                        allergyCursorInput.setSelection(phAllergyForSelection != null ? phAllergyForSelection.length() : 0);
                        TextInputEditText eventIncidentInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtEventIncident);
                        String phEventLedInc = ongoingAssessmentDetailsModel.getPhEventLedInc();
                        if (phEventLedInc == null) {
                            phEventLedInc = "";
                        }
                        eventIncidentInput.setText(phEventLedInc);
                        TextInputEditText eventIncidentCursorInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtEventIncident);
                        String phEventLedIncForSelection = ongoingAssessmentDetailsModel.getPhEventLedInc();
                        eventIncidentCursorInput.setSelection(phEventLedIncForSelection != null ? phEventLedIncForSelection.length() : 0);
                        TextInputEditText oralIntakeInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtOralIntake);
                        String phLastOralIntake = ongoingAssessmentDetailsModel.getPhLastOralIntake();
                        if (phLastOralIntake == null) {
                            phLastOralIntake = "";
                        }
                        oralIntakeInput.setText(phLastOralIntake);
                        TextInputEditText oralIntakeCursorInput = (TextInputEditText) fragment.findViewCached(R.id.eTxtOralIntake);
                        String phLastOralIntakeForSelection = ongoingAssessmentDetailsModel.getPhLastOralIntake();
                        oralIntakeCursorInput.setSelection(phLastOralIntakeForSelection != null ? phLastOralIntakeForSelection.length() : 0);
                        // A missing interventions list becomes a new empty list. The Pair posted
                        // here still carries the old otherSelected; the block further down reposts
                        // it once the saved other text is in place.
                        if (symptomsViewModel != null) {
                            ArrayList<ServerModel> interventions = ongoingAssessmentDetailsModel.getInterventions();
                            if (interventions == null) {
                                interventions = new ArrayList<>();
                            }
                            symptomsViewModel.selectedInterventions = interventions;
                            // The Pair of a list and a string has the same shape that kind 0
                            // reads.
                            symptomsViewModel.selectedListLiveData.setValue(new Pair<>(interventions, symptomsViewModel.otherSelected));
                            symptomsViewModel.refreshState();
                        }
                        if (symptomsViewModel != null) {
                            // The past medical history pair is also posted twice, first with the
                            // old otherSymptom and then, in the next block, with the saved other
                            // history. The second value is the one that holds both new parts.
                            ArrayList<ServerModel> pastMedHistory = ongoingAssessmentDetailsModel.getPastMedHistory();
                            if (pastMedHistory == null) {
                                pastMedHistory = new ArrayList<>();
                            }
                            symptomsViewModel.selectedSymptoms = pastMedHistory;
                            symptomsViewModel.selectedListResultLiveData.setValue(new Pair<>(pastMedHistory, symptomsViewModel.otherSymptom));
                            symptomsViewModel.refreshState();
                        }
                        if (symptomsViewModel != null) {
                            String otherMedicalHistory = ongoingAssessmentDetailsModel.getOtherMedicalHistory();
                            if (otherMedicalHistory == null) {
                                otherMedicalHistory = "";
                            }
                            symptomsViewModel.otherSymptom = otherMedicalHistory;
                            symptomsViewModel.selectedListResultLiveData.setValue(new Pair<>(symptomsViewModel.selectedSymptoms, otherMedicalHistory));
                            symptomsViewModel.refreshState();
                        }
                        if (symptomsViewModel != null) {
                            String otherIntervention = ongoingAssessmentDetailsModel.getOtherIntervention();
                            if (otherIntervention == null) {
                                otherIntervention = "";
                            }
                            // In this block refreshState runs before the value is posted, unlike
                            // the blocks around it; the posted Pair then combines the saved
                            // interventions with the saved other text.
                            symptomsViewModel.otherSelected = otherIntervention;
                            symptomsViewModel.refreshState();
                            symptomsViewModel.selectedListLiveData.setValue(new Pair<>(symptomsViewModel.selectedInterventions, symptomsViewModel.otherSelected));
                        }
                        if (symptomsViewModel != null) {
                            // A missing sign or symptom is replaced by a default ServerModel, so
                            // selectedItem is never null.
                            ServerModel phSignSymptoms = ongoingAssessmentDetailsModel.getPhSignSymptoms();
                            if (phSignSymptoms == null) {
                                phSignSymptoms = new ServerModel(0, null, 7);
                            }
                            symptomsViewModel.selectedItem = phSignSymptoms;
                            // The Pair of a ServerModel and a string has the same shape that kind
                            // 1 reads. It is posted again in the next block once symptomsFromList
                            // holds the saved other text.
                            symptomsViewModel.selectedItemLiveData.setValue(new Pair<>(phSignSymptoms, symptomsViewModel.symptomsFromList));
                            symptomsViewModel.refreshState();
                        }
                        if (symptomsViewModel != null) {
                            String otherSignAndSymptoms = ongoingAssessmentDetailsModel.getOtherSignAndSymptoms();
                            if (otherSignAndSymptoms == null) {
                                otherSignAndSymptoms = "";
                            }
                            symptomsViewModel.symptomsFromList = otherSignAndSymptoms;
                            symptomsViewModel.selectedItemLiveData.setValue(new Pair<>(symptomsViewModel.selectedItem, otherSignAndSymptoms));
                            symptomsViewModel.refreshState();
                        }
                    }
                }
                return;
            }
            default: {
                OngoingAssessmentFragment fragment = this.owner;
                Boolean shown = (Boolean) data;
                int defaultFlag = OngoingAssessmentFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(shown, "it");
                // A true value shows the liters-per-minute layout. A false value hides it and also
                // clears the field, so no old text stays behind in a hidden input.
                if (shown.booleanValue()) {
                    ((TextInputLayout) fragment.findViewCached(R.id.tilLitersPerMin)).setVisibility(0);
                    return;
                }
                ((TextInputLayout) fragment.findViewCached(R.id.tilLitersPerMin)).setVisibility(8);
                ((TextInputEditText) fragment.findViewCached(R.id.eTxtLitesrPerMin)).setText("");
                return;
            }
        }
    }
}
