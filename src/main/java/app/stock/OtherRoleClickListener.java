/*
 * Handles clicks on the other-role stock request list screen, with the kind fixed at construction
 * picking the action. Kind 0 shows the call dialog over the activity; any other kind starts
 * StockRequestFormActivity.
 */
package app.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;

import app.ui.CallDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class OtherRoleClickListener implements View.OnClickListener {
    /**
     * Only 0 is treated specially; all other values, including negative ones, open the form.
     */
    public final int kind;
    public final StockRequestListOtherRoleActivity activity;

    @Override
    public final void onClick(View view) {
        StockRequestListOtherRoleActivity stockRequestListOtherRoleActivity;
        switch (this.kind) {
            case 0: {
                stockRequestListOtherRoleActivity = this.activity;
                int n = StockRequestListOtherRoleActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(stockRequestListOtherRoleActivity, "this$0");
                CallDialogHelper.showCallDialog(stockRequestListOtherRoleActivity);
                return;
            }
            // Falls through to the code after the switch, which launches the form; case 0 returns
            // before reaching it.
            default: 
        }
        stockRequestListOtherRoleActivity = this.activity;
        int n = StockRequestListOtherRoleActivity.DEFAULT_REQUEST_ID;
        Intrinsics.checkNotNullParameter(stockRequestListOtherRoleActivity, "this$0");
        stockRequestListOtherRoleActivity.startActivity(new Intent((Context)stockRequestListOtherRoleActivity, StockRequestFormActivity.class));
    }

    /**
     * The stored activity supplies the context for both the dialog and the new screen.
     */
    public OtherRoleClickListener(StockRequestListOtherRoleActivity stockRequestListOtherRoleActivity, int n) {
        this.kind = n;
        this.activity = stockRequestListOtherRoleActivity;
    }
}
