package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BottomSheetDialog dialog;

    public BottomSheetAccessibilityDelegate(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View host,
            AccessibilityNodeInfoCompat info) {
        // Base node info is filled first, so the dismiss action is added on top of it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        boolean dismissWithSheet;
        if (dialog.cancelable) {
            info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
            dismissWithSheet = true;
        } else {
            dismissWithSheet = false;
        }
        // The same flag goes to info.k whether or not the action was added.
        info.setDismissable(dismissWithSheet);
    }

    @Override
    public final boolean performAccessibilityAction(
            View view, int action,
            Bundle arguments) {
        // dialog.o is checked again at action time, so a node built earlier cannot cancel once it
        // is cleared; other actions go to the base class.
        if (action == AccessibilityNodeInfo.ACTION_DISMISS && dialog.cancelable) {
            dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(view, action, arguments);
    }
}
