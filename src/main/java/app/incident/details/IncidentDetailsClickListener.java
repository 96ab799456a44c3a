/*
 * Routes clicks from the incident details screen's buttons to their actions. There is one instance
 * per button, and the stored kind picks the branch in onClick. Most kinds only start another
 * screen or open the call dialog, and accept and reject go straight to the view model. The closure
 * kind checks patient availability, pending changes and saved preferences, then either shows a
 * hospital-selection prompt or sends a close-incident request on the view model's coroutine scope.
 * Navigation reads hospital coordinates from shared preferences, and the default kind opens the
 * patient-availability screen only while that flag is still unset.
 */
package app.incident.details;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brisazo.ambulanceapp.modules.incident.assessment.AssessmentActivity;
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity;
import com.brisazo.newmhemsapp.R;

import app.domain.RequestParams;
import app.ui.CallDialogHelper;
import app.ui.ErrorBottomSheet;
import app.util.Coroutines;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewInflater;

public final class IncidentDetailsClickListener implements View.OnClickListener
{
    // Selects which of the screen's buttons this instance handles.
    public final int kind;
    /**
     * Host screen that every branch reads its viewModel, ctxt, preferences and fragment manager
     * from; it is also the Context used to start the next activities.
     */
    public final IncidentDetailsActivity activity;

    /**
     * The kind is not checked here; a kind with no matching case runs the default branch in
     * onClick.
     */
    public IncidentDetailsClickListener(IncidentDetailsActivity incidentDetailsActivity, int n)
    {
        this.kind = n;
        this.activity = incidentDetailsActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 5:
                CallDialogHelper.showCallDialog(this.activity);
                return;
            // 7 accepts the assigned call and 8 rejects it.
            case 7:
            case 8:
                this.activity.viewModel.sendAcceptedCall(this.kind == 7);
                return;
            case 4:
                final IncidentDetailsActivity activity = this.activity;
                IncidentDetailsViewModel viewModel3;
                // Closure path. The hospital prompt can appear only when a patient availability
                // has been stored (not -1) and the saved flag is 0; every other combination goes
                // straight to building the close request below.
                if (Coroutines.getPatientAvailability(activity) != -1 && Coroutines.getSavedFlag(activity) == 0) {
                    final IncidentDetailsViewModel viewModel = activity.viewModel;
                    // viewModel and ctxt are late-initialised on the activity. Reading one before
                    // it is set throws UninitializedPropertyAccessException, so the throw
                    // statement after each check is never reached.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (!viewModel.hasPendingChanges) {
                        final IncidentDetailsActivity ctxt = activity.ctxt;
                        if (ctxt == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        // The ambulance-type preference defaults to true when the key is missing,
                        // so an unset preference still allows the prompt; the prompt then blocks
                        // closure only when the call type is 1, returning before any request is
                        // built.
                        if (Coroutines.getPreferences(ctxt).getBoolean("isGovAmbulance", true)) {
                            final IncidentDetailsViewModel viewModel2 = activity.viewModel;
                            if (viewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            if (viewModel2.incidentCallType == 1) {
                                final String string = activity.getString(R.string.select_hospital_title);
                                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(R.string.select_hospital_title)");
                                final String string2 = activity.getString(R.string.select_hospital_msg);
                                Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(R.string.select_hospital_msg)");
                                new ErrorBottomSheet(string, string2, false, false, null, null, null, null, null, null, 2040).show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                                return;
                            }
                        }
                    }
                    viewModel3 = activity.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                else {
                    viewModel3 = activity.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // The request carries three fields read from the view model's Application:
                // incidentId, vehicleNumber and type.
                final RequestParams requestParams = new RequestParams();
                final Application application = viewModel3.getApplication();
                requestParams.put("incidentId", Coroutines.getIncidentId(application));
                final Application application2 = viewModel3.getApplication();
                requestParams.put("vehicleNumber", Coroutines.getVehicleNumber(application2));
                final Application application3 = viewModel3.getApplication();
                requestParams.put("type", Coroutines.getUserType(application3));
                // closureResult is marked loading before the launch. The task runs on
                // viewModelScope, so it is cancelled when the view model is cleared rather than
                // when this click handler or view goes away.
                ViewInflater.setLoading(true, viewModel3.closureResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseIncidentTask(viewModel3, requestParams, null));
                return;
            case 3:
                final Context activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, AssessmentActivity.class));
                return;
            case 2:
                final Context activity3 = this.activity;
                activity3.startActivity(new Intent(activity3, HospitalListActivity.class));
                return;
            case 1:
                final Context context = this.activity;
                // Navigation is refused only when both stored coordinates are exactly 0.0, which
                // is also the default for a missing key; a latitude of 0.0 with a non-zero
                // longitude still navigates. Toast length 1 is LENGTH_LONG.
                final float float1 = Coroutines.getPreferences(context).getFloat("hospLat", 0.0f);
                if (float1 == 0.0f && Coroutines.getPreferences(context).getFloat("hospLong", 0.0f) == 0.0f) {
                    Toast.makeText(context, context.getString(R.string.unable_to_find_location), 1).show();
                    return;
                }
                // Builds a Google Maps navigation URI from the stored floats, e.g. hospLat 12.5
                // and hospLong 77.25 give google.navigation:q=12.5,77.25. setPackage limits the
                // VIEW intent to the Maps app, so startActivity throws ActivityNotFoundException
                // when that app is not installed.
                final StringBuilder sb = new StringBuilder();
                sb.append("google.navigation:q=");
                sb.append(Coroutines.getPreferences(context).getFloat("hospLat", 0.0f));
                sb.append(',');
                sb.append(Coroutines.getPreferences(context).getFloat("hospLong", 0.0f));
                final Uri parse = Uri.parse(sb.toString());
                final Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.setPackage("com.google.android.apps.maps");
                context.startActivity(intent);
                return;
            default:
                final IncidentDetailsActivity activity4 = this.activity;
                // Any kind not listed above lands here. Mode 0 is MODE_PRIVATE.
                final SharedPreferences sharedPreferences = activity4.getSharedPreferences("generalPref", 0);
                Intrinsics.checkNotNullExpressionValue((Object)sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                // isAnyPatientAvailable defaults to -1, and only that unset value opens the
                // availability screen, with the incident passed as the incidentDetails extra; any
                // stored value makes the click do nothing.
                if (sharedPreferences.getInt("isAnyPatientAvailable", -1) == -1) {
                    final Intent intent2 = new Intent(activity4, PatientAvailableActivity.class);
                    final IncidentDetailsViewModel viewModel4 = activity4.viewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    intent2.putExtra("incidentDetails", viewModel4.incident);
                    activity4.startActivity(intent2);
                }
                return;
        }
    }
}
