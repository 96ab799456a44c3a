/*
 * Handles clicks on the driver/paramedic stock request list screen, choosing the action by the
 * kind fixed at construction. Kind 0 opens the call dialog over that activity; any other value
 * opens StockRequestFormActivity from it.
 */
package app.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListDriverParamedicActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;

import app.ui.CallDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DriverParamedicClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value, negative ones included, takes the form-opening path.
     */
    public final int kind;
    public final StockRequestListDriverParamedicActivity activity;

    @Override
    public final void onClick(View view) {
        StockRequestListDriverParamedicActivity stockRequestListDriverParamedicActivity;
        switch (this.kind) {
            case 0: {
                stockRequestListDriverParamedicActivity = this.activity;
                int n = StockRequestListDriverParamedicActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(stockRequestListDriverParamedicActivity, "this$0");
                CallDialogHelper.showCallDialog(stockRequestListDriverParamedicActivity);
                return;
            }
            // The empty default drops out of the switch into the form-launching code below. Case 0
            // returns early so it never reaches that code.
            default: 
        }
        stockRequestListDriverParamedicActivity = this.activity;
        int n = StockRequestListDriverParamedicActivity.DEFAULT_REQUEST_ID;
        Intrinsics.checkNotNullParameter(stockRequestListDriverParamedicActivity, "this$0");
        stockRequestListDriverParamedicActivity.startActivity(new Intent((Context)stockRequestListDriverParamedicActivity, StockRequestFormActivity.class));
    }

    /**
     * The activity passed here is both the dialog's host and the context that starts the form
     * screen.
     */
    public DriverParamedicClickListener(StockRequestListDriverParamedicActivity stockRequestListDriverParamedicActivity, int n) {
        this.kind = n;
        this.activity = stockRequestListDriverParamedicActivity;
    }
}
