/*
 * When an end-icon animation ends, this calls setChecked on the b_2 object's c with its k value,
 * then starts its q animator, so q runs only after the first animation is over.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.textfield.b_2;

public final class EndIconAnimationListener extends AnimatorListenerAdapter {
    public final b_2 dropdown;

    public EndIconAnimationListener(b_2 dropdown) {
        this.dropdown = dropdown;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.dropdown.c.setChecked(this.dropdown.k);
        this.dropdown.q.start();
    }
}
