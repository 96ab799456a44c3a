/*
 * Search box listener for the unit consumable fragment. Each non-empty text change filters the
 * view model's items by lowercased name into a new list, puts it in the fragment's unit adapter
 * and reattaches that adapter to the list view. An empty submit puts the full list back. The
 * fragment's adapter and viewModel may be null and are checked before use.
 */
package app.consumable;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Locale;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import kotlin.text.StringsKt;

public final class UnitQueryListener implements SearchView.OnQueryTextListener {

    public final ConsumableUnitFragment fragment;

    public final SearchView searchView;



    public UnitQueryListener(ConsumableUnitFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        // Only an empty submit does anything; non-empty text was already filtered while typing.
        if (TextUtils.isEmpty(text)) {
            ConsumableUnitFragment fragment = this.fragment;

            fragment.setupAdapter();
            UnitAdapter adapter = fragment.adapter;
            ArrayList<AmbulanceStockDetails> items;
            if (adapter != null) {
                NonUnitConsumableViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    items = viewModel.items;
                    if (items != null) {
                        // The adapter now holds the view model's own list object, so count edits
                        // land in that list.
                        adapter.items = items;
                        adapter.notifyDataSetChanged();
                        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
                        return false;
                    }
                }

                // Without a view model or list the adapter is emptied rather than left with old
                // matches.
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
        ConsumableUnitFragment fragment = this.fragment;

        // Clearing the text only calls setupAdapter when an adapter exists; no filtering runs.
        if (TextUtils.isEmpty(text)) {
            if (fragment.adapter != null) {
                fragment.setupAdapter();
            }
            return false;
        }

        if (fragment.adapter != null) {
            ArrayList<AmbulanceStockDetails> matches = new ArrayList<>();
            NonUnitConsumableViewModel viewModel = this.fragment.viewModel;
            ArrayList<AmbulanceStockDetails> items;
            // A missing view model or list counts as no items, giving an empty result.
            if (viewModel == null || (items = viewModel.items) == null) {
                items = new ArrayList<>();
            }

            // Items with a null name never match.
            for (AmbulanceStockDetails item : items) {
                String name = item.getName();
                boolean matched = false;
                if (name != null) {
                    // Name and query are both lowercased with the fixed UK locale, so matching
                    // does not depend on the device locale. Example: name "Gauze Pad" and query
                    // "PAD" become "gauze pad" and "pad", which match.
                    Locale nameLocale = Locale.UK;
                    String lowerName = name.toLowerCase(nameLocale);
                    Locale textLocale = Locale.UK;
                    String lowerText = text.toLowerCase(textLocale);
                    // Case is already folded, so contains runs with ignoreCase false.
                    matched = StringsKt.contains(lowerName, lowerText, false);
                }

                if (matched) {
                    matches.add(item);
                }
            }

            fragment.setupAdapter();
            UnitAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // matches holds the same item objects as the view model's list, so counts typed
                // into filtered rows change those items too.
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
