/*
 * Shows the selected equipment in a list, one stock_recieve_cell row per AmbulanceStockDetails in
 * items. Rows display the name and the available, dispatched and requested quantities, and the
 * received field is disabled and filled with the dispatched quantity. ReceiveObserver replaces
 * items and refreshes the list; binding also writes receivedQuantity on each item, which the
 * submit request later sends.
 */
package app.equipment.receive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity.StockTypeAction;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.AmbulanceStockDetails;
import requestlist.RequestListType;
import app.res.IdResources;

public final class ReceiveEquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<RequestListType, Unit> addValueCallback;
    /**
     * Starts empty, so getItemCount is 0 until ReceiveObserver assigns the loaded list.
     */
    public List<AmbulanceStockDetails> items = new ArrayList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = ViewInflater.inflate(parent, R.layout.stock_recieve_cell, parent, false, "from(parent.context).inf…      false\n            )");
        return new CellHolder(inflate);
    }

    public ReceiveEquipmentAdapter(StockTypeAction addValue) {
        Intrinsics.checkNotNullParameter(addValue, "addValue");
        this.addValueCallback = addValue;
    }

    public final class CellHolder extends RecyclerView.ViewHolder {
        public CellHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only CellHolder instances, so this check passes for every
        // row.
        if (holder instanceof CellHolder) {
            View view = holder.itemView;
            final AmbulanceStockDetails equipmentDetails = this.items.get(position);
            ((TextView) view.findViewById(IdResources.txtStockRequestFor)).setText(equipmentDetails.getName());
            ((TextView) view.findViewById(IdResources.txtAvailableQuantity)).setText(String.valueOf(equipmentDetails.getAvailableQuantity()));
            ((TextView) view.findViewById(IdResources.txtDispatchedQuantity)).setText(String.valueOf(equipmentDetails.getDispatchedQuantity()));
            ((TextView) view.findViewById(IdResources.txtRequiredQuantity)).setText(String.valueOf(equipmentDetails.getRequestedQuantity()));

            ConsumableEditText consumableEditText = view.findViewById(IdResources.eTxtReceivedQuantity);
            // The received quantity cannot be edited here, so the value shown is the dispatched
            // quantity.
            consumableEditText.setEnabled(false);
            consumableEditText.removeWatcher();
            // Because the assignment below happens during binding, an item gets its
            // receivedQuantity only once its row has been bound; for example, dispatched 3 shows
            // "3" and sets receivedQuantity to 3.
            consumableEditText.setText(String.valueOf(equipmentDetails.getDispatchedQuantity()));
            // The whole dispatched quantity is taken as received
            equipmentDetails.receivedQuantity = equipmentDetails.getDispatchedQuantity();
        }
    }
}
