/*
 * Shows each AmbulanceStockDetails in units as a row with its name and an editable count, and
 * writes edits straight back into that item. Each bound row gets a fresh CountChangeHandler that
 * holds the item and this adapter, so typing updates the item's count and then calls onChanged.
 * The units list is replaced from outside, and whoever replaces it must call notifyDataSetChanged
 * for the rows to follow.
 */
package app.equipment.request;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;

import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConsumableUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Invoked with no arguments by CountChangeHandler after each count it writes.
     */
    public final Function0<Unit> onChanged;
    /**
     * Starts empty, so no rows show until a list is assigned.
     */
    public List<AmbulanceStockDetails> units;

    public ConsumableUnitAdapter(Function0<Unit> changed) {
        onChanged = changed;
        units = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = ViewInflater.inflate(parent, R.layout.patient_consumable_unit_cell, parent, false,
                "from(parent.context).inf\u2026      false\n            )");
        return new UnitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only rows made by onCreateViewHolder are bound; any other holder type is left untouched.
        if (holder instanceof UnitViewHolder) {
            final UnitViewHolder viewHolder = (UnitViewHolder) holder;
            final View itemView = viewHolder.itemView;
            final AmbulanceStockDetails u = units.get(position);

            ((TextView) itemView.findViewById(IdResources.txtConsumableUnits)).setText(u.getName());


            ((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).removeWatcher();
            ((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).setText(String.valueOf(u.getCount()));
            ((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).removeWatcher();

            final ConsumableEditText countView = itemView.findViewById(IdResources.eTxtConsumableCounts);

            // A new handler per bind ties the field to the item now at this position, so a
            // recycled row edits its new item rather than the one it showed before.
            DateUtils.addTextListener(countView, new CountChangeHandler(u, this));
        }
    }

    public final class UnitViewHolder extends RecyclerView.ViewHolder {
        public UnitViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
