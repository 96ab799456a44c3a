/*
 * Turns window insets into padding on the given view: each side whose behavior flag is set (n
 * bottom, o left, p right) gets its starting padding plus the matching inset, with the left and
 * right starting values swapped in right-to-left layouts. Inset values are stored in behavior
 * fields s, r and l, behavior.N() runs when a bottom value was used, and the insets are returned
 * unconsumed.
 */
package app.bottomsheet;

import android.view.View;

import b1.u0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import p6.o_2;

public final class BottomSheetInsetsListener implements o_2.b_2 {
    public final BottomSheetBehavior behavior;
    public final boolean applyBottomInset;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean applyBottomInset) {
        this.behavior = behavior;
        this.applyBottomInset = applyBottomInset;
    }

    @Override
    public final u0_2 a(
            View view,
            u0_2 insets,
            o_2.c_2 initialPadding) {
        behavior.s = insets.d();
        var isRtl = o_2.d(view);
        var paddingBottom = view.getPaddingBottom();
        var paddingLeft = view.getPaddingLeft();
        var paddingRight = view.getPaddingRight();
        if (behavior.n) {
            behavior.r = insets.a();
            paddingBottom = initialPadding.d + behavior.r;
        }
        if (behavior.o) {
            // Example: in RTL with initialPadding.a 8 and c 16, a left inset of 24 gives 16 + 24 =
            // 40.
            paddingLeft = (isRtl ? initialPadding.c : initialPadding.a) + insets.b();
        }
        if (behavior.p) {
            paddingRight = (isRtl ? initialPadding.a : initialPadding.c) +
                    insets.c();
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (applyBottomInset) {
            behavior.l = insets.a_5.f().d;
        }
        if (behavior.n || applyBottomInset) {
            behavior.N();
        }
        return insets;
    }
}
