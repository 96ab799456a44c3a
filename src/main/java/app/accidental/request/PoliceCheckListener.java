/*
 * Adds a ServerModel for the police checkbox to the activity's selectedImages list when the box is
 * checked, using code 1 and the box's label. It removes an equal model when the box is unchecked,
 * the same pattern AccidentalCheckListener uses for fire and insurance.
 */
package app.accidental.request;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import java.util.ArrayList;

import app.model.ServerModel;
import app.res.IdResources;

public final class PoliceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AccidentalRequestActivity activity;

    public PoliceCheckListener(AccidentalRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AccidentalRequestActivity activity = this.activity;
        ArrayList<ServerModel> list = activity.selectedImages;
        ServerModel model = new ServerModel(1, ((CheckBox) activity.findCachedView(IdResources.chkPolice)).getText().toString(), 4);
        if (isChecked) {
            list.add(model);
        } else {
            list.remove(model);
        }
    }
}
