package app.medicine;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;

/**
 * Adds a picked item to the non-unit list, reports again whether anything is checked, and shows or
 * hides recMedicinesOther depending on the item's name.
 */
public final class MedicineSelectionHandler extends vc.h_2 implements uc.l_2 {
	public final NonUnitMedicinesAdapter adapter;
	public final NonUnitMedicinesFragment activity;

    public MedicineSelectionHandler(NonUnitMedicinesAdapter nonUnitMedicinesAdapter, NonUnitMedicinesFragment nonUnitMedicinesFragment) {
        super(1);
        this.adapter = nonUnitMedicinesAdapter;
        this.activity = nonUnitMedicinesFragment;
    }

	@Override
	public final Object g(Object obj) {
		AmbulanceStockDetails it = (AmbulanceStockDetails) obj;
		vc.g_2.f(it, "selectedValue");
		NonUnitMedicinesAdapter nonUnitMedicinesAdapter = adapter;
		// items may be the view model's allItems itself, so that list grows too. Adding the same
		// item twice lists it twice.
		nonUnitMedicinesAdapter.items.add(it);
		uc.l_2<Boolean, kc.j_2> function1 = nonUnitMedicinesAdapter.onSelectionChanged;
		ArrayList checkedItems = new ArrayList<>();
		for (Object element : nonUnitMedicinesAdapter.items) {
			boolean z = false;
			Boolean checked = ((AmbulanceStockDetails) element).getChecked();
			if (checked != null) {
				z = checked;
			}
			if (z) {
				checkedItems.add(element);
			}
		}
		// Passes true when at least one item, the new one included, has getChecked() true.
		function1.g(!checkedItems.isEmpty());
		nonUnitMedicinesAdapter.notifyDataSetChanged();
		if (!vc.g_2.a(it.getName(), "")) {
			((RecyclerViewExtended) activity.findCachedView(IdResources.recMedicinesOther)).setVisibility(0);
		} else {
			((RecyclerViewExtended) activity.findCachedView(IdResources.recMedicinesOther)).setVisibility(8);
		}
		return kc.j_2.a;
	}
}
