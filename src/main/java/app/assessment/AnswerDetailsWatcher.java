/*
 * Copies each edit of an answer-details text field into the host fragment's SymptomsViewModel. The
 * text is stored in answerDetails and refreshState is called, which posts to validityLiveData. If
 * the host's viewModel field is still null, the edit is dropped without error, so attaching this
 * watcher before the view model exists is harmless.
 */
package app.assessment;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerDetailsWatcher implements TextWatcher {
    public final OngoingAssessmentFragment host;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Null and zero-length text take the same branch and store "", so this watcher never
        // writes null into answerDetails. Non-empty text is converted with toString before it is
        // stored.
        if (charSequence == null || charSequence.length() <= 0) {
            SymptomsViewModel trackingWrapper3 = this.host.viewModel;
            if (trackingWrapper3 != null) {
                trackingWrapper3.answerDetails = "";
                trackingWrapper3.refreshState();
                return;
            }
            return;
        }
        SymptomsViewModel trackingWrapper2 = this.host.viewModel;
        if (trackingWrapper2 != null) {
            String obj = charSequence.toString();
            Intrinsics.checkNotNullParameter(obj, "value");
            trackingWrapper2.answerDetails = obj;
            trackingWrapper2.refreshState();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public AnswerDetailsWatcher(OngoingAssessmentFragment medicationFragment3) {
        this.host = medicationFragment3;
    }
}
