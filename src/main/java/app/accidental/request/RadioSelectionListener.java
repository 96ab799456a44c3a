/*
 * Copies the text of the checked button in one of the accidental request form's radio groups into
 * a view model field. There is one listener instance per group, and its index chooses the field.
 */
package app.accidental.request;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import util.ViewInflater;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 writes location, 1 writes driverName and any other value writes description.
     */
    public final int index;
    public final AccidentalRequestActivity activity;

    public RadioSelectionListener(AccidentalRequestActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The view model is read from the activity on each change rather than held, so the
        // activity's current model receives the value.
        AccidentalRequestViewModel viewModel = activity.viewModel;
        switch (index) {
            case 0:
                viewModel.location = ViewInflater.getRadioText((RadioButton) activity.findViewById(i), "<set-?>");
                return;
            case 1:
                viewModel.driverName = ViewInflater.getRadioText((RadioButton) activity.findViewById(i), "<set-?>");
                return;
            default:
                viewModel.description = ViewInflater.getRadioText((RadioButton) activity.findViewById(i), "<set-?>");
                return;
        }
    }

}
