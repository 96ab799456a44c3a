/*
 * Writes the checked radio button's choice into an ObjectRef shared with a submit listener. Mode 0
 * stores the button's label as is. Any other mode converts the labels Male, Female and Other to
 * the codes M, F and O.
 */
package app.incident.patient;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final ObjectRef selectedValue;
    public final View view;

    public RadioSelectionListener(View view2, ObjectRef selectedValue, int i) {
        this.mode = i;
        this.view = view2;
        this.selectedValue = selectedValue;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str;
        int gender = this.mode;
        ObjectRef selected = this.selectedValue;
        switch (gender) {
            case 0:
                // The checked id is looked up under the stored root view rather than through the
                // group, and that button's text becomes the value.
                String obj = ((RadioButton) this.view.findViewById(i)).getText().toString();
                selected.element = obj;
                return;
            default:
                CharSequence text = ((RadioButton) this.view.findViewById(i)).getText();
                // Matching is exact on the label text.
                if (Intrinsics.areEqual(text, "Male")) {
                    str = "M";
                } else if (Intrinsics.areEqual(text, "Female")) {
                    str = "F";
                } else if (!Intrinsics.areEqual(text, "Other")) {
                    // A label other than these three words leaves the shared value unchanged.
                    return;
                } else {
                    str = "O";
                }
                // For example, checking Female stores F, the code that PatientCellAdapter turns
                // back into Female.
                selected.element = str;
                return;
        }
    }
}
