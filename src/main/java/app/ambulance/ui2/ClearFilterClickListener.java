/*
 * Handles two clicks on the complaint and replacement list screen, picked by action. Action 0
 * clears every filter. It reloads with no dates and empty strings, blanks the date and search
 * fields, resets the view model's two search strings, reloads its requests and collapses the
 * filter panel. Any other action opens the from-date calendar.
 */
package app.ambulance.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity;
import com.brisazo.newmhemsapp.R;

import app.res.IdResources;

public final class ClearFilterClickListener implements View.OnClickListener {
    public final int action;
    public final ComplaintReplacementListActivity activity;

    public ClearFilterClickListener(ComplaintReplacementListActivity activity2, int i) {
        action = i;
        activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    activity.reloadComplaints(null, null, "", "");
                    ((TextInputEditText) activity.findCachedViewById(IdResources.eTxtFromDate)).setText("");
                    ((TextInputEditText) activity.findCachedViewById(IdResources.eTxtToDate)).setText("");
                    ((TextInputEditText) activity.findCachedViewById(IdResources.etxtSearchAmbulance)).setText("");
                    ((ImageView) activity.findCachedViewById(IdResources.imgEditToDate)).setEnabled(false);
                    ComplaintReplacementListViewModel viewModel = activity.viewModel;
                    viewModel.searchText = "";
                    viewModel.keyword = "";
                    viewModel.loadComplaintAndReplacementRequests();
                    ((TextView) activity.findCachedViewById(IdResources.txtShowHide)).setText(activity.getString(R.string.show_filter));
                    // The clear-filter link is shown only while the submit button is enabled;
                    // ToggleFilterClickListener applies the same rule.
                    if (((Button) activity.findCachedViewById(IdResources.btnSubmit)).isEnabled()) {
                        ((TextView) activity.findCachedViewById(IdResources.txtClearFilter)).setVisibility(0);
                    } else {
                        ((TextView) activity.findCachedViewById(IdResources.txtClearFilter)).setVisibility(8);
                    }
                    ((LinearLayout) activity.findCachedViewById(IdResources.layoutMoreFilter)).setVisibility(8);
                    return;
                }
            default:
                {
                    ((MaterialCalendarView) activity.findCachedViewById(IdResources.calendarFromDate)).setVisibility(0);
                    int eTxtFromDate = IdResources.eTxtFromDate;
                    CharSequence text = ((TextInputEditText) activity.findCachedViewById(eTxtFromDate)).getText();
                    // A null text is left alone; an empty one gets a single space, so the field is
                    // no longer empty while the calendar is open.
                    if (text != null && text.length() == 0) {
                        ((TextInputEditText) activity.findCachedViewById(eTxtFromDate)).setText(" ");
                    }
                    return;
                }
        }
    }
}
