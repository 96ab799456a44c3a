/*
 * Animator listener that copies each animated Integer value into the alpha of the OTP view's r
 * field; it does not invalidate the view itself.
 */
package app.otp.animation;

import android.animation.ValueAnimator;

import easypay.appinvoke.widget.OtpEditText;

public final class OtpAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final OtpEditText view;

    public OtpAlphaUpdater(OtpEditText otpEditText) {
        this.view = otpEditText;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.r.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
