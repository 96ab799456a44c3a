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
 * Used by NonUnitMedicinesFragment in two roles: as observer of the submit-enabled Boolean, and as
 * the SearchView callback a(), which restores the full list.
 */
public final class MedicinesSearchListener implements s1.o_2, SearchView.l_2 {
	public final NonUnitMedicinesFragment activity;

    public MedicinesSearchListener(NonUnitMedicinesFragment fragment) {
        this.activity = fragment;
    }

	@Override
	public final void b(Object obj) {
		NonUnitMedicinesFragment fragment = activity;
		int i = NonUnitMedicinesFragment.DEFAULT_VALUE;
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
		NonUnitMedicinesFragment fragment = activity;
		int i = NonUnitMedicinesFragment.DEFAULT_VALUE;
		vc.g_2.f(fragment, "this$0");
		fragment.setupAdapters();
		NonUnitMedicinesAdapter nonUnitMedicinesAdapter = fragment.adapter;
		if (nonUnitMedicinesAdapter != null) {
			MedicinesViewModel medicinesViewModel = fragment.viewModel;
			ArrayList<AmbulanceStockDetails> allItems;
			// A missing view model or list gives an empty list rather than a failure.
			if (medicinesViewModel == null || (allItems = medicinesViewModel.allItems) == null) {
				allItems = new ArrayList<>();
			}
			// The adapter holds the view model's own list, not a copy. Items added through the
			// adapter therefore also land in allItems.
			nonUnitMedicinesAdapter.items = allItems;
			nonUnitMedicinesAdapter.notifyDataSetChanged();
		}
		((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).setAdapter(fragment.adapter);
	}
}
