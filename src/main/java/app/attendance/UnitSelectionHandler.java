/*
 * A one-argument Kotlin lambda, written as a class. It appends the picked AmbulanceStockDetails to
 * the unit adapter and shows or hides the fragment's other-medicines list based on the picked
 * name.
 */
package app.attendance;

import android.view.View;

import com.calbetra.recyclerextended.RecyclerViewExtended;

import app.medicine.MedicinesListFragment;
import app.medicine.UnitMedicinesAdapter;
import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a medicine picked in the other-medicines sheet to the unit list of MedicinesListFragment.
 */
public final class UnitSelectionHandler extends Lambda implements Function1 {

    public final UnitMedicinesAdapter adapter;

    public final MedicinesListFragment fragment;

    public UnitSelectionHandler(UnitMedicinesAdapter adapter, MedicinesListFragment fragment) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        AmbulanceStockDetails selected = (AmbulanceStockDetails) value;
        // Duplicates are not checked, so picking the same medicine twice adds two rows.
        adapter.items.add(selected);
        adapter.notifyDataSetChanged();
        // Only an exactly empty name hides the other list, as for the consumables.
        ((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicinesOther))
                .setVisibility(Intrinsics.areEqual(selected.getName(), "") ? View.GONE : View.VISIBLE);
        // Returns Kotlin's Unit, as Function1 callers expect from a Unit lambda.
        return Unit.INSTANCE;
    }
}
