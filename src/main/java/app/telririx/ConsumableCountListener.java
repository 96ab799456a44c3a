/*
 * Text-change callback for one row of SelectedPartsAdapter, which turns the typed count into a
 * change in the adapter's selected part list. A positive count is written to the row's part and
 * copied onto any selected entry with the same part id, and the part is added if no such entry
 * exists. An empty, non-positive or unparseable count sets the part's count to -1 and removes
 * every selected entry with its part id. The row is then rebound at the position captured when it
 * was bound.
 */
package app.telririx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.model.BreakdownPartModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ConsumableCountListener extends Lambda implements Function1 {
    public final BreakdownPartModel part;
    /**
     * Adapter position captured at bind time, used afterwards for notifyItemChanged.
     */
    public final int position;
    public final SelectedPartsAdapter adapter;


    public ConsumableCountListener(BreakdownPartModel breakdownPartModel, SelectedPartsAdapter selectedPartsAdapter, int i) {
        super(1);
        this.part = breakdownPartModel;
        this.adapter = selectedPartsAdapter;
        this.position = i;
    }


    @Override
    public final Object invoke(Object object) {
        boolean z;
        String str = (String) object;
        Intrinsics.checkNotNullParameter(str, "it");
        boolean z2 = false;
        if (str.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        // Non-empty text must parse as an int. Text that is not numeric, or a value past the int
        // range such as "3000000000", is taken as 0 here.
        if (z && StringsKt.toIntOrNull(str) == null) {
            str = "0";
        }
        // Negative text such as "-2" also falls into this branch. The count -1 set below is the
        // value onBindViewHolder shows as an empty field.
        if (!z || Integer.parseInt(str) <= 0) {
            // Empty or zero count: drop the part from the selection
            this.part.setCount(-1);
            SelectedPartsAdapter selectedPartsAdapter = this.adapter;
            Iterable iterable = selectedPartsAdapter.selectedPartList;
            BreakdownPartModel breakdownPartModel2 = this.part;
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Removal goes through the iterator's remove, which allows selectedPartList to change
            // while it is being walked, and every entry with this part id is removed, not just the
            // first.
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                BreakdownPartModel breakdownPartModel3 = (BreakdownPartModel) it.next();
                if (breakdownPartModel3.getPartId() == breakdownPartModel2.getPartId()) {
                    it.remove();
                }
                arrayList2.add(Unit.INSTANCE);
            }
        } else {
            // Example: typing "4" sets the count to 4. If the selected list already holds an entry
            // with this part id, that entry gets 4 as well; otherwise this part object itself is
            // added below.
            this.part.setCount(Integer.parseInt(str));
            Iterable iterable2 = this.adapter.selectedPartList;
            BreakdownPartModel breakdownPartModel4 = this.part;
            Iterator it2 = iterable2.iterator();
            Object found;
            while (true) {
                if (it2.hasNext()) {
                    Object next = it2.next();
                    if (((BreakdownPartModel) next).getPartId() == breakdownPartModel4.getPartId()) {
                        found = next;
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            BreakdownPartModel breakdownPartModel5 = (BreakdownPartModel) found;
            if (breakdownPartModel5 != null) {
                breakdownPartModel5.setCount(this.part.getCount());
            }
            if (this.part.getCount() > 0) {
                ArrayList<BreakdownPartModel> arrayList3 = this.adapter.selectedPartList;
                BreakdownPartModel breakdownPartModel6 = this.part;
                // Add the part only if it is not selected yet
                if (!(arrayList3 instanceof Collection) || !arrayList3.isEmpty()) {
                    Iterator<BreakdownPartModel> it3 = arrayList3.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            if (it3.next().getPartId() == breakdownPartModel6.getPartId()) {
                                break;
                            }
                        } else {
                            z2 = true;
                            break;
                        }
                    }
                } else {
                    z2 = true;
                }
                if (z2) {
                    this.adapter.selectedPartList.add(this.part);
                }
            }
        }
        // Rebinding the row rewrites the field from the stored count, so text that did not parse
        // shows as an empty field afterwards.
        this.adapter.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}
