/*
 * Copies each RatingBar change into FeedbackActivity's view model and then works out again whether
 * the form may be submitted.
 */
package app.feedback;

import android.widget.RatingBar;

import com.brisazo.ambulanceapp.modules.feedback.FeedbackActivity;
import kotlin.jvm.internal.Intrinsics;


public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final FeedbackActivity activity;

    public RatingChangeListener(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        FeedbackViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // fromUser is ignored, so a rating set from code also updates the state; the float widens
        // to the double field without loss.
        viewModel.rating = rating;
        viewModel.updateSubmitState();
    }
}
