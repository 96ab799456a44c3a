/*
 * Routes clicks from several screens to one of fourteen branches chosen by an integer action code,
 * with target holding the screen, sheet or data object that branch works on. Each branch casts
 * target to the type it expects and checks it is non-null. It then opens a screen, shows a call
 * dialog or sheet, or flags a view model's result as loading and starts a request coroutine in
 * that model's scope. Only the code that builds the listener pairs the action code with the target
 * type, so the two must match.
 */
package app.obdemex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.domain.RequestParams;
import app.incident.report.UploadMediaBottomSheet;
import app.maintenance3.MaintenanceRequestSender;
import app.maintenance3.UpdateMaintenanceRequestViewModel;
import app.model.VisitorDetails;
import app.odometer.SendOdometerDetailsCoroutine;
import app.odometer.UpdateOdometerViewModel;
import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.CameraPermissionHandler;
import app.ui.IncidentStatusUpdateBottomSheet;
import app.ui.LoginOdometerBottomSheet;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.requestDetails.RequestDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.updateRequest.UpdateMaintenanceRequestActivity;
import com.brisazo.ambulanceapp.modules.medicines.MedicinesDetailsActivity;
import com.brisazo.ambulanceapp.modules.odometer.UpdateOdometerActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestDetailsActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;
import com.brisazo.ambulanceapp.modules.policy.PolicyActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.DemoAndTrainingListActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.VisitorsListActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.requestDetails.VisitorsRequestDetailsAtivity;


import util.PreferenceUtils;
import util.ViewInflater;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 11 and 17 have their own branches, and every other
     * value, such as 12 or -1, falls to the default.
     */
    public final int action;
    /**
     * Object the chosen branch acts on; its runtime type must be the one that branch casts to, or
     * the click throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0: {
                ObdeMexMaintenanceDetailsActivity activity = (ObdeMexMaintenanceDetailsActivity) this.target;
                // Throws NullPointerException when target is null, before any screen is opened.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, RequestDetailsActivity.class);
                BaseRequestViewModel viewModel = activity.viewModel;
                // An unassigned viewModel makes the click throw instead of opening the details
                // screen with missing extras.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Both extras come from the view model, so RequestDetailsActivity receives them
                // under the keys maintenanceData and maintenanceFor.
                intent.putExtra("maintenanceData", viewModel.repository);
                BaseRequestViewModel currentViewModel = activity.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                intent.putExtra("maintenanceFor", currentViewModel.repositoryFactory);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                UpdateMaintenanceRequestActivity activity = (UpdateMaintenanceRequestActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UpdateMaintenanceRequestViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The loading flag goes on vehicleState before the launch, so observers can show
                // progress before the request's first result arrives.
                ViewInflater.setLoading(true, viewModel.vehicleState);
                // The coroutine runs in the view model's scope, so it is cancelled when that view
                // model is cleared and not when the activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceRequestSender(viewModel, null));
                return;
            }
            case 2: {
                MedicinesDetailsActivity activity = (MedicinesDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CallDialogHelper.showCallDialog(activity);
                return;
            }
            case 3: {
                UpdateOdometerActivity activity = (UpdateOdometerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UpdateOdometerViewModel viewModel = activity.viewModel;
                // Unlike the other branches, an unassigned view model here makes the click do
                // nothing instead of throwing.
                if (viewModel != null) {
                    RequestParams params = new RequestParams();
                    // The ambulance number is read from the generalPref preferences under
                    // vehicleNumber, giving an empty string when none is stored.
                    params.put("ambulanceNo",
                            PreferenceUtils.getString(viewModel.getApplication(), "getApplication()", "generalPref", 0,
                            "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
                    params.put("prevodometer", viewModel.previousOdometer);
                    params.put("newodometer", viewModel.endOdometer);
                    // remark is filled from the view model's vehicleNumber field, not from the
                    // stored ambulance number above.
                    params.put("remark", viewModel.vehicleNumber);
                    // type comes from the stored loginType integer, or -1 when no login type has
                    // been saved.
                    params.put("type",
                            PreferenceUtils.getIntPreference(viewModel.getApplication(), "getApplication()", "generalPref", 0,
                            "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
                    // Loading is flagged on submitResult before SendOdometerDetailsCoroutine
                    // receives the params, so all five keys are set before the request starts.
                    ViewInflater.setLoading(true, viewModel.submitResult);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOdometerDetailsCoroutine(viewModel, params, null));
                }
                return;
            }
            case 4: {
                FuelRequestDetailsActivity activity = (FuelRequestDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CallDialogHelper.showCallDialog(activity);
                return;
            }
            case 5: {
                OxygenFillingActivity activity = (OxygenFillingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The call dialog is built on the activity's own activity field, not on the
                // activity itself, and throws if that field was never assigned.
                OxygenFillingActivity context = activity.activity;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                CallDialogHelper.showCallDialog(context);
                return;
            }
            case 6: {
                ComponentActivity activity = (PolicyActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Handles the click as a back press, so the policy screen closes or follows any
                // back handling it has registered.
                activity.onBackPressed();
                return;
            }
            case 7: {
                Context context = (DemoAndTrainingListActivity) this.target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Opens the add screen with no extras.
                context.startActivity(new Intent(context, AddDemoAndTrainingActivity.class));
                return;
            }
            case 8: {
                AddVisitorsActivity activity = (AddVisitorsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((MaterialCalendarView) activity.findCachedView(IdResources.calendarVisitedDate)).setVisibility(0);
                int eTxtVisitedDateTime = IdResources.eTxtVisitedDateTime;
                CharSequence text = ((TextInputEditText) activity.findCachedView(eTxtVisitedDateTime)).getText();
                // An empty field gets a blank so its hint moves out of the way
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) activity.findCachedView(eTxtVisitedDateTime)).setText(" ");
                }
                return;
            }
            case 9: {
                Context context = (VisitorsListActivity) this.target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, AddVisitorsActivity.class));
                return;
            }
            case 10: {
                // Here target is a data object, not an activity, so the launching context is taken
                // from the clicked view.
                VisitorDetails visitor = (VisitorDetails) this.target;
                Intrinsics.checkNotNullParameter(visitor, "$this_apply");
                Intent intent = new Intent(view.getContext(), VisitorsRequestDetailsAtivity.class);
                // Only the visited id is passed, under the key requestId.
                intent.putExtra("requestId", visitor.getVisitedId());
                view.getContext().startActivity(intent);
                return;
            }
            case 11: {
                IncidentStatusUpdateBottomSheet sheet = (IncidentStatusUpdateBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The confirm callback runs before the sheet is dismissed; if the callback throws,
                // the sheet stays shown.
                sheet.getOnYes().invoke();
                sheet.dismiss();
                return;
            }
            case 17: {
                // The policy screen's DID icon: call the control desk.
                PolicyActivity activity = (PolicyActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CallDialogHelper.showCallDialog(activity);
                return;
            }
            default: {
                LoginOdometerBottomSheet sheet = (LoginOdometerBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Shows a photo upload sheet on the login odometer sheet's child fragment manager
                // under the tag ReportUploadPhotoBS, with camera permission handling bound to that
                // sheet.
                new UploadMediaBottomSheet("Upload Photo", new CameraPermissionHandler(sheet)).show(sheet.getChildFragmentManager(), "ReportUploadPhotoBS");
                return;
            }
        }
    }

    /**
     * Nothing checks here that action and target match; a mismatch only shows up when the view is
     * clicked.
     */
    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
