/*
 * Handles the yes/no taps that ConditionClickListener leaves out. Kind 0 sets the capillary answer
 * to yes, kind 1 sets the pulse answer to no, and any other value sets the oxygen "greater" answer
 * to no. Each branch writes the answer into the fragment's AssessmentViewModel and redraws the
 * yes/no images through selectYesOption or selectNoOption. Together the two listeners set both
 * answers for each of these questions.
 */
package assessment;

import app.model.ServerModel;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import app.calendar.DateConstants;
import app.res.IdResources;
import kotlin.jvm.internal.Intrinsics;

public final class YesNoClickListener implements View.OnClickListener {
    /**
     * 0 = capillary yes, 1 = pulse no, any other value = greater no.
     */
    public final int kind;
    public final InitialAssessmentFragment owner;

    public YesNoClickListener(InitialAssessmentFragment initialAssessmentFragment, int kind) {
        this.kind = kind;
        this.owner = initialAssessmentFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            InitialAssessmentFragment initialAssessmentFragment = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(initialAssessmentFragment, "this$0");
            // If the fragment's viewModel is still unset, Kotlin's uninitialized-property
            // exception is thrown before any view changes.
            AssessmentViewModel assessmentViewModel = initialAssessmentFragment.viewModel;
            if (assessmentViewModel != null) {
                ArrayList<ServerModel> months = DateConstants.months;
                // The field is written directly, so refreshSubmitState follows to recompute the
                // submit state with the new answer.
                assessmentViewModel.ventilationNote = "yes";
                assessmentViewModel.refreshSubmitState();
                ImageView imageView = (ImageView) initialAssessmentFragment.findCachedView(IdResources.imgYesCapilary);
                Intrinsics.checkNotNullExpressionValue(imageView, "imgYesCapilary");
                ImageView imageView2 = (ImageView) initialAssessmentFragment.findCachedView(IdResources.imgNoCapilary);
                Intrinsics.checkNotNullExpressionValue(imageView2, "imgNoCapilary");
                // selectYesOption gets the yes image first and the no image second; keep that
                // order when adding branches.
                initialAssessmentFragment.selectYesOption(imageView, imageView2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (kind == 1) {
            InitialAssessmentFragment initialAssessmentFragment2 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(initialAssessmentFragment2, "this$0");
            AssessmentViewModel assessmentViewModel2 = initialAssessmentFragment2.viewModel;
            if (assessmentViewModel2 != null) {
                ArrayList<ServerModel> months = DateConstants.months;
                // With no, the submit payload sends iniCirPulsePresentTxt as null whatever pulse
                // holds, so the pulse value needs no reset here.
                assessmentViewModel2.setFollowUpFlag("no");
                ImageView imageView3 = (ImageView) initialAssessmentFragment2.findCachedView(IdResources.imgYesPulse);
                Intrinsics.checkNotNullExpressionValue(imageView3, "imgYesPulse");
                ImageView imageView4 = (ImageView) initialAssessmentFragment2.findCachedView(IdResources.imgNoPulse);
                Intrinsics.checkNotNullExpressionValue(imageView4, "imgNoPulse");
                initialAssessmentFragment2.selectNoOption(imageView3, imageView4);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            InitialAssessmentFragment initialAssessmentFragment3 = this.owner;
            int defaultValue = InitialAssessmentFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(initialAssessmentFragment3, "this$0");
            AssessmentViewModel assessmentViewModel3 = initialAssessmentFragment3.viewModel;
            if (assessmentViewModel3 != null) {
                ArrayList<ServerModel> months = DateConstants.months;
                assessmentViewModel3.setTemperatureFlag("no");
                ImageView imageView5 = (ImageView) initialAssessmentFragment3.findCachedView(IdResources.imgYesGreater);
                Intrinsics.checkNotNullExpressionValue(imageView5, "imgYesGreater");
                ImageView imageView6 = (ImageView) initialAssessmentFragment3.findCachedView(IdResources.imgNoGreater);
                Intrinsics.checkNotNullExpressionValue(imageView6, "imgNoGreater");
                initialAssessmentFragment3.selectNoOption(imageView5, imageView6);
                ((TextInputEditText) initialAssessmentFragment3.findCachedView(IdResources.eTxtOxygenSaturation)).setText("");
                // viewModel is read a second time for the reset and checked again.
                AssessmentViewModel assessmentViewModel4 = initialAssessmentFragment3.viewModel;
                if (assessmentViewModel4 != null) {
                    assessmentViewModel4.setTemperature(-1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
