/*
 * Animator listener that applies each animated Float as the text size of the OTP view's r field,
 * then invalidates the view so the new size is drawn.
 */
package app.otp.animation;

import android.animation.ValueAnimator;

import easypay.appinvoke.widget.OtpEditText;

public final class OtpTextSizeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final OtpEditText view;

    public OtpTextSizeUpdater(OtpEditText otpEditText) {
        this.view = otpEditText;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.r.setTextSize(((Float) valueAnimator.getAnimatedValue()).floatValue());
        this.view.invalidate();
    }
}
