/*
 * Manages the row of indicator views under a TextInputLayout. The row is a horizontal LinearLayout
 * whose weighted FrameLayout holds the error and helper captions. Caption states are ints: 1 is
 * error, 2 is helper, and any other value shows nothing. hideErrorText picks the next state and
 * shouldAnimateCaptionView decides whether to animate. updateCaptionState then either swaps
 * captions at once or runs an AnimatorSet, and its HelperTextAnimationListener commits the new
 * state.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import anim.AnimatorSets;

import fonts.FontScales;

import materialres.DimenResources;

import motion.Interpolators;

import views.PropertyAnimation;
import views.ViewHelper;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class IndicatorViewController {
    public LinearLayout indicatorArea;
    /**
     * Count of views added minus views removed. When removeIndicator brings it to 0, the row is
     * set GONE.
     */
    public int childCount;
    public FrameLayout captionArea;
    /**
     * Set when a swap animation starts and nulled by its listener at the end, so
     * cancelCaptionAnimation only reaches a live set.
     */
    public Animator runningAnimator;
    public int captionState;
    /**
     * The caption that should show next. Comparing it with captionState decides animation, and
     * errorShouldShow reads it.
     */
    public int pendingState;
    public final Context context;
    public CharSequence errorText;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public CharSequence captionText;
    public int errorTextAppearance;
    public ColorStateList errorTextColors;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public AppCompatTextView helperTextView;
    public int helperTextAppearance;
    public ColorStateList helperTextColors;
    public Typeface captionTypeface;
    public final TextInputLayout inputLayout;
    /**
     * Distance in pixels an incoming caption slides from, read once at construction.
     */
    public final float captionTranslateY;

    public IndicatorViewController(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.inputLayout = textInputLayout;
        this.captionTranslateY = this.context.getResources().getDimensionPixelSize(DimenResources.design_textinput_caption_translate_y);
    }

    /**
     * Does nothing until both the row and the EditText exist. addIndicator calls it only when the
     * EditText is already present.
     */
    public final void adjustIndicatorPadding() {
        boolean hasIndicatorAndEditText = (this.indicatorArea == null || this.inputLayout.getEditText() == null) ? false : true;
        if (hasIndicatorAndEditText) {
            EditText editText = this.inputLayout.getEditText();
            boolean largeFontScale = FontScales.isLarge(this.context);
            LinearLayout linearLayout = this.indicatorArea;
            Context context = this.context;
            int material_helper_text_font_1_3_padding_horizontal = DimenResources.material_helper_text_font_1_3_padding_horizontal;
            WeakHashMap<View, PropertyAnimation> animatorMap = ViewHelper.animatorMap;
            int paddingStart = ViewHelper.Paddings.getPaddingStart(editText);
            int defaultPaddingTop = context.getResources().getDimensionPixelSize(DimenResources.material_helper_text_default_padding_top);
            int paddingEnd = ViewHelper.Paddings.getPaddingEnd(editText);
            // At large font scale, start, end and top padding come from the 1_3 dimensions, with
            // start equal to end. Otherwise start and end copy the EditText's relative padding and
            // top uses the default. Bottom padding is always 0.
            ViewHelper.Paddings.setPaddingRelative(linearLayout, largeFontScale ? context.getResources().getDimensionPixelSize(material_helper_text_font_1_3_padding_horizontal) : paddingStart, largeFontScale ? this.context.getResources().getDimensionPixelSize(DimenResources.material_helper_text_font_1_3_padding_top) : defaultPaddingTop, largeFontScale ? this.context.getResources().getDimensionPixelSize(material_helper_text_font_1_3_padding_horizontal) : paddingEnd, 0);
        }
    }

    public final void updateCaptionState(boolean animate, int currentState, int targetState) {
        TextView captionView;
        if (currentState == targetState) {
            return;
        }
        if (animate) {
            // The set is stored before it starts, so hideErrorText can cancel it. Only enabled
            // views that are either outgoing or incoming add animators.
            AnimatorSet animatorSet = new AnimatorSet();
            this.runningAnimator = animatorSet;
            ArrayList<Animator> arrayList = new ArrayList<>();
            createCaptionAnimators(arrayList, this.helperTextEnabled, this.helperTextView, 2, currentState, targetState);
            createCaptionAnimators(arrayList, this.errorEnabled, this.errorView, 1, currentState, targetState);
            AnimatorSets.playTogether(animatorSet, arrayList);
            TextView outgoingView = getCaptionView(currentState);
            TextView incomingView = getCaptionView(targetState);
            animatorSet.addListener(new HelperTextAnimationListener(this, targetState, outgoingView, currentState, incomingView));
            animatorSet.start();
        } else if (currentState != targetState) {
            if (targetState != 0 && (captionView = getCaptionView(targetState)) != null) {
                captionView.setVisibility(0);
                captionView.setAlpha(1.0f);
            }
            if (currentState != 0) {
                TextView outgoingView = getCaptionView(currentState);
                if (outgoingView != null) {
                    outgoingView.setVisibility(4);
                    if (currentState == 1) {
                        outgoingView.setText((CharSequence) null);
                    }
                }
            }
            this.captionState = targetState;
        }
        this.inputLayout.q();
        this.inputLayout.s(animate, false);
        this.inputLayout.z();
    }

    // Fades the caption of the given state in or out; an incoming caption also slides into place
    public final void createCaptionAnimators(ArrayList<Animator> list, boolean enabled, TextView textView, int viewState, int currentState, int targetState) {
        if (textView == null || !enabled) {
            return;
        }
        if (viewState == targetState || viewState == currentState) {
            // Fades from the current alpha to 1 for the incoming caption or 0 for the outgoing
            // one, over 167 ms. E.g. going from 2 to 1 fades the helper out and the error in.
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, targetState == viewState ? 1.0f : 0.0f);
            fadeAnimator.setDuration(167L);
            fadeAnimator.setInterpolator(Interpolators.FADE);
            list.add(fadeAnimator);
            if (targetState == viewState) {
                // Only the incoming caption slides, from -captionTranslateY up to 0 over 217 ms,
                // so it drops into place as it fades in.
                ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -this.captionTranslateY, 0.0f);
                slideAnimator.setDuration(217L);
                slideAnimator.setInterpolator(Interpolators.SLIDE);
                list.add(slideAnimator);
            }
        }
    }

    /**
     * Builds the row lazily on first use. Index 0 or 1 goes into the caption FrameLayout; any
     * other index is appended to the row at wrap-content size.
     */
    public final void addIndicator(TextView textView, int index) {
        if (this.indicatorArea == null && this.captionArea == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            this.indicatorArea = linearLayout;
            linearLayout.setOrientation(0);
            this.inputLayout.addView(this.indicatorArea, -1, -2);
            this.captionArea = new FrameLayout(this.context);
            // Width 0 with weight 1 gives the caption area whatever width the other indicators
            // leave.
            this.indicatorArea.addView(this.captionArea, new LinearLayout.LayoutParams(0, -2, 1.0f));
            if (this.inputLayout.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        if (index == 0 || index == 1) {
            this.captionArea.setVisibility(0);
            this.captionArea.addView(textView);
        } else {
            this.indicatorArea.addView(textView, new LinearLayout.LayoutParams(-2, -2));
        }
        // Each add shows the row again, undoing the GONE set when the count reached 0.
        this.indicatorArea.setVisibility(0);
        this.childCount++;
    }

    public final void cancelCaptionAnimation() {
        Animator animator = this.runningAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    public final boolean errorShouldShow() {
        return (this.pendingState != 1 || this.errorView == null || TextUtils.isEmpty(this.errorText)) ? false : true;
    }

    public final TextView getCaptionView(int state) {
        // 1 is the error caption, 2 the helper text
        if (state == 1) {
            return this.errorView;
        }
        if (state != 2) {
            return null;
        }
        return this.helperTextView;
    }

    public final int getErrorTextCurrentColor() {
        AppCompatTextView appCompatTextView = this.errorView;
        return appCompatTextView != null ? appCompatTextView.getCurrentTextColor() : -1;
    }

    /**
     * The pending state falls back only when the error is the caption on screen after the cancel.
     * If helper text is enabled and non-empty it becomes 2, otherwise 0; in any other case
     * pendingState is left as it was.
     */
    public final void hideErrorText() {
        this.errorText = null;
        cancelCaptionAnimation();
        if (this.captionState == 1) {
            this.pendingState = (!this.helperTextEnabled || TextUtils.isEmpty(this.helperText)) ? 0 : 2;
        }
        updateCaptionState(shouldAnimateCaptionView(this.errorView, null), this.captionState, this.pendingState);
    }

    public final boolean shouldAnimateCaptionView(TextView textView, CharSequence charSequence) {
        TextInputLayout textInputLayout = this.inputLayout;
        WeakHashMap<View, PropertyAnimation> animatorMap = ViewHelper.animatorMap;
        // Animates only when the layout is laid out and enabled, and the state changes, the view
        // is null, or its text differs. hideErrorText passes null, so any non-null error text
        // counts as changed.
        return ViewHelper.LayoutState.isLaidOut(textInputLayout) && this.inputLayout.isEnabled() && (this.pendingState != this.captionState || textView == null || !TextUtils.equals(textView.getText(), charSequence));
    }

    public final void removeIndicator(TextView textView, int index) {
        ViewGroup viewGroup = this.indicatorArea;
        if (viewGroup == null) {
            return;
        }
        // Views at index 0 or 1 are removed from the caption area, others from the row. A call
        // before any addIndicator does nothing.
        if ((index == 0 || index == 1) && this.captionArea != null) {
            viewGroup = this.captionArea;
        }
        viewGroup.removeView(textView);
        int remaining = this.childCount - 1;
        this.childCount = remaining;
        if (remaining == 0) {
            this.indicatorArea.setVisibility(8);
        }
    }
}
