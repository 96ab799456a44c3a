/*
 * Handles clicks on the ambulance call list screen, with kind choosing the action. Kind 0 reloads
 * the list with cleared filters, 1 sets the view model's ambulanceId to 1 and restyles the tabs, 2
 * opens the start date calendar, and any other value hides the show-more text and shows the extra
 * filter layout. Branches 0 and 1 throw UninitializedPropertyAccessException if the activity's
 * viewModel is still null.
 */
package app.ambulance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res.IdResources;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall.AmbulanceCallListActivity;
import com.brisazo.newmhemsapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so each instance always runs the same branch of onClick.
     */
    public final int kind;

    public final AmbulanceCallListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0: {
                AmbulanceCallListActivity owner = this.activity;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                // Throws if the activity reference is null, before any view or the view model is
                // touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AmbulanceCallListViewModel ambulanceCallListViewModel = owner.viewModel;
                if (ambulanceCallListViewModel != null) {
                    // Reload without date or call type filter and reset the filter controls.
                    owner.applyFilters(ambulanceCallListViewModel.filter.getId(), null, null, null, "");
                    ((LinearLayout) owner.findCachedView(IdResources.lytAssignedCalls)).setBackground(ContextCompat.getDrawable(owner, R.drawable.rounded_rectangle_button_color_accent));
                    ((TextView) owner.findCachedView(IdResources.txtAssignedCalls)).setTextColor(ContextCompat.getColor(owner, R.color.textColor));
                    ((LinearLayout) owner.findCachedView(IdResources.lytWelreTec)).setBackground(ContextCompat.getDrawable(owner, R.drawable.rounded_rectangle_button_color_accent));
                    ((TextView) owner.findCachedView(IdResources.txtWelreTec)).setTextColor(ContextCompat.getColor(owner, R.color.textColor));
                    ((TextInputEditText) owner.findCachedView(IdResources.eTxtFromDate)).setText("");
                    ((TextInputEditText) owner.findCachedView(IdResources.eTxtToDate)).setText("");
                    ((ImageView) owner.findCachedView(IdResources.imgEditToDate)).setEnabled(false);
                    return;
                }
                // Reached only when viewModel is null, so nothing is reloaded or reset;
                // throwUninitializedPropertyAccessException throws, and the throw null after it is
                // not reached.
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
                // Storing 1 here and 2 in branch 1 of DateFilterClickListener lets the two tab
                // clicks share one field, which applyFilters receives as its fourth argument; the
                // tab clicked last wins.
                ambulanceCallListViewModel.ambulanceId = 1;
                owner.updateTabStyles();
                return;
            }

            case 2: {
                AmbulanceCallListActivity owner = this.activity;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((MaterialCalendarView) owner.findCachedView(IdResources.calendarFromDate)).setVisibility(0);
                CharSequence text = ((TextInputEditText) owner.findCachedView(IdResources.eTxtFromDate)).getText();
                // The calendar above was made VISIBLE (0); then only an empty field gets a single
                // space, while a shown date or a null text is left as it is.
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) owner.findCachedView(IdResources.eTxtFromDate)).setText(" ");
                }
                return;
            }

            default: {
                AmbulanceCallListActivity owner = this.activity;
                int defaultValue = AmbulanceCallListActivity.DEFAULT_VALUE;
                // Sets the show-more text to GONE (8), so it takes no space, and the extra filter
                // layout to VISIBLE (0).
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((TextView) owner.findCachedView(IdResources.txtShowMoreOption)).setVisibility(8);
                ((LinearLayout) owner.findCachedView(IdResources.layoutMoreFilter)).setVisibility(0);
                return;
            }
        }
    }

    /**
     * Values of kind other than 0, 1 and 2 fall to the default branch.
     */
    public ActivityClickListener(AmbulanceCallListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
