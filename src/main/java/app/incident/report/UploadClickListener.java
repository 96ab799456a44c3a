/*
 * Handles two report buttons for ReportFragment. Mode 0 submits the report, and every other mode
 * opens the video source picker.
 */
package app.incident.report;

import android.view.View;

import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UploadClickListener implements View.OnClickListener {
    public final ReportFragment fragment;
    public final int i;

    public UploadClickListener( ReportFragment reportFragment, int i) {
        this.i = i;
        this.fragment = reportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view) {
        switch (this.i) {
            case 0:
                ReportFragment reportFragment = this.fragment;
                int i2 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                ReportViewModel reportViewModel = reportFragment.viewModel;
                if (reportViewModel != null) {
                    // reportResult is marked loading before the request coroutine starts, so
                    // observers see the pending state at once. The coroutine runs in the view
                    // model scope and is cancelled if the view model is cleared.
                    ViewInflater.setLoading(true, reportViewModel.reportResult);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(reportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostReportRequest(reportViewModel, null));
                    return;
                }
                // Throws if the fragment's view model was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                ReportFragment reportFragment2 = this.fragment;
                int i3 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment2, "this$0");
                // The sheet is shown on the child fragment manager, so it belongs to the
                // fragment's lifecycle. VideoSourceAction is stored as the sheet's callback, which
                // takes an Integer and a Dialog.
                new UploadMediaBottomSheet("Upload Video", new VideoSourceAction(reportFragment2)).show(reportFragment2.getChildFragmentManager(), "ReportUploadPhotoBS");
                return;
        }
    }
}
