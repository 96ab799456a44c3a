/*
 * Copies the value of a newly checked radio button into a view model and then recomputes the
 * submit state. Kind 0 serves the login sheet and stores loginLogoutType in its LoginViewModel.
 * Any other kind serves OdometerBottomSheet and stores remark in its LogoutBottomSheetViewModel.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.ViewInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;

    public final View rootView;
    public final BottomSheetDialogFragment host;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.kind) {
            case 0:
                View rootView = this.rootView;
                // For kind 0 the host must be a LoginOdometerBottomSheet, or the cast throws.
                LoginOdometerBottomSheet host = (LoginOdometerBottomSheet) this.host;
                int INITIAL_STATE = LoginOdometerBottomSheet.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The checked id is looked up in rootView. After clearCheck the group reports -1,
                // no view matches, and the null check that follows throws.
                View view = rootView.findViewById(checkedId);
                Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(checkedId)");
                RadioButton radioButton = (RadioButton) view;
                LoginViewModel viewModel = host.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // updateSubmitEnabled requires this text to be non-empty before submit can be
                // enabled.
                viewModel.loginLogoutType = ViewInflater.getRadioText(radioButton, "value");
                viewModel.updateSubmitEnabled();
                return;
            default:
                rootView = this.rootView;
                OdometerBottomSheet host2 = (OdometerBottomSheet) this.host;
                int DEFAULT_CODE = OdometerBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                view = rootView.findViewById(checkedId);
                Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(checkedId)");
                radioButton = (RadioButton) view;
                LogoutBottomSheetViewModel logoutBottomSheetViewModel = host2.viewModel;

                if (logoutBottomSheetViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The field is set before updateSubmitState runs, so the recomputed state sees the
                // new remark.
                logoutBottomSheetViewModel.remark = ViewInflater.getRadioText(radioButton, "value");
                logoutBottomSheetViewModel.updateSubmitState();
                return;
        }
    }

    public RadioCheckedListener(View rootView, BottomSheetDialogFragment host, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.host = host;
    }
}
