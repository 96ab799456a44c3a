/*
 * Handles the handover issue section of PatientHandoverIssueFragment: action 0 answers patient
 * handover "Yes", and any other action opens the handover issue bottom sheet. The "Yes" branch
 * shows the issue card, hides the OPD number field, restyles the yes/no pair and stores "yes" in
 * the view model before updateCanSave. It mirrors the "No" branch of HandoverClickListener, which
 * sets the opposite visibility and styles.
 */
package app.handover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;

import app.calendar.DateConstants;
import app.model.ServerModel;
import app.res.IdResources;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the handover issue section; {@link #action} selects the button.
 */
public final class HandoverIssueClickListener implements View.OnClickListener {
    /**
     * 0 is the "Yes" answer; any other value opens the issue picker.
     */
    public final int action;
    public final PatientHandoverIssueFragment owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Patient handover: "Yes"
                PatientHandoverIssueFragment fragment = this.owner;

                CardView refHandoverIssue = (CardView) fragment.findCachedView(IdResources.REFHandoverIssue);

                refHandoverIssue.setVisibility(View.VISIBLE);
                TextInputLayout tilOpdNumber = (TextInputLayout) fragment.findCachedView(IdResources.tilOpdNumber);

                tilOpdNumber.setVisibility(View.GONE);
                LinearLayout lytYes = (LinearLayout) fragment.findCachedView(IdResources.lytYes);
                // Each drawable and colour lookup needs hostActivity; it is checked before every
                // use, and a null value throws UninitializedPropertyAccessException.
                FragmentActivity context = fragment.hostActivity;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");

                    throw null;
                } else {
                    // Yes gets the selected background and white text, and No is reset to the
                    // accent style with the normal text colour, so only Yes looks chosen.
                    lytYes.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_with_bg_selected_yes));
                    TextView txtYes = (TextView) fragment.findCachedView(IdResources.txtYes);
                    context = fragment.hostActivity;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");

                        throw null;
                    } else {
                        txtYes.setTextColor(ContextCompat.getColor(context, R.color.white));
                        LinearLayout lytNo = (LinearLayout) fragment.findCachedView(IdResources.lytNo);
                        context = fragment.hostActivity;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");

                            throw null;
                        } else {
                            lytNo.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_button_color_accent));
                            TextView txtNo = (TextView) fragment.findCachedView(IdResources.txtNo);
                            context = fragment.hostActivity;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ctxt");

                                throw null;
                            } else {
                                txtNo.setTextColor(ContextCompat.getColor(context, R.color.textColor));
                                HandoverViewModel2 vm = fragment.viewModel;
                                if (vm != null) {
                                    ArrayList formatter = DateConstants.months;
                                    // The answer is stored in lower case and updateCanSave() then
                                    // reruns the save check; without a viewModel only the views
                                    // change.
                                    vm.name = "yes";
                                    vm.updateCanSave();
                                }

                            }

                        }

                    }


                }
                return;
            }
            default: {
                // Open the handover issue picker
                HandoverViewModel2 vm = this.owner.viewModel;
                // With no viewModel or no previous choice, the sheet receives a newly built
                // ServerModel, so it is never passed null.
                ServerModel selected = vm != null ? vm.selectedResult : null;
                if (selected == null) {
                    selected = new ServerModel(0, null, 7);
                }
                final ServerModel selectedResult = selected;
                // IssueSelectedHandler is the callback given to the sheet, bound to the same
                // fragment; the sheet is shown on the child fragment manager under the tag
                // "PatientHandOverIssuesBS".
                final IssueSelectedHandler listener = new IssueSelectedHandler(this.owner);
                final HandoverIssueSheet bottomSheet = new HandoverIssueSheet(selectedResult, listener);
                bottomSheet.show(this.owner.getChildFragmentManager(), "PatientHandOverIssuesBS");
                return;
            }
        }
    }

    /**
     * The action value chooses the onClick branch, and owner is the fragment whose views and
     * viewModel are used.
     */
    public HandoverIssueClickListener(PatientHandoverIssueFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
