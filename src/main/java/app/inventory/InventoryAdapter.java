/*
 * Lists inventory rows, showing each Inventory's stock name and its available quantity. The list
 * starts empty and can be swapped from outside, and whoever swaps it must call
 * notifyDataSetChanged. onCreateViewHolder always inflates inventory_cell into an
 * InventoryViewHolder, the type onBindViewHolder casts to.
 */
package app.inventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;
import com.brisazo.newmhemsapp.R;

import kotlin.Unit;

import app.model.Inventory;

import app.res.IdResources;

import util.ViewInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class InventoryAdapter extends RecyclerView.Adapter {
    public final Function1<Inventory, Unit> callback;
    /**
     * InventoryListCallbacks assigns this field directly and then calls notifyDataSetChanged
     * itself.
     */
    public List<Inventory> items;

    public InventoryAdapter(Function1<Inventory, Unit> noOpItemHandler) {
        Intrinsics.checkNotNullParameter(noOpItemHandler, "callback");
        this.callback = noOpItemHandler;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates InventoryViewHolder.
        View view = ((InventoryViewHolder) viewHolder).itemView;
        // The quantity is turned into text with String.valueOf; passing the raw int to setText
        // would make TextView treat it as a string resource id. Example: a quantity of 7 shows as
        // "7".
        Inventory items = this.items.get(i);
        ((TextView) view.findViewById(IdResources.txtInventoryItem)).setText(items.getStockName());
        ((TextView) view.findViewById(IdResources.txtAvailableQuantity)).setText(String.valueOf(items.getQuantity()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewInflater.inflate(viewGroup, (int) R.layout.inventory_cell, viewGroup, false, "from(parent.context).inf…tory_cell, parent, false)");
        return new InventoryViewHolder(view);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public final class InventoryViewHolder extends RecyclerView.ViewHolder {
        public InventoryViewHolder(View view) {
            super(view);
        }
    }
}
