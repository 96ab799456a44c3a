/*
 * Handles long presses on two report images by asking the shared ReportFragment for a delete
 * confirmation. The int given at construction picks which slot is offered.
 */
package app.incident.report;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final ReportFragment fragment;
    public final int i;

    public ImageLongClickListener( ReportFragment reportFragment, int i) {
        this.i = i;
        this.fragment = reportFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick( View view) {
        // Mode 0 asks to delete slot 0, and every other mode asks for slot 2, both with the flag
        // true. Returning true consumes the press, so no plain click follows it.
        switch (this.i) {
            case 0:
                ReportFragment reportFragment = this.fragment;
                int i = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                reportFragment.showDeleteDialog(0, true);
                return true;
            default:
                ReportFragment reportFragment2 = this.fragment;
                int i2 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment2, "this$0");
                reportFragment2.showDeleteDialog(2, true);
                return true;
        }
    }
}
