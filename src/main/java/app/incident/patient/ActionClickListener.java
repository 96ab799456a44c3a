/*
 * Routes a click to one of four actions chosen by mode, reusing three untyped fields whose real
 * types depend on that mode. Modes 0 and 2 read a String from an ObjectRef that a radio listener
 * fills in, and mode 1 reads a ServerModel from one. In these three modes the click hides or shows
 * the sheet's txtError view and, when a pick exists, hands it to the sheet's callback and
 * dismisses the sheet. Any other mode opens a searchable driver list on the selection activity.
 */
package app.incident.patient;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.model.DriverParamedicModel;
import app.model.RoleModel;
import app.model.ServerModel;
import app.res.IdResources;
import bottomsheet.DriverSelectionListener;
import bottomsheet.SearchableListBottomSheet;

import com.brisazo.ambulanceapp.modules.login.driverparamedic.DriverParamedicSelectionActivity;
import com.brisazo.newmhemsapp.R;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Decides both the branch taken in onClick and how the three fields are cast there; a mode
     * paired with objects of other types throws ClassCastException on the first click.
     */
    public final int mode;
    public final KeyEvent.Callback view;
    public final Object viewModel;
    public final Object viewModel2;

    /**
     * Arguments arrive in a different order from the fields: the first becomes viewModel, the
     * second view, the third viewModel2.
     */
    public ActionClickListener(Object obj, KeyEvent.Callback callback, Object obj2, int i) {
        this.mode = i;
        this.viewModel = obj;
        this.view = callback;
        this.viewModel2 = obj2;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.mode) {
            case 0:
                ObjectRef selectedValue = (ObjectRef) this.viewModel;
                View rootView = (View) this.view;
                AgeTypeBottomSheet ageTypeBottomSheet = (AgeTypeBottomSheet) this.viewModel2;
                // An empty string is the sheet's nothing-chosen state: the error text is shown and
                // the sheet stays open, so the callback never receives an empty value.
                if (((CharSequence) selectedValue.element).length() == 0) {
                    ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(View.VISIBLE);
                    return;
                }
                ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(View.GONE);
                ((Function1) ageTypeBottomSheet.onValueSelected).invoke(selectedValue.element);
                // The callback runs before dismissal, so the pick is delivered while the sheet
                // still exists.
                ageTypeBottomSheet.dismiss();
                return;
            case 1:
                ObjectRef selectedValue2 = (ObjectRef) this.viewModel;
                View rootView2 = (View) this.view;
                BloodGroupSheet visitorFormFragment = (BloodGroupSheet) this.viewModel2;
                // Here a ServerModel whose id is 0 counts as no selection, playing the role the
                // empty string plays in modes 0 and 2.
                if (((ServerModel) selectedValue2.element).getId() == 0) {
                    ((TextView) rootView2.findViewById(IdResources.txtError)).setVisibility(View.VISIBLE);
                    return;
                }
                ((TextView) rootView2.findViewById(IdResources.txtError)).setVisibility(View.GONE);
                ((Function1) visitorFormFragment.onSelected).invoke(selectedValue2.element);
                visitorFormFragment.dismiss();
                return;
            case 2:
                ObjectRef selectedValue3 = (ObjectRef) this.viewModel;
                View rootView3 = (View) this.view;
                GenderBottomSheet assessmentFragment = (GenderBottomSheet) this.viewModel2;
                if (((CharSequence) selectedValue3.element).length() == 0) {
                    ((TextView) rootView3.findViewById(IdResources.txtError)).setVisibility(View.VISIBLE);
                    return;
                }
                ((TextView) rootView3.findViewById(IdResources.txtError)).setVisibility(View.GONE);
                ((Function1) assessmentFragment.onGenderSelected).invoke(selectedValue3.element);
                assessmentFragment.dismiss();
                return;
            default:
                DriverParamedicModel driverParamedicModel = (DriverParamedicModel) this.viewModel;
                DriverParamedicSelectionActivity driverParamedicSelectionActivity = (DriverParamedicSelectionActivity) this.view;
                RoleModel.Role role = (RoleModel.Role) this.viewModel2;
                int role2 = DriverParamedicSelectionActivity.DEFAULT_CODE;
                // A null model or a null pilot list makes the click do nothing, with no error
                // shown.
                if (driverParamedicModel != null) {
                    List<ServerModel> pilot = driverParamedicModel.getPilot();
                    if (pilot != null) {
                        String string = driverParamedicSelectionActivity.getString(R.string.select_driver);
                        // The sheet is titled with the select_driver string, lists the pilot
                        // entries for the given role together with the activity's paramedicState,
                        // gets a DriverSelectionListener built around the activity, and is shown
                        // under the tag DriverParamedicBS.
                        new SearchableListBottomSheet(string, pilot, role, driverParamedicSelectionActivity.paramedicState, new DriverSelectionListener(driverParamedicSelectionActivity)).show(driverParamedicSelectionActivity.getSupportFragmentManager(), "DriverParamedicBS");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
