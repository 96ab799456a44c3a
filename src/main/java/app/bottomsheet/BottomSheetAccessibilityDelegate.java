/*
 * Offers a dismiss action for a BottomSheetDialog to accessibility services. d adds ACTION_DISMISS
 * to the node info only while dialog.o is set, and performing that action then cancels the dialog.
 * Any other action goes to the superclass.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import b1.a_2;

import c1.c_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetAccessibilityDelegate extends a_2 {
    public final BottomSheetDialog dialog;

    public BottomSheetAccessibilityDelegate(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void d(
            View host,
            c_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        boolean dismissWithSheet;
        if (dialog.o) {
            info.a(AccessibilityNodeInfo.ACTION_DISMISS);
            dismissWithSheet = true;
        } else {
            dismissWithSheet = false;
        }
        // k gets the same flag that decided whether ACTION_DISMISS was added, so the two stay in
        // step.
        info.k(dismissWithSheet);
    }

    @Override
    public final boolean g(
            View view, int action,
            Bundle arguments) {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS && dialog.o) {
            dialog.cancel();
            return true;
        }
        return super.g(view, action, arguments);
    }
}
