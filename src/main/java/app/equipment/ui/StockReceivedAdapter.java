/*
 * Shows the line items of one ambulance stock request in a RecyclerView, one stock_recieved_cell
 * row per AmbulanceStockDetails. The request status is fixed for each adapter and decides the
 * received column. Binding a row also writes that value back into the item, so receivedQuantity is
 * set only on items that have been bound at least once.
 */
package app.equipment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AmbulanceStock;
import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

public final class StockReceivedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Starts empty and is replaced or filled by the owner; getItemCount reads its size, so the
    * adapter must be notified after a change for the rows to update.
    */
   public List<AmbulanceStockDetails> items;
   public final AmbulanceStock.Status requestStatus;

   public StockReceivedAdapter(AmbulanceStock.Status requestStatus) {
      this.requestStatus = requestStatus;
      this.items = (List)(new ArrayList());
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = ViewInflater.inflate(parent, R.layout.stock_recieved_cell, parent, false, "from(parent.context).inf\u2026      false\n            )");
      return new StockReceivedAdapter.StockReceivedViewHolder(view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only the adapter's own holder type is bound; any other holder is left as it is.
      if (holder instanceof StockReceivedViewHolder) {
         View itemView = holder.itemView;
         AmbulanceStockDetails details = this.items.get(position);
         // A null entry skips binding, so a recycled row keeps the texts of the item it showed
         // before.
         if (details != null) {
            ((TextView) itemView.findViewById(IdResources.txtStockRequestFor)).setText(details.getName());
            ((TextView) itemView.findViewById(IdResources.txtAvailableQuantity)).setText(String.valueOf(details.getAvailableQuantity()));
            ((TextView) itemView.findViewById(IdResources.txtDispatchedQuantity)).setText(String.valueOf(details.getDispatchedQuantity()));
            ((TextView) itemView.findViewById(IdResources.txtRequiredQuantity)).setText(String.valueOf(details.getRequestedQuantity()));
            // Only a received request counts the dispatched quantity as received
            details.receivedQuantity = this.requestStatus == AmbulanceStock.Status.RECEIVED ? details.getDispatchedQuantity() : Integer.valueOf(0);
            ((TextView) itemView.findViewById(IdResources.txtReceivedQuantity)).setText(String.valueOf(details.receivedQuantity));
         }
      }
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   public final class StockReceivedViewHolder extends RecyclerView.ViewHolder {
      public StockReceivedViewHolder(View itemView) {
         super(itemView);
      }
   }
}
