/*
 * Click handler for the PCR upload screen, with the mode fixed at construction. Mode 0 acts like
 * the back button, and any other mode starts the upload. The upload path hands true and
 * uploadState to ViewInflater.setLoading, then launches UploadPcrCoroutine in the view model's
 * scope. The work is therefore tied to the view model rather than the activity, and it is
 * cancelled when the view model is cleared.
 */
package app.incident.details;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity;

import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class UploadPcrClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ UploadPCRActivity activity;

    public UploadPcrClickListener(UploadPCRActivity uploadPCRActivity, int mode) {
        this.mode = mode;
        this.activity = uploadPCRActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                int defaultValue = UploadPCRActivity.defaultValue;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.onBackPressed();
                return;
            }
            default: {
                UploadPCRActivity uploadPCRActivity = this.activity;
                int defaultValue = UploadPCRActivity.defaultValue;
                Intrinsics.checkNotNullParameter(uploadPCRActivity, "this$0");
                UploadPcrViewModel uploadPcrViewModel = uploadPCRActivity.viewModel;
                if (uploadPcrViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    uploadPcrViewModel = null;
                }
                // Called before the launch, so whatever it does to uploadState happens before the
                // coroutine starts running.
                ViewInflater.setLoading(true, uploadPcrViewModel.uploadState);
                // CoroutineStart.DEFAULT schedules the coroutine at once on the scope's
                // dispatcher, and EmptyCoroutineContext adds nothing to the scope's own context.
                BuildersKt.launch(ViewModelKt.getViewModelScope(uploadPcrViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadPcrCoroutine(uploadPcrViewModel, null));
                return;
            }
        }
    }
}
