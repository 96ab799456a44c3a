/*
 * Keeps the shared ObjectRef in step with the reject-reason field by storing the trimmed text
 * after each change; RejectReasonDialog hands the same ref to the OK button's listener.
 */
package app.leave2;

import android.text.Editable;
import android.text.TextWatcher;


import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ReasonTextWatcher implements TextWatcher {
    public final ObjectRef<String> reasonRef;

    public ReasonTextWatcher(ObjectRef<String> reasonRef2) {
        super();
        this.reasonRef = reasonRef2;
    }

    @Override
    public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public final void onTextChanged(CharSequence reason, int start, int before, int count) {
        if (reason != null && reason.length() > 0) {
            // Because of the trim, "  too late \n" is stored as "too late", and input made only of
            // whitespace is stored as "".
            this.reasonRef.element = StringsKt.trim(reason.toString()).toString();
        } else {
            this.reasonRef.element = "";
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
