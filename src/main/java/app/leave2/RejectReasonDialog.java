/*
 * Bottom sheet that asks for a rejection reason and passes it on through the onReasonSubmitted
 * callback. The view shows the title, a text field whose trimmed text ReasonTextWatcher keeps in a
 * shared ObjectRef, and an OK button whose ActionClickListener gets that same ref, the root view
 * and this sheet. A sheet recreated from saved state closes itself in onCreate.
 */
package app.leave2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.ambulance.ui2.ActionClickListener;
import app.res.IdResources;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.LinkedHashMap;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;




public final class RejectReasonDialog extends BottomSheetDialogFragment {

    public LinkedHashMap cachedViews;

    public final String title;

    public final Function1<String, Unit> onReasonSubmitted;

    public RejectReasonDialog(String str, Function1<? super String, Unit> onPositiveAction) {
        super();
        this.cachedViews = new LinkedHashMap<>();
        this.title = str;
        this.onReasonSubmitted = (Function1<String, Unit>) onPositiveAction;
    }

    /** Used when Android recreates the sheet; with no caller to hand a reason to, it then closes. */
    public RejectReasonDialog() {
        this("", null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(com.brisazo.newmhemsapp.R.layout.bottomsheet_reject_reason_dialog, container, false);
        Dialog dialog = getDialog();
        // getDialog() is checked for null each time because a DialogFragment can also be shown
        // without a dialog, and in that case these window and cancel settings are skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(2);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // With both outside touches and cancelling turned off, neither a tap outside nor the
            // back key can close the sheet.
            dialog2.setCanceledOnTouchOutside(false);
        }
        Dialog dialog22 = getDialog();
        if (dialog22 != null) {
            dialog22.setCancelable(false);
        }
        ((TextView) inflate.findViewById(IdResources.txtTitle)).setText(this.title);
        ObjectRef reasonRef = new ObjectRef();
        // Because the ref starts at "", pressing OK before typing anything hands an empty reason
        // to the button's listener.
        reasonRef.element = "";
        ((TextInputEditText) inflate.findViewById(IdResources.eTxtReason)).addTextChangedListener(new ReasonTextWatcher(reasonRef));
        ((MaterialButton) inflate.findViewById(IdResources.btnOk)).setOnClickListener(new ActionClickListener(reasonRef, inflate, this, 3));
        return inflate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.brisazo.newmhemsapp.R.style.BottomSheetDialog);
        if (savedInstanceState != null) {
            // The state-loss variant is used so that the dismissal does not throw if the fragment
            // manager's state has already been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }
}
