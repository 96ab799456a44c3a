/*
 * Handles three buttons of the patient handover screen, chosen by action: 0 submits, 1 answers
 * patient handover "No", and any other value applies the picked start time. Submit copies
 * HandoverViewModel2 fields into a JsonObject, puts the view model's bundleResult into the loading
 * state and launches PatientHandoverDetailsSendJob in the view model's scope. The "No" branch
 * restyles the yes/no pair, shows the OPD number field, hides the issue card, stores "no" in
 * vm.name and then calls updateCanSave. Work that needs the viewModel is skipped when it is null,
 * while the "No" branch throws on a null hostActivity.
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
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Date;

import app.domain.RequestParams;
import app.calendar.DateConstants;
import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.PreferenceUtils;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the patient handover screen; {@link #action} selects the button.
 */
public final class HandoverClickListener implements View.OnClickListener {
    /**
     * 0 is submit, 1 is the "No" answer, and any other value sets the start time from the picker.
     */
    public final int action;
    public final PatientHandoverIssueFragment owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Submit
                PatientHandoverIssueFragment fragment = this.owner;
                HandoverViewModel2 vm = fragment.viewModel;
                // A null viewModel is tolerated here: the click does nothing and no request is
                // sent.
                if (vm != null) {
                    JsonObject params = new JsonObject();
                    params.addProperty("patientId", vm.selectedIndex);
                    params.addProperty("hiPatHandover", vm.name);
                    params.addProperty("opdNoTxt", vm.remark);
                    // selectedResult is dereferenced here, so it must be non-null when submitting.
                    params.addProperty("patHandoverIssue", vm.selectedResult.getId());
                    params.addProperty("hospPersonName", vm.opdNumber);

                    // Format corrective action date time
                    Date date = vm.correctiveActionDate;
                    String time;
                    // Without a chosen corrective action date, corrActionDt is sent as an empty
                    // string instead of a formatted ISO date time.
                    if (date != null) {
                        time = DateUtils.formatIsoDateTime(date);
                    } else {
                        time = "";
                    }

                    params.addProperty("corrActionDt", time);
                    params.addProperty("comWithHosp", vm.personName);
                    params.addProperty("hiRemark", vm.contactDetail);
                    params.addProperty("type", PreferenceUtils.getIntPreference(vm.getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));

                    // bundleResult is set to loading before the launch, so its observers see the
                    // busy state before the request starts; the job is cancelled if the view model
                    // is cleared.
                    ViewInflater.setLoading(true, vm.bundleResult);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatientHandoverDetailsSendJob(vm, new RequestParams(params), null));
                }
                return;
            }
            case 1: {
                // Patient handover: "No"
                PatientHandoverIssueFragment fragment = this.owner;

                LinearLayout lytNo = (LinearLayout) fragment.findCachedView(IdResources.lytNo);
                FragmentActivity context = fragment.hostActivity;
                // hostActivity supplies the context for drawables and colours; it is re-read and
                // checked before each use, and a null value throws
                // UninitializedPropertyAccessException.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");

                    throw null;
                } else {
                    // The "No" pill gets the accent background and white text, while "Yes" is
                    // reset to the green-bordered style and the normal text colour, so only one
                    // answer looks selected.
                    lytNo.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_with_bg_accent));
                    TextView txtNo = (TextView) fragment.findCachedView(IdResources.txtNo);
                    context = fragment.hostActivity;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");

                        throw null;
                    } else {
                        txtNo.setTextColor(ContextCompat.getColor(context, R.color.white));
                        TextInputLayout tilOpdNumber = (TextInputLayout) fragment.findCachedView(IdResources.tilOpdNumber);

                        // Answering "No" shows the OPD number input and hides the handover issue
                        // card, the reverse of what the "Yes" branch of HandoverIssueClickListener
                        // does.
                        tilOpdNumber.setVisibility(View.VISIBLE);
                        CardView refHandoverIssue = (CardView) fragment.findCachedView(IdResources.REFHandoverIssue);

                        refHandoverIssue.setVisibility(View.GONE);
                        LinearLayout lytYes = (LinearLayout) fragment.findCachedView(IdResources.lytYes);
                        context = fragment.hostActivity;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");

                            throw null;
                        } else {
                            lytYes.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_button_with_green_border));
                            TextView txtYes = (TextView) fragment.findCachedView(IdResources.txtYes);
                            context = fragment.hostActivity;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ctxt");

                                throw null;
                            } else {
                                txtYes.setTextColor(ContextCompat.getColor(context, R.color.textColor));
                                HandoverViewModel2 vm = fragment.viewModel;
                                if (vm != null) {
                                    ArrayList formatter = DateConstants.months;
                                    // Lower-case "no" is stored and then updateCanSave()
                                    // re-evaluates the form; with no viewModel the screen is
                                    // restyled but nothing is stored.
                                    vm.name = "no";
                                    vm.updateCanSave();
                                }

                            }

                        }

                    }
                }
                return;
            }
            default: {
                // Apply the picked start time
                PatientHandoverIssueFragment fragment = this.owner;
                HandoverViewModel2 vm = fragment.viewModel;
                if (vm != null) {
                    // Reads the time currently shown by the start time picker and stores it
                    // through setSelectedDate; with no viewModel the click is ignored.
                    vm.setSelectedDate(((TimePickerExtended) fragment.findCachedView(IdResources.pickerStartTime)).getSelectedTime());
                }
                return;
            }
        }
    }

    /**
     * The action value chooses the branch in onClick, and owner is the fragment whose views and
     * viewModel are used.
     */
    public HandoverClickListener(PatientHandoverIssueFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
