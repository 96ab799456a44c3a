/*
 * Handles clicks on the view-only stock request list screen, with the kind set at construction
 * choosing the action. Kind 0 shows the call dialog over the activity; every other kind starts
 * StockRequestFormActivity.
 */
package app.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListViewOnlyActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;

import app.ui.CallDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ViewOnlyClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the dialog; any other value, including negatives, opens the form.
     */
    public final int kind;
    public final StockRequestListViewOnlyActivity activity;

    @Override
    public final void onClick(View view) {
        StockRequestListViewOnlyActivity stockRequestListViewOnlyActivity;
        switch (this.kind) {
            case 0: {
                stockRequestListViewOnlyActivity = this.activity;
                int n = StockRequestListViewOnlyActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(stockRequestListViewOnlyActivity, "this$0");
                CallDialogHelper.showCallDialog(stockRequestListViewOnlyActivity);
                return;
            }
            // Execution leaves the switch here and continues to the form launch below; case 0 has
            // already returned.
            default: 
        }
        stockRequestListViewOnlyActivity = this.activity;
        int n = StockRequestListViewOnlyActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(stockRequestListViewOnlyActivity, "this$0");
        stockRequestListViewOnlyActivity.startActivity(new Intent((Context)stockRequestListViewOnlyActivity, StockRequestFormActivity.class));
    }

    /**
     * The activity given here hosts the dialog and is the context the form is started from.
     */
    public ViewOnlyClickListener(StockRequestListViewOnlyActivity stockRequestListViewOnlyActivity, int n) {
        this.kind = n;
        this.activity = stockRequestListViewOnlyActivity;
    }
}
