/*
 * Copies each edit of the first free-text input into the host fragment's SymptomsViewModel as
 * firstInputText, then calls refreshState so validityLiveData is posted again. When the host's
 * viewModel is null the edit is ignored, which lets the watcher be attached before the view model
 * is assigned.
 */
package app.assessment;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class FirstInputTextWatcher implements TextWatcher {
    public final OngoingAssessmentFragment host;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // An empty or null sequence stores "" rather than null, matching the non-null "" the view
        // model starts with. Any other text is stored as its toString value.
        if (charSequence == null || charSequence.length() <= 0) {
            SymptomsViewModel trackingWrapper3 = this.host.viewModel;
            if (trackingWrapper3 != null) {
                trackingWrapper3.firstInputText = "";
                trackingWrapper3.refreshState();
                return;
            }
            return;
        }
        SymptomsViewModel trackingWrapper2 = this.host.viewModel;
        if (trackingWrapper2 != null) {
            String obj = charSequence.toString();
            Intrinsics.checkNotNullParameter(obj, "value");
            trackingWrapper2.firstInputText = obj;
            trackingWrapper2.refreshState();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public FirstInputTextWatcher(OngoingAssessmentFragment medicationFragment4) {
        this.host = medicationFragment4;
    }
}
