/*
 * Parses the heart rate typed into the patient condition fragment and stores it on the
 * AssessmentViewModel. It posts through heartRateState whether the value is flagged, then asks the
 * view model to recompute form validity.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirstNumberWatcher implements TextWatcher {
    public final PatientConditionFragment fragment;

    public FirstNumberWatcher(PatientConditionFragment patientConditionFragment) {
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
        // Text that parseInt would reject is handled as empty text.
        if (charSequence != null && StringsKt.toIntOrNull(charSequence.toString()) == null) charSequence = "";
        // Blank text, including text turned blank by the check above, stores -1 and posts TRUE. A
        // cleared field is therefore flagged the same way as an out-of-range entry.
        if (charSequence == null || charSequence.length() <= 0) {
            AssessmentViewModel assessmentViewModel = this.fragment.viewModel;
            // Unlike the handover issue watchers, a missing view model throws here instead of
            // being skipped.
            if (assessmentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            assessmentViewModel.heartRateValue = -1;
            assessmentViewModel.heartRateState.postValue(Boolean.TRUE);
            assessmentViewModel.updateFormValidity();
            return;
        }
        AssessmentViewModel assessmentViewModel2 = this.fragment.viewModel;
        if (assessmentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // parseInt throws NumberFormatException on non-digits or values beyond int range, so the
        // check at the top turns such text into empty text first.
        int i4 = Integer.parseInt(charSequence.toString());
        assessmentViewModel2.heartRateValue = i4;
        MutableLiveData<Boolean> mutableLiveData2 = assessmentViewModel2.heartRateState;
        // A value is flagged when it is above 300 or exactly -1. For example, 301 gives TRUE, 300
        // gives FALSE and a typed "-1" gives TRUE.
        if (i4 > 300 || i4 == -1) {
            z = true;
        }
        // postValue only queues the flag for the main thread, so heartRateState observers hear of
        // it after updateFormValidity below has already run.
        mutableLiveData2.postValue(Boolean.valueOf(z));
        assessmentViewModel2.updateFormValidity();
    }
}
