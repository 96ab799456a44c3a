/*
 * Passes each frame's animated value to the listener in behavior.i through its o method, and skips
 * frames while that field is null.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import x6.g_2;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float-valued animator; an int-valued one throws ClassCastException.
        var floatValue = (float) valueAnimator.getAnimatedValue();
        g_2 listener = behavior.i;
        if (listener != null) {
            listener.o(floatValue);
        }
    }
}
