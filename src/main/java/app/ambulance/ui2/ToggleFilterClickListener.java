/*
 * Dispatches four clicks on the complaint and replacement list screen by action. Action 0 shows or
 * hides the filter panel, 1 reloads the list with the current filter values, 2 opens the complaint
 * request screen, and any other value opens the to-date calendar. Actions 0 and 1 read state kept
 * on the activity and its view model: isFilterShown, the two dates, keyword and searchText.
 */
package app.ambulance.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.brisazo.newmhemsapp.R;

import java.util.Date;

import app.res.IdResources;
import app.ui.DateUtils;

public final class ToggleFilterClickListener implements View.OnClickListener {
    public final int action;
    public final ComplaintReplacementListActivity activity;

    public ToggleFilterClickListener(ComplaintReplacementListActivity activity2, int i) {
        action = i;
        activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // isFilterShown is flipped first, and then the label and panel visibility are
                    // set to match the new state. In both branches the clear-filter link follows
                    // the submit button's enabled state.
                    if (activity.isFilterShown) {
                        activity.isFilterShown = false;
                        ((TextView) activity.findCachedViewById(IdResources.txtShowHide)).setText(activity.getString(R.string.show_filter));
                        if (((Button) activity.findCachedViewById(IdResources.btnSubmit)).isEnabled()) {
                            ((TextView) activity.findCachedViewById(IdResources.txtClearFilter)).setVisibility(0);
                        } else {
                            ((TextView) activity.findCachedViewById(IdResources.txtClearFilter)).setVisibility(8);
                        }
                        ((LinearLayout) activity.findCachedViewById(IdResources.layoutMoreFilter)).setVisibility(8);
                    } else {
                        activity.isFilterShown = true;
                        ((TextView) activity.findCachedViewById(IdResources.txtShowHide)).setText(activity.getString(R.string.hide_filter));
                        if (((Button) activity.findCachedViewById(IdResources.btnSubmit)).isEnabled()) {
                            ((TextView) activity.findCachedViewById(IdResources.txtClearFilter)).setVisibility(0);
                        } else {
                            ((TextView) activity.findCachedViewById(IdResources.txtClearFilter)).setVisibility(8);
                        }
                        ((LinearLayout) activity.findCachedViewById(IdResources.layoutMoreFilter)).setVisibility(0);
                    }
                    return;
                }
            case 1:
                {
                    ComplaintReplacementListViewModel viewModel = activity.viewModel;
                    Date fromDate = viewModel.fromDate;
                    // The from date uses formatIsoDate and the to date uses formatIsoEndOfDay; a
                    // missing date is passed on as null.
                    String from = fromDate != null ? DateUtils.formatIsoDate(fromDate) : null;
                    Date toDate = viewModel.toDate;
                    String to = toDate != null ? DateUtils.formatIsoEndOfDay(toDate) : null;
                    // keyword holds the typed search text and searchText the status picked in the
                    // status sheet.
                    String searchText = viewModel.keyword;
                    String status = activity.viewModel.searchText;
                    // A null status becomes "", but the keyword is passed unchanged; the argument
                    // order is from, to, status, keyword.
                    activity.reloadComplaints(from, to, status == null ? "" : status, searchText);
                    return;
                }
            case 2:
                {
                    Context context = activity;
                    Intent intent = new Intent(context, ComplaintRequestActivity.class);
                    // The isEdit extra is set to false for this entry point.
                    intent.putExtra("isEdit", false);
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    ((MaterialCalendarView) activity.findCachedViewById(IdResources.calendarToDate)).setVisibility(0);
                    int eTxtToDate = IdResources.eTxtToDate;
                    CharSequence text = ((TextInputEditText) activity.findCachedViewById(eTxtToDate)).getText();
                    // As with the from date, a null text is left alone and an empty one gets a
                    // single space while the calendar is shown.
                    if (text != null && text.length() == 0) {
                        ((TextInputEditText) activity.findCachedViewById(eTxtToDate)).setText(" ");
                    }
                    return;
                }
        }
    }
}
