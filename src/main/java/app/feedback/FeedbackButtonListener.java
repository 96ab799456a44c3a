package app.feedback;

import android.content.Intent;
import android.view.View;

import app.ui.CallDialogHelper;

import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.feedback.FeedbackActivity;

import r5.bg;

import util.ViewInflater;

import vc.g_2;

/**
 * Kind 0 opens the call dialog. Any other kind submits the feedback and goes to the dashboard.
 */
public final class FeedbackButtonListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackButtonListener(FeedbackActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                FeedbackActivity context = this.activity.context;
                // An unset context or viewModel ends in an exception instead of silently doing
                // nothing.
                if (context == null) {
                    g_2.l("context");
                    throw null;
                }
                CallDialogHelper.show(context);
            }
            default -> {
                FeedbackViewModel viewModel = this.activity.viewModel;
                if (viewModel == null) {
                    g_2.l("viewModel");
                    throw null;
                }
                ViewInflater.setLoading(true, viewModel.submitResult);
                // The dashboard starts straight after the submit coroutine is launched, without
                // waiting for its result.
                bg.W(bg.O(viewModel), null, new SubmitFeedbackCoroutine(viewModel, null), 3);
                this.activity.startActivity(new Intent(this.activity, DashboardActivity.class));
            }
        }
    }
}
