/*
 * Reacts to a radio group change on one of two request screens, chosen by the type given at
 * construction. Type 0 treats the activity as the breakdown request screen and stores the checked
 * button's text as statusText; any other value treats it as the preventive request screen, stores
 * the text as districtName and refreshes its submit state.
 */
package app.maintenance.request;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;

import app.preventive.viewmodel.PreventiveRequestViewModel;
import kotlin.jvm.internal.Intrinsics;
import util.ViewInflater;

public final class RequestTypeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Must match the activity's class: 0 for BreakdownRequestActivity, any other value for
     * PreventiveRequestActivity, or the cast throws ClassCastException.
     */
    public final int type;
    public final AppCompatActivity activity;

    public RequestTypeListener(AppCompatActivity appCompatActivity, int type) {
        this.type = type;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int type = this.type;
        AppCompatActivity appCompatActivity = this.activity;
        switch (type) {
            case 0:
                BreakdownRequestActivity breakdownRequestActivity = (BreakdownRequestActivity) appCompatActivity;
                int breakdownFlag = BreakdownRequestActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(breakdownRequestActivity, "this$0");
                BreakdownRequestViewModel breakdownRequestViewModel = breakdownRequestActivity.viewModel;
                if (breakdownRequestViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Unlike the preventive branch, this one does not recompute form validity, and
                // updateFormValidity does not read statusText.
                breakdownRequestViewModel.statusText = ViewInflater.getRadioText((RadioButton) breakdownRequestActivity.findViewById(checkedId), "<set-?>");
                return;
            default:
                PreventiveRequestActivity preventiveRequestActivity = (PreventiveRequestActivity) appCompatActivity;
                int preventiveFlag = PreventiveRequestActivity.NONE;
                Intrinsics.checkNotNullParameter(preventiveRequestActivity, "this$0");
                PreventiveRequestViewModel preventiveRequestViewModel = preventiveRequestActivity.viewModel;
                if (preventiveRequestViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // updateSubmitState runs after districtName is written, so the preventive screen
                // judges the new value.
                preventiveRequestViewModel.districtName = ViewInflater.getRadioText((RadioButton) preventiveRequestActivity.findViewById(checkedId), "<set-?>");
                preventiveRequestViewModel.updateSubmitState();
                return;
        }
    }
}
