/*
 * Serves the non-unit consumable fragment in two roles. As a SearchView close listener it puts the
 * view model's full list back into the adapter, or an empty list when there is none. As a LiveData
 * observer of Boolean values it passes each value and the submit button to
 * PreferenceUtils.setButtonEnabled and picks the enabled or disabled gradient from the boolean it
 * returns.
 */
package app.consumable;

import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import util.PreferenceUtils;

public final class NonUnitSubmitObserver implements Observer, SearchView.OnCloseListener {
    public final ConsumableNonUnitFragment fragment;

    public NonUnitSubmitObserver(ConsumableNonUnitFragment fragment) {
        this.fragment = fragment;
    }


    // Shows every item of the view model again
    @Override
    public final boolean onClose() {
        ConsumableNonUnitFragment fragment = this.fragment;

        // setupAdapter runs first, and the adapter is read from the fragment afterwards.
        fragment.setupAdapter();
        NonUnitAdapter adapter = fragment.adapter;
        if (adapter != null) {
            ConsumableViewModel viewModel = fragment.viewModel;
            ArrayList<AmbulanceStockDetails> items;
            if (viewModel != null) {
                items = viewModel.items;
                if (items != null) {
                    // Shares the view model's list object, so row changes write into it.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
                    return false;
                }
            }

            // With no view model or list, the adapter is cleared.
            items = new ArrayList<>();
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }

        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
        // False lets the SearchView go on with its default close behaviour of clearing the query
        // and dismissing.
        return false;
    }

    @Override
    public final void onChanged(Object value) {
        ConsumableNonUnitFragment fragment = this.fragment;
        Boolean valid = (Boolean) value;

        // The background follows the helper's return value, not the posted value directly.
        if (PreferenceUtils.setButtonEnabled(valid,
                "it",
                (Button) fragment.findViewCached(IdResources.btnSubmit))) {
            ((Button) fragment.findViewCached(IdResources.btnSubmit)).setBackground(
                    ContextCompat.getDrawable(fragment.ctxt, R.drawable.app_general_button_gradient));
        } else {
            ((Button) fragment.findViewCached(IdResources.btnSubmit)).setBackground(
                    ContextCompat.getDrawable(fragment.ctxt, R.drawable.app_general_button_disabled_gradient));
        }
    }
}
