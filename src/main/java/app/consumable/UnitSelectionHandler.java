/*
 * Callback given an AmbulanceStockDetails chosen elsewhere: it appends the item to the unit
 * adapter, redraws the list, and shows the secondary list view only when the chosen name is not
 * empty. Unlike the non-unit handler, it does not call the adapter's listener.
 */
package app.consumable;

import android.view.View;

import com.calbetra.recyclerextended.RecyclerViewExtended;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitSelectionHandler extends Lambda implements Function1 {

    public final UnitAdapter unitAdapter;

    public final ConsumableUnitFragment fragment;


    public UnitSelectionHandler(UnitAdapter adapter, ConsumableUnitFragment fragment) {
        super(1);
        this.unitAdapter = adapter;
        this.fragment = fragment;
    }


    @Override
    public Object invoke(Object value) {
        AmbulanceStockDetails selected = (AmbulanceStockDetails) value;

        UnitAdapter adapter = this.unitAdapter;

        // When adapter.items is the view model's list, that list grows too.
        adapter.items.add(selected);
        adapter.notifyDataSetChanged();
        // A null name is not equal to the empty string, so it also shows the list.
        if (!Intrinsics.areEqual(selected.getName(), ""))
            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumableOther)).setVisibility(View.VISIBLE);
        else
            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumableOther)).setVisibility(View.GONE);

        return Unit.INSTANCE;
    }

}
