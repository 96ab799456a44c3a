/*
 * Copies each edit of the second details field into the host fragment's SymptomsViewModel as
 * secondAnswerDetails, then calls refreshState so validityLiveData is posted again. Nothing
 * happens when the host's viewModel is null, so the watcher can be attached before the view model
 * is assigned.
 */
package app.assessment;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

// Watcher: linked to secondAnswerDetails
public final class SecondAnswerDetailsWatcher implements TextWatcher {
    public final OngoingAssessmentFragment host;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Null or empty text stores "", keeping secondAnswerDetails non-null like its constructor
        // value. Other text is stored as its toString value.
        if (charSequence == null || charSequence.length() <= 0) {
            SymptomsViewModel trackingWrapper3 = this.host.viewModel;
            if (trackingWrapper3 != null) {
                trackingWrapper3.secondAnswerDetails = "";
                trackingWrapper3.refreshState();
                return;
            }
            return;
        }
        SymptomsViewModel trackingWrapper2 = this.host.viewModel;
        if (trackingWrapper2 != null) {
            String obj = charSequence.toString();
            Intrinsics.checkNotNullParameter(obj, "value");
            trackingWrapper2.secondAnswerDetails = obj;
            trackingWrapper2.refreshState();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public SecondAnswerDetailsWatcher(OngoingAssessmentFragment medicationFragment) {
        this.host = medicationFragment;
    }
}
