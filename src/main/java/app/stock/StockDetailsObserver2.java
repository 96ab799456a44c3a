/*
 * Receives observer updates for StockDetailsActivity, with the kind fixed at construction deciding
 * how the value is read. Kind 0 treats it as an ApiResult of a stock request call: it shows or
 * hides the progress bar from the loading flag, shows an error dialog on error, and once data
 * arrives returns to StockRequestListOtherRoleActivity. Any other kind treats the value as the
 * list of stock items and pushes it into the activity's adapter.
 */
package app.stock;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockDetailsActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity;

import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.res.IdResources;
import kotlin.jvm.internal.Intrinsics;

public final class StockDetailsObserver2 implements Observer {
    public final int kind;
    public final StockDetailsActivity activity;

    @Override
    public final void onChanged(Object object) {
        StockDetailsActivity stockDetailsActivity;
        switch (this.kind) {
            case 0: {
                stockDetailsActivity = this.activity;
                ApiResult it = (ApiResult)object;
                int n = StockDetailsActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(stockDetailsActivity, "this$0");
                ((ProgressBar)stockDetailsActivity.findCachedView(IdResources.progressStockRequest)).setVisibility(it.loading ? 0 : 8);
                // The progress bar is updated first (0 is visible, 8 is gone), so it changes even
                // when an error or data ends this update.
                ApiError apiError = it.error;
                if (apiError != null) {
                    FragmentManager fragmentManager = stockDetailsActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // An error stops here, so no navigation happens even if data is also set.
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, stockDetailsActivity, "", "");
                    return;
                }
                // With neither error nor data, for example while loading, only the progress bar
                // changes.
                if (it.data == null) return;
                Intent intent = new Intent(stockDetailsActivity, StockRequestListOtherRoleActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(67108864);
                stockDetailsActivity.startActivity(intent);
                return;
            }
            default: 
        }
        stockDetailsActivity = this.activity;
        List list = (List)object;
        int n = StockDetailsActivity.DEFAULT_REQUEST_ID;
        Intrinsics.checkNotNullParameter(stockDetailsActivity, "this$0");
        StockItemAdapter stockItemAdapter = stockDetailsActivity.adapter;
        // If the activity's adapter field is still null, this throws
        // UninitializedPropertyAccessException, so lists must only be delivered after it has been
        // set.
        if (stockItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The adapter's list is replaced by this one rather than merged, and notifyDataSetChanged
        // rebinds every row.
        stockItemAdapter.items = list;
        stockItemAdapter.notifyDataSetChanged();
    }

    public StockDetailsObserver2(StockDetailsActivity stockDetailsActivity, int n) {
        this.kind = n;
        this.activity = stockDetailsActivity;
    }
}
