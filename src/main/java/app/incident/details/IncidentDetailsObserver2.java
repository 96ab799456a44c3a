/*
 * Renders a live incident-details screen from six kinds of observed values, and records selected
 * incident fields in preferences. One observer class serves all six; the int given at construction
 * picks which branch of onChanged handles each delivered value. Kind 0 redraws the status card
 * from a sync-status object, kinds 1 and 2 toggle two buttons, kind 3 fills in the incident fields
 * and works out an error code, kind 4 toggles the progress bar, and every other kind reads an
 * odometer value from an API reply. The activity's viewModel carries state between branches: kind
 * 3 writes hasPendingChanges and isFirstLaunch, and kind 0 reads them. So kind 0 renders with
 * whatever values the latest kind 3 delivery left there.
 */
package app.incident.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;
import com.brisazo.newmhemsapp.R;

import java.util.Date;

import briritro.ActionClickListener;
import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.model.DriverParametersSyncStatus;
import app.model.IncidentDetails;
import app.ui.DateUtils;
import app.util.Coroutines;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import app.domain.JsonNode;
import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each stream needs its own instance built with the matching kind. The delivered value must have
 * the type that the chosen branch casts to (sync status, Boolean, IncidentDetails or ApiResult),
 * or the cast throws ClassCastException.
 */
public final class IncidentDetailsObserver2 implements Observer {
    /**
     * Values 0 to 4 have their own branches. Any other value, negative ones included, goes to the
     * default branch, which expects an ApiResult and reads the odometer value from it.
     */
    public final int observerKind;
    /**
     * Every branch reads views, strings, preferences and the viewModel through this activity.
     */
    public final IncidentDetailsActivity activity;

