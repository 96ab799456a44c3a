/*
 * Drives a medicines list fragment from two outside events. onChanged takes each Boolean the
 * observed LiveData emits and restyles the fragment's submit button to match. onClose runs when
 * the search view closes and refills the list with the view model's full item list. Both read the
 * fragment's ctxt, adapter and viewModel fields at call time, so the fragment must have set them
 * first.
 */
package app.medicine;

import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;
import util.PreferenceUtils;

import java.util.ArrayList;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumableSearchListener implements Observer, SearchView.OnCloseListener {
	public final MedicinesListFragment activity;

    public ConsumableSearchListener(MedicinesListFragment medicinesListFragment) {
        this.activity = medicinesListFragment;
    }

	@Override
	public final void onChanged(Object obj) {
		MedicinesListFragment fragment = activity;
		int i = MedicinesListFragment.DEFAULT_VALUE;
		// The boolean returned by PreferenceUtils.setButtonEnabled, called with the emitted value
		// and the submit button, picks the drawable: true gives the active gradient, false the
		// disabled one.
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// In both branches a null ctxt reaches Intrinsics.throwUninitializedPropertyAccessException before any background is set.
		if (PreferenceUtils.setButtonEnabled((Boolean) obj, "it", (Button) fragment.findCachedView(IdResources.btnSubmit))) {
			FragmentActivity ctxt = fragment.ctxt;
			if (ctxt == null) {
				Intrinsics.throwUninitializedPropertyAccessException("ctxt");
				throw null;
			}
			((Button) fragment.findCachedView(IdResources.btnSubmit)).setBackground(ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient));
		} else {
			FragmentActivity ctxt = fragment.ctxt;
			if (ctxt == null) {
				Intrinsics.throwUninitializedPropertyAccessException("ctxt");
				throw null;
			}
			((Button) fragment.findCachedView(IdResources.btnSubmit)).setBackground(ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient));
		}
	}

	@Override
	public final boolean onClose() {
		MedicinesListFragment fragment = activity;
		int i = MedicinesListFragment.DEFAULT_VALUE;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// setupAdapters() runs before fragment.adapter is read, so the adapter refilled below is
		// whichever one that call leaves on the fragment.
		fragment.setupAdapters();
		UnitMedicinesAdapter unitMedicinesAdapter = fragment.adapter;
		if (unitMedicinesAdapter != null) {
			ConsumablesViewModel consumablesViewModel = fragment.viewModel;
			ArrayList<AmbulanceStockDetails> allItems;
			// A missing view model or list falls back to a fresh empty list, so the shown list
			// empties instead of failing.
			if (consumablesViewModel == null || (allItems = consumablesViewModel.allItems) == null) {
				allItems = new ArrayList<>();
			}
			// The adapter now holds the view model's list object itself, not a copy, so both see
			// the same items.
			unitMedicinesAdapter.items = allItems;
			unitMedicinesAdapter.notifyDataSetChanged();
		}
		((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).setAdapter(fragment.adapter);
		// Returning false lets the SearchView carry out its default close behaviour of clearing
		// and dismissing the query.
		return false;
	}
}
