package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissOnClickListener implements android.view.View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissOnClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.o && dialog.isShowing()) {
            // The theme attribute is read only on the first qualifying click; later clicks reuse
            // the cached result.
            if (!dialog.q) {
                var array = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                // This is true when the theme does not set the attribute.
                dialog.p = array.getBoolean(0, true);
                array.recycle();
                dialog.q = true;
            }
            // The window close on touch outside flag (android:windowCloseOnTouchOutside) tells whether
            // this modal dialog should be canceled on touch outside.
            if (dialog.p) {
                dialog.cancel();
            }
        }
    }
}
