/*
 * Shows a title and a description in a bottom sheet with either a single Ok button or a pair of
 * confirm buttons. Callers pass every setting to the main constructor together with a bit mask,
 * and the constructor fills in defaults for the masked arguments before its null checks.
 * onCreateView then copies the stored fields into the inflated layout and wires the three buttons.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click.ClickHandler;
import app.res.IdResources;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.brisazo.newmhemsapp.R;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/*
 * This is a bottom sheet used to show errors, and simple messages.
 */
public final class ErrorBottomSheet extends BottomSheetDialogFragment {
    public static final int INITIAL_STATE;
    public LinkedHashMap viewCache;
    public final String title;
    public final String description;
    public final boolean cancelable;
    public final boolean cancelOnTouchOutside;
    public final boolean showConfirmButtons;
    public final String yesText;
    public final String noText;
    public final String okText;

    /**
     * Any of the three actions may be null: mask bits 0x100, 0x200 and 0x400 replace onYesClick,
     * onNoClick and onOkClick with null.
     */
    public final Function0<Unit> onYesClick;

    public final Function0<Unit> onNoClick;
    public final Function0<Unit> onOkClick;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by Android, the sheet has lost its caller's values and callback, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.bottomsheet_error_dialog, container, false);

        // Both the outside-touch flag and the back-key flag are taken from cancelOnTouchOutside,
        // and the cancelable field is not read here. getDialog can return null, so each call is
        // guarded.
        Dialog dialog = getDialog();
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Dialog currentDialog = getDialog();
        if (currentDialog != null) currentDialog.setCancelable(cancelOnTouchOutside);

        ((TextView) inflate.findViewById(IdResources.txtErrorTitle)).setText(title);
        ((TextView) inflate.findViewById(IdResources.txtErrorDesc)).setText(description);
        ((MaterialButton) inflate.findViewById(IdResources.btnYes)).setText(yesText);
        ((MaterialButton) inflate.findViewById(IdResources.btnNo)).setText(noText);
        ((MaterialButton) inflate.findViewById(IdResources.btnOk)).setText(!Intrinsics.areEqual(okText, "") ? okText : "Ok");
        ((MaterialButton) inflate.findViewById(IdResources.btnOk)).setOnClickListener(new CloseClickListener(this, 0));
        ((MaterialButton) inflate.findViewById(IdResources.btnYes)).setOnClickListener(new ClickHandler(20, this));
        ((MaterialButton) inflate.findViewById(IdResources.btnNo)).setOnClickListener(new CloseClickListener(this, 1));

        // An empty okText, which is what bit 0x80 leaves, has already been shown as "Ok". Ok and
        // No go to CloseClickListener kinds 0 and 1, Yes goes to ClickHandler kind 20, and each is
        // given this sheet. Only one button area is visible: confirm mode hides Ok and shows the
        // yes/no row, and otherwise it is the reverse.
        if (showConfirmButtons) {
            ((MaterialButton) inflate.findViewById(IdResources.btnOk)).setVisibility(View.GONE);
            ((LinearLayout) inflate.findViewById(IdResources.lytConfirmButton)).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) inflate.findViewById(IdResources.btnOk)).setVisibility(View.VISIBLE);
            ((LinearLayout) inflate.findViewById(IdResources.lytConfirmButton)).setVisibility(View.GONE);
        }

        return inflate;
    }

    // The mask tells which of the arguments fall back to their defaults.
    public ErrorBottomSheet(String title, String description, boolean canceable, boolean showConfirmButtons,
                            String yesText, String noText, String okText,
                            Function0 onYesClick, Function0 onNoClick,
                            Function0 onOkClick, int mask) {
        // Defaults are filled in before the null checks below, so a caller may pass null for any
        // text whose mask bit is set. With bits 0x20, 0x40 and 0x80 all set, as in 2040, the three
        // texts become empty strings.
        if ((mask & 0x10) != 0) {
            showConfirmButtons = false;
        }
        if ((mask & 0x20) != 0) {
            yesText = "";
        }
        if ((mask & 0x40) != 0) {
            noText = "";
        }
        if ((mask & 0x80) != 0) {
            okText = "";
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(yesText, "btnYesText");
        Intrinsics.checkNotNullParameter(noText, "btnNoText");
        Intrinsics.checkNotNullParameter(okText, "btnOkText");
        viewCache = new LinkedHashMap<>();

        // Bit 0x8 does not choose a default; it sets this flag itself. When the bit is set the
        // sheet cancels on outside touch and on back, and when it is clear it does not. Both 392
        // and 2040 have the bit set.
        boolean cancelOnTouchOutside = (mask & 8) != 0;
        Function0 yesAction = (mask & 0x100) != 0 ? null : onYesClick;
        Function0 noAction = (mask & 0x200) != 0 ? null : onNoClick;
        Function0 okAction = (mask & 0x400) != 0 ? null : onOkClick;

        this.title = title;
        this.description = description;
        // canceable is stored exactly as given, because no mask bit covers it.
        this.cancelable = canceable;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.showConfirmButtons = showConfirmButtons;
        this.yesText = yesText;
        this.noText = noText;
        this.okText = okText;
        this.onYesClick = yesAction;
        this.onNoClick = noAction;
        this.onOkClick = okAction;
    }

    /** Used when Android recreates the sheet; having lost the caller's values, it then closes. */
    public ErrorBottomSheet() {
        this("", "", false, false, null, null, null, null, null, null, 2040);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