    /**
     * Each branch checks that the activity is non-null and casts the value before touching any
     * view. All of the work happens inside this call, on the thread that delivers the value.
     */
    @Override
    public final void onChanged(Object value) {
        // Starts at 0, which is View.VISIBLE. Only the kind 4 branch uses it.
        int visibility = 0;
        int kind = this.observerKind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                IncidentDetailsActivity incidentDetailsActivity = this.activity;
                DriverParametersSyncStatus driverParametersSyncStatus = (DriverParametersSyncStatus) value;
                int defaultValue1 = IncidentDetailsActivity.defaultValue;
                // Intrinsics.checkNotNullParameter throws a NullPointerException when the activity
                // is null. So an instance built with a null activity fails on its first delivery,
                // not when it is constructed.
                Intrinsics.checkNotNullParameter(incidentDetailsActivity, "this$0");
                // Both flags from the status object are passed to Coroutines before the status
                // switch. So they are written for every status, including statuses that fall into
                // the empty default case.
                Coroutines.saveAtHospitalFlag(incidentDetailsActivity.ctxt, driverParametersSyncStatus.isPatientAtHospital());
                Coroutines.saveHandoverFlag(incidentDetailsActivity.ctxt, driverParametersSyncStatus.isPatientHandover());
                // Every case rewrites some of the same shared widgets: cardAmbulanceStatus,
                // txtIncidentStatus, txtAmbulanceStatus, lytAmbulanceStatus and
                // txtPatientAvailable. Visibility 0 is View.VISIBLE and 8 is View.GONE. A status
                // with no case leaves all views as the previous delivery set them.
                switch (driverParametersSyncStatus.getStatus()) {
                    // Shows the status card and hides the accept/reject layout. Unlike the other
                    // cases, it paints the status layout with a plain colour rather than a
                    // drawable.
                    case ACKNOWLEDGE:
                        ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.layoutIncidentAcceptReject)).setVisibility(8);
                        // The out-of-sync message is shown, but the case goes on to render the
                        // status. So the screen still reflects the delivered status even when the
                        // server reports it was already recorded.
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus)).setText(incidentDetailsActivity.getString(R.string.ambulance_status_received));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setText(incidentDetailsActivity.getString(R.string.ambulance_status_acknowledge));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setTextColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.white));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatus)).setBackgroundColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.light_green));
                        break;
                    case FROM_SCENE:
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.layoutIncidentAcceptReject)).setVisibility(8);
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus)).setText(incidentDetailsActivity.getString(R.string.at_scene));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setText(incidentDetailsActivity.getString(R.string.from_scene));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setTextColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.white));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatus)).setBackground(ContextCompat.getDrawable(incidentDetailsActivity.ctxt, R.drawable.incident_status_primary_color_btn));
                        // viewModel is a late-initialised property.
                        // throwUninitializedPropertyAccessException always throws, so the "throw
                        // null" after it is never reached. Every viewModel read in this class
                        // follows this same pattern.
                        IncidentDetailsViewModel incidentDetailsViewModel = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        incidentDetailsViewModel.updateVisibility();
                        // A stored patient availability of -1 takes the else branch: the select
                        // button is shown and the status card is hidden. The driver must then pick
                        // availability before the card returns. A value of 1 shows the card and
                        // hides the button and the text. Any other value, such as 0, also ends
                        // with the card shown and both hidden.
                        if (Coroutines.getPatientAvailability(incidentDetailsActivity) != -1) {
                            ((Button) incidentDetailsActivity.findCachedView(R.id.btnSelectPatientAvailability)).setVisibility(8);
                            if (Coroutines.getPatientAvailability(incidentDetailsActivity) == 1) {
                                ((Button) incidentDetailsActivity.findCachedView(R.id.btnSelectPatientAvailability)).setVisibility(8);
                                ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(8);
                                ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                                break;
                            } else {
                                IncidentDetailsViewModel incidentDetailsViewModel2 = incidentDetailsActivity.viewModel;
                                if (incidentDetailsViewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // isFirstLaunch is set by the kind 3 branch. The no-patient text
                                // is written here but kept hidden. The PATIENT_HANDOVER case later
                                // shows txtPatientAvailable without setting its text, so it can
                                // display what this line stored.
                                if (incidentDetailsViewModel2.isFirstLaunch) {
                                    ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setText(incidentDetailsActivity.getString(R.string.no_patient_available_submit_closure));
                                    ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(8);
                                    ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                                    break;
                                } else {
                                    ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                                    ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(8);
                                    ((Button) incidentDetailsActivity.findCachedView(R.id.btnSelectPatientAvailability)).setVisibility(8);
                                    break;
                                }
                            }
                        } else {
                            ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(8);
                            ((Button) incidentDetailsActivity.findCachedView(R.id.btnSelectPatientAvailability)).setVisibility(0);
                            ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(8);
                            break;
                        }
                    // AT_HOSPITAL chooses among three layouts: the hospital-validation message,
                    // the no-patient message, or the status card. Both messages hide the card.
                    case AT_HOSPITAL:
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.layoutIncidentAcceptReject)).setVisibility(8);
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus)).setText(incidentDetailsActivity.getString(R.string.from_scene));
                        TextView textView = (TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus);
                        IncidentDetailsViewModel incidentDetailsViewModel3 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A call type of 1 shows the at_hospital text. Any other value, including
                        // 2, shows at_destination.
                        textView.setText(incidentDetailsViewModel3.incidentCallType == 1 ? incidentDetailsActivity.getString(R.string.at_hospital) : incidentDetailsActivity.getString(R.string.at_destination));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setTextColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.white));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatus)).setBackground(ContextCompat.getDrawable(incidentDetailsActivity.ctxt, R.drawable.incident_status_color_purple_btn));
                        IncidentDetailsViewModel incidentDetailsViewModel4 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        incidentDetailsViewModel4.updateVisibility();
                        IncidentDetailsViewModel incidentDetailsViewModel5 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // getBoolean returns true when "isGovAmbulance" was never stored, so a
                        // missing key counts the same as true. Example: hasPendingChanges is
                        // false, the key is missing and the call type is 1, so the validation text
                        // shows and the card hides. With call type 2, control drops to the
                        // isFirstLaunch check below.
                        if (!incidentDetailsViewModel5.hasPendingChanges && Coroutines.getPreferences(incidentDetailsActivity.ctxt).getBoolean("isGovAmbulance", true)) {
                            IncidentDetailsViewModel incidentDetailsViewModel6 = incidentDetailsActivity.viewModel;
                            if (incidentDetailsViewModel6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            if (incidentDetailsViewModel6.incidentCallType == 1) {
                                ((Button) incidentDetailsActivity.findCachedView(R.id.btnSelectPatientAvailability)).setVisibility(8);
                                ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setText(incidentDetailsActivity.getString(R.string.select_hospital_validation));
                                ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(0);
                                ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(8);
                                break;
                            }
                        }
                        IncidentDetailsViewModel hospitalViewModel = incidentDetailsActivity.viewModel;
                        if (hospitalViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Reached when pending changes exist, the flag is false, or the call type
                        // is not 1. isFirstLaunch true shows the no-patient text instead of the
                        // card; false shows the card.
                        if (hospitalViewModel.isFirstLaunch) {
                            ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setText(incidentDetailsActivity.getString(R.string.no_patient_available_submit_closure));
                            ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(8);
                            ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(0);
                            break;
                        } else {
                            ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                            ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(8);
                            break;
                        }
                    // PATIENT_HANDOVER uses the same call-type choice as AT_HOSPITAL, but applies
                    // it to txtIncidentStatus. So the earlier state appears as the incident line.
                    case PATIENT_HANDOVER:
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.layoutIncidentAcceptReject)).setVisibility(8);
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        TextView textView2 = (TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus);
                        IncidentDetailsViewModel incidentDetailsViewModel7 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        textView2.setText(incidentDetailsViewModel7.incidentCallType == 1 ? incidentDetailsActivity.getString(R.string.at_hospital) : incidentDetailsActivity.getString(R.string.at_destination));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setText(incidentDetailsActivity.getString(R.string.patient_hand_over));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setTextColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.white));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatus)).setBackground(ContextCompat.getDrawable(incidentDetailsActivity.ctxt, R.drawable.incident_status_btn));
                        IncidentDetailsViewModel incidentDetailsViewModel8 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        incidentDetailsViewModel8.updateVisibility();
                        IncidentDetailsViewModel incidentDetailsViewModel9 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // When isFirstLaunch is true, txtPatientAvailable is shown without new
                        // text. It displays whatever text an earlier FROM_SCENE or AT_HOSPITAL
                        // pass left in it.
                        if (incidentDetailsViewModel9.isFirstLaunch) {
                            ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(8);
                            ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(0);
                            break;
                        } else {
                            ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                            ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(8);
                            break;
                        }
                    // BACK_TO_BASE always shows the status card and hides the patient text,
                    // whatever the patient availability or call type.
                    case BACK_TO_BASE:
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.layoutIncidentAcceptReject)).setVisibility(8);
                        IncidentDetailsViewModel incidentDetailsViewModel10 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        incidentDetailsViewModel10.updateVisibility();
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        TextView textView3 = (TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus);
                        IncidentDetailsViewModel incidentDetailsViewModel11 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The incident line shows from_scene when isFirstLaunch is true, otherwise
                        // patient_hand_over. isFirstLaunch comes from the last kind 3 delivery.
                        textView3.setText(incidentDetailsViewModel11.isFirstLaunch ? incidentDetailsActivity.getString(R.string.from_scene) : incidentDetailsActivity.getString(R.string.patient_hand_over));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setText(incidentDetailsActivity.getString(R.string.back_to_base));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setTextColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.white));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatus)).setBackground(ContextCompat.getDrawable(incidentDetailsActivity.ctxt, R.drawable.incident_status_btn));
                        ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(8);
                        break;
                    // COMPLETED leaves txtAmbulanceStatus as it was and hides the card. It shows
                    // the separate completed text instead.
                    case COMPLETED:
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.layoutIncidentAcceptReject)).setVisibility(8);
                        IncidentDetailsViewModel incidentDetailsViewModel12 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        incidentDetailsViewModel12.updateVisibility();
                        ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(8);
                        // Stores -1, the value the FROM_SCENE case tests for when it shows the
                        // select-availability button.
                        Coroutines.savePatientAvailability(incidentDetailsActivity, -1);
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtStatusCompleted)).setVisibility(0);
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtStatusCompleted)).setText(incidentDetailsActivity.getString(R.string.completed_calls));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus)).setText(incidentDetailsActivity.getString(R.string.back_to_base));
                        // Passes true to Coroutines.saveCallCompleted after the views are updated.
                        // It is written on every COMPLETED delivery, even when the status is out
                        // of sync.
                        Coroutines.saveCallCompleted(incidentDetailsActivity, true);
                        break;
                    // ABANDONED draws into its own set of abandoned views and hides both the
                    // status card and the acknowledge layout.
                    case ABANDONED:
                        IncidentDetailsViewModel incidentDetailsViewModel13 = incidentDetailsActivity.viewModel;
                        if (incidentDetailsViewModel13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        incidentDetailsViewModel13.updateVisibility();
                        ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(8);
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatusAcknowledge)).setVisibility(8);
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus)).setText(incidentDetailsActivity.getString(R.string.ambulance_status_received));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatusAbendoned)).setText(incidentDetailsActivity.getString(R.string.ambulance_status_abendoned));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatusAbendoned)).setTextColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.white));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatusAbendoned)).setBackground(ContextCompat.getDrawable(incidentDetailsActivity, R.drawable.rounded_rectangle_with_bg_red));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatusAbendoned)).setClickable(false);
                        ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(8);
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtPatientAvailable)).setVisibility(8);
                        break;
                    case AT_SCENE:
                        ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.layoutIncidentAcceptReject)).setVisibility(8);
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus)).setText(incidentDetailsActivity.getString(R.string.started_session));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setText(incidentDetailsActivity.getString(R.string.at_scene));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setTextColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.white));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatus)).setBackground(ContextCompat.getDrawable(incidentDetailsActivity.ctxt, R.drawable.incident_status_btn));
                        break;
                    case START_FROM_BASE:
                        ((CardView) incidentDetailsActivity.findCachedView(R.id.cardAmbulanceStatus)).setVisibility(0);
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.layoutIncidentAcceptReject)).setVisibility(8);
                        if (driverParametersSyncStatus.isOutOfSync()) {
                            incidentDetailsActivity.showAlreadyInsertedError(driverParametersSyncStatus.getMessage());
                        }
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtIncidentStatus)).setText(incidentDetailsActivity.getString(R.string.ambulance_status_acknowledge));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setText(incidentDetailsActivity.getString(R.string.start_session));
                        ((TextView) incidentDetailsActivity.findCachedView(R.id.txtAmbulanceStatus)).setTextColor(ContextCompat.getColor(incidentDetailsActivity.ctxt, R.color.white));
                        ((LinearLayout) incidentDetailsActivity.findCachedView(R.id.lytAmbulanceStatus)).setBackground(ContextCompat.getDrawable(incidentDetailsActivity.ctxt, R.drawable.incident_status_btn));
                        break;
                    default:
                        break;
                }
                // Every outer case ends with return, not break, so no outer case ever falls into
                // the next.
                return;
            // Kind 1 expects a Boolean for the add-patient button. true gives VISIBLE (0) and
            // false gives GONE (8). A null value throws at checkNotNullExpressionValue before any
            // view changes.
            case 1:
                IncidentDetailsActivity incidentDetailsActivity2 = this.activity;
                Boolean bool = (Boolean) value;
                int defaultValue2 = IncidentDetailsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(incidentDetailsActivity2, "this$0");
                View findById = (Button) incidentDetailsActivity2.findCachedView(R.id.btnAddPatient);
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                findById.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            // Kind 2 works the same way as kind 1, but for the select-hospital button.
            case 2:
                IncidentDetailsActivity incidentDetailsActivity3 = this.activity;
                Boolean bool2 = (Boolean) value;
                int defaultValue3 = IncidentDetailsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(incidentDetailsActivity3, "this$0");
                View findById2 = (Button) incidentDetailsActivity3.findCachedView(R.id.btnSelectHospital);
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                findById2.setVisibility(bool2.booleanValue() ? 0 : 8);
                return;
            // Kind 3 fills the detail fields and refreshes the viewModel state that kind 0 reads.
            // It writes several preference values, reveals the content, and posts an error code.
            case 3:
                IncidentDetailsActivity incidentDetailsActivity4 = this.activity;
                IncidentDetails incidentDetails = (IncidentDetails) value;
                int defaultValue4 = IncidentDetailsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(incidentDetailsActivity4, "this$0");
                ((TextView) incidentDetailsActivity4.findCachedView(R.id.txtCallerName)).setText(incidentDetailsActivity4.getString(R.string.callerNameWithMobile, incidentDetails.getCallerName(), incidentDetails.getCallerMobile()));
                ((TextView) incidentDetailsActivity4.findCachedView(R.id.txtIncidentId)).setText(incidentDetails.getIncidentId());
                Date displayDate = incidentDetails.getIncidentDate();
                ((TextView) incidentDetailsActivity4.findCachedView(R.id.txtIncidentDate)).setText(displayDate != null ? DateUtils.formatDmy(displayDate) : null);
                Date displayTime = incidentDetails.getIncidentTime();
                ((TextView) incidentDetailsActivity4.findCachedView(R.id.txtEventTime)).setText(displayTime != null ? DateUtils.formatTime12(displayTime) : null);
                ((TextView) incidentDetailsActivity4.findCachedView(R.id.txtIncidentComplaint)).setText(incidentDetails.getChiefComplaint());
                IncidentDetailsViewModel incidentDetailsViewModel14 = incidentDetailsActivity4.viewModel;
                if (incidentDetailsViewModel14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Boolean pendingChanges = incidentDetails.getPendingChanges();
                // A null pendingChanges is treated as false. The AT_HOSPITAL validation message
                // depends on this value being false.
                incidentDetailsViewModel14.hasPendingChanges = pendingChanges != null ? pendingChanges.booleanValue() : false;
                IncidentDetailsViewModel incidentDetailsViewModel16 = incidentDetailsActivity4.viewModel;
                if (incidentDetailsViewModel16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // isFirstLaunch traced for three stored patient-availability values. With 1 it is
                // true. With 0 it is true only when the any-patient value is 1. With -1 it is
                // false, whatever the any-patient value.
                incidentDetailsViewModel16.isFirstLaunch = Coroutines.getPatientAvailability(incidentDetailsActivity4) == 1 || (Coroutines.getPatientAvailability(incidentDetailsActivity4) == 0 && Coroutines.getAnyPatientAvailability(incidentDetailsActivity4) == 1);
                // The add-patient button shows the done icon at its end only for an explicit TRUE.
                // A null or false value both clear the drawable.
                if (Intrinsics.areEqual(incidentDetails.getAddPatientVisible(), Boolean.TRUE)) {
                    ((Button) incidentDetailsActivity4.findCachedView(R.id.btnAddPatient)).setCompoundDrawablesWithIntrinsicBounds(null, null, incidentDetailsActivity4.doneIcon, null);
                } else {
                    ((Button) incidentDetailsActivity4.findCachedView(R.id.btnAddPatient)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                IncidentDetailsViewModel incidentDetailsViewModel15 = incidentDetailsActivity4.viewModel;
                if (incidentDetailsViewModel15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // When the details carry no sync status, a new DriverParametersSyncStatus(0) is
                // passed instead. So saveIncidentStatus is never given null from here.
                DriverParametersSyncStatus incidentStatus = incidentDetails.getSyncStatus();
                if (incidentStatus == null) {
                    incidentStatus = new DriverParametersSyncStatus(0);
                }
                incidentDetailsViewModel15.saveIncidentStatus(incidentStatus);
                Coroutines.saveDispatchId(incidentDetailsActivity4.ctxt, incidentDetails.getDispatchId());
                Context context = incidentDetailsActivity4.ctxt;
                Date eventTime = incidentDetails.getIncidentTime();
                // Stores the time as epoch milliseconds, or 0 when it is null. apply() updates the
                // in-memory preferences at once and writes to disk in the background. The date
                // below is stored the same way under "incidentDate".
                long time = eventTime != null ? eventTime.getTime() : 0L;
                SharedPreferences.Editor editor = Coroutines.getPreferences(context).edit();
                editor.putLong("incidentTime", time);
                editor.apply();
                Context context2 = incidentDetailsActivity4.ctxt;
                Date incidentDate = incidentDetails.getIncidentDate();
                long time2 = incidentDate != null ? incidentDate.getTime() : 0L;
                SharedPreferences.Editor editor2 = Coroutines.getPreferences(context2).edit();
                editor2.putLong("incidentDate", time2);
                editor2.apply();
                // These saves run before errorCode is worked out below.
                Coroutines.saveCallType(incidentDetailsActivity4.ctxt, incidentDetails.getCallType());
                Coroutines.saveAtHospitalFlag(incidentDetailsActivity4.ctxt, incidentDetails.getAtHospitalFlag());
                Coroutines.saveHandoverFlag(incidentDetailsActivity4.ctxt, incidentDetails.getHandoverFlag());
                Coroutines.saveTransportStatus(incidentDetailsActivity4.ctxt, incidentDetails.getTransportStatus());
                ((ImageView) incidentDetailsActivity4.findCachedView(R.id.imgContactCaller)).setOnClickListener(new ActionClickListener(12, incidentDetails, incidentDetailsActivity4));
                ((ScrollView) incidentDetailsActivity4.findCachedView(R.id.REFScrollView)).setVisibility(0);
                ((RelativeLayout) incidentDetailsActivity4.findCachedView(R.id.REFLytButtons)).setVisibility(0);
                ((ProgressBar) incidentDetailsActivity4.findCachedView(R.id.progressIncidentDetails)).setVisibility(8);
                ((TextView) incidentDetailsActivity4.findCachedView(R.id.txtError)).setVisibility(8);
                IncidentDetailsViewModel incidentDetailsViewModel17 = incidentDetailsActivity4.viewModel;
                if (incidentDetailsViewModel17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The patient flags are read straight from the "generalPref" file through the
                // application. Mode 0 is MODE_PRIVATE. A key that is missing reads as -1, so it
                // does not count as available.
                SharedPreferences sharedPreferences = incidentDetailsViewModel17.getApplication().getSharedPreferences("generalPref", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)");
                // Either preference set to 0 means a patient is available
                int patientAvailable = 0;
                if (sharedPreferences.getInt("isPatientComing", -1) != 0) {
                    if (incidentDetailsViewModel17.getApplication().getSharedPreferences("generalPref", 0).getInt("isAnyPatientAvailable", -1) == 0) {
                        patientAvailable = 1;
                    }
                } else {
                    patientAvailable = 1;
                }
                // Starts at 1 and stays 1 when neither test below passes. Example: call type 1
                // with no patient available keeps 1.
                int errorCode = 1;
                // errorCode is 3 only for call type 2 when a patient is available and the status
                // is at or after FROM_SCENE. Enum compareTo follows declaration order, so
                // reordering the SyncStatus constants changes which statuses pass this test.
                if (incidentDetailsViewModel17.incidentCallType == 2 && patientAvailable != 0 && incidentDetailsViewModel17.incidentStatus.getStatus().compareTo(DriverParametersSyncStatus.SyncStatus.FROM_SCENE) >= 0) {
                    errorCode = 3;
                } else if (incidentDetailsViewModel17.incidentCallType == 2 || patientAvailable != 0 && incidentDetailsViewModel17.hasPendingChanges && incidentDetailsViewModel17.incidentStatus.getStatus().compareTo(DriverParametersSyncStatus.SyncStatus.FROM_SCENE) >= 0) {
                    errorCode = 2;
                }
                // postValue may be called from any thread and delivers on the main thread. Several
                // posts made before delivery can collapse to the last value.
                incidentDetailsViewModel17.errorCodeLiveData.postValue(errorCode);
                return;
            // Kind 4 expects an ApiResult and only uses its loading flag: true shows the progress
            // bar and false hides it.
            case 4:
                IncidentDetailsActivity incidentDetailsActivity5 = this.activity;
                ApiResult apiResult = (ApiResult) value;
                int defaultValue5 = IncidentDetailsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(incidentDetailsActivity5, "this$0");
                View findCachedView = apiResult.loading ? incidentDetailsActivity5.findCachedView(R.id.progressIncidentDetails) : incidentDetailsActivity5.findCachedView(R.id.progressIncidentDetails);
                // visibility keeps its starting 0 while loading and becomes 8 otherwise.
                if (!apiResult.loading) {
                    visibility = 8;
                }
                findCachedView.setVisibility(visibility);
                return;
            // Also reached for any observerKind outside 0 to 4. It expects an ApiResult whose
            // data, when present, is a JsonNode.
            default:
                IncidentDetailsActivity incidentDetailsActivity6 = this.activity;
                ApiResult apiResult2 = (ApiResult) value;
                int defaultValue6 = IncidentDetailsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(incidentDetailsActivity6, "this$0");
                ApiError apiError = apiResult2.error;
                // An error takes precedence: the dialog is shown and any data in the same result
                // is not read.
                if (apiError != null) {
                    FragmentManager supportFragmentManager = incidentDetailsActivity6.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    ApiErrorMessagesKt.showErrorDialog(apiError, supportFragmentManager, incidentDetailsActivity6, "", "");
                } else {
                    // A result with null data leaves the stored odometer value unchanged, as a
                    // non-object payload does.
                    JsonElement data = apiResult2.data != null ? ((JsonNode) apiResult2.data).element : null;
                    // Only an JsonObject payload is read. Any other payload leaves the stored value
                    // unchanged.
                    if (data != null && data instanceof JsonObject) {
                        JsonObject jsonObject = data.getAsJsonObject();
                        Context context3 = incidentDetailsActivity6.ctxt;
                        JsonElement node = jsonObject.get("odometerDifference");
                        // A missing or JSON-null "odometerDifference" stores 0. Example:
                        // {"odometerDifference": 12} stores 12 under "odometerDifferenceWithType".
                        int intValue = node != null && !node.isJsonNull() ? node.getAsInt() : 0;
                        SharedPreferences sharedPreferences2 = context3.getSharedPreferences("generalPref", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)");
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        edit.putInt("odometerDifferenceWithType", intValue);
                        edit.apply();
                    }
                }
                return;
        }
    }

    /**
     * Does no checks on either argument. A null activity fails on the first delivery, and an
     * out-of-range kind goes to the default branch.
     */
    public IncidentDetailsObserver2(IncidentDetailsActivity incidentDetailsActivity, int observerKind) {
        this.observerKind = observerKind;
        this.activity = incidentDetailsActivity;
    }
}
