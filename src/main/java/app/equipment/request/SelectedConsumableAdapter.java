/*
 * Lists stock items with an editable count and keeps a separate selection list in step with those
 * edits. units holds the rows shown, and selectedList is the caller's list of chosen items, which
 * SelectedCountWatcher adds to, updates and removes from as counts are typed. updateSelection
 * swaps in a new units list and seeds each row's count from the selection by id, so counts survive
 * a change of the shown rows.
 */
package app.equipment.request;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class SelectedConsumableAdapter extends RecyclerView.Adapter {

    public ArrayList<AmbulanceStockDetails> units;
    /**
     * Kept as the caller's own list rather than a copy, so the caller sees every change made
     * through the row watchers.
     */
    public ArrayList<AmbulanceStockDetails> selectedList;

    public SelectedConsumableAdapter(ArrayList<AmbulanceStockDetails> selectedEquipmentList) {
        Intrinsics.checkNotNullParameter(selectedEquipmentList, "selectedEquipmentList");
        this.selectedList = selectedEquipmentList;
        this.units = new ArrayList<>();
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
        return new SelectedUnitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SelectedUnitViewHolder.
        SelectedUnitViewHolder viewHolder = (SelectedUnitViewHolder) holder;
        final View itemView = viewHolder.itemView;
        final AmbulanceStockDetails u = units.get(position);
        ((CheckBox) itemView.findViewById(IdResources.chkConsumableUnits)).setVisibility(View.GONE);
        // The name is shown trimmed; a null name sets null text on the label.
        String name = u.getName();
        ((TextView) itemView.findViewById(IdResources.txtConsumableUnits)).setText(name != null ? StringsKt.trim(name).toString() : null);
        ((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).removeWatcher();
        // A count of 0 or more is shown as a number, with the cursor placed after the digits only
        // when the count is above 0: 12 shows "12" with the cursor after its 2 digits. The -1 that
        // the watcher sets for a cleared row shows an empty field.
        if (u.getCount() >= 0) {
            ((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).setText(StringsKt.trim(String.valueOf(u.getCount())).toString());
            if (u.getCount() > 0) {
                ((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).setSelection(String.valueOf(u.getCount()).length());
            }
        } else {
            ((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).setText("");
        }
        ((CheckBox) itemView.findViewById(IdResources.chkConsumableUnits)).setOnCheckedChangeListener(null);
        // The new watcher is attached only after the text is set, so the value written above is
        // set before this row's new watcher is in place.
        final ConsumableEditText countView = itemView.findViewById(IdResources.eTxtConsumableCounts);

        // position is captured now so the watcher can refresh this row after an edit.
        DateUtils.addTextListener(countView, new SelectedCountWatcher(u, this, position));
    }


    public void updateSelection(ArrayList<AmbulanceStockDetails> ambulanceStockDetails) {
        units = ambulanceStockDetails;
        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(ambulanceStockDetails, 10));
        for (AmbulanceStockDetails item : ambulanceStockDetails) {
            // take over the count of an already selected entry with the same id
            Iterator<AmbulanceStockDetails> it = this.selectedList.iterator();
            Object match = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object selectedItem = it.next();
                AmbulanceStockDetails selectedStockDetails = (AmbulanceStockDetails) selectedItem;
                if (selectedStockDetails.getId() == item.getId()) {
                    match = selectedItem;
                    break;
                }
            }
            AmbulanceStockDetails selectedStockDetails = (AmbulanceStockDetails) match;
            // An item missing from the selection gets 0, which onBindViewHolder shows as "0". For
            // example, a selection holding id 5 with count 3 and new items with ids 5 and 7 give
            // counts 3 and 0.
            int count = selectedStockDetails != null ? selectedStockDetails.getCount() : 0;
            item.setCount(count);
            results.add(Unit.INSTANCE);
        }
        // One full refresh after all counts are set.
        notifyDataSetChanged();
    }

    public static final class SelectedUnitViewHolder extends RecyclerView.ViewHolder {
        public SelectedUnitViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
