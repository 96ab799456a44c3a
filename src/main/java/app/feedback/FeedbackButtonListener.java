/*
 * Serves two buttons of FeedbackActivity, chosen by kind: 0 opens the call dialog, and any other
 * value submits the feedback. The submit path starts SubmitFeedbackCoroutine in the view model's
 * scope and opens DashboardActivity at once, without waiting for submitResult to change.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import app.ui.CallDialogHelper;

import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.feedback.FeedbackActivity;


import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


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
                // context and viewModel are lateinit-style fields of the activity. Reading either
                // one before it is set throws UninitializedPropertyAccessException rather than
                // going on with null.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                CallDialogHelper.showCallDialog(context);
            }
            default -> {
                FeedbackViewModel viewModel = this.activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ViewInflater.setLoading(true, viewModel.submitResult);
                // Because the coroutine runs in viewModelScope, it keeps running after the
                // dashboard opens and is cancelled when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFeedbackCoroutine(viewModel, null));
                this.activity.startActivity(new Intent(this.activity, DashboardActivity.class));
            }
        }
    }
}
