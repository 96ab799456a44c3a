/*
 * Connects the issue request of ProviderImpressionsBottomSheet to its list view, and restores that
 * list when the sheet's search view closes. onChanged writes each successful non-empty list to
 * viewModel.issues and into the adapter. onClose rebuilds the adapter with setupAdapter and
 * refills it from that stored list, so viewModel.issues is the only state the two callbacks share.
 */
package app.handover;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import api2.ApiError;
import api2.ApiResult;
import app.maintenance.selection.RadioSelectionAdapter;
import app.model.ServerModel;
import app.res.IdResources;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the issue list, loading, empty and error states for the sheet's RecyclerViewExtended.
 */
public final class ProviderImpressionObserver implements Observer, SearchView.OnCloseListener {
    /**
     * Every view and field is read through this sheet at call time, so one observer object serves
     * both callbacks.
     */
    public final ProviderImpressionsBottomSheet host;

    public ProviderImpressionObserver(ProviderImpressionsBottomSheet host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object t) {
        ProviderImpressionsBottomSheet this_ = this.host;
        // The value must be an ApiResult holding a server model list; any other type throws
        // ClassCastException here.
        ApiResult<List<ServerModel>> it = (ApiResult<List<ServerModel>>) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // The spinner is toggled on every update, including ones that also carry data or an error.
        if (it.loading) {
            ((RecyclerViewExtended) this_._$_findCachedViewById(IdResources.recPatientContentList)).showLoading();
        } else {
            ((RecyclerViewExtended) this_._$_findCachedViewById(IdResources.recPatientContentList)).hideLoading();
        }
        // An error wins over data: when both are set, only the error path runs and the list is not
        // updated.
        ApiError error = it.error;
        if (error == null) {
            List<ServerModel> data = it.data;
            if (data == null) {
                // No error and no data: nothing else on the list changes.
                return;
            }
            if (data.isEmpty()) {
                ((RecyclerViewExtended) this_._$_findCachedViewById(IdResources.recPatientContentList)).setEmptyLayoutData(this_.getString(R.string.handover_issue_list_empty_title), this_.getString(R.string.handover_issue_list_empty_desc), null);
                // An empty result leaves viewModel.issues and the adapter holding the previous
                // list.
                return;
            }
            // An unset viewModel throws UninitializedPropertyAccessException before issues or the
            // adapter are touched.
            HandoverIssueViewModel viewModel = this_.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Kept on the view model so a() can refill a rebuilt adapter without a new request.
            viewModel.issues = data;
            // The adapter is filled before it is set on the list, so the list attaches it already
            // holding the new rows.
            RadioSelectionAdapter adapter = this_.adapter;
            if (adapter != null) {
                // adapter may be null here, and setAdapter then receives null.
                adapter.setItems(data);
            }
            ((RecyclerViewExtended) this_._$_findCachedViewById(IdResources.recPatientContentList)).setAdapter(this_.adapter);
        } else if ((((RecyclerViewExtended) this_._$_findCachedViewById(IdResources.recPatientContentList)).getAdapter() != null ? Unit.INSTANCE : null) == null) {
            // Only show the error screen when no list is already displayed
            ((RecyclerViewExtended) this_._$_findCachedViewById(IdResources.recPatientContentList)).setErrorText(this_.getString(R.string.provider_impression_list_error_title), this_.getString(R.string.general_list_error_desc));
            ((RecyclerViewExtended) this_._$_findCachedViewById(IdResources.recPatientContentList)).showError();
        }
    }

    @Override
    public boolean onClose() {
        // onClose works on the same host as onChanged, so the two see one adapter field and one
        // issues list.
        ProviderImpressionsBottomSheet this_ = this.host;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // setupAdapter runs first so the adapter refilled below is the newly built one.
        this_.setupAdapter();
        RadioSelectionAdapter adapter = this_.adapter;
        if (adapter != null) {
            HandoverIssueViewModel viewModel = this_.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Refills from viewModel.issues, which stays an empty list until onChanged stores a
            // non-empty result.
            adapter.setItems(viewModel.issues);
        }
        // The list view is found here through bottomSheetView, not through the cached view lookup
        // that onChanged uses.
        View view = this_.bottomSheetView;
        if (view == null) {
            // Throws with the name "viewBS" when bottomSheetView is unset.
            Intrinsics.throwUninitializedPropertyAccessException("viewBS");
        }
        ((RecyclerViewExtended) view.findViewById(IdResources.recPatientContentList)).setAdapter(this_.adapter);
        // Returning false tells the SearchView not to override its default close behaviour of
        // clearing the query and collapsing.
        return false;
    }
}
