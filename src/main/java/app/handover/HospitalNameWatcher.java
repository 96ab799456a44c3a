/*
 * Keeps personName of HandoverViewModel2 in step with an edit field on the handover issue
 * fragment. It rewrites the name on each change, then asks for canSave to be posted again.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalNameWatcher implements TextWatcher {
    public final PatientHandoverIssueFragment fragment;

    public HospitalNameWatcher(PatientHandoverIssueFragment patientHandoverIssueFragment) {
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
        // Null or empty text resets personName to an empty string. With no view model yet, the
        // edit is ignored instead of throwing.
        if (charSequence == null || charSequence.length() <= 0) {
            HandoverViewModel2 handoverViewModel2 = this.fragment.viewModel;
            if (handoverViewModel2 != null) {
                handoverViewModel2.personName = "";
                handoverViewModel2.updateCanSave();
                return;
            }
            return;
        }
        HandoverViewModel2 handoverViewModel22 = this.fragment.viewModel;
        if (handoverViewModel22 != null) {
            String string = charSequence.toString();
            Intrinsics.checkNotNullParameter(string, "value");
            handoverViewModel22.personName = string;
            handoverViewModel22.updateCanSave();
        }
    }
}
