/*
 * Copies each edit of the second free-text input into the host fragment's SymptomsViewModel as
 * secondInputText, then calls refreshState so validityLiveData is posted again. If the host has no
 * view model yet, the edit is dropped with no error.
 */
package app.assessment;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class SecondInputTextWatcher implements TextWatcher {
    public final OngoingAssessmentFragment host;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // An empty or null sequence stores "", matching the starting value, so the field is never
        // set to null. Non-empty text is stored via toString.
        if (charSequence == null || charSequence.length() <= 0) {
            SymptomsViewModel trackingWrapper3 = this.host.viewModel;
            if (trackingWrapper3 != null) {
                trackingWrapper3.secondInputText = "";
                trackingWrapper3.refreshState();
                return;
            }
            return;
        }
        SymptomsViewModel trackingWrapper2 = this.host.viewModel;
        if (trackingWrapper2 != null) {
            String obj = charSequence.toString();
            Intrinsics.checkNotNullParameter(obj, "value");
            trackingWrapper2.secondInputText = obj;
            trackingWrapper2.refreshState();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public SecondInputTextWatcher(OngoingAssessmentFragment medicationFragment5) {
        this.host = medicationFragment5;
    }
}
