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

/**
 * Used by MedicinesListFragment in two roles: as observer of the submit-enabled Boolean, and as
 * the SearchView callback a(), which puts the full unit list back.
 */
public final class ConsumableSearchListener implements s1.o_2, SearchView.l_2 {
	public final MedicinesListFragment activity;

    public ConsumableSearchListener(MedicinesListFragment medicinesListFragment) {
        this.activity = medicinesListFragment;
    }

	@Override
	public final void b(Object obj) {
		MedicinesListFragment fragment = activity;
		int i = MedicinesListFragment.DEFAULT_VALUE;
		vc.g_2.f(fragment, "this$0");
		// In both branches a null ctxt reaches vc.g_2.l before any background is set.
		if (PreferenceUtils.setButtonEnabled((Boolean) obj, "it", (Button) fragment.findCachedView(IdResources.btnSubmit))) {
			FragmentActivity ctxt = fragment.ctxt;
			if (ctxt == null) {
				vc.g_2.l("ctxt");
				throw null;
			}
			((Button) fragment.findCachedView(IdResources.btnSubmit)).setBackground(ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient));
		} else {
			FragmentActivity ctxt = fragment.ctxt;
			if (ctxt == null) {
				vc.g_2.l("ctxt");
				throw null;
			}
			((Button) fragment.findCachedView(IdResources.btnSubmit)).setBackground(ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient));
		}
	}

	@Override
	public final void a() {
		MedicinesListFragment fragment = activity;
		int i = MedicinesListFragment.DEFAULT_VALUE;
		vc.g_2.f(fragment, "this$0");
		fragment.setupAdapters();
		UnitMedicinesAdapter unitMedicinesAdapter = fragment.adapter;
		if (unitMedicinesAdapter != null) {
			ConsumablesViewModel consumablesViewModel = fragment.viewModel;
			ArrayList<AmbulanceStockDetails> allItems;
			// A missing view model or list gives an empty list rather than a failure.
			if (consumablesViewModel == null || (allItems = consumablesViewModel.allItems) == null) {
				allItems = new ArrayList<>();
			}
			// The adapter holds the view model's list itself, so the rows show and edit the same
			// objects that allItems contains.
			unitMedicinesAdapter.items = allItems;
			unitMedicinesAdapter.notifyDataSetChanged();
		}
		((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).setAdapter(fragment.adapter);
	}
}
