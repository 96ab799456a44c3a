package app.incident.patient;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Mode 0 stores the checked button's label as is. Other modes map the Male, Female and Other
 * labels to M, F and O, the codes the patient cell reads back.
 */
public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final vc.l_2 selectedValue;
    public final View view;

    public RadioSelectionListener(View view2, vc.l_2 selectedValue, int i) {
        this.mode = i;
        this.view = view2;
        this.selectedValue = selectedValue;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str;
        int gender = this.mode;
        vc.l_2 selected = this.selectedValue;
        switch (gender) {
            case 0:
                String obj = ((RadioButton) this.view.findViewById(i)).getText().toString();
                selected.g = obj;
                return;
            default:
                CharSequence text = ((RadioButton) this.view.findViewById(i)).getText();
                if (vc.g_2.a(text, "Male")) {
                    str = "M";
                } else if (vc.g_2.a(text, "Female")) {
                    str = "F";
                } else if (!vc.g_2.a(text, "Other")) {
                    return;
                } else {
                    str = "O";
                }
                selected.g = str;
                return;
        }
    }
}
