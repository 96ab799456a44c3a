/*
 * Filters the non-unit medicines list as the user types in the search view. Each non-empty change
 * builds a new list of matching items from the view model's full list and gives it to the adapter
 * set up by setupAdapters. Empty text only reruns setupAdapters, while submitting empty text also
 * restores the full list.
 */
package app.medicine;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import com.calbetra.recyclerextended.RecyclerViewExtended;
import util.PreferenceUtils;
import util.ViewInflater;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MedicinesSearchTextListener implements SearchView.OnQueryTextListener {
	public final NonUnitMedicinesFragment activity;
	public final SearchView searchView;

    public MedicinesSearchTextListener(NonUnitMedicinesFragment fragment, SearchView searchView2) {
        this.activity = fragment;
        this.searchView = searchView2;
    }

	@Override
	public final boolean onQueryTextSubmit(String text) {
		Intrinsics.checkNotNullParameter(text, "text");
		// Only empty text is acted on at submit; non-empty queries have already been applied by
		// onQueryTextChange as they were typed.
		if (TextUtils.isEmpty(text)) {
			NonUnitMedicinesFragment fragment = activity;
			int i = NonUnitMedicinesFragment.DEFAULT_VALUE;
			fragment.setupAdapters();
			NonUnitMedicinesAdapter nonUnitMedicinesAdapter = fragment.adapter;
			if (nonUnitMedicinesAdapter != null) {
				MedicinesViewModel medicinesViewModel = fragment.viewModel;
				ArrayList<AmbulanceStockDetails> allItems;
				if (medicinesViewModel == null || (allItems = medicinesViewModel.allItems) == null) {
					allItems = new ArrayList<>();
				}
				// The adapter takes the view model's list object itself, so it shares items with
				// allItems.
				nonUnitMedicinesAdapter.items = allItems;
				nonUnitMedicinesAdapter.notifyDataSetChanged();
			}
			((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).setAdapter(fragment.adapter);
		}
		// false leaves the SearchView to perform its default submit action.
		return false;
	}

	@Override
	public final boolean onQueryTextChange(String text) {
		Intrinsics.checkNotNullParameter(text, "text");
		if (TextUtils.isEmpty(text)) {
			// Empty text resets only through setupAdapters, and only when an adapter already
			// exists; items are not reassigned here.
			if (activity.adapter != null) {
				activity.setupAdapters();
			}
		} else if (activity.adapter != null) {
			// A new list, so filtering never changes allItems; only what the adapter shows
			// shrinks.
			ArrayList<AmbulanceStockDetails> arrayList = new ArrayList<>();
			MedicinesViewModel medicinesViewModel = activity.viewModel;
			ArrayList<AmbulanceStockDetails> allItems;
			if (medicinesViewModel == null || (allItems = medicinesViewModel.allItems) == null) {
				allItems = new ArrayList<>();
			}
			// Keep the items whose lower-cased name contains the lower-cased query
			for (AmbulanceStockDetails next : allItems) {
				String name = next.getName();
				boolean z = true;
				if (name == null || !ViewInflater.containsLowerCase("getDefault()", text, "this as java.lang.String).toLowerCase(locale)",
						PreferenceUtils.toLowerCase("getDefault()", name, "this as java.lang.String).toLowerCase(locale)"))) {
					// A null name never matches, so items without a name drop out of every
					// non-empty search.
					z = false;
				}
				if (z) {
					arrayList.add(next);
				}
			}
			// The adapter is read again after setupAdapters() so the filtered items go to the
			// adapter that call leaves in place.
			activity.setupAdapters();
			NonUnitMedicinesAdapter nonUnitMedicinesAdapter = activity.adapter;
			if (nonUnitMedicinesAdapter != null) {
				nonUnitMedicinesAdapter.items = arrayList;
				nonUnitMedicinesAdapter.notifyDataSetChanged();
			}
			((RecyclerViewExtended) activity.findCachedView(IdResources.recMedicines)).setAdapter(activity.adapter);
		}
		return false;
	}
}
