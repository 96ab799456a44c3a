/*
 * Callback given an AmbulanceStockDetails chosen elsewhere: it appends the item to the non-unit
 * adapter, recomputes whether any adapter item is checked and passes that to the adapter's
 * listener, redraws the list, then shows the secondary list view only when the chosen item's name
 * is not empty.
 */
package app.consumable;

import android.view.View;

import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonUnitSelectionHandler extends Lambda implements Function1 {

    public final NonUnitAdapter nonUnitAdapter;

    public final ConsumableNonUnitFragment fragment;

    public NonUnitSelectionHandler(NonUnitAdapter adapter, ConsumableNonUnitFragment fragment) {
        super(1);
        this.nonUnitAdapter = adapter;
        this.fragment = fragment;
    }


    @Override
    public Object invoke(Object value) {
        AmbulanceStockDetails selected = (AmbulanceStockDetails) value;

        NonUnitAdapter adapter = this.nonUnitAdapter;

        // When adapter.items is the view model's list, as after a search reset, the view model's
        // list grows too.
        adapter.items.add(selected);
        Function1<Boolean, Unit> listener = adapter.listener;
        Iterable items = adapter.items;

        Collection checkedItems = new ArrayList();
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Boolean checked = ((AmbulanceStockDetails) element).getChecked();
            boolean isChecked = false;
            if (checked != null) {
                isChecked = checked;
            }

            if (isChecked) {
                checkedItems.add(element);
            }
        }

        // Same rule as the row checkbox listener: true when at least one item has checked true, so
        // a new unchecked item leaves the result as it was.
        listener.invoke(!checkedItems.isEmpty());
        adapter.notifyDataSetChanged();
        // A null name is not equal to the empty string, so it also makes the list visible.
        if (!Intrinsics.areEqual(selected.getName(), ""))
            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumableOther)).setVisibility(View.VISIBLE);
        else
            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumableOther)).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

}
