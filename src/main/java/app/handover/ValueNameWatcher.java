/*
 * Copies an input on PatientHandoverIssueFragment into HandoverViewModel2.contactDetail, the same
 * field ChildNameWatcher writes, and asks the view model to recompute whether saving is allowed.
 */
package app.handover;

import android.text.Editable;
import android.text.TextWatcher;

public final class ValueNameWatcher implements TextWatcher {
    public final PatientHandoverIssueFragment host;

    public ValueNameWatcher(PatientHandoverIssueFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text is stored as "", so contactDetail never becomes null here; when the
        // host has no view model yet, the edit is dropped without error.
        if(s != null && s.length() > 0) {
            HandoverViewModel2 viewModel = this.host.viewModel;
            if(viewModel != null) {
                viewModel.contactDetail = s.toString();
                viewModel.updateCanSave();
            }
        } else {
            HandoverViewModel2 viewModel = this.host.viewModel;
            if(viewModel != null) {
                viewModel.contactDetail = "";
                viewModel.updateCanSave();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
