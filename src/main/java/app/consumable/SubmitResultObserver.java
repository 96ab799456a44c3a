/*
 * Serves the unit consumable fragment as observer of submit API results and as SearchView close
 * listener. Each ApiResult first swaps the progress bar and the submit button by its loading flag.
 * Then an error opens the error dialog, or non-null data switches the fragment's listener to
 * UnitType.NON_UNIT and shows a success toast. Closing the search puts the view model's full item
 * list back into the unit adapter.
 */
package app.consumable;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import app.medicine.UnitType;
import app.medicine.UnitTypeListener;
import app.model.AmbulanceStockDetails;
import app.res.IdResources;

public final class SubmitResultObserver implements SearchView.OnCloseListener, Observer {
    public final ConsumableUnitFragment fragment;

    public SubmitResultObserver(ConsumableUnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ConsumableUnitFragment fragment = this.fragment;
        ApiResult result = (ApiResult) value;
        // Loading shows the progress bar in place of the submit button; any non-loading result,
        // error included, brings the button back.
        if (result.loading) {
            ((ProgressBar) fragment.findViewCached(IdResources.progressConsumable)).setVisibility(View.VISIBLE);
            ((Button) fragment.findViewCached(IdResources.btnSubmit)).setVisibility(View.GONE);
        } else {
            ((ProgressBar) fragment.findViewCached(IdResources.progressConsumable)).setVisibility(View.GONE);
            ((Button) fragment.findViewCached(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
        }

        ApiError error = result.error;
        // An error wins over data: when both are set, only the dialog appears and the unit type
        // stays the same.
        if (error != null) {
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            FragmentActivity activity = fragment.ctxt;

            // Uses the fragment's child fragment manager.
            ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, activity, "", "");
        } else if ((JsonNode) result.data != null) {
            UnitTypeListener listener = fragment.listener;
            if (listener != null) {
                listener.onUnitTypeChanged(UnitType.NON_UNIT);
            }

            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(fragment.ctxt, fragment.getString(R.string.consumable_submitted_successfully), 1).show();
        }
    }

    // Shows every item of the view model again
    @Override
    public final boolean onClose() {
        ConsumableUnitFragment fragment = this.fragment;

        // setupAdapter runs first, and the adapter is read from the fragment afterwards.
        fragment.setupAdapter();
        UnitAdapter adapter = fragment.adapter;
        if (adapter != null) {
            NonUnitConsumableViewModel viewModel = fragment.viewModel;
            ArrayList<AmbulanceStockDetails> items;
            if (viewModel != null) {
                items = viewModel.items;
                if (items != null) {
                    // The unit adapter now shares the view model's list, so count edits write into
                    // it.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
                    return false;
                }
            }

            // Without a view model or list, the adapter is cleared.
            items = new ArrayList<>();
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }

        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
        // False lets the SearchView go on with its default close behaviour.
        return false;
    }
}
