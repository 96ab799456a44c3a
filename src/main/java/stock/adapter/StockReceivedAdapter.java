/*
 * Shows a list of ambulance stock items, one row per entry. Each row displays the name and the
 * available, dispatched and requested quantities. The received quantity shown is worked out at
 * bind time from the adapter's fixed viewType and written back into the item, so binding a row
 * changes the data in items.
 */
package stock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import util.ViewInflater;

import app.model.AmbulanceStockDetails;

import app.res.IdResources;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;


public final class StockReceivedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is fixed for the whole adapter, unlike the per-row viewType argument of
     * onCreateViewHolder, which is not used.
     */
    public final int viewType;
    /**
     * This list is read on every count and bind. If the owner replaces or changes it, it must
     * notify the adapter for rows to refresh.
     */
    public List<AmbulanceStockDetails> items;

    public StockReceivedAdapter(int viewType) {
        this.viewType = viewType;
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row inflates the same layout, whatever viewType is passed in.
        return new StockViewHolder(
                ViewInflater.inflate(parent, R.layout.stock_recieved_cell, parent, false,
                        "from(parent.context).inf…      false\n            )"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof StockViewHolder) {
            View view;
            Integer receivedStock;
            view = ((StockViewHolder) holder).itemView;
            final AmbulanceStockDetails item = items.get(position);

            ((TextView) view.findViewById(IdResources.txtStockRequestFor)).setText(item.getName());
            ((TextView) view.findViewById(IdResources.txtAvailableQuantity)).setText(String.valueOf(item.getAvailableStock()));
            ((TextView) view.findViewById(IdResources.txtDispatchedQuantity)).setText(String.valueOf(item.getDispatchedQuantity()));
            ((TextView) view.findViewById(IdResources.txtRequiredQuantity)).setText(String.valueOf(item.getRequestedQuantity()));

            // With viewType 3, received equals dispatched, so 5 dispatched shows 5 received. Any
            // other viewType sets it to 0, overwriting any earlier value on the item.
            receivedStock = (viewType == 3) ? item.getDispatchedQuantity() : Integer.valueOf(0);
            item.receivedQuantity = receivedStock;

            ((TextView) view.findViewById(IdResources.txtReceivedQuantity)).setText(String.valueOf(item.receivedQuantity));
        }
    }

    public final class StockViewHolder extends RecyclerView.ViewHolder {
        public StockViewHolder(View view) {
            super(view);
        }
    }

}
