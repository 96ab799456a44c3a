/*
 * Handles three clicks on the call list screen, chosen by kind. Kind 0 applies the current
 * filters, 1 sets the view model's ambulanceId to 2 and restyles the tabs, and any other value
 * opens the end date calendar. Branch 0 passes applyFilters the same values as
 * SearchListener.onClose, without touching the search view.
 */
package app.ambulance;

import app.ui.DateUtils;

import android.view.View;

import app.res.IdResources;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall.AmbulanceCallListActivity;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DateFilterClickListener implements View.OnClickListener {

    public final int kind;

    public final AmbulanceCallListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0: {
                AmbulanceCallListActivity owner = this.activity;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AmbulanceCallListViewModel ambulanceCallListViewModel = owner.viewModel;
                if (ambulanceCallListViewModel != null) {
                    // applyFilters gets the filter id, fromDate through formatIsoDateTime and
                    // toDate through formatIsoEndOfDay, null for a date not yet picked, then
                    // ambulanceId and empty search text.
                    Integer id = ambulanceCallListViewModel.filter.getId();
                    Date date = ambulanceCallListViewModel.fromDate;
                    String formatIsoDateTime = date != null ? DateUtils.formatIsoDateTime(date) : null;
                    Date date2 = ambulanceCallListViewModel.toDate;
                    owner.applyFilters(id, formatIsoDateTime, date2 != null ? DateUtils.formatIsoEndOfDay(date2) : null, ambulanceCallListViewModel.ambulanceId, "");
                    return;
                }
                // Reached only when viewModel is null; nothing is applied.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            case 1: {
                AmbulanceCallListActivity owner = this.activity;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AmbulanceCallListViewModel ambulanceCallListViewModel = owner.viewModel;
                if (ambulanceCallListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // 2 pairs with the 1 stored by branch 1 of ActivityClickListener in the same
                // field.
                ambulanceCallListViewModel.ambulanceId = 2;
                owner.updateTabStyles();
                return;
            }

            default: {
                AmbulanceCallListActivity owner = this.activity;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                // Sets the end date calendar VISIBLE (0); the default branch of SearchListener
                // sets it GONE again once a date is observed.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((MaterialCalendarView) owner.findCachedView(IdResources.calendarToDate)).setVisibility(0);
                CharSequence text = ((TextInputEditText) owner.findCachedView(IdResources.eTxtToDate)).getText();
                // Only an empty field gets a single space; existing text or a null text is left
                // unchanged.
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) owner.findCachedView(IdResources.eTxtToDate)).setText(" ");
                }
                return;
            }
        }
    }

    public DateFilterClickListener(AmbulanceCallListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
