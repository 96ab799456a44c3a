/*
 * Writes the value of a newly checked radio button into a form view model and then refreshes that
 * form's submit state. The mode decides which type the stored activity is cast to, so the
 * constructor pair must match: mode 0 needs a ComplaintRequestActivity and any other mode needs a
 * FuelFillingActivity, otherwise the cast throws ClassCastException.
 */
package app.complaint.callbacks;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import app.fuel.FuelFillingViewModel;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    // 0: complaint request form, otherwise: fuel filling form.
    public final int mode;
    /**
     * Stored as the common base type and cast to the concrete activity for each mode inside
     * onCheckedChanged.
     */
    public final AppCompatActivity activity;

    public CheckedChangeListener(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }

    /**
     * Throws UninitializedPropertyAccessException if the activity has not yet assigned its
     * viewModel, so the group must not fire before the activity sets that field.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (mode) {
            case 0:
                ComplaintRequestActivity activity = (ComplaintRequestActivity) this.activity;
                int i2 = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ComplaintRequestViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    RadioButton radioButton = (RadioButton) activity.findViewById(i);
                    String tagValue = ViewInflater.getRadioText(radioButton, "value");
                    viewModel.hasRemarks = tagValue;
                    // Only the exact, case-sensitive value "Yes" posts true, and postValue hands
                    // the new value to observers asynchronously on the main thread.
                    viewModel.formValid.postValue(Boolean.valueOf(tagValue.equals("Yes")));
                    viewModel.updateSubmitState();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                FuelFillingActivity activity2 = (FuelFillingActivity) this.activity;
                int i3 = FuelFillingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                View findViewById = activity2.findViewById(i);
                // A cleared group reports -1 as the checked id, so findViewById returns null and
                // this check throws instead of going on.
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(checkedId)");
                RadioButton radioButton2 = (RadioButton) findViewById;
                FuelFillingViewModel viewModel2 = activity2.viewModel;
                if (viewModel2 != null) {
                    String obj = radioButton2.getText().toString();
                    Intrinsics.checkNotNullParameter(obj, "value");
                    // The mapping reads the visible button label, not a tag: "Fuel Filling during
                    // case" gives "fuel_filling_during_case", and any other label, including
                    // renamed or translated text, gives "fuel_filling_without_case".
                    viewModel2.pricePerLitreText = Intrinsics.areEqual(obj, "Fuel Filling during case") ? "fuel_filling_during_case" : "fuel_filling_without_case";
                    viewModel2.updateSubmitEnabled();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
