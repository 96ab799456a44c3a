/*
 * Routes a click to one of five actions chosen by kind, so one listener class serves several
 * sheets, a dialog and an activity. The three object fields mean different things per kind. For
 * kinds 0, 2 and 3, state is a Ref.ObjectRef holder that another listener fills, view is the
 * inflated layout, and owner is the sheet or dialog to call back and close. Kind 1 takes the
 * consumable sheet as state, and any other kind opens the paramedic picker. Callers must pass
 * arguments of the types the chosen case casts to, or onClick throws ClassCastException.
 */
package app.ambulance.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.login.driverparamedic.DriverParamedicSelectionActivity;
import com.brisazo.newmhemsapp.R;

import app.consumable.OtherConsumableBottomSheet;
import app.handover.HandoverIssueSheet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.leave2.RejectReasonDialog;

import app.model.DriverParamedicModel;
import app.model.ServerModel;
import bottomsheet.SearchableListBottomSheet;
import app.model.ServerModel;

import paramedic.ParamedicSelectedListener;

import app.res.IdResources;
import app.model.RoleModel;
import app.model.AmbulanceStockDetails;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 status sheet, 1 consumable sheet, 2 handover issue sheet, 3
     * reject reason dialog, any other value the paramedic picker.
     */
    public final int kind;
    public final Object state;
    public final KeyEvent.Callback view;
    public final Object owner;

    /**
     * kind comes last here although onClick reads it first; the other three arguments are stored
     * untyped and only cast when a click arrives.
     */
    public ActionClickListener(Object obj, KeyEvent.Callback view, Object obj2, int i) {
        kind = i;
        state = obj;
        this.view = view;
        owner = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    Ref.ObjectRef selectedValue = (Ref.ObjectRef) state;
                    View rootView = (View) this.view;
                    AmbulanceStatusSheet sheet = (AmbulanceStatusSheet) owner;
                    // An empty choice shows the error text (0 is View.VISIBLE) and leaves the
                    // sheet open. Otherwise the error is hidden (8 is View.GONE), the status
                    // string goes to the sheet's callback, and only then is the sheet dismissed.
                    // The holder starts with the sheet's previous status and is overwritten by the
                    // radio listener on each check.
                    if (((CharSequence) selectedValue.element).length() == 0) {
                        ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(0);
                    } else {
                        ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(8);
                        ((Function1) sheet.onStatusSelected).invoke(selectedValue.element);
                        sheet.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    OtherConsumableBottomSheet sheet = (OtherConsumableBottomSheet) state;
                    View rootView = (View) this.view;
                    View contentView = (View) owner;
                    boolean showCount = sheet.showCount;
                    // the count only has to be filled in when the sheet asks for it
                    boolean countValid = !showCount
                            || String.valueOf(((TextInputEditText) rootView.findViewById(IdResources.eTxtOtherConsumableCount))
                            .getText()).length() > 0;
                    int eTxtOtherConsumable = IdResources.eTxtOtherConsumable;
                    // Submitting needs a non-empty name and, only when showCount is set, a
                    // non-empty count; e.g. with showCount false and the name "Gauze", a blank
                    // count still passes.
                    if (String.valueOf(((TextInputEditText) rootView.findViewById(eTxtOtherConsumable)).getText()).length() > 0
                            && countValid) {
                        if (sheet.showCount) {
                            Function1<AmbulanceStockDetails, Unit> onItemAdded = sheet.onSubmit;
                            // The name is trimmed before use and is read through contentView,
                            // while the count field is read through rootView.
                            String name = StringsKt.trim(String.valueOf(((TextInputEditText) contentView.findViewById(eTxtOtherConsumable))
                                    .getText())).toString();
                            // Integer.parseInt needs the trimmed count to be a whole number; e.g.
                            // " 12 " becomes 12.
                            int count = Integer.parseInt(StringsKt.trim(String.valueOf(((TextInputEditText) rootView.findViewById(IdResources.eTxtOtherConsumableCount))
                                    .getText())).toString());
                            onItemAdded.invoke(new AmbulanceStockDetails(name, count, null, 504));
                        } else {
                            Function1<AmbulanceStockDetails, Unit> onItemAdded = sheet.onSubmit;
                            String name = StringsKt.trim(String.valueOf(((TextInputEditText) contentView.findViewById(eTxtOtherConsumable))
                                    .getText())).toString();
                            // Without a count field, the item is built with count 0 and the flag
                            // Boolean.TRUE.
                            onItemAdded.invoke(new AmbulanceStockDetails(name, 0, Boolean.TRUE, 500));
                        }
                        // The sheet closes only after onSubmit has run, in both branches.
                        sheet.dismiss();
                    } else {
                        String name = String.valueOf(((TextInputEditText) rootView.findViewById(eTxtOtherConsumable)).getText());
                        TextView errorView;
                        String error;
                        // On failure the name is checked first, so an empty name flags only the
                        // name field; a filled name with an empty count flags the count field. The
                        // wording of each message depends on isMedicine.
                        if (name.length() == 0) {
                            boolean isMedicine = sheet.isMedicine;
                            errorView = (TextInputEditText) rootView.findViewById(eTxtOtherConsumable);
                            error = isMedicine ? sheet.getString(R.string.medicines_name_empty_val) : sheet.getString(R.string.consumable_name_empty_val);
                        } else {
                            int eTxtOtherConsumableCount = IdResources.eTxtOtherConsumableCount;
                            String count = String.valueOf(((TextInputEditText) rootView.findViewById(eTxtOtherConsumableCount)).getText());
                            if (count.length() == 0) {
                                boolean isMedicine = sheet.isMedicine;
                                errorView = (TextInputEditText) rootView.findViewById(eTxtOtherConsumableCount);
                                if (!isMedicine) {
                                    error = sheet.getString(R.string.consumable_count_empty_val);
                                } else {
                                    error = sheet.getString(R.string.medicines_count_empty_val);
                                }
                            } else if (!sheet.isMedicine) {
                                ((TextInputEditText) rootView.findViewById(eTxtOtherConsumable))
                                        .setError(sheet.getString(R.string.consumable_name_empty_val));
                                errorView = (TextInputEditText) rootView.findViewById(eTxtOtherConsumableCount);
                                error = sheet.getString(R.string.consumable_count_empty_val);
                            } else {
                                ((TextInputEditText) rootView.findViewById(eTxtOtherConsumable))
                                        .setError(sheet.getString(R.string.medicines_name_empty_val));
                                errorView = (TextInputEditText) rootView.findViewById(eTxtOtherConsumableCount);
                                error = sheet.getString(R.string.medicines_count_empty_val);
                            }
                        }
                        // The chosen message is shown as the inline error of that
                        // TextInputEditText.
                        errorView.setError(error);
                    }
                    return;
                }
            case 2:
                {
                    Ref.ObjectRef selectedValue = (Ref.ObjectRef) state;
                    View rootView = (View) this.view;
                    HandoverIssueSheet sheet = (HandoverIssueSheet) owner;
                    // Ids -1 and 0 both count as no issue chosen; e.g. id 0 shows the error and
                    // keeps the sheet open, while id 7 goes to onIssueSelected and closes it.
                    if (((ServerModel) selectedValue.element).getId() != -1 && ((ServerModel) selectedValue.element).getId() != 0) {
                        ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(8);
                        ((Function1) sheet.onIssueSelected).invoke(selectedValue.element);
                        sheet.dismiss();
                    } else {
                        ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(0);
                    }
                    return;
                }
            case 3:
                {
                    Ref.ObjectRef reason = (Ref.ObjectRef) state;
                    View rootView = (View) this.view;
                    RejectReasonDialog dialog = (RejectReasonDialog) owner;
                    // A reason of any non-zero length is accepted, even a single space; only an
                    // empty one shows the error text.
                    if (((CharSequence) reason.element).length() > 0) {
                        ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(8);
                        ((Function1) dialog.onReasonSubmitted).invoke(reason.element);
                        dialog.dismiss();
                    } else {
                        ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(0);
                    }
                    return;
                }
            default:
                {
                    DriverParamedicModel model = (DriverParamedicModel) state;
                    DriverParamedicSelectionActivity activity = (DriverParamedicSelectionActivity) this.view;
                    RoleModel.Role type = (RoleModel.Role) owner;
                    // Nothing opens when the model or its paramedic (EMT) list is null. Otherwise
                    // the list and the role type go to the searchable sheet, which is shown under
                    // the tag "DriverParamedicBS".
                    if (model != null) {
                        List<ServerModel> list = model.getEmt();
                        if (list != null) {
                            String string = activity.getString(R.string.select_paramedic);
                            // The activity's current driverState is passed as the preselected
                            // entry, and a ParamedicSelectedListener built on the activity
                            // receives the user's pick.
                            ServerModel selected = activity.driverState;
                            ParamedicSelectedListener listener = new ParamedicSelectedListener(activity);
                            new SearchableListBottomSheet(string, list, type, selected, listener).show(activity.getSupportFragmentManager(), "DriverParamedicBS");
                        }
                    }
                    return;
                }
        }
    }
}
