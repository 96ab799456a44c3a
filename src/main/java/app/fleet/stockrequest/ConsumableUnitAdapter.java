/*
 * Shows stock items as rows with a name, an editable count and a checkbox, and writes edits
 * straight back into the items list. On each bind the old text watcher and checked listener are
 * detached before the field values are set. Fresh handlers bound to the new position are then
 * attached, so a recycled view neither reports the programmatic updates nor writes into the row it
 * showed before. getCheckedItems later reads the state collected this way.
 */
package app.fleet.stockrequest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewInflater;
import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import app.ui.DateUtils;

import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public final class ConsumableUnitAdapter extends RecyclerView.Adapter<ConsumableUnitAdapter.ViewHolder> {
    /**
     * The constructor keeps the caller's list itself, not a copy, so counts and checks set by the
     * handlers are visible to whoever built the adapter.
     */
    public final List<AmbulanceStockDetails> items;

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.patient_consumable_unit_cell, parent, false,
                "from(parent.context).inf\u2026      false\n            )"));
    }

    public ConsumableUnitAdapter(ArrayList<AmbulanceStockDetails> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        View itemView = holder.itemView;
        int chkConsumableUnits = IdResources.chkConsumableUnits;
        ((CheckBox) itemView.findViewById(chkConsumableUnits)).setVisibility(View.VISIBLE);
        TextView txtConsumableUnits = (TextView) itemView.findViewById(IdResources.txtConsumableUnits);
        String name = items.get(position).getName();
        // Names are trimmed for display; a null name sets null text.
        txtConsumableUnits.setText(name != null ? StringsKt.trim(name).toString() : null);
        int eTxtConsumableCounts = IdResources.eTxtConsumableCounts;
        ((ConsumableEditText) itemView.findViewById(eTxtConsumableCounts)).removeWatcher();
        ((ConsumableEditText) itemView.findViewById(eTxtConsumableCounts))
                .setText(String.valueOf(items.get(position).getCount()));
        ConsumableEditText countField = (ConsumableEditText) itemView.findViewById(eTxtConsumableCounts);
        // The new handler captures the current position, so later typing updates this row's item.
        DateUtils.addTextListener(countField, new ConsumableCountChangedHandler(this, position));
        ((CheckBox) itemView.findViewById(chkConsumableUnits)).setOnCheckedChangeListener(null);
        CheckBox checkBox = (CheckBox) itemView.findViewById(chkConsumableUnits);
        Boolean checked = items.get(position).getChecked();
        checkBox.setChecked(checked != null ? checked.booleanValue() : false);
        ((CheckBox) itemView.findViewById(chkConsumableUnits))
                .setOnCheckedChangeListener(new CheckChangeListener(this, position, 0));
    }

    /**
     * Keeps rows that are both checked and have a nonzero count. For example, a checked row with
     * count 0 is left out, and so is an unchecked row with count 5. A null checked flag counts as
     * false.
     */
    public final ArrayList<AmbulanceStockDetails> getCheckedItems() {
        ArrayList<AmbulanceStockDetails> checkedItems = new ArrayList<>();
        for (AmbulanceStockDetails item : items) {
            Boolean checked = item.getChecked();
            if ((checked != null ? checked.booleanValue() : false) && item.getCount() != 0) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
