/*
 * Keeps the activity's shared selectedImages list in step with two checkboxes. Kind 0 tracks the
 * fire checkbox and any other kind tracks the insurance checkbox. Each check adds a ServerModel
 * built from the checkbox's current label, and each uncheck removes one.
 */
package app.accidental.request;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import java.util.ArrayList;

import app.model.ServerModel;
import app.res.IdResources;

public final class AccidentalCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the checkbox: 0 selects the fire branch with code 2, and every other value selects
     * the insurance branch with code 3.
     */
    public final int kind;
    public final AccidentalRequestActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                {
                    AccidentalRequestActivity activity = this.activity;
                    ArrayList<ServerModel> list = activity.selectedImages;
                    ServerModel model = new ServerModel(2, ((CheckBox) activity.findCachedView(IdResources.chkFire)).getText().toString(), 4);
                    // Removal goes through ArrayList.remove(Object), so it relies on ServerModel
                    // equality to match this freshly built model against the one added on check.
                    // The label is read again at this moment.
                    if (isChecked) {
                        list.add(model);
                    } else {
                        list.remove(model);
                    }
                    return;
                }
            default:
                {
                    AccidentalRequestActivity activity = this.activity;
                    ArrayList<ServerModel> list = activity.selectedImages;
                    ServerModel model = new ServerModel(3, ((CheckBox) activity.findCachedView(IdResources.chkInsurance)).getText().toString(), 4);
                    if (isChecked) {
                        list.add(model);
                    } else {
                        list.remove(model);
                    }
                    return;
                }
        }
    }

    public AccidentalCheckListener(AccidentalRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
