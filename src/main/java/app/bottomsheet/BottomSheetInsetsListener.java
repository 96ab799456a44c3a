package app.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.internal.ViewUtils;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean applyBottomInset;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean applyBottomInset) {
        this.behavior = behavior;
        this.applyBottomInset = applyBottomInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(
            View view,
            WindowInsetsCompat insets,
            ViewUtils.RelativePadding initialPadding) {
        behavior.insetTop = insets.getSystemWindowInsetTop();
        var isRtl = ViewUtils.isLayoutRtl(view);
        var paddingBottom = view.getPaddingBottom();
        var paddingLeft = view.getPaddingLeft();
        var paddingRight = view.getPaddingRight();
        if (behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = insets.getSystemWindowInsetBottom();
            // Padding is rebuilt from the initial padding each time, so repeated inset dispatches
            // do not add up.
            paddingBottom = initialPadding.bottom + behavior.insetBottom;
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // Under RTL, the initial-padding fields used for the left and right sides are swapped.
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
        }
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) +
                    insets.getSystemWindowInsetRight();
        }
        // Top padding is kept, and a side whose flag is off keeps the view's current padding.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (applyBottomInset) {
            behavior.gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
        }
        // N() runs only when r or l has just been assigned.
        if (behavior.paddingBottomSystemWindowInsets || applyBottomInset) {
            behavior.updatePeekHeight(false);
        }
        return insets;
    }
}
