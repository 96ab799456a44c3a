/*
 * Lists breakdown parts in a RecyclerView, showing each part's name and count in one row built
 * from the complaint_breakdown_part_cell layout. setItems replaces the whole list and redraws
 * every row. The constructor requires a non-null callback and keeps it in a field.
 */
package app.telririx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.model.BreakdownPartModel;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumableBreakdownAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public final Function0<Unit> callback;
    /**
     * The list passed to setItems is stored as it is. Changes made to it later appear only after
     * the adapter is notified.
     */
    public List<BreakdownPartModel> items;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    public ConsumableBreakdownAdapter(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    public final void setItems(List<BreakdownPartModel> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        // Every row is rebound; there is no diffing between the old list and the new one.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates PartViewHolder instances, so any holder it made passes
        // this check.
        if (holder instanceof PartViewHolder) {
            View view = holder.itemView;
            // position comes from RecyclerView and stays below getItemCount, which is the size of
            // this same list.
            BreakdownPartModel part = this.items.get(position);
            ((TextView) view.findViewById(R.id.txtConsumableUnits)).setText(part.getPartName());
            ((TextView) view.findViewById(R.id.eTxtConsumableCounts)).setText(String.valueOf(part.getCount()));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to the parent, because RecyclerView adds the
        // row to the list itself.
        return new PartViewHolder(ViewInflater.inflate(parent, R.layout.complaint_breakdown_part_cell, parent, false, "from(parent.context).inf…      false\n            )"));
    }

    public final class PartViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public PartViewHolder(View itemView) {
            super(itemView);
        }
    }
}
