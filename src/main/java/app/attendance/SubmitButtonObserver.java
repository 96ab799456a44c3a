/*
 * Forwards a Boolean from LiveData to the submit button under the stored view by handing both to
 * PreferenceUtils.setButtonEnabled. Every kind value leads to that same call.
 */
package app.attendance;

import android.view.View;
import android.widget.Button;

import app.forgotpassword.ForgotPasswordBottomSheet;

import app.res.IdResources;


import util.PreferenceUtils;
import androidx.lifecycle.Observer;

public final class SubmitButtonObserver implements Observer {
    public final int kind;
    public final View view;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                View view = this.view;
                Button btnSubmit = (Button) view.findViewById(IdResources.btnSubmit);
                PreferenceUtils.setButtonEnabled((Boolean) obj, "it", btnSubmit);
                return;
            }
            default: {
                View this_with = this.view;
                // A null value is passed straight through without unboxing.
                Boolean submitEnabled = (Boolean) obj;
                int defaultValue = ForgotPasswordBottomSheet.DEFAULT_VALUE;
                Button btnSubmit = (Button) this_with.findViewById(IdResources.btnSubmit);
                PreferenceUtils.setButtonEnabled(submitEnabled, "it", btnSubmit);
                return;
            }
        }
    }

    /**
     * The view must contain btnSubmit; if it does not, findViewById returns null and that null is
     * what gets passed on.
     */
    public SubmitButtonObserver(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
