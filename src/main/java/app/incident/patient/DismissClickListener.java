/*
 * Click listener that closes the given sheet; kind 0 and every other kind run the same dismiss
 * call, so the kind value does not change the outcome.
 */
package app.incident.patient;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final OtherReasonSheet owner;

    public DismissClickListener(OtherReasonSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BottomSheetDialogFragment owner = this.owner;
                // Throws if the owner reference is null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                break;
            }
            default: {
                BottomSheetDialogFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                break;
            }
        }
    }
}
