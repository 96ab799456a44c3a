/*
 * Reacts to the text of one count field in SelectedConsumableAdapter. It sets the row item's
 * count, mirrors that into the adapter's shared selectedList, then asks the adapter to redraw the
 * row. A positive number updates or adds the matching selection entry; anything else marks the
 * item -1 and drops it from the selection.
 */
package app.equipment.request;

import app.model.AmbulanceStockDetails;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SelectedCountWatcher extends Lambda<Unit> implements Function1<String, Unit> {

    public final AmbulanceStockDetails unit;
    public final SelectedConsumableAdapter adapter;
    /**
     * The adapter position at bind time; notifyItemChanged uses it, so it must still point at this
     * item when the text changes.
     */
    public final int position;


    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String text) {
        AmbulanceStockDetails ambulanceStockDetails;
        Intrinsics.checkNotNullParameter(text, "it");
        if (StringsKt.toIntOrNull(text) == null) text = "";
        // Empty text, or a value of 0 or less, clears the row: count -1 and every selectedList
        // entry with this id removed. Text that is not an int (or beyond int range) counts as empty.
        if (text.length() <= 0 || Integer.parseInt(text) <= 0) {
            this.unit.setCount(-1);
            SelectedConsumableAdapter selectedConsumableAdapter = this.adapter;
            ArrayList<AmbulanceStockDetails> selectedList = selectedConsumableAdapter.selectedList;
            AmbulanceStockDetails changedUnit = this.unit;
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedList, 10));
            // iterate over a copy, entries are removed from the selected list itself
            for (AmbulanceStockDetails item : new ArrayList<>(selectedList)) {
                if (item.getId() == changedUnit.getId()) {
                    // Every entry with this id is removed, not only the first.
                    selectedConsumableAdapter.selectedList.remove(item);
                }
                results.add(Unit.INSTANCE);
            }
        } else {
            // Here the text parses to a value of 1 or more; for example, "4" sets count 4.
            this.unit.setCount(Integer.parseInt(text));
            Iterator<AmbulanceStockDetails> iterator = this.adapter.selectedList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    ambulanceStockDetails = null;
                    break;
                }
                AmbulanceStockDetails candidate = iterator.next();
                // Only the first selected entry with this id gets the new count.
                if (candidate.getId() == this.unit.getId()) {
                    ambulanceStockDetails = candidate;
                    break;
                }
            }
            AmbulanceStockDetails element = ambulanceStockDetails;
            if (element != null) {
                // A different object with the same id gets the count copied, so both objects
                // agree.
                element.setCount(this.unit.getCount());
            }
            if (this.unit.getCount() > 0) {
                boolean needAdd = true;
                ArrayList<AmbulanceStockDetails> selectedList = this.adapter.selectedList;
                AmbulanceStockDetails changedUnit = this.unit;
                if (!selectedList.isEmpty()) {
                    for (AmbulanceStockDetails selected : selectedList) {
                        if (selected.getId() == changedUnit.getId()) {
                            needAdd = false;
                        }
                    }
                }

                if (needAdd) {
                    // The row item itself is added, so later edits to it also change the selection
                    // entry. For example, typing "4" on id 9 when no id 9 is selected appends that
                    // item with count 4.
                    this.adapter.selectedList.add(this.unit);
                }
            }
        }
        // Redraws this row, which rebinds it: the old watcher is removed, the count text is reset
        // and a new watcher is attached. A cleared row then shows an empty field.
        this.adapter.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }

    public SelectedCountWatcher(AmbulanceStockDetails unit, SelectedConsumableAdapter adapter, int i) {
        super(1);
        this.unit = unit;
        this.adapter = adapter;
        this.position = i;
    }
}
