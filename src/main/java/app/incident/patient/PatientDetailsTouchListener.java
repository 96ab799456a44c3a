/*
 * Turns touches on the patient form's gender, blood group and case type fields into bottom-sheet
 * pickers instead of typing. One instance is made per field with a fixed number, and onTouch
 * switches on that number. Each branch reads the current value from the activity's view model and
 * builds the matching sheet with a select listener bound to the activity. It then shows the sheet
 * on the activity's support fragment manager under its own tag. The activity's viewModel must be
 * set before the first touch, and the case type branch also needs its context.
 */
package app.incident.patient;

import android.view.MotionEvent;
import android.view.View;

import app.maintenance.filling.RemarkListBottomSheet;
import app.res.IdResources;
import app.util.Coroutines;
import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch handler shared by three patient form fields. clickType picks the sheet that opens: 0 opens
 * gender, 1 opens blood group, and any other value opens the case type list.
 */
public final class PatientDetailsTouchListener implements View.OnTouchListener {
    /**
     * Chosen once at construction, so an instance always takes the same branch for every touch it
     * receives.
     */
    public final int clickType;
    /**
     * Supplies the fields, view model and fragment manager used by every branch, and is handed to
     * each select listener.
     */
    public final PatientDetailsActivity activity;

    public PatientDetailsTouchListener(PatientDetailsActivity patientDetailsActivity, int i10) {
        this.clickType = i10;
        this.activity = patientDetailsActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every branch returns true, so the touch is consumed and the text field never takes focus
        // or raises the keyboard by itself.
        switch (this.clickType) {
            case 0:
                PatientDetailsActivity patientDetailsActivity = this.activity;
                int i10 = PatientDetailsActivity.defaultCount;
                // A null activity throws here, before the event is looked at, for every action
                // type.
                Intrinsics.checkNotNullParameter(patientDetailsActivity, "this$0");
                // Only ACTION_DOWN opens a sheet. The move and up events of the same gesture are
                // consumed without opening a second sheet.
                if (motionEvent.getAction() == 0) {
                    // The keyboard is hidden first, so it is not left open beneath the sheet when
                    // focus was in another field.
                    Coroutines.hideKeyboard(patientDetailsActivity);
                    CharSequence genderText = ((TextInputEditText) patientDetailsActivity._$_findCachedViewById(IdResources.etxtGender)).getText();
                    // A single space is written only when the field is empty. Existing text is
                    // left as it is.
                    if (genderText != null && genderText.length() == 0) {
                        ((TextInputEditText) patientDetailsActivity._$_findCachedViewById(IdResources.etxtGender)).setText((CharSequence) " ");
                    }
                    PatientFormViewModel patientFormViewModel = patientDetailsActivity.viewModel;
                    // viewModel is a late-initialised property, so a touch before it is set throws
                    // instead of opening the sheet.
                    if (patientFormViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The sheet gets the current gender as its preselection, and the listener
                    // writes the choice back to the view model.
                    new GenderBottomSheet(patientFormViewModel.gender, new PatientGenderSelectListener(patientDetailsActivity)).show(patientDetailsActivity.getSupportFragmentManager(), "PatientGenderBS");
                }
                return true;
            // The same steps as the gender branch, applied to the blood group field and sheet.
            case 1:
                PatientDetailsActivity patientDetailsActivity2 = this.activity;
                int i11 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(patientDetailsActivity2, "this$0");
                if (motionEvent.getAction() == 0) {
                    Coroutines.hideKeyboard(patientDetailsActivity2);
                    CharSequence bloodGroupText = ((TextInputEditText) patientDetailsActivity2._$_findCachedViewById(IdResources.etxtBloodGroup)).getText();
                    if (bloodGroupText != null && bloodGroupText.length() == 0) {
                        ((TextInputEditText) patientDetailsActivity2._$_findCachedViewById(IdResources.etxtBloodGroup)).setText((CharSequence) " ");
                    }
                    PatientFormViewModel patientFormViewModel2 = patientDetailsActivity2.viewModel;
                    if (patientFormViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // firstLevel goes to the sheet the way gender does above, and
                    // PatientBloodGroupSelectListener receives the pick. The tag differs from the
                    // gender sheet's, so the two sheets are told apart in the fragment manager.
                    new BloodGroupSheet(patientFormViewModel2.firstLevel, new PatientBloodGroupSelectListener(patientDetailsActivity2)).show(patientDetailsActivity2.getSupportFragmentManager(), "PatientBloodGroupBS");
                }
                return true;
            // Any number other than 0 or 1 lands here, for example 2 or -1. Unlike the branches
            // above, this one leaves the field's text alone.
            default:
                PatientDetailsActivity patientDetailsActivity3 = this.activity;
                int i12 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(patientDetailsActivity3, "this$0");
                if (motionEvent.getAction() == 0) {
                    // This branch hides the keyboard through the activity's context property,
                    // which must also be initialised.
                    PatientDetailsActivity patientDetailsActivity4 = patientDetailsActivity3.context;
                    if (patientDetailsActivity4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(patientDetailsActivity4);
                    PatientFormViewModel patientFormViewModel3 = patientDetailsActivity3.viewModel;
                    if (patientFormViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The list sheet offers levelOptions as choices and shows thirdLevel as the
                    // current selection.
                    RemarkListBottomSheet remarkListBottomSheet = new RemarkListBottomSheet(patientFormViewModel3.levelOptions, patientFormViewModel3.thirdLevel, new CaseTypeTextSelectListener(patientDetailsActivity3));
                    // CaseTypeTextSelectListener receives the chosen entry. The tag is the generic
                    // list sheet's, not one specific to case type.
                    remarkListBottomSheet.show(patientDetailsActivity3.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
        }
    }
}
