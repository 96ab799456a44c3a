/*
 * Watches an edit field on the handover issue fragment and asks its HandoverViewModel2 to post
 * canSave again on every change.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonWatcher implements TextWatcher {
    public final PatientHandoverIssueFragment fragment;

    public ReasonWatcher(PatientHandoverIssueFragment patientHandoverIssueFragment) {
        this.fragment = patientHandoverIssueFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty and non-empty text both lead only to updateCanSave. Non-empty text is converted
        // and null-checked but not written to any view model field, and a missing view model skips
        // the call.
        if (charSequence == null || charSequence.length() <= 0) {
            HandoverViewModel2 handoverViewModel2 = this.fragment.viewModel;
            if (handoverViewModel2 != null) {
                handoverViewModel2.updateCanSave();
                return;
            }
            return;
        }
        HandoverViewModel2 handoverViewModel22 = this.fragment.viewModel;
        if (handoverViewModel22 != null) {
            String string = charSequence.toString();
            Intrinsics.checkNotNullParameter(string, "value");
            handoverViewModel22.updateCanSave();
        }
    }
}
