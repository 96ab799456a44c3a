/*
 * Runs with one chosen stock item and appends it to the non-unit adapter. It then reports to the
 * adapter's onSelectionChanged whether any listed item is now checked, redraws the list, and shows
 * or hides the fragment's second medicines list depending on the item's name.
 */
package app.medicine;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MedicineSelectionHandler extends Lambda implements Function1 {
	public final NonUnitMedicinesAdapter adapter;
	public final NonUnitMedicinesFragment activity;

    public MedicineSelectionHandler(NonUnitMedicinesAdapter nonUnitMedicinesAdapter, NonUnitMedicinesFragment nonUnitMedicinesFragment) {
        super(1);
        this.adapter = nonUnitMedicinesAdapter;
        this.activity = nonUnitMedicinesFragment;
    }

	@Override
	public final Object invoke(Object obj) {
		AmbulanceStockDetails it = (AmbulanceStockDetails) obj;
		Intrinsics.checkNotNullParameter(it, "selectedValue");
		NonUnitMedicinesAdapter nonUnitMedicinesAdapter = adapter;
		// No duplicate check: choosing the same item twice lists it twice, and a checked duplicate
		// is counted twice.
		nonUnitMedicinesAdapter.items.add(it);
		Function1<Boolean, Unit> function1 = nonUnitMedicinesAdapter.onSelectionChanged;
		ArrayList checkedItems = new ArrayList<>();
		for (Object element : nonUnitMedicinesAdapter.items) {
			boolean z = false;
			// A null checked flag counts as unchecked; a single checked item among any number is
			// enough to pass true.
			Boolean checked = ((AmbulanceStockDetails) element).getChecked();
			if (checked != null) {
				z = checked;
			}
			if (z) {
				checkedItems.add(element);
			}
		}
		function1.invoke(!checkedItems.isEmpty());
		nonUnitMedicinesAdapter.notifyDataSetChanged();
		// Intrinsics.areEqual is null-safe, so a null name is not equal to "" and also shows the
		// list (0 is VISIBLE); only an empty name hides it (8 is GONE).
		if (!Intrinsics.areEqual(it.getName(), "")) {
			((RecyclerViewExtended) activity.findCachedView(IdResources.recMedicinesOther)).setVisibility(0);
		} else {
			((RecyclerViewExtended) activity.findCachedView(IdResources.recMedicinesOther)).setVisibility(8);
		}
		return Unit.INSTANCE;
	}
}
