/*
 * A second listener for two more radio groups of the accidental request form. The checked button's
 * text goes to address when index is 0 and to contactNumber for any other index.
 */
package app.accidental.request;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import util.ViewInflater;

public final class SecondaryRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int index;
    public final AccidentalRequestActivity activity;

    public SecondaryRadioListener(AccidentalRequestActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The view model is fetched when the check changes, so the activity's current model
        // receives the value.
        AccidentalRequestViewModel viewModel = activity.viewModel;
        switch (index) {
            case 0:
                viewModel.address = ViewInflater.getRadioText((RadioButton) activity.findViewById(i), "<set-?>");
                return;
            default:
                viewModel.contactNumber = ViewInflater.getRadioText((RadioButton) activity.findViewById(i), "<set-?>");
                return;
        }
    }

}
