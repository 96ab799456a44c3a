/*
 * Keeps the view model's note in step with the note field as the user types, then re-evaluates
 * whether the report can be submitted.
 */
package app.incident.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.res.IdResources;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoteTextWatcher implements TextWatcher {
    public final ReportFragment fragment;

    public NoteTextWatcher( ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged( Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged( CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged( CharSequence s, int i, int i2, int i3) {
        // The change text only decides emptiness. The stored value is read again from the cached
        // note field and trimmed, so typing "  " leaves note as "" and, with no photos or video,
        // the submit flag stays false.
        if (s != null && (s.toString().length() > 0)) {
            ReportViewModel reportViewModel = this.fragment.viewModel;
            if (reportViewModel != null) {
                String value = StringsKt.trim((CharSequence) ((EditText) this.fragment.findCachedView(IdResources.extNote)).getText().toString()).toString();
                Intrinsics.checkNotNullParameter(value, "value");
                reportViewModel.note = value;
                reportViewModel.updateSubmitEnabled();
                return;
            }
            // This is reached only if the fragment's view model was never assigned, so text must
            // not change before it is set.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Null or empty text clears the note instead of keeping the previous value.
        ReportViewModel reportViewModel2 = this.fragment.viewModel;
        if (reportViewModel2 != null) {
            reportViewModel2.note = "";
            reportViewModel2.updateSubmitEnabled();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
