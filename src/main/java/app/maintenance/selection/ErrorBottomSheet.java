/*
 * Bottom sheet that shows an error title and description with an OK button. Every constructor sets
 * dismissible to false, so the dialog cannot be closed by tapping outside or pressing back, and
 * the OK button is the way out. A copy recreated from saved state dismisses itself at once, and
 * viewCache is emptied whenever the view is destroyed.
 */
package app.maintenance.selection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.equipment.receive.ClickRouter;

import app.res.IdResources;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.brisazo.newmhemsapp.R;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;


public final class ErrorBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public final String title;
    public final String description;
    public final boolean dismissible;
    public final boolean reserved = false;
    /**
     * Raw map of cached views; onDestroyView clears it so no views outlive the layout they came
     * from.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by Android, the sheet has lost its title and description, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottomsheet_error_dialog, container, false);
        // getDialog can be null when the fragment is not hosted as a dialog, so each call is
        // null-checked.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(this.dismissible);
        }

        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            // Unlike the outside-touch flag, cancelable false also blocks the back key.
            dialog2.setCancelable(this.dismissible);
        }

        ((TextView) view.findViewById(IdResources.txtErrorTitle)).setText(this.title);
        ((TextView) view.findViewById(IdResources.txtErrorDesc)).setText(this.description);
        ((MaterialButton) view.findViewById(IdResources.btnOk)).setOnClickListener(new ClickRouter(8, this));
        // The inflated view is returned unattached; attachToRoot was false, so the dialog adds it
        // itself.
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout and must not be reused when a new view is
        // created.
        this.viewCache.clear();
    }

    public ErrorBottomSheet(String title, String description) {
        this.title = title;
        this.description = description;
        this.dismissible = false;
    }

    /** Used when Android recreates the sheet, which then closes (see onCreate). */
    public ErrorBottomSheet() {
        this(null, null);
    }

}
