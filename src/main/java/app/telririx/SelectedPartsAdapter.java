/*
 * RecyclerView adapter that lists parts with an editable count on each row and keeps a list of the
 * parts that carry a positive count. displayedParts holds the rows that are shown.
 * selectedPartList is the list the caller passes in, and each row's ConsumableCountListener edits
 * it in place. setParts swaps the shown parts and copies counts over from selected entries with a
 * matching part id, so counts carry over when a new part list is shown.
 */
package app.telririx;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.BreakdownPartModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.ViewGroup;
import app.ui.DateUtils;
import util.ViewInflater;

public final class SelectedPartsAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so no rows show until setParts is called.
     */
    public ArrayList<BreakdownPartModel> displayedParts;
    public ArrayList<BreakdownPartModel> selectedPartList;


    public static final class PartViewHolder extends RecyclerView.ViewHolder {
        public PartViewHolder(View view) {
            super(view);
        }
    }


    public SelectedPartsAdapter(ArrayList<BreakdownPartModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "selectedPartList");
        this.selectedPartList = arrayList;
        this.displayedParts = new ArrayList<>();
    }


    @Override
    public final int getItemCount() {
        return this.displayedParts.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view = ((PartViewHolder) viewHolder).itemView;
        // The row layout's checkbox is hidden and its listener is cleared below; only the count
        // field is used.
        BreakdownPartModel breakdownPartModel = this.displayedParts.get(i);
        ((CheckBox) view.findViewById(IdResources.chkConsumableUnits)).setVisibility(8);
        String partName = breakdownPartModel.getPartName();
        ((TextView) view.findViewById(IdResources.txtConsumableUnits)).setText(partName != null ? StringsKt.trim(partName).toString() : null);
        ((ConsumableEditText) view.findViewById(IdResources.eTxtConsumableCounts)).removeWatcher();
        // A negative count, such as -1 after a count was cleared, shows an empty field, while 0
        // shows "0". A positive count also moves the cursor to the end: count 12 puts it at
        // position 2.
        int count = breakdownPartModel.getCount();
        if (count >= 0) {
            ((ConsumableEditText) view.findViewById(IdResources.eTxtConsumableCounts)).setText(StringsKt.trim(String.valueOf(breakdownPartModel.getCount())).toString());
            if (breakdownPartModel.getCount() > 0) {
                ((ConsumableEditText) view.findViewById(IdResources.eTxtConsumableCounts)).setSelection(String.valueOf(breakdownPartModel.getCount()).length());
            }
        } else {
            ((ConsumableEditText) view.findViewById(IdResources.eTxtConsumableCounts)).setText("");
        }
        ((CheckBox) view.findViewById(IdResources.chkConsumableUnits)).setOnCheckedChangeListener(null);
        ConsumableEditText consumableEditText = (ConsumableEditText) view.findViewById(IdResources.eTxtConsumableCounts);
        Intrinsics.checkNotNullExpressionValue(consumableEditText, "eTxtConsumableCounts");
        // A new listener is built on every bind, so it holds this row's part and position rather
        // than those of the earlier row a recycled view belonged to.
        DateUtils.addTextListener(consumableEditText, new ConsumableCountListener(breakdownPartModel, this, i));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PartViewHolder(ViewInflater.inflate(parent, R.layout.patient_consumable_unit_cell, parent, false, "from(parent.context).inf\u2026      false\n            )"));
    }


    // Shows the given parts, taking each count from the matching selected part or 0
    public final void setParts(ArrayList<BreakdownPartModel> arrayList) {
        // The given list is kept by reference, and the counts of its parts are overwritten in
        // place.
        this.displayedParts = arrayList;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (BreakdownPartModel breakdownPartModel : arrayList) {
            Iterator<BreakdownPartModel> it = this.selectedPartList.iterator();
            Object obj;
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (((BreakdownPartModel) next).getPartId() == breakdownPartModel.getPartId()) {
                        obj = next;
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            BreakdownPartModel breakdownPartModel2 = (BreakdownPartModel) obj;
            // Example: if selectedPartList holds part id 7 with count 3, a shown part with id 7
            // gets 3 and every other shown part gets 0, which is displayed as "0" rather than an
            // empty field.
            breakdownPartModel.setCount(breakdownPartModel2 != null ? breakdownPartModel2.getCount() : 0);
            arrayList2.add(Unit.INSTANCE);
        }
        // Every row is rebound, because the whole list was replaced.
        notifyDataSetChanged();
    }
}
