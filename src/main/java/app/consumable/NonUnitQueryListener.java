/*
 * Search box listener for the non-unit consumable fragment. Each non-empty text change filters the
 * view model's items by name into a new list, installs it in the fragment's adapter and reattaches
 * that adapter to the list view. An empty submit puts the view model's full list back. The
 * fragment's adapter and viewModel may be null and are checked before use.
 */
package app.consumable;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import util.PreferenceUtils;
import util.ViewInflater;

public final class NonUnitQueryListener implements SearchView.OnQueryTextListener {

    public final ConsumableNonUnitFragment fragment;

    public final SearchView searchView;


    public NonUnitQueryListener(ConsumableNonUnitFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        // Only an empty submit does anything; non-empty text was already filtered as it was typed.
        if (TextUtils.isEmpty(text)) {
            ConsumableNonUnitFragment fragment = this.fragment;

            // The adapter is read from the fragment only after setupAdapter has run.
            fragment.setupAdapter();
            NonUnitAdapter adapter = fragment.adapter;
            ArrayList<AmbulanceStockDetails> items;
            if (adapter != null) {
                ConsumableViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    items = viewModel.items;
                    if (items != null) {
                        // The adapter now holds the view model's own list object, so changes made
                        // in the rows land in that list.
                        adapter.items = items;
                        adapter.notifyDataSetChanged();
                        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
                        return false;
                    }
                }

                // Without a view model or item list the adapter is emptied rather than left
                // showing earlier matches.
                items = new ArrayList<>();
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }

            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
        }
        // Returning false leaves the SearchView to carry out its default submit action.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        ConsumableNonUnitFragment fragment = this.fragment;

        // Clearing the text only calls setupAdapter, and only when an adapter already exists; no
        // filtering runs.
        if (TextUtils.isEmpty(text)) {
            if (fragment.adapter != null) {
                fragment.setupAdapter();
            }
            return false;
        }

        if (fragment.adapter != null) {
            ArrayList<AmbulanceStockDetails> matches = new ArrayList<>();
            ConsumableViewModel viewModel = this.fragment.viewModel;
            ArrayList<AmbulanceStockDetails> items;
            // A missing view model or list counts as no items, so the result is an empty list.
            if (viewModel == null || (items = viewModel.items) == null) {
                items = new ArrayList<>();
            }

            // Items with a null name never match. Example: query "band" keeps "bandage roll" and
            // drops "gauze pad".
            for (AmbulanceStockDetails item : items) {
                String name = item.getName();
                // Case-insensitive match of the query inside the item name
                boolean matched = name != null && ViewInflater.containsLowerCase("getDefault()", text,
                        "this as java.lang.String).toLowerCase(locale)",
                        PreferenceUtils.toLowerCase("getDefault()", name, "this as java.lang.String).toLowerCase(locale)"));
                if (matched) {
                    matches.add(item);
                }
            }

            fragment.setupAdapter();
            NonUnitAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // matches is a new list but holds the same item objects, so checking a filtered
                // row also changes that item in the view model's list.
                adapter.items = matches;
                adapter.notifyDataSetChanged();
            }

            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
            // Focus stays with the search view once the filtered list is shown.
            searchView.requestFocus();
        }
        // False keeps the SearchView's default handling of the text change.
        return false;
    }
}
