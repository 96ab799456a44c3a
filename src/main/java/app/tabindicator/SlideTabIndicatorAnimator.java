/*
 * Moves a tab indicator drawable between two tabs as offset changes, with offset 0 giving the
 * start tab's edges and 1 the end tab's. The left and right edges ease on different curves, so the
 * indicator stretches and then shrinks. Only the horizontal bounds change; top and bottom stay as
 * they were.
 */
package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.material.tabs.TabLayout;

public final class SlideTabIndicatorAnimator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable drawable) {
        RectF startBounds = a(tabLayout, startTab);
        RectF endBounds = a(tabLayout, endTab);
        float leftFraction;
        float rightFraction;
        int movingRight;
        // The direction comes from the left edges of the bounds a returns for each tab; equal left
        // edges count as moving left.
        if (startBounds.left < endBounds.left) {
            movingRight = 1;
        } else {
            movingRight = 0;
        }
        // The leading edge moves fast at first while the trailing edge catches up later.
        if (movingRight != 0) {
            // At offset 0.5 the angle is π/4, so 1 − cos ≈ 0.293 and sin ≈ 0.707. Moving right,
            // the left edge has covered about 29% of its distance and the right edge about 71%. At
            // offsets 0 and 1 both fractions are exactly 0 and 1.
            leftFraction = (float) (1.0d - Math.cos((((double) offset) * 3.141592653589793d) / 2.0d));
            rightFraction = (float) Math.sin((((double) offset) * 3.141592653589793d) / 2.0d);
        } else {
            float sin = (float) Math.sin((((double) offset) * 3.141592653589793d) / 2.0d);
            float cos = (float) (1.0d - Math.cos((((double) offset) * 3.141592653589793d) / 2.0d));
            rightFraction = cos;
            leftFraction = sin;
        }
        int startLeft = (int) startBounds.left;
        LinearInterpolator linearInterpolator = z5.a_2.a_5;
        // Bounds are truncated to int before interpolating. Example: start left 0, end left 200
        // and fraction 0.293 give round(58.6) + 0 = 59. For the right edge, start 100, end 300 and
        // fraction 0.707 give round(141.4) + 100 = 241.
        int left = Math.round(((float) (((int) endBounds.left) - startLeft)) * leftFraction) + startLeft;
        int top = drawable.getBounds().top;
        int startRight = (int) startBounds.right;
        drawable.setBounds(left, top, Math.round(((float) (((int) endBounds.right) - startRight)) * rightFraction) + startRight, drawable.getBounds().bottom);
    }
}
