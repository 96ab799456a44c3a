/*
 * Provides two callbacks for the inventory list screen. As the search view's close listener, it
 * resets the adapter, loads the view model's full inventoryList into it, sets it on the recycler,
 * and collapses the search menu item. As an observer of API results, it shows an error dialog when
 * a result has an error, and on a result with data it needs the view model to be set already.
 */
package app.inventory;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.Inventory;

import app.res.IdResources;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class InventoryListCallbacks implements SearchView.OnCloseListener, Observer {
    public final InventoryListActivity activity;

    public InventoryListCallbacks(InventoryListActivity inventoryListActivity) {
        this.activity = inventoryListActivity;
    }

    @Override
    public final boolean onClose() {
        InventoryListActivity inventoryListActivity = this.activity;
        int i = InventoryListActivity.NONE;
        Intrinsics.checkNotNullParameter(inventoryListActivity, "this$0");
        // resetAdapter runs first, so the adapter read next is whatever that call leaves in the
        // field.
        inventoryListActivity.resetAdapter();
        // Restore the full list in the adapter
        InventoryAdapter inventoryAdapter = inventoryListActivity.adapter;
        // With no adapter the list is not restored, but setAdapter below still runs and is handed
        // null.
        if (inventoryAdapter != null) {
            InventoryViewModel viewModel = inventoryListActivity.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The whole unfiltered list replaces the adapter's items, which is why
            // notifyDataSetChanged follows.
            List<Inventory> inventoryList = viewModel.inventoryList;
            Intrinsics.checkNotNullParameter(inventoryList, "value");
            inventoryAdapter.items = inventoryList;
            inventoryAdapter.notifyDataSetChanged();
        }
        ((RecyclerViewExtended) inventoryListActivity.findCachedView(IdResources.recInventory)).setAdapter(inventoryListActivity.adapter);
        MenuItem menuItem = inventoryListActivity.searchItem;
        if (menuItem != null) {
            menuItem.collapseActionView();
        }
        // Returning false lets SearchView carry out its default close behaviour as well.
        return false;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        InventoryListActivity inventoryListActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        int i = InventoryListActivity.NONE;
        Intrinsics.checkNotNullParameter(inventoryListActivity, "this$0");
        // A null result is ignored entirely, with no dialog and no data handling.
        if (apiResult != null) {
            ApiError apiError = apiResult.error;
            if (apiError != null) {
                FragmentManager supportFragmentManager = inventoryListActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The error dialog is shown from the activity's support fragment manager, with
                // empty strings for the last two arguments.
                ApiErrorMessagesKt.showErrorDialog(apiError, supportFragmentManager, inventoryListActivity, "", "");
            }
        }
        // Error and data are checked separately, so a result carrying both shows the dialog and
        // still reaches the data branch.
        if (apiResult != null) {
            List data = (List) apiResult.data;
            if (data != null) {
                // Reaching this with the view model unset throws, even though only data arrived.
                if (inventoryListActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList list = (ArrayList) data;
            }
        }
    }
}
