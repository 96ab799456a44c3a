/*
 * Handles long presses on report media for ReportFragment. Each press is routed to the fragment's
 * delete confirmation, with a slot and flag chosen by the mode given at construction.
 */
package app.incident.report;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReportLongClickListener implements View.OnLongClickListener {
    public final ReportFragment fragment;
    public final int i;

    public ReportLongClickListener( ReportFragment reportFragment, int i) {
        this.i = i;
        this.fragment = reportFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick( View view) {
        // Mode 0 requests slot 0 with the flag false, mode 1 requests slot 1 with true, and any
        // other mode requests slot 3 with true. Each returns true, so the long press is consumed.
        switch (this.i) {
            case 0:
                ReportFragment reportFragment = this.fragment;
                int i = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                reportFragment.showDeleteDialog(0, false);
                return true;
            case 1:
                ReportFragment reportFragment2 = this.fragment;
                int i2 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment2, "this$0");
                reportFragment2.showDeleteDialog(1, true);
                return true;
            default:
                ReportFragment reportFragment3 = this.fragment;
                int i3 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment3, "this$0");
                reportFragment3.showDeleteDialog(3, true);
                return true;
        }
    }
}
