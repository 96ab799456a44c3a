/*
 * Copies each edit of the third free-text input into the host fragment's SymptomsViewModel as
 * thirdInputText, then calls refreshState so validityLiveData is posted again. When the host's
 * viewModel is null, the edit is ignored without error.
 */
package app.assessment;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdInputTextWatcher implements TextWatcher {
    public final OngoingAssessmentFragment host;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Null or empty text stores "", the same as the starting value, so thirdInputText is never
        // set to null here. Other text is stored as its toString value.
        if (charSequence == null || charSequence.length() <= 0) {
            SymptomsViewModel trackingWrapper3 = this.host.viewModel;
            if (trackingWrapper3 != null) {
                trackingWrapper3.thirdInputText = "";
                trackingWrapper3.refreshState();
                return;
            }
            return;
        }
        SymptomsViewModel trackingWrapper2 = this.host.viewModel;
        if (trackingWrapper2 != null) {
            String obj = charSequence.toString();
            Intrinsics.checkNotNullParameter(obj, "value");
            trackingWrapper2.thirdInputText = obj;
            trackingWrapper2.refreshState();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public ThirdInputTextWatcher(OngoingAssessmentFragment medicationFragment6) {
        this.host = medicationFragment6;
    }
}
