/*
 * Completes a caption swap started by IndicatorViewController.updateCaptionState. The start
 * callback shows the incoming caption. The end callback commits the target state, clears the
 * controller's animator reference, hides the outgoing caption and restores the incoming one.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class HelperTextAnimationListener extends AnimatorListenerAdapter {
    public final IndicatorViewController indicatorController;
    public final TextView incomingView;
    public final TextView outgoingView;
    public final int outgoingState;
    public final int targetState;

    public HelperTextAnimationListener(IndicatorViewController indicatorViewController, int targetState, TextView outgoingView, int outgoingState, TextView incomingView) {
        this.indicatorController = indicatorViewController;
        this.targetState = targetState;
        this.outgoingView = outgoingView;
        this.outgoingState = outgoingState;
        this.incomingView = incomingView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // captionState keeps its old value for the whole animation. A cancelled animator also
        // ends, so the target state is committed on cancel too.
        this.indicatorController.captionState = this.targetState;
        this.indicatorController.runningAnimator = null;
        View view = this.outgoingView;
        if (view != null) {
            // INVISIBLE (4) keeps the caption's space in the layout. For the error caption (state
            // 1), the text is also cleared.
            view.setVisibility(4);
            if (this.outgoingState == 1 && this.indicatorController.errorView != null) {
                this.indicatorController.errorView.setText((CharSequence) null);
            }
        }
        View incoming = this.incomingView;
        if (incoming != null) {
            // Undoes the slide and fade offsets from createCaptionAnimators, so a cancel mid-way
            // leaves no partial offset.
            incoming.setTranslationY(0.0f);
            this.incomingView.setAlpha(1.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.incomingView;
        if (view != null) {
            view.setVisibility(0);
        }
    }
}
