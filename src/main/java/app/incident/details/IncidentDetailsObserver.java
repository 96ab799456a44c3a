/*
 * Reacts to the incident details screen's LiveData updates, location results and pull-to-refresh,
 * with one instance per role chosen by kind. onChanged turns ApiResult values into view
 * visibility, error sheets or dialogs, navigation to the closure or PCR-upload screen, and calls
 * into the view model to save the incident call type and status. Boolean and integer kinds toggle
 * buttons, or switch the address section between hospital, destination and incident views while
 * saving the matching coordinates. onSuccess copies a fetched Location into the view model, and
 * onRefresh reloads the details. Branches reach the activity's viewModel and ctxt, which throw if
 * read before the activity has set them.
 */
package app.incident.details;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.domain.JsonNode;
import app.model.DriverParametersSyncStatus;
import app.model.IncidentDetails;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;
import app.util.Coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class IncidentDetailsObserver implements Observer, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener
{
    // Selects which of the screen's observers this instance acts as.
    public final int kind;
    /**
     * Host screen. All view lookups go through its findCachedView, and its viewModel and ctxt are
     * read at the moment of each callback rather than captured, so each callback sees the current
     * values.
     */
    public final IncidentDetailsActivity activity;

    /**
     * The kind is not checked; in onChanged any kind without its own case leaves the switch and
     * runs the incident-details handler after it, while onSuccess and onRefresh ignore the kind
     * altogether.
     */
    public IncidentDetailsObserver(IncidentDetailsActivity incidentDetailsActivity, int n)
    {
        this.kind = n;
        this.activity = incidentDetailsActivity;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            // Result of the closure request. While loading, the scroll content and button bar are
            // hidden and the progress bar is shown.
            case 6:
                final IncidentDetailsActivity detailsActivity = this.activity;
                final ApiResult apiResult = (ApiResult)o;
                if (apiResult.loading) {
                    ((ScrollView)detailsActivity.findCachedView(IdResources.REFScrollView)).setVisibility(View.GONE);
                    ((RelativeLayout)detailsActivity.findCachedView(IdResources.REFLytButtons)).setVisibility(View.GONE);
                    ((ProgressBar)detailsActivity.findCachedView(IdResources.progressIncidentDetails)).setVisibility(0);
                }
                // An error undoes the loading layout, making content and buttons visible again and
                // hiding the progress bar, before the error is reported.
                final ApiError apiError = apiResult.error;
                if (apiError != null) {
                    ((ScrollView)detailsActivity.findCachedView(IdResources.REFScrollView)).setVisibility(View.VISIBLE);
                    ((RelativeLayout)detailsActivity.findCachedView(IdResources.REFLytButtons)).setVisibility(View.VISIBLE);
                    ((ProgressBar)detailsActivity.findCachedView(IdResources.progressIncidentDetails)).setVisibility(View.GONE);
                    // Error code 1 gets the fixed closure-form validation sheet; any other error
                    // goes to the shared error dialog instead.
                    if (apiError.code == 1) {
                        final String string = detailsActivity.getString(R.string.closure_form_title);
                        Intrinsics.checkNotNullExpressionValue((Object)string, "getString(R.string.closure_form_title)");
                        final String string2 = detailsActivity.getString(R.string.closure_form_validation);
                        Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(R.string.closure_form_validation)");
                        new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040).show(detailsActivity.getSupportFragmentManager(), "ErrorBSDialog");
                    }
                    else {
                        final ApiError error = apiResult.error;
                        final FragmentManager supportFragmentManager = detailsActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue((Object)supportFragmentManager, "supportFragmentManager");
                        final IncidentDetailsActivity ctxt = detailsActivity.ctxt;
                        if (ctxt == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        // A null error message is passed on as an empty string, so showErrorDialog
                        // always receives a non-null message.
                        final String message = apiResult.error.message;
                        String string3 = message;
                        if (message == null) {
                            string3 = "";
                        }
                        ApiErrorMessagesKt.showErrorDialog(error, supportFragmentManager, ctxt, "", string3);
                    }
                }
                else {
                    // With no error and no data, as while still loading, nothing more happens and
                    // the progress bar stays up.
                    final JsonNode jsonData = (JsonNode)apiResult.data;
                    Intent intent;
                    if (jsonData != null) {
                        final IncidentDetailsViewModel viewModel = detailsActivity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // requiresClosure must be exactly Boolean.TRUE to open the closure form;
                        // false and null both lead to the PCR upload screen.
                        if (Intrinsics.areEqual((Object)viewModel.incident.getRequiresClosure(), (Object)Boolean.TRUE)) {
                            final IncidentDetailsActivity ctxt2 = detailsActivity.ctxt;
                            if (ctxt2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                                throw null;
                            }
                            intent = new Intent(ctxt2, IncidentClosureActivity.class);
                        }
                        else {
                            final IncidentDetailsActivity ctxt3 = detailsActivity.ctxt;
                            if (ctxt3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                                throw null;
                            }
                            intent = new Intent(ctxt3, UploadPCRActivity.class);
                            final IncidentDetailsViewModel viewModel2 = detailsActivity.viewModel;
                            if (viewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // Only the PCR upload screen receives the incidentId extra; the
                            // closure screen is started with no extras.
                            intent.putExtra("incidentId", viewModel2.incident.getIncidentId());
                        }
                        detailsActivity.startActivity(intent);
                        return;
                    }
                }
                return;
            // Boolean kinds map true to VISIBLE (0) and false to GONE (8). A null value would
            // throw NullPointerException on unboxing.
            case 4:
                ((Button)this.activity.findCachedView(IdResources.btnAssessment)).setVisibility((int)(((boolean)o) ? 0 : 8));
                return;
            case 3:
                ((Button)this.activity.findCachedView(IdResources.btnSubmitClosureDetails)).setVisibility((int)(((boolean)o) ? 0 : 8));
                return;
            // Integer state of the address section: 2 shows the hospital, 3 the destination and 1
            // the incident address. null or any other value returns without touching the views.
            // Each handled state also stores one coordinate pair through Coroutines.saveLatitude
            // and saveLongitude.
            case 2:
                final IncidentDetailsActivity activity = this.activity;
                final Integer n2 = (Integer)o;
                final double n3 = 0.0;
                // Hospital state: label, address text, button caption, hospital name and
                // coordinates all come from the incident's hospital fields.
                if (n2 != null && n2 == 2) {
                    ((TextView)activity.findCachedView(IdResources.lblAddressInfo)).setText((CharSequence)activity.getString(R.string.address_of_hospital));
                    ((TextView)activity.findCachedView(IdResources.txtAddressDetails)).setVisibility(0);
                    final TextView textView = (TextView)activity.findCachedView(IdResources.txtAddressDetails);
                    final IncidentDetailsViewModel viewModel3 = activity.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    textView.setText((CharSequence)viewModel3.incident.getHospitalAddress());
                    ((Button)activity.findCachedView(IdResources.btnSelectHospital)).setText((CharSequence)activity.getString(R.string.change_hospital));
                    final IncidentDetailsViewModel viewModel4 = activity.viewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // A missing coordinate is saved as 0.0. The double is narrowed to float,
                    // keeping about seven significant digits, e.g. 12.9715987 is stored as roughly
                    // 12.971599.
                    final Double hospitalLatitude = viewModel4.incident.getHospitalLatitude();
                    double doubleValue2;
                    if (hospitalLatitude != null) {
                        doubleValue2 = hospitalLatitude;
                    }
                    else {
                        doubleValue2 = 0.0;
                    }
                    Coroutines.saveLatitude(activity, (float)doubleValue2);
                    final IncidentDetailsViewModel viewModel5 = activity.viewModel;
                    if (viewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    final Double hospitalLongitude = viewModel5.incident.getHospitalLongitude();
                    double doubleValue;
                    if (hospitalLongitude != null) {
                        doubleValue = hospitalLongitude;
                    }
                    else {
                        doubleValue = n3;
                    }
                    Coroutines.saveLongitude(activity, (float)doubleValue);
                    final TextView hospitalNameView = (TextView)activity.findCachedView(IdResources.txtHospitalName);
                    final IncidentDetailsViewModel viewModelName = activity.viewModel;
                    if (viewModelName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    hospitalNameView.setText((CharSequence)viewModelName.incident.getHospitalName());
                    ((Button)activity.findCachedView(IdResources.btnSelectHospital)).setCompoundDrawablesWithIntrinsicBounds(null, null, activity.doneIcon, null);
                    return;
                }
                else {
                    // This condition admits null and every value except 3, so state 3 skips the
                    // block and runs the destination code after it.
                    if (n2 == null || n2 != 3) {
                        // Incident state hides the address-details line and reuses the
                        // hospital-name view to show the incident address.
                        if (n2 != null && n2 == 1) {
                            ((TextView)activity.findCachedView(IdResources.txtAddressDetails)).setVisibility(8);
                            ((TextView)activity.findCachedView(IdResources.txtHospitalName)).setVisibility(0);
                            ((TextView)activity.findCachedView(IdResources.lblAddressInfo)).setText((CharSequence)activity.getString(R.string.incident_address_details));
                            final TextView incidentAddressView = (TextView)activity.findCachedView(IdResources.txtHospitalName);
                            final IncidentDetailsViewModel viewModelAddress = activity.viewModel;
                            if (viewModelAddress == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            incidentAddressView.setText((CharSequence)viewModelAddress.incident.getIncidentAddress());
                            ((Button)activity.findCachedView(IdResources.btnSelectHospital)).setText((CharSequence)activity.getString(R.string.select_hospital));
                            final IncidentDetailsViewModel viewModel6 = activity.viewModel;
                            if (viewModel6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // Unlike state 2, this state saves the incident's selected-hospital
                            // coordinates rather than its hospital ones, again using 0.0 for a
                            // missing value.
                            final Double selectedHospitalLatitude = viewModel6.incident.getSelectedHospitalLatitude();
                            double doubleValue3;
                            if (selectedHospitalLatitude != null) {
                                doubleValue3 = selectedHospitalLatitude;
                            }
                            else {
                                doubleValue3 = 0.0f;
                            }
                            Coroutines.saveLatitude(activity, (float)doubleValue3);
                            final IncidentDetailsViewModel viewModel7 = activity.viewModel;
                            if (viewModel7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            final Double selectedHospitalLongitude = viewModel7.incident.getSelectedHospitalLongitude();
                            double n4 = n3;
                            if (selectedHospitalLongitude != null) {
                                n4 = selectedHospitalLongitude;
                            }
                            Coroutines.saveLongitude(activity, (float)n4);
                            ((Button)activity.findCachedView(IdResources.btnSelectHospital)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                        // Reached for null and for any value other than 1, 2 or 3, leaving the
                        // section as it was.
                        return;
                    }
                    ((TextView)activity.findCachedView(IdResources.lblAddressInfo)).setText((CharSequence)activity.getString(R.string.address_of_destination));
                    ((TextView)activity.findCachedView(IdResources.txtAddressDetails)).setVisibility(0);
                    final TextView textView2 = (TextView)activity.findCachedView(IdResources.txtAddressDetails);
                    final IncidentDetailsViewModel viewModel8 = activity.viewModel;
                    if (viewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    textView2.setText((CharSequence)viewModel8.incident.getDestinationAddress());
                    ((Button)activity.findCachedView(IdResources.btnSelectHospital)).setVisibility(8);
                    final IncidentDetailsViewModel viewModel9 = activity.viewModel;
                    if (viewModel9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The destination coordinates replace whatever pair the hospital or incident
                    // states stored earlier, with missing values saved as 0.0.
                    final Double destinationLatitude = viewModel9.incident.getDestinationLatitude();
                    double doubleValue4;
                    if (destinationLatitude != null) {
                        doubleValue4 = destinationLatitude;
                    }
                    else {
                        doubleValue4 = 0.0;
                    }
                    Coroutines.saveLatitude(activity, (float)doubleValue4);
                    final IncidentDetailsViewModel viewModel10 = activity.viewModel;
                    if (viewModel10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    final Double destinationLongitude = viewModel10.incident.getDestinationLongitude();
                    double n5 = n3;
                    if (destinationLongitude != null) {
                        n5 = destinationLongitude;
                    }
                    Coroutines.saveLongitude(activity, (float)n5);
                    ((TextView)activity.findCachedView(IdResources.txtHospitalName)).setVisibility(8);
                    return;
                }
            // Ambulance status result. While loading, the small spinner is shown and the status
            // card hidden; otherwise only the spinner is hidden, leaving the card's visibility as
            // it was.
            case 1:
                final ApiResult apiResult2 = (ApiResult)o;
                View statusView;
                if (apiResult2.loading) {
                    ((ProgressBar)this.activity.findCachedView(IdResources.progressStatus)).setVisibility(0);
                    statusView = (CardView)this.activity.findCachedView(IdResources.cardAmbulanceStatus);
                }
                else {
                    statusView = (ProgressBar)this.activity.findCachedView(IdResources.progressStatus);
                }
                statusView.setVisibility(8);
                final ApiError apiError2 = apiResult2.error;
                if (apiError2 != null) {
                    final FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue((Object)supportFragmentManager2, "supportFragmentManager");
                    final IncidentDetailsActivity ctxt4 = this.activity.ctxt;
                    if (ctxt4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    final String statusMessage = apiResult2.error.message;
                    // As in the closure handler, the error goes to the shared dialog with a null
                    // message replaced by an empty string.
                    ApiErrorMessagesKt.showErrorDialog(apiError2, supportFragmentManager2, ctxt4, "", statusMessage != null ? statusMessage : "");
                }
                else {
                    // On success the sync status is handed to saveIncidentCallType's sibling,
                    // saveIncidentStatus; a null payload is ignored.
                    final DriverParametersSyncStatus driverParametersSyncStatus = (DriverParametersSyncStatus)apiResult2.data;
                    if (driverParametersSyncStatus != null) {
                        final IncidentDetailsViewModel viewModel11 = this.activity.viewModel;
                        if (viewModel11 != null) {
                            viewModel11.saveIncidentStatus(driverParametersSyncStatus);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
        }
        // Incident-details load, reached by kinds without a case. Loading hides the content,
        // buttons and error text behind the progress bar.
        final IncidentDetailsActivity activity2 = this.activity;
        final ApiResult apiResult3 = (ApiResult)o;
        if (apiResult3.loading) {
            ((ScrollView)activity2.findCachedView(IdResources.REFScrollView)).setVisibility(View.GONE);
            ((RelativeLayout)activity2.findCachedView(IdResources.REFLytButtons)).setVisibility(View.GONE);
            ((ProgressBar)activity2.findCachedView(IdResources.progressIncidentDetails)).setVisibility(0);
            ((TextView)activity2.findCachedView(IdResources.txtError)).setVisibility(View.GONE);
        }
        final ApiError apiError3 = apiResult3.error;
        // An error hides content, buttons and progress, shows the inline error text, and opens a
        // bottom sheet titled with the error title and the message, or an empty message when it is
        // null.
        if (apiError3 != null) {
            ((ScrollView)activity2.findCachedView(IdResources.REFScrollView)).setVisibility(View.GONE);
            ((RelativeLayout)activity2.findCachedView(IdResources.REFLytButtons)).setVisibility(View.GONE);
            ((ProgressBar)activity2.findCachedView(IdResources.progressIncidentDetails)).setVisibility(View.GONE);
            ((TextView)activity2.findCachedView(IdResources.txtError)).setVisibility(View.VISIBLE);
            final String string4 = activity2.getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue((Object)string4, "getString(R.string.error_title)");
            String message2 = apiError3.message;
            if (message2 == null) {
                message2 = "";
            }
            new ErrorBottomSheet(string4, message2, false, false, null, null, null, null, null, null, 2040).show(activity2.getSupportFragmentManager(), "ErrorBSDialog");
        }
        else {
            // Successful details are only passed to saveIncidentCallType; this handler does not
            // itself change the content views' visibility.
            final IncidentDetails incidentDetails = (IncidentDetails)apiResult3.data;
            if (incidentDetails != null) {
                final IncidentDetailsViewModel viewModel12 = activity2.viewModel;
                if (viewModel12 != null) {
                    viewModel12.saveIncidentCallType(incidentDetails);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Location callback. A null Location shows a short toast (length 0) and leaves the view
     * model's previous coordinates as they were.
     */
    @Override
    public final void onSuccess(final Object o) {
        final IncidentDetailsActivity activity = this.activity;
        final Location location = (Location)o;
        if (location == null) {
            Toast.makeText(activity, (CharSequence)"Cannot get location.", 0).show();
            return;
        }
        final IncidentDetailsViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Latitude and longitude are written as two separate assignments, so a reader between them
        // sees the new latitude with the old longitude.
        viewModel.latitude = location.getLatitude();
        final IncidentDetailsViewModel viewModel2 = this.activity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel2.longitude = location.getLongitude();
    }

    /**
     * The pull-to-refresh spinner is stopped as soon as loadIncidentDetails returns, so it does
     * not wait for the reload's result.
     */
    @Override
    public final void onRefresh() {
        this.activity.loadIncidentDetails();
        ((SwipeRefreshLayout)this.activity.findCachedView(IdResources.refreshIncidentDetails)).setRefreshing(false);
    }
}
