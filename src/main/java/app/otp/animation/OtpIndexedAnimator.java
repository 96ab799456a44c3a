/*
 * Animator listener bound to one slot index: each frame stores the animated Float into the view's
 * p array at that index and invalidates the view so it redraws.
 */
package app.otp.animation;

import android.animation.ValueAnimator;

import easypay.appinvoke.widget.OtpEditText;

public final class OtpIndexedAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final OtpEditText view;

    public OtpIndexedAnimator(OtpEditText otpEditText, int i) {
        this.view = otpEditText;
        this.index = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float f = (Float) valueAnimator.getAnimatedValue();
        this.view.p[this.index] = f;
        this.view.invalidate();
    }
}
