/*
 * RecyclerView adapter for unit consumables, each row showing an item's trimmed name and an
 * editable count field. Every bind attaches a new UnitCountListener for that row, which stores the
 * parsed count in the item and tells listener whether any count is non-zero. getSelectedItems
 * returns the items with non-zero counts for the caller.
 */
package app.consumable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.Collection;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import app.ui.DateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.ViewInflater;
import kotlin.text.StringsKt;

public final class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {
    public ArrayList<AmbulanceStockDetails> items;

    /**
     * Receives true while at least one item count is not zero, as worked out by UnitCountListener
     * after each edit.
     */
    public final Function1<Boolean, Unit> listener;

    public UnitAdapter(Function1<? super Boolean, Unit> function1) {
        this.listener = (Function1<Boolean, Unit>) function1;
        this.items = new ArrayList<>();
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflates the unit cell layout into the parent
        return new UnitViewHolder(ViewInflater.inflate(viewGroup, R.layout.patient_consumable_unit_cell, viewGroup, false,
                "from(parent.context).inf\u2026      false\n            )"));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(UnitViewHolder unitViewHolder, int i) {
        TextView textView = ((TextView) unitViewHolder.itemView.findViewById(IdResources.txtConsumableUnits));
        String name = this.items.get(i).getName();
        textView.setText(name != null ? StringsKt.trim(name).toString() : null);
        ConsumableEditText consumableEditText = ((ConsumableEditText) unitViewHolder.itemView.findViewById(IdResources.eTxtConsumableCounts));
        consumableEditText.removeWatcher();
        ConsumableEditText consumableEditText2 = ((ConsumableEditText) unitViewHolder.itemView.findViewById(IdResources.eTxtConsumableCounts));
        // The listener captures i, the position at bind time, and writes counts into items.get(i).
        // The count is then shown, so 0 appears as "0", and the cursor goes after the last digit,
        // e.g. selection 2 for a count of 12.
        DateUtils.addTextListener(consumableEditText2, new UnitCountListener(this, i));

        ((ConsumableEditText) unitViewHolder.itemView.findViewById(IdResources.eTxtConsumableCounts)).setText(String.valueOf(this.items.get(i).getCount()));
        ((ConsumableEditText) unitViewHolder.itemView.findViewById(IdResources.eTxtConsumableCounts)).setSelection(String.valueOf(this.items.get(i).getCount()).length());
    }

    /**
     * Any non-zero count, negatives included, selects an item; the returned list is new and is
     * empty when every count is 0.
     */
    public final ArrayList<AmbulanceStockDetails> getSelectedItems() {
        Iterable iterable = this.items;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (((AmbulanceStockDetails) next).getCount() != 0) {
                arrayList.add(next);
            }
        }
        return (ArrayList) arrayList;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static final class UnitViewHolder extends RecyclerView.ViewHolder {
        public UnitViewHolder(View view) {
            super(view);
        }
    }
}
