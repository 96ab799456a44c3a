/*
 * Keeps the non-unit medicines fragment's submit button and list in step with two events.
 * onChanged restyles the submit button from each Boolean the observed LiveData emits. onClose runs
 * when the search view closes, rebuilds the adapters and refills the list from
 * MedicinesViewModel's full item list. ctxt, adapter and viewModel are read from the fragment at
 * each call, so it must have set them first.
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

public final class MedicinesSearchListener implements Observer, SearchView.OnCloseListener {
	public final NonUnitMedicinesFragment activity;

    public MedicinesSearchListener(NonUnitMedicinesFragment fragment) {
        this.activity = fragment;
    }

	@Override
	public final void onChanged(Object obj) {
		NonUnitMedicinesFragment fragment = activity;
		int i = NonUnitMedicinesFragment.DEFAULT_VALUE;
		// The boolean returned by PreferenceUtils.setButtonEnabled, called with the emitted value
		// and the submit button, chooses between the active and disabled gradient.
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
		NonUnitMedicinesFragment fragment = activity;
		int i = NonUnitMedicinesFragment.DEFAULT_VALUE;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// Adapters are rebuilt first; fragment.adapter is read afterwards, so the refill goes to
		// whatever adapter that call leaves in place.
		fragment.setupAdapters();
		NonUnitMedicinesAdapter nonUnitMedicinesAdapter = fragment.adapter;
		if (nonUnitMedicinesAdapter != null) {
			MedicinesViewModel medicinesViewModel = fragment.viewModel;
			ArrayList<AmbulanceStockDetails> allItems;
			// With no view model or no list, an empty list is used and the shown list empties.
			if (medicinesViewModel == null || (allItems = medicinesViewModel.allItems) == null) {
				allItems = new ArrayList<>();
			}
			// Assigns the view model's list object, not a copy, so adapter and view model share
			// one list.
			nonUnitMedicinesAdapter.items = allItems;
			nonUnitMedicinesAdapter.notifyDataSetChanged();
		}
		((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).setAdapter(fragment.adapter);
		// false keeps the SearchView's default close behaviour of clearing and dismissing the
		// query.
		return false;
	}
}
