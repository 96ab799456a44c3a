/*
 * Reloads and redraws the ambulance call list. As the search view's close listener it reapplies
 * the current filters with empty search text and drops focus, whatever its kind. As an Observer,
 * kind 1 handles an ApiResult page of calls. On an error it shows the error in the list and in a
 * dialog. On data it appends the calls, calls showNoData when a page comes back short or empty,
 * attaches the adapter if needed and calls setLoaded. Any other kind shows or clears the observed
 * end date.
 */
package app.ambulance;

import app.ui.DateUtils;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.res.IdResources;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall.AmbulanceCallListActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


public final class SearchListener implements SearchView.OnCloseListener, Observer {

    /**
     * Used only by onChanged; onClose runs the same steps for every kind.
     */
    public final int kind;

    public final AmbulanceCallListActivity activity;

    @Override
    public final boolean onClose() {
        AmbulanceCallListActivity owner = this.activity;
        int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AmbulanceCallListViewModel ambulanceCallListViewModel = owner.viewModel;
        if (ambulanceCallListViewModel != null) {
            Integer id = ambulanceCallListViewModel.filter.getId();
            Date date = ambulanceCallListViewModel.fromDate;
            String formatIsoDateTime = date != null ? DateUtils.formatIsoDateTime(date) : null;
            Date date2 = ambulanceCallListViewModel.toDate;
            // The end date goes through formatIsoEndOfDay and the start date through
            // formatIsoDateTime; either is null when not picked.
            owner.applyFilters(id, formatIsoDateTime, date2 != null ? DateUtils.formatIsoEndOfDay(date2) : null, ambulanceCallListViewModel.ambulanceId, "");
            SearchView searchView = owner.searchView;
            if (searchView != null) {
                searchView.clearFocus();
                // Returning false lets the SearchView go on with its own close handling, clearing
                // the query and collapsing, after applyFilters has run.
                return false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchView");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {

            case 1: {
                AmbulanceCallListActivity owner = this.activity;
                ApiResult callListResponse = (ApiResult) obj;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                // The list and show-more text become VISIBLE and the extra filter layout GONE
                // before the result is checked, so this happens for errors, data and null data
                // alike.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((RelativeLayout) owner.findCachedView(IdResources.layoutList)).setVisibility(0);
                ((TextView) owner.findCachedView(IdResources.txtShowMoreOption)).setVisibility(0);
                ((LinearLayout) owner.findCachedView(IdResources.layoutMoreFilter)).setVisibility(8);
                ApiError error = callListResponse.error;
                if (error != null) {
                    int recAmbulanceCalls = IdResources.recAmbulanceCalls;
                    Unit shown;
                    // With an adapter attached the error goes to the activity's adapter with a
                    // message from describeError; without one, shown stays null and the recycler
                    // view's own error state is used.
                    if (((RecyclerViewExtended) owner.findCachedView(recAmbulanceCalls)).getAdapter() != null) {
                        RecyclerViewExtended.StateAdapter listAdapter = owner.adapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        listAdapter.showError(ApiErrorMessagesKt.describeError(error, owner, null));
                        shown = Unit.INSTANCE;
                    } else {
                        shown = null;
                    }
                    if (shown == null) {
                        ((RecyclerViewExtended) owner.findCachedView(recAmbulanceCalls)).showError();
                    }
                    FragmentManager supportFragmentManager = owner.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // The dialog is shown in both cases, after the in-list error.
                    ApiErrorMessagesKt.showErrorDialog(error, supportFragmentManager, owner, "", "");
                } else {
                    List callList = (List) callListResponse.data;
                    // A result with neither error nor data stops here, after the layout changes
                    // above; otherwise the clear filter text is enabled, even for an empty list.
                    if (callList == null) {
                        return;
                    }
                    ((TextView) owner.findCachedView(IdResources.txtClearFilter)).setEnabled(true);
                    RecyclerViewExtended.StateAdapter listAdapter;
                    if (!callList.isEmpty()) {
                        AmbulanceCallAdapter callAdapter = owner.adapter;
                        if (callAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // Items are appended, not replaced, so each page adds to the earlier ones;
                        // setItemCount then follows the new total.
                        callAdapter.items.addAll(callList);
                        callAdapter.setItemCount(callAdapter.items.size());
                        // With a page size of 10, a page of 7 calls is appended and then
                        // showNoData is called; a page of exactly 10 does not call it.
                        int size = callList.size();
                        AmbulanceCallListViewModel ambulanceCallListViewModel = owner.viewModel;
                        if (ambulanceCallListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A short page means there is nothing more to load.
                        if (size < ambulanceCallListViewModel.requestParams.getPageSize()) {
                            listAdapter = owner.adapter;
                            if (listAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            listAdapter.showNoData();
                        }
                    } else {
                        RecyclerViewExtended.StateAdapter currentAdapter = owner.adapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // When the adapter reports one item, its count is reset to the size of
                        // items; appending the empty list adds nothing.
                        if (currentAdapter.getItemCount() == 1) {
                            AmbulanceCallAdapter callAdapter = owner.adapter;
                            if (callAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            ArrayList emptyList = new ArrayList<>();
                            callAdapter.items.addAll(emptyList);
                            callAdapter.setItemCount(callAdapter.items.size());
                        }
                        listAdapter = owner.adapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // An empty page always ends with showNoData, whatever the item count.
                        listAdapter.showNoData();
                    }
                    int recAmbulanceCalls = IdResources.recAmbulanceCalls;
                    // The adapter is attached only while the recycler view has none, so later
                    // pages reuse it.
                    if (((RecyclerViewExtended) owner.findCachedView(recAmbulanceCalls)).getAdapter() == null) {
                        RecyclerViewExtended recyclerView = (RecyclerViewExtended) owner.findCachedView(recAmbulanceCalls);
                        AmbulanceCallAdapter callAdapter = owner.adapter;
                        if (callAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerView.setAdapter(callAdapter);
                    }
                    RecyclerViewExtended.StateAdapter loadedAdapter = owner.adapter;
                    if (loadedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // setLoaded runs after every data result, empty or not.
                    loadedAdapter.setLoaded();
                }
                return;
            }

            default: {
                AmbulanceCallListActivity owner = this.activity;
                Date date = (Date) obj;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Unit result;
                // For a date, the end date field shows it and its calendar is set GONE (8).
                if (date != null) {
                    ((TextInputEditText) owner.findCachedView(IdResources.eTxtToDate)).setText(DateUtils.formatSlashDate(date));
                    ((MaterialCalendarView) owner.findCachedView(IdResources.calendarToDate)).setVisibility(8);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // result is non-null only when a date was shown, so only a null date resets the
                // field: error cleared, text emptied and the to_date hint restored.
                if (result == null) {
                    ((TextInputLayout) owner.findCachedView(IdResources.tilToDate)).setError(null);
                    int eTxtToDate = IdResources.eTxtToDate;
                    ((TextInputEditText) owner.findCachedView(eTxtToDate)).setText("");
                    ((TextInputEditText) owner.findCachedView(eTxtToDate)).setHint(owner.getString(R.string.to_date));
                }
                return;
            }
        }
    }

    /**
     * kind picks the onChanged branch: 1 handles call results and any other value the end date.
     */
    public SearchListener(AmbulanceCallListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
