/*
 * Radio group listener whose kind decides what a new check writes. Kind 0 copies the checked
 * button's label into a shared Ref.ObjectRef, which the status sheet's submit click later reads.
 * Any other kind stores the button's "value" text in an equipment checklist sheet's form view
 * model and then revalidates the form.
 */
package app.ambulance.ui2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Ref;

import app.ui.EquipmentChecklistBottomSheet;
import app.ui.FormViewModel;
import util.ViewInflater;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final View rootView;
    public final Object target;

    public RadioCheckListener(int kind, View view, Object obj) {
        this.kind = kind;
        rootView = view;
        target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind) {
            case 0:
                {
                    Ref.ObjectRef selectedValue = (Ref.ObjectRef) target;
                    // The checked button is looked up by id inside rootView, so it must belong to
                    // that view, and the cast assumes it is a RadioButton.
                    View view = rootView.findViewById(checkedId);
                    selectedValue.element = ((RadioButton) view).getText().toString();
                    return;
                }
            default:
                {
                    EquipmentChecklistBottomSheet sheet = (EquipmentChecklistBottomSheet) target;
                    View view = rootView.findViewById(checkedId);
                    RadioButton button = (RadioButton) view;
                    // Other kinds store the button's "value" text as the consumables answer and
                    // then recheck the form.
                    FormViewModel viewModel = sheet.viewModel;
                    viewModel.secondValue = ViewInflater.getRadioText(button, "value");
                    viewModel.updateValidity();
                    return;
                }
        }
    }
}
