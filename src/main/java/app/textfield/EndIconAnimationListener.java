package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

public final class EndIconAnimationListener extends AnimatorListenerAdapter {
    public final DropdownMenuEndIconDelegate dropdown;

    public EndIconAnimationListener(DropdownMenuEndIconDelegate dropdown) {
        this.dropdown = dropdown;
    }

    /**
     * When the animation ends, c takes k as its checked state, and only then is q started, after
     * this animator has finished.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.dropdown.endIconView.setChecked(this.dropdown.isEndIconChecked);
        this.dropdown.fadeInAnim.start();
    }
}
