/*
 * A single View.OnClickListener class serves two buttons of an OdometerBottomSheet, and the kind
 * passed to the constructor picks which behaviour a click runs. Both branches act on the owner
 * passed in. The logout branch goes through the owner's viewModel, which must already be assigned
 * when the click happens.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * kind 0 calls dismiss() on the owner. Any other kind starts the logout request.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final OdometerBottomSheet owner;

    public ButtonClickListener(OdometerBottomSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    BottomSheetDialogFragment owner = this.owner;
                    int code = OdometerBottomSheet.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.dismiss();
                    return;
                }
            default:
                {
                    OdometerBottomSheet owner = this.owner;
                    int code = OdometerBottomSheet.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Reading viewModel while it is still null raises Kotlin's
                    // uninitialized-property exception instead of calling the API, so the sheet
                    // must set it before this button can be pressed.
                    LogoutBottomSheetViewModel viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.callLogoutApi();
                    return;
                }
        }
    }
}
