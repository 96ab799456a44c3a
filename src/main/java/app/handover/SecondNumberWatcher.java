/*
 * Parses the respiratory value typed on the patient condition fragment and keeps it on the
 * AssessmentViewModel. It posts through respiratoryState whether the value is flagged, then
 * recomputes form validity.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class SecondNumberWatcher implements TextWatcher {
    public final PatientConditionFragment fragment;

    public SecondNumberWatcher(PatientConditionFragment patientConditionFragment) {
        this.fragment = patientConditionFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z = false;
        // Empty or null text stores -1 and posts TRUE, the same flagged state as an out-of-range
        // entry.
        if (charSequence == null || charSequence.length() <= 0) {
            AssessmentViewModel assessmentViewModel = this.fragment.viewModel;
            // A missing view model throws the uninitialized property exception, whereas the
            // handover issue watchers simply skip.
            if (assessmentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            assessmentViewModel.respiratoryValue = -1;
            assessmentViewModel.respiratoryState.postValue(Boolean.TRUE);
            assessmentViewModel.updateFormValidity();
            return;
        }
        AssessmentViewModel assessmentViewModel2 = this.fragment.viewModel;
        if (assessmentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int i4 = Integer.parseInt(charSequence.toString());
        assessmentViewModel2.respiratoryValue = i4;
        MutableLiveData<Boolean> mutableLiveData2 = assessmentViewModel2.respiratoryState;
        // Uses the same bounds as the heart rate watcher: 301 gives TRUE, 300 gives FALSE and a
        // typed "-1" gives TRUE.
        if (i4 > 300 || i4 == -1) {
            z = true;
        }
        mutableLiveData2.postValue(Boolean.valueOf(z));
        assessmentViewModel2.updateFormValidity();
    }
}
