/*
 * Reacts to two LiveData streams of the stock approval screen, choosing the branch by the int
 * given at construction. Kind 0 receives the result of an approval request. It shows or hides the
 * progress bar, opens an error dialog on failure and, on success, goes back to the stock request
 * list. Any other kind receives a list of items and hands it to the screen's adapter, which must
 * already be assigned when the first list arrives.
 */
package ambulance.stock.approve;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.res.IdResources;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.approveStock.ApproveStockFormActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;


public final class ApproveStockFormObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 for approval results, every other value for item lists.
     */
    public final int kind;
    public final ApproveStockFormActivity activity;

    public ApproveStockFormObserver(ApproveStockFormActivity approveStockFormActivity, int i) {
        this.kind = i;
        this.activity = approveStockFormActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApproveStockFormActivity approveStockFormActivity;
        switch (this.kind) {
            case 0:
                approveStockFormActivity = this.activity;
                ApiResult result = (ApiResult) obj;
                int i = ApproveStockFormActivity.defaultValue;
                Intrinsics.checkNotNullParameter(approveStockFormActivity, "this$0");
                // Loading maps to 1 and anything else to 0, so the bar is VISIBLE (0) while a
                // request runs and GONE (8) once it settles, whether it failed or not.
                if (result.loading) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i != 0) {
                    ((ProgressBar) approveStockFormActivity.findCachedView(IdResources.progressStockRequest)).setVisibility(0);
                } else {
                    ((ProgressBar) approveStockFormActivity.findCachedView(IdResources.progressStockRequest)).setVisibility(8);
                }
                ApiError apiError = result.error;
                // An error wins over data: when both are set, only the dialog shows and the screen
                // stays open.
                if (apiError != null) {
                    FragmentManager fragmentManager = approveStockFormActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, approveStockFormActivity, "", "");
                } else if (result.data != null) {
                    Intent intent = new Intent(approveStockFormActivity, StockRequestListOtherRoleActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP: if the list screen is already in the back stack,
                    // the screens above it, this one included, are closed instead of a second copy
                    // being stacked.
                    intent.setFlags(67108864);
                    approveStockFormActivity.startActivity(intent);
                }
                return;
            default:
                approveStockFormActivity = this.activity;
                List list = (List) obj;
                i = ApproveStockFormActivity.defaultValue;
                Intrinsics.checkNotNullParameter(approveStockFormActivity, "this$0");
                StockApproveAdapter stockApproveAdapter = approveStockFormActivity.adapter;
                // The adapter's items are replaced as a whole and redrawn through
                // notifyDataSetChanged. A list that arrives before the adapter is assigned throws
                // an uninitialized-property error instead.
                if (stockApproveAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    stockApproveAdapter.items = list;
                    stockApproveAdapter.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
