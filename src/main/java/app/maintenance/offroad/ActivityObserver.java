/*
 * Handles every ApiResult pushed to this androidx Observer by choosing a handler from the integer
 * type given at construction and casting the stored target to the screen class that handler
 * expects. onChanged covers cases 0 to 16 and sends any other value to the visitor list. Most
 * handlers follow the same order: they set loading indicators from result.loading, then either
 * report result.error through a dialog or a list error state, or read result.data to fill views,
 * feed a list adapter, navigate, or finish the screen. Detail handlers show a missing or blank
 * value as "-" and pass uploaded image paths to an UploadedImagesFragment placed in
 * frameAddedImages. Nothing checks that type and target match, so a wrong pairing fails with a
 * ClassCastException on the first emission.
 */
package app.maintenance.offroad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;


import com.brisazo.ambulanceapp.modules.consumable.ConsumableDetailsActivity;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.maintenance.SelectMaintenanceTypeActivity;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.reRequests.RerequestMaintenanceActivity;
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestListActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenRequestDetailsActivity;
import com.brisazo.ambulanceapp.modules.qualityCheck.QualityCheckActivity;
import com.brisazo.ambulanceapp.modules.userRole.RoleTypeActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.MelveRenListOtherActivity;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.requestDetails.TrainingRequestDetailsAtivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;


import app.maintenance.filling.StationType;


import app.fuel.FuelRequestAdapter;
import app.fuel.FuelRequestListViewModel;


import app.res.IdResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.domain.JsonNode;


import app.medicine.NonUnitMedicinesFragment;

import app.model.MaintenanceRequest;
import app.model.OffRoadStatusModel;
import app.model.OxygenRequestModel;
import app.model.RoleModel;
import app.model.ServerModel;
import app.model.PreventiveMaintenanceDetails;
import app.model.OffroadMaintenanceDetailsModel;
import app.model.TrainingDemoDetails;
import app.model.ObdeMexMaintenanceDetails;

import app.quality.QualityAdapter;

import app.maintenance2.MaintenanceAdapter;
import app.maintenance2.MaintenanceViewModel;

import rerequest.RerequestViewModel;


import app.melveren.MelveRenAdapter;
import app.melveren.DemoVisitorRequestListViewModel;
import app.melveren.ParamedicMelveRenSheet;
import app.melveren.TrainingAdapter;

import app.ui.DateUtils;
import app.ui.ErrorBottomSheet;

import app.visitors.VisitorsAdapter;
import app.visitors.VisitorsParamedicFragment;
import kotlin.collections.CollectionsKt;
import util.ViewInflater;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import androidx.fragment.app.FragmentTransaction;

/**
 * Observer for API results; {@code type} selects which screen {@code target} is and how it is updated.
 */
public final class ActivityObserver implements Observer {
    /**
     * Chooses the branch in onChanged. Values 0 to 16 each pick a specific screen handler, and any
     * other value, negative ones included, goes to the visitor list.
     */
    public final int type;
    /**
     * The screen or fragment that the chosen handler casts and updates. Because this final field
     * holds it, the observer keeps the screen reachable for as long as the observer stays
     * registered.
     */
    public final Object target;

    /**
     * Case 10. Fills the oxygen request detail screen. The progress bar follows result.loading on
     * every emission. An error opens the shared error dialog and leaves the fields as they were,
     * and a null payload also leaves them as they were. Otherwise each field shows its value, or
     * "-" when the value is null or empty.
     */
    private final void showOxygenRequestDetails(Object o) {
        OxygenRequestDetailsActivity activity = (OxygenRequestDetailsActivity) this.target;
        ApiResult result = (ApiResult) o;
        // Position counter for the district manager loop below. It is declared here because the
        // loop reuses it, and it starts at zero so that the first name gets no separator.
        int index = 0;
        // This check runs before the error check, so the bar is hidden again even when the
        // emission carries an error rather than data.
        if (result.loading) {
            ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
        } else {
            ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
        }
        // An error and data are handled as alternatives: once an error is present, the payload is
        // never read.
        ApiError error = result.error;
        if (error != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
        } else {
            // A null payload, for example one with neither loading nor error set, makes the rest
            // of this method do nothing.
            OxygenRequestModel data = (OxygenRequestModel) result.data;
            if (data != null) {
                ((TextView) activity._$_findCachedViewById(IdResources.txtRequestId)).setText(String.valueOf(data.getRequestId()));
                TextView standardRemarkView = (TextView) activity._$_findCachedViewById(IdResources.txtStandardRemark);
                ServerModel standardRemark = data.getStandardRemark();
                String remark;
                // A missing standard remark object counts the same as a missing name, and both end
                // up as "-".
                if (standardRemark != null) {
                    remark = standardRemark.getName();
                } else {
                    remark = null;
                }
                // Null and empty names both become null here, so the next setText shows "-". An
                // empty name "" therefore shows "-", while any non-empty name is shown as it is.
                if (!Boolean.valueOf(!(remark == null || remark.length() == 0))) {
                    remark = null;
                }
                // Starting text for the district manager field. A request with a null manager list
                // keeps this "-" because the loop never runs.
                String managersText = "-";
                standardRemarkView.setText(remark == null ? "-" : remark);
                TextView currentOdometerView = (TextView) activity._$_findCachedViewById(IdResources.txtCurrentOdometer);
                // The current odometer field is filled from the end odometer of the request, and
                // the previous odometer field below from its previous odometer.
                String currentOdometer = data.getEndOdometer();
                if (!Boolean.valueOf(!(currentOdometer == null || currentOdometer.length() == 0))) {
                    currentOdometer = null;
                }
                currentOdometerView.setText(currentOdometer == null ? "-" : currentOdometer);
                TextView previousOdometerView = (TextView) activity._$_findCachedViewById(IdResources.txtPreviousOdometer);
                String previousOdometer = data.getPreviousOdometer();
                if (!Boolean.valueOf(!(previousOdometer == null || previousOdometer.length() == 0))) {
                    previousOdometer = null;
                }
                previousOdometerView.setText(previousOdometer == null ? "-" : previousOdometer);
                TextView cylinderTypeView = (TextView) activity._$_findCachedViewById(IdResources.txtCylinderType);
                String cylinderType = data.getCylinderType();
                if (!Boolean.valueOf(!(cylinderType == null || cylinderType.length() == 0))) {
                    cylinderType = null;
                }
                cylinderTypeView.setText(cylinderType == null ? "-" : cylinderType);
                TextView oxygenStationView = (TextView) activity._$_findCachedViewById(IdResources.txtOxygenStation);
                String oxygenStation = data.getOxygenStation();
                if (!Boolean.valueOf(!(oxygenStation == null || oxygenStation.length() == 0))) {
                    oxygenStation = null;
                }
                oxygenStationView.setText(oxygenStation == null ? "-" : oxygenStation);
                TextView oxygenQuantityView = (TextView) activity._$_findCachedViewById(IdResources.txtOxygenQuantity);
                String oxygenQuantity = data.getOxygenQuantity();
                if (!Boolean.valueOf(!(oxygenQuantity == null || oxygenQuantity.length() == 0))) {
                    oxygenQuantity = null;
                }
                oxygenQuantityView.setText(oxygenQuantity == null ? "-" : oxygenQuantity);
                TextView oxygenAmountView = (TextView) activity._$_findCachedViewById(IdResources.txtOxygenAmount);
                String oxygenAmount = data.getOxygenAmount();
                if (!Boolean.valueOf(!(oxygenAmount == null || oxygenAmount.length() == 0))) {
                    oxygenAmount = null;
                }
                oxygenAmountView.setText(oxygenAmount == null ? "-" : oxygenAmount);
                TextView paymentModeView = (TextView) activity._$_findCachedViewById(IdResources.txtPaymentMode);
                String paymentMode = data.getPaymentMode();
                if (!Boolean.valueOf(!(paymentMode == null || paymentMode.length() == 0))) {
                    paymentMode = null;
                }
                paymentModeView.setText(paymentMode == null ? "-" : paymentMode);
                TextView expiryDateView = (TextView) activity._$_findCachedViewById(IdResources.txtExpiryDate);
                // The expiry date field shows the card date string exactly as the server sent it,
                // with no date formatting.
                String expiryDate = data.getCardDate();
                if (!Boolean.valueOf(!(expiryDate == null || expiryDate.length() == 0))) {
                    expiryDate = null;
                }
                expiryDateView.setText(expiryDate == null ? "-" : expiryDate);
                TextView expectedDateView = (TextView) activity._$_findCachedViewById(IdResources.txtExpectedDate);
                // The expected date comes from the on-road date and time. It is formatted by
                // DateUtils.formatSlashDate only when present, and a null date falls through to
                // "-".
                Date expected = data.getOnRoadDateTime();
                String expectedDate;
                if (expected != null) {
                    expectedDate = DateUtils.formatSlashDate(expected);
                } else {
                    expectedDate = null;
                }
                if (!Boolean.valueOf(!(expectedDate == null || expectedDate.length() == 0))) {
                    expectedDate = null;
                }
                expectedDateView.setText(expectedDate == null ? "-" : expectedDate);
                TextView requestedDateView = (TextView) activity._$_findCachedViewById(IdResources.txtRequestedDate);
                // The requested date shown is the filling date, formatted the same way as the
                // expected date.
                Date requested = data.getFillingDate();
                String requestedDate;
                if (requested != null) {
                    requestedDate = DateUtils.formatSlashDate(requested);
                } else {
                    requestedDate = null;
                }
                if (!Boolean.valueOf(!(requestedDate == null || requestedDate.length() == 0))) {
                    requestedDate = null;
                }
                requestedDateView.setText(requestedDate == null ? "-" : requestedDate);
                // Builds the manager text by appending each ServerModel through
                // ViewInflater.appendItem. Each call gets a fresh StringBuilder seeded with the
                // text built so far.
                Iterable districtManagers = data.getDistrictManager();
                if (districtManagers != null) {
                    // collectionSizeOrDefault uses the real size for a Collection and 10 for any
                    // other Iterable, and only presizes the list.
                    ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districtManagers, 10));
                    for (Object item : districtManagers) {
                        int next = index + 1;
                        // The counter would turn negative only after wrapping past
                        // Integer.MAX_VALUE items. The Kotlin helper then throws instead of
                        // letting the count go wrong.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        ServerModel manager = (ServerModel) item;
                        // The first item, at index 0, gets an empty separator and every later item
                        // gets " , ".
                        managersText = ViewInflater.appendItem(new StringBuilder(managersText), index > 0 ? " , " : "", manager);
                        mapped.add(Unit.INSTANCE);
                        index = next;
                    }
                }
                ((TextView) activity._$_findCachedViewById(IdResources.txtDistrictManager)).setText(managersText);
            }
        }
    }

    /**
     * Case 14. Feeds the training list inside a ParamedicMelveRenSheet. The recycler's own loading
     * indicator follows result.loading, and a successful list replaces the adapter's items as a
     * whole rather than appending to them.
     */
    private final void showTrainingList(Object o) {
        ParamedicMelveRenSheet fragment = (ParamedicMelveRenSheet) this.target;
        ApiResult result = (ApiResult) o;
        if (result.loading) {
            ((RecyclerViewExtended) fragment._$_findCachedViewById(IdResources.recTraining)).showLoading();
        } else {
            ((RecyclerViewExtended) fragment._$_findCachedViewById(IdResources.recTraining)).hideLoading();
        }
        ApiError error = result.error;
        Unit none = null;
        if (error != null) {
            int recTraining = IdResources.recTraining;
            // The recycler's error state appears only when no adapter is attached yet. If rows
            // from an earlier load are on screen, an error leaves them visible and shows nothing
            // else.
            if ((((RecyclerViewExtended) fragment._$_findCachedViewById(recTraining)).getAdapter() != null ? Unit.INSTANCE : none) == null) {
                ((RecyclerViewExtended) fragment._$_findCachedViewById(recTraining)).showError();
            }
        } else {
            List trainings = (List) result.data;
            if (trainings != null) {
                TrainingAdapter adapter = fragment.adapter;
                // The adapter's items are replaced and the adapter is notified before being set on
                // the recycler. The setAdapter call runs on every successful result, including
                // ones after the first.
                adapter.items = trainings;
                adapter.notifyDataSetChanged();
                RecyclerViewExtended recycler = (RecyclerViewExtended) fragment._$_findCachedViewById(IdResources.recTraining);
                recycler.setAdapter(fragment.adapter);
            }
        }
    }

    /**
     * Case 15 when the target is not an off-road details screen. Fills the training or demo
     * request details, then the district managers, then the uploaded images fragment, in that
     * order, after the usual progress, error and null-payload checks.
     */
    private final void showTrainingRequestDetails(Object o) {
        TrainingRequestDetailsAtivity activity = (TrainingRequestDetailsAtivity) this.target;
        ApiResult result = (ApiResult) o;
        if (result.loading) {
            ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
        } else {
            ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
        }
        ApiError error = result.error;
        // Stays null unless the payload has at least one uploaded image, and the fallback further
        // down turns that null into an empty list.
        ArrayList images = null;
        if (error != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
        } else {
            TrainingDemoDetails data = (TrainingDemoDetails) result.data;
            if (data != null) {
                ((TextView) activity._$_findCachedViewById(IdResources.txtRequestId)).setText(String.valueOf(data.getId()));
                TextView standardRemarkView = (TextView) activity._$_findCachedViewById(IdResources.txtStandardRemark);
                ServerModel standardRemark = data.getStandardRemark();
                String remark;
                if (standardRemark != null) {
                    remark = standardRemark.getName();
                } else {
                    remark = null;
                }
                if (!Boolean.valueOf(!(remark == null || remark.length() == 0))) {
                    remark = null;
                }
                String managersText = "-";
                standardRemarkView.setText(remark == null ? "-" : remark);
                TextView currentOdometerView = (TextView) activity._$_findCachedViewById(IdResources.txtCurrentOdometer);
                // String.valueOf never returns null, so only an empty string falls back to "-". A
                // null object would print as the text null.
                String currentOdometer = String.valueOf(data.getEndOdometer());
                if (!Boolean.valueOf(!(currentOdometer.length() == 0))) {
                    currentOdometer = null;
                }
                currentOdometerView.setText(currentOdometer == null ? "-" : currentOdometer);
                TextView previousOdometerView = (TextView) activity._$_findCachedViewById(IdResources.txtPreviousOdometer);
                String previousOdometer = String.valueOf(data.getStartOdometer());
                if (!Boolean.valueOf(!(previousOdometer.length() == 0))) {
                    previousOdometer = null;
                }
                previousOdometerView.setText(previousOdometer == null ? "-" : previousOdometer);
                TextView traineesView = (TextView) activity._$_findCachedViewById(IdResources.txtNumberOfTrainees);
                String trainees = data.getNoOfTrainees();
                if (!Boolean.valueOf(!(trainees == null || trainees.length() == 0))) {
                    trainees = null;
                }
                traineesView.setText(trainees == null ? "-" : trainees);
                TextView placeView = (TextView) activity._$_findCachedViewById(IdResources.txtPlace);
                String place = data.getPlace();
                if (!Boolean.valueOf(!(place == null || place.length() == 0))) {
                    place = null;
                }
                placeView.setText(place == null ? "-" : place);
                TextView purposeView = (TextView) activity._$_findCachedViewById(IdResources.txtPurposeTraining);
                String purpose = data.getPurposeOfTraining();
                if (!Boolean.valueOf(!(purpose == null || purpose.length() == 0))) {
                    purpose = null;
                }
                purposeView.setText(purpose == null ? "-" : purpose);
                TextView trainingByView = (TextView) activity._$_findCachedViewById(IdResources.txtTrainingBy);
                String trainingBy = data.getTrainingBy();
                if (!Boolean.valueOf(!(trainingBy == null || trainingBy.length() == 0))) {
                    trainingBy = null;
                }
                trainingByView.setText(trainingBy == null ? "-" : trainingBy);
                TextView trainingDateView = (TextView) activity._$_findCachedViewById(IdResources.txtTrainingDate);
                // The training date is formatted with DateUtils.formatSlashDate when present, and
                // shows "-" when it is absent.
                Date training = data.getTrainingDate();
                String trainingDate;
                if (training != null) {
                    trainingDate = DateUtils.formatSlashDate(training);
                } else {
                    trainingDate = null;
                }
                if (!Boolean.valueOf(!(trainingDate == null || trainingDate.length() == 0))) {
                    trainingDate = null;
                }
                trainingDateView.setText(trainingDate == null ? "-" : trainingDate);
                TextView remarkView = (TextView) activity._$_findCachedViewById(IdResources.txtRemark);
                String otherRemark = data.getRemark();
                if (!Boolean.valueOf(!(otherRemark == null || otherRemark.length() == 0))) {
                    otherRemark = null;
                }
                remarkView.setText(otherRemark == null ? "-" : otherRemark);
                Iterable districtManagers = data.getDistrictManager();
                if (districtManagers != null) {
                    ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districtManagers, 10));
                    int index = 0;
                    for (Object item : districtManagers) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        ServerModel manager = (ServerModel) item;
                        managersText = ViewInflater.appendItem(new StringBuilder(managersText), index > 0 ? " , " : "", manager);
                        mapped.add(Unit.INSTANCE);
                        index = next;
                    }
                }
                ((TextView) activity._$_findCachedViewById(IdResources.txtDistrictManager)).setText(managersText);
                // An image list that is null or empty leaves images null. An empty list is still
                // handed to the fragment, so the image area is always rebuilt.
                ArrayList<String> uploadedImages = data.getUploadedImages();
                if (Boolean.valueOf(!(uploadedImages == null || uploadedImages.isEmpty()))) {
                    images = uploadedImages;
                }
                ArrayList imageList = images == null ? new ArrayList<>() : images;
                FragmentManager manager = activity.getSupportFragmentManager();
                // Each successful result starts a new transaction. The same fragment code is
                // repeated in showUploadedImages and in case 7.
                FragmentTransaction transaction = manager.beginTransaction();
                UploadedImagesFragment imagesFragment = new UploadedImagesFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("uploadedImages", imageList);
                imagesFragment.setArguments(bundle);
                // The replace call swaps out whatever fragment sits in frameAddedImages, so a
                // second result leaves one image fragment rather than two. The tag lets the
                // fragment be found later.
                transaction.replace(R.id.frameAddedImages, imagesFragment, "UploadedImagesFrag");
                transaction.commit();
            }
        }
    }

    /**
     * Fills an off-road request's details for the supervisor, as case 7 does for a tyre request.
     * The approve/reject bar stays hidden while loading and on view-only screens.
     */
    private final void showOffroadDetails(Object o) {
        // Reached through case 15 when the target is the off-road details screen. Case 3 handles
        // the same screen's update result, not its details.
        OffroadMaintenanceDetailsActivity activity = (OffroadMaintenanceDetailsActivity) this.target;
        ApiResult result = (ApiResult) o;
        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(result.loading ? View.VISIBLE : View.GONE);
        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom))
                .setVisibility(result.loading || activity.getViewOnly() ? View.GONE : View.VISIBLE);
        // Returning early skips every field update, so the screen keeps any earlier values behind
        // the error dialog.
        if (result.error != null) {
            ApiErrorMessagesKt.showErrorDialog(result.error, activity.getSupportFragmentManager(), activity, "", "");
            return;
        }
        OffroadMaintenanceDetailsModel data = (OffroadMaintenanceDetailsModel) result.data;
        // A null payload leaves the fields untouched, just as it does in the other detail
        // handlers.
        if (data == null) {
            return;
        }
        ((TextView) activity._$_findCachedViewById(IdResources.txtRequestId)).setText(String.valueOf(data.getRequestId()));
        // A missing remark object becomes null before orDash, so the field shows "-".
        ServerModel standardRemark = data.getStandardRemark();
        ((TextView) activity._$_findCachedViewById(IdResources.txtStandardRemark)).setText(orDash(standardRemark != null ? standardRemark.getName() : null));
        ((TextView) activity._$_findCachedViewById(IdResources.txtCurrentOdometer)).setText(orDash(data.getEndOdometer()));
        ((TextView) activity._$_findCachedViewById(IdResources.txtExpectedDate))
                .setText(orDash(data.getExpectedDate() != null ? DateUtils.formatSlashDate(data.getExpectedDate()) : null));
        ((TextView) activity._$_findCachedViewById(IdResources.txtRemark)).setText(orDash(data.getRemark()));
        ((TextView) activity._$_findCachedViewById(IdResources.txtEstimatedCost)).setText(orDash(data.getEstimateCost()));
        ((TextView) activity._$_findCachedViewById(IdResources.txtApprovedCost)).setText(orDash(data.getApprovedCost()));
        // The rejection block is shown only when this remark is non-empty. The remark field is
        // filled either way, with "-" when it is empty.
        String rejection = data.getOtherUserRemark();
        ((LinearLayout) activity._$_findCachedViewById(IdResources.layoutRejected))
                .setVisibility(rejection == null || rejection.length() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) activity._$_findCachedViewById(IdResources.txtOtherRemark)).setText(orDash(rejection));
        ((TextView) activity._$_findCachedViewById(IdResources.txtInformedTo)).setText(joined(data.getInformedTo(), null));
        ((TextView) activity._$_findCachedViewById(IdResources.txtDistrictManager)).setText(joined(null, data.getDistrictManagers()));
        // Runs last, after every text field is set. It needs the activity's own fragment manager
        // because it puts the fragment into the activity's frameAddedImages.
        showUploadedImages(activity.getSupportFragmentManager(), data.getUploadedImages());
    }

    /**
     * Fills a preventive request's details for the supervisor, as the off-road case does.
     */
    private final void showPreventiveDetails(Object o) {
        // Case 16. Works the same way as showOffroadDetails for the preventive screen, but fills
        // the previous odometer instead of the current one and reads the manager list through
        // getDistrictManager. Case 4 handles this screen's update result.
        PreventiveMaintenanceDetailsActivity activity = (PreventiveMaintenanceDetailsActivity) this.target;
        ApiResult result = (ApiResult) o;
        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(result.loading ? View.VISIBLE : View.GONE);
        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom))
                .setVisibility(result.loading || activity.getViewOnly() ? View.GONE : View.VISIBLE);
        // An error shows the dialog and returns before any field or the image area changes.
        if (result.error != null) {
            ApiErrorMessagesKt.showErrorDialog(result.error, activity.getSupportFragmentManager(), activity, "", "");
            return;
        }
        PreventiveMaintenanceDetails data = (PreventiveMaintenanceDetails) result.data;
        // With no payload there is nothing to show, so the method returns without changing any
        // field.
        if (data == null) {
            return;
        }
        ((TextView) activity._$_findCachedViewById(IdResources.txtRequestId)).setText(String.valueOf(data.getRequestId()));
        ServerModel standardRemark = data.getStandardRemark();
        ((TextView) activity._$_findCachedViewById(IdResources.txtStandardRemark)).setText(orDash(standardRemark != null ? standardRemark.getName() : null));
        ((TextView) activity._$_findCachedViewById(IdResources.txtPreviousOdometer)).setText(orDash(data.getPreviousOdometer()));
        ((TextView) activity._$_findCachedViewById(IdResources.txtExpectedDate))
                .setText(orDash(data.getExpectedDate() != null ? DateUtils.formatSlashDate(data.getExpectedDate()) : null));
        ((TextView) activity._$_findCachedViewById(IdResources.txtRemark)).setText(orDash(data.getRemark()));
        ((TextView) activity._$_findCachedViewById(IdResources.txtEstimatedCost)).setText(orDash(data.getEstimateCost()));
        ((TextView) activity._$_findCachedViewById(IdResources.txtApprovedCost)).setText(orDash(data.getApprovedCost()));
        // The same value drives both the visibility of layoutRejected and the text of
        // txtOtherRemark.
        String rejection = data.getOtherUserRemark();
        ((LinearLayout) activity._$_findCachedViewById(IdResources.layoutRejected))
                .setVisibility(rejection == null || rejection.length() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) activity._$_findCachedViewById(IdResources.txtOtherRemark)).setText(orDash(rejection));
        ((TextView) activity._$_findCachedViewById(IdResources.txtInformedTo)).setText(joined(data.getInformedTo(), null));
        ((TextView) activity._$_findCachedViewById(IdResources.txtDistrictManager)).setText(joined(null, data.getDistrictManager()));
        // The image fragment is replaced even when the list is null, and null is turned into an
        // empty list inside the helper.
        showUploadedImages(activity.getSupportFragmentManager(), data.getUploadedImages());
    }

    /**
     * Turns null or "" into "-" and returns any other string as it is. For example, "" gives "-"
     * and "12000" stays "12000".
     */
    private static String orDash(String value) {
        return value == null || value.length() == 0 ? "-" : value;
    }

    /**
     * Names joined by " , ", from plain texts or from server models.
     */
    private static String joined(List<String> texts, List<ServerModel> models) {
        StringBuilder builder = new StringBuilder();
        // The loop count comes from whichever list is used, so mixing a longer models list with a
        // non-null texts list never reads models.
        int count = texts != null ? texts.size() : models != null ? models.size() : 0;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(" , ");
            }
            // A null entry in texts appends the text null, and a null ServerModel entry throws a
            // NullPointerException on getName.
            builder.append(texts != null ? texts.get(i) : models.get(i).getName());
        }
        return builder.toString();
    }

    /**
     * The uploaded images go below the details, as on the training and tyre screens.
     */
    private static void showUploadedImages(androidx.fragment.app.FragmentManager manager, ArrayList<String> images) {
        UploadedImagesFragment imagesFragment = new UploadedImagesFragment();
        Bundle bundle = new Bundle();
        // A null list is replaced with an empty ArrayList, so the fragment always gets a list and
        // never null.
        bundle.putStringArrayList("uploadedImages", images != null ? images : new ArrayList<>());
        imagesFragment.setArguments(bundle);
        // The replace call removes any fragment already in frameAddedImages. The commit is
        // asynchronous, so the new fragment appears after the current message on the main thread
        // is handled.
        manager.beginTransaction().replace(R.id.frameAddedImages, imagesFragment, "UploadedImagesFrag").commit();
    }

    /**
     * Default case. Feeds the visitors list of a VisitorsParamedicFragment the same way
     * showTrainingList feeds trainings: the list is replaced as a whole on success, and the error
     * state appears only when no adapter is attached.
     */
    private final void showVisitorList(Object o) {
        VisitorsParamedicFragment fragment = (VisitorsParamedicFragment) this.target;
        ApiResult result = (ApiResult) o;
        if (result.loading) {
            ((RecyclerViewExtended) fragment._$_findCachedViewById(IdResources.recVisitors)).showLoading();
        } else {
            ((RecyclerViewExtended) fragment._$_findCachedViewById(IdResources.recVisitors)).hideLoading();
        }
        ApiError error = result.error;
        Unit none = null;
        if (error != null) {
            int recVisitors = IdResources.recVisitors;
            // If the recycler already has an adapter, an error leaves the current rows and shows
            // no error.
            if ((((RecyclerViewExtended) fragment._$_findCachedViewById(recVisitors)).getAdapter() != null ? Unit.INSTANCE : none) == null) {
                ((RecyclerViewExtended) fragment._$_findCachedViewById(recVisitors)).showError();
            }
        } else {
            List visitors = (List) result.data;
            if (visitors != null) {
                VisitorsAdapter adapter = fragment.adapter;
                // The whole visitor list is swapped in and notified, and then the adapter is set
                // on the recycler again.
                adapter.visitors = visitors;
                adapter.notifyDataSetChanged();
                RecyclerViewExtended recycler = (RecyclerViewExtended) fragment._$_findCachedViewById(IdResources.recVisitors);
                recycler.setAdapter(fragment.adapter);
            }
        }
    }

    @Override
    public final void onChanged(Object o) {
        int type = this.type;
        // Always true. Case 7 uses it as the result of its image-list test when the list is null
        // or empty.
        boolean isEmpty = true;
        ArrayList imageList = null;
        Object images = null;
        switch (type) {
            // Case 0. The payload is the vehicle's current off-road status. It decides whether the
            // maintenance request list opens directly or a bottom sheet first asks the user to
            // update the status.
            case 0:
                {
                    SelectMaintenanceTypeActivity activity = (SelectMaintenanceTypeActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    // While loading, the maintenance type choices are hidden behind the progress
                    // layout. They reappear on every non-loading emission, including error ones.
                    if (result.loading) {
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.lytProgress)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.lytMaintenanceType)).setVisibility(View.GONE);
                    } else {
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.lytProgress)).setVisibility(View.GONE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.lytMaintenanceType)).setVisibility(View.VISIBLE);
                    }
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        // This screen passes its own context field to the error dialog rather than
                        // the activity.
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity.context, "", "");
                    } else {
                        OffRoadStatusModel data = (OffRoadStatusModel) result.data;
                        if (data != null) {
                            Intent intent;
                            OffRoadStatusModel.ServerStatus maintenanceFor;
                            // An ONLINE vehicle always opens the request list, filtered by the
                            // maintenance kind the user picked in the view model.
                            if (data.getStatus() == OffRoadStatusModel.ServerStatus.ONLINE) {
                                intent = new Intent(activity, MaintenanceRequestListActivity.class);
                                SelectMaintenanceTypeViewModel viewModel = activity.viewModel;
                                maintenanceFor = viewModel.maintenanceFor;
                            } else {
                                OffRoadStatusModel.ServerStatus status = data.getStatus();
                                SelectMaintenanceTypeViewModel viewModel = activity.viewModel;
                                // When the vehicle is off-road for a kind other than the one
                                // picked, the list is not opened. A bottom sheet explains the
                                // current status instead.
                                if (status != viewModel.maintenanceFor) {
                                    // All three intents are built up front and handed to
                                    // UpdateStatusListener together with the status data. Only the
                                    // filling intent gets extras here.
                                    Intent requestListIntent = new Intent(activity, MaintenanceRequestListActivity.class);
                                    Intent fillingIntent = new Intent(activity, UpdateFillingStatusActivity.class);
                                    Intent dashboardIntent = new Intent(activity, DashboardActivity.class);
                                    // The title uses the busy string only for BUSY, and every
                                    // other mismatched status, standby fillings included, gets the
                                    // stand-by title.
                                    String title = activity.getString(data.getStatus() == OffRoadStatusModel.ServerStatus.BUSY ? R.string.busy
                                            : R.string.stand_by);
                                    OffRoadStatusModel.ServerStatus offRoadStatus = data.getStatus();
                                    int messageId;
                                    String message;
                                    // Maintenance kinds and fillings use one format string with
                                    // the kind's label. BUSY and any unlisted status each use a
                                    // fixed message of their own.
                                    switch (offRoadStatus) {
                                        case TYRE_LIFE:
                                            message = activity.getString(R.string.ambulance_offline_status,
                                                    activity.getString(R.string.tyre_life_maintenance));
                                            break;
                                        case ACCIDENTAL:
                                            message = activity.getString(R.string.ambulance_offline_status,
                                                    activity.getString(R.string.accidental_maintenance));
                                            break;
                                        case OFF_ROAD_ON_ROAD:
                                            message = activity.getString(R.string.ambulance_offline_status,
                                                    activity.getString(R.string.off_road_maintenance));
                                            break;
                                        case PREVENTIVE:
                                            message = activity.getString(R.string.ambulance_offline_status,
                                                    activity.getString(R.string.preventive_maintenance));
                                            break;
                                        case BREAKDOWN:
                                            message = activity.getString(R.string.ambulance_offline_status,
                                                    activity.getString(R.string.breakdown_maintenance));
                                            break;
                                        case STANDBY_FUEL:
                                            {
                                                // The filling kind tells the filling screen which
                                                // station type to use. Only the two standby filling
                                                // statuses set it.
                                                fillingIntent.putExtra("FillingType", StationType.FUEL);
                                                message = activity.getString(R.string.ambulance_offline_status,
                                                        activity.getString(R.string.fuel_filling));
                                                break;
                                            }
                                        case STANDBY_OXYGEN:
                                            {
                                                fillingIntent.putExtra("FillingType", StationType.OXYGEN);
                                                message = activity.getString(R.string.ambulance_offline_status,
                                                        activity.getString(R.string.oxygen_filling));
                                                break;
                                            }
                                        case BUSY:
                                            // messageId is assigned only in the BUSY and default
                                            // branches, because the other branches build their
                                            // message from the format string.
                                            messageId = R.string.ambulance_offline_status_busy;
                                            message = activity.getString(messageId);
                                            break;
                                        default:
                                            messageId = R.string.ambulance_offline;
                                            message = activity.getString(messageId);
                                            break;
                                    }
                                    UpdateStatusListener listener = new UpdateStatusListener(data, fillingIntent, activity, dashboardIntent, requestListIntent);
                                    // The sheet is shown under the tag "ErrorBSDialog" with
                                    // "Update" as its button text. The listener gets control when
                                    // that button is used.
                                    new ErrorBottomSheet(title, message, false, false, null, null, "Update", listener, null, null,
                                            1656).show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                                    // Returning here skips the startActivity call at the bottom,
                                    // so a mismatch never opens the list.
                                    return;
                                }
                                // An off-road status that matches the picked kind opens the list
                                // filtered by the server's status, which at this point equals the
                                // picked one.
                                intent = new Intent(activity, MaintenanceRequestListActivity.class);
                                maintenanceFor = data.getStatus();
                            }
                            // The list screen reads this extra to know which maintenance kind to
                            // show.
                            intent.putExtra("maintenanceFor", maintenanceFor);
                            activity.startActivity(intent);
                        }
                    }
                    return;
                }
            // Case 1. Handles the result of updating an accidental request. Loading hides the
            // bottom action bar so it cannot be used again mid-request, and success closes the
            // screen with a toast.
            case 1:
                {
                    AccidentalMaintenanceDetailsActivity activity = (AccidentalMaintenanceDetailsActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    if (result.loading) {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.GONE);
                    } else {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.VISIBLE);
                    }
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
                    } else if ((JsonNode) result.data != null) {
                        Toast.makeText(activity, "Request updated successfully.", Toast.LENGTH_LONG).show();
                        // Finishing returns the user to the previous screen. A failed update keeps
                        // the screen open behind the error dialog.
                        activity.finish();
                    }
                    return;
                }
            // Case 2. Handles the result of updating a breakdown request in the same way as case
            // 1, except that the payload is checked only for null with no cast.
            case 2:
                {
                    BreakdownMaintenanceDetailsActivity activity = (BreakdownMaintenanceDetailsActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    if (result.loading) {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.GONE);
                    } else {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.VISIBLE);
                    }
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
                    } else if (result.data != null) {
                        Toast.makeText(activity, "Request updated successfully.", Toast.LENGTH_LONG).show();
                        // Any non-null payload counts as success and closes the screen.
                        activity.finish();
                    }
                    return;
                }
            // Case 3. Handles the result of updating an off-road request. Its details are filled
            // by case 15, while this case only reports the update outcome and closes the screen.
            case 3:
                {
                    OffroadMaintenanceDetailsActivity activity = (OffroadMaintenanceDetailsActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    if (result.loading) {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.GONE);
                    } else {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.VISIBLE);
                    }
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
                    } else if ((JsonNode) result.data != null) {
                        Toast.makeText(activity, "Request updated successfully.", Toast.LENGTH_LONG).show();
                        activity.finish();
                    }
                    return;
                }
            // Case 4. Handles the result of updating a preventive request, in the same way as case
            // 3. Its details come from case 16.
            case 4:
                {
                    PreventiveMaintenanceDetailsActivity activity = (PreventiveMaintenanceDetailsActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    if (result.loading) {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.GONE);
                    } else {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
                        ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.VISIBLE);
                    }
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
                    } else if ((JsonNode) result.data != null) {
                        // The toast uses a fixed English text rather than a string resource.
                        Toast.makeText(activity, "Request updated successfully.", Toast.LENGTH_LONG).show();
                        activity.finish();
                    }
                    return;
                }
            // Case 5. Handles the result of sending a re-request. Loading hides the submit button,
            // and success shows a toast naming the maintenance kind and then closes the screen.
            case 5:
                {
                    RerequestMaintenanceActivity activity = (RerequestMaintenanceActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    if (result.loading) {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                        ((Button) activity._$_findCachedViewById(IdResources.btnSubmit)).setVisibility(View.GONE);
                    } else {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
                        ((Button) activity._$_findCachedViewById(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                    }
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        // The dialog gets the screen's context field, in the same way as case 0.
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity.context, "", "");
                    } else if (result.data != null) {
                        RerequestViewModel viewModel = activity.viewModel;
                        OffRoadStatusModel.ServerStatus maintenanceFor = viewModel.requestFilter;
                        int mapped;
                        // The filter is mapped to a position from 1 to 5 in a fixed order, for
                        // example ACCIDENTAL to 2 and BREAKDOWN to 5. A null filter gives -1, and
                        // a status outside the list gives -1 + 1 = 0. Both of those reach default,
                        // so no toast appears.
                        if (maintenanceFor == null) {
                            mapped = -1;
                        } else {
                            mapped = java.util.Arrays.asList(OffRoadStatusModel.ServerStatus.TYRE_LIFE, OffRoadStatusModel.ServerStatus.ACCIDENTAL, OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD, OffRoadStatusModel.ServerStatus.PREVENTIVE, OffRoadStatusModel.ServerStatus.BREAKDOWN).indexOf(maintenanceFor) + 1;
                        }
                        switch (mapped) {
                            case 1:
                                Toast.makeText(activity.context, activity.getString(R.string.on_road_off_road_rerequest_sent,
                                        activity.getString(R.string.tyre_life_maintenance)), Toast.LENGTH_LONG).show();
                                break;
                            case 2:
                                Toast.makeText(activity.context, activity.getString(R.string.on_road_off_road_rerequest_sent,
                                        activity.getString(R.string.accidental_maintenance)), Toast.LENGTH_LONG).show();
                                break;
                            case 3:
                                Toast.makeText(activity.context, activity.getString(R.string.on_road_off_road_rerequest_sent,
                                        activity.getString(R.string.off_road_maintenance)), Toast.LENGTH_LONG).show();
                                break;
                            case 4:
                                Toast.makeText(activity.context, activity.getString(R.string.on_road_off_road_rerequest_sent,
                                        activity.getString(R.string.preventive_maintenance)), Toast.LENGTH_LONG).show();
                                break;
                            case 5:
                                Toast.makeText(activity.context, activity.getString(R.string.on_road_off_road_rerequest_sent,
                                        activity.getString(R.string.breakdown_maintenance)), Toast.LENGTH_LONG).show();
                                break;
                            default:
                                break;
                        }
                        // The screen finishes after any successful re-request, whether or not a
                        // toast was shown.
                        activity.finish();
                    }
                    return;
                }
            // Case 6. Handles the maintenance request list. There is no loading handling, and a
            // null result does nothing. A successful list replaces the adapter's items and also
            // sums up the list's status in the view model.
            case 6:
                {
                    MaintenanceRequestListActivity activity = (MaintenanceRequestListActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    // The null check on result comes before the error check, so a null emission
                    // does not throw here.
                    if (result != null && result.error != null) {
                        int recObdeMexRequest = IdResources.recObdeMexRequest;
                        // As in the other list cases, the error state appears only when no adapter
                        // is attached yet.
                        if ((((RecyclerViewExtended) activity._$_findCachedViewById(recObdeMexRequest)).getAdapter() != null ? Unit.INSTANCE : images) == null) {
                            ((RecyclerViewExtended) activity._$_findCachedViewById(recObdeMexRequest)).showError();
                        }
                    } else if (result != null) {
                        List requests = (List) result.data;
                        if (requests != null) {
                            MaintenanceAdapter adapter = activity.adapter;
                            // A null adapter skips the item update, but setAdapter below still
                            // runs and passes that null.
                            if (adapter != null) {
                                adapter.items = requests;
                                adapter.notifyDataSetChanged();
                            }
                            ((RecyclerViewExtended) activity._$_findCachedViewById(IdResources.recObdeMexRequest)).setAdapter(activity.adapter);
                            MaintenanceViewModel viewModel = activity.viewModel;
                            // The overall status follows a fixed priority: any REJECTED request
                            // wins, then any APPROVED one, then any PENDING one, and otherwise
                            // OTHER. For example, [PENDING, APPROVED] gives APPROVED, and an empty
                            // list gives OTHER.
                            ArrayList rejected = new ArrayList<>();
                            Iterator iterator = requests.iterator();
                            while (iterator.hasNext()) {
                                Object request = iterator.next();
                                if (((MaintenanceRequest) request).getStatusType() == MaintenanceRequest.MaintenanceStatus.REJECTED) {
                                    rejected.add(request);
                                }
                            }
                            MaintenanceRequest.MaintenanceStatus status;
                            if (!rejected.isEmpty()) {
                                status = MaintenanceRequest.MaintenanceStatus.REJECTED;
                            } else {
                                ArrayList approved = new ArrayList<>();
                                Iterator approvedIterator = requests.iterator();
                                while (approvedIterator.hasNext()) {
                                    Object request = approvedIterator.next();
                                    if (((MaintenanceRequest) request).getStatusType() == MaintenanceRequest.MaintenanceStatus.APPROVED) {
                                        approved.add(request);
                                    }
                                }
                                if (!approved.isEmpty()) {
                                    status = MaintenanceRequest.MaintenanceStatus.APPROVED;
                                } else {
                                    ArrayList pending = new ArrayList<>();
                                    Iterator pendingIterator = requests.iterator();
                                    while (pendingIterator.hasNext()) {
                                        Object request = pendingIterator.next();
                                        if (((MaintenanceRequest) request).getStatusType() == MaintenanceRequest.MaintenanceStatus.PENDING) {
                                            pending.add(request);
                                        }
                                    }
                                    status = !pending.isEmpty() ? MaintenanceRequest.MaintenanceStatus.PENDING : MaintenanceRequest.MaintenanceStatus.OTHER;
                                }
                            }
                            // postValue hands the value to the main thread later, so observers of
                            // status see it after this call returns. If several posts come in
                            // before that happens, only the last one is delivered.
                            viewModel.status.postValue(status);
                        }
                    }
                    return;
                }
            // Case 7. Fills the tyre request detail screen that ObdeMexMaintenanceDetailsActivity
            // shows. It handles the bottom bar, then an error or the fields, then the district
            // managers, and last the images fragment.
            case 7:
                {
                    ObdeMexMaintenanceDetailsActivity activity = (ObdeMexMaintenanceDetailsActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    View view;
                    if (result.loading) {
                        ((ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                        // While loading, the bottom bar is picked to be hidden below. When loading
                        // ends, the progress bar is picked instead.
                        view = (LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom);
                    } else {
                        // The default of true means the bottom bar stays hidden unless the
                        // launching intent sets viewOnly to false.
                        if (activity.getIntent().getBooleanExtra("viewOnly", true)) {
                            ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.GONE);
                        } else {
                            ((LinearLayout) activity._$_findCachedViewById(IdResources.refLytBottom)).setVisibility(View.VISIBLE);
                        }
                        view = (ProgressBar) activity._$_findCachedViewById(IdResources.progressDetails);
                    }
                    // One call hides whichever view was picked above. While loading, the progress
                    // bar was already made visible and the bottom bar is now hidden.
                    view.setVisibility(View.GONE);
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
                    } else {
                        ObdeMexMaintenanceDetails data = (ObdeMexMaintenanceDetails) result.data;
                        if (data == null) {
                            // Returning here also skips the images fragment, so a null payload
                            // leaves the image area as it was.
                            return;
                        }
                        ((TextView) activity._$_findCachedViewById(IdResources.txtStockRequestId)).setText(String.valueOf(data.getRequestId()));
                        TextView standardRemarkView = (TextView) activity._$_findCachedViewById(IdResources.txtStandardRemark);
                        ServerModel standardRemark = data.getStandardRemark();
                        String remark;
                        if (standardRemark != null) {
                            remark = standardRemark.getName();
                        } else {
                            remark = null;
                        }
                        if (!Boolean.valueOf(!(remark == null || remark.length() == 0))) {
                            remark = null;
                        }
                        // Fallback text for the other-user remark further down. The earlier fields
                        // use the literal "-" instead.
                        String placeholder = "-";
                        standardRemarkView.setText(remark == null ? "-" : remark);
                        TextView currentOdometerView = (TextView) activity._$_findCachedViewById(IdResources.txtCurrentOdometer);
                        // On this screen the current odometer field is filled from the start
                        // odometer.
                        String currentOdometer = data.getStartOdometer();
                        if (!Boolean.valueOf(!(currentOdometer == null || currentOdometer.length() == 0))) {
                            currentOdometer = null;
                        }
                        currentOdometerView.setText(currentOdometer == null ? "-" : currentOdometer);
                        TextView expectedDateView = (TextView) activity._$_findCachedViewById(IdResources.txtExpectedDate);
                        Date expected = data.getExpectedDate();
                        String expectedDate;
                        if (expected != null) {
                            expectedDate = DateUtils.formatSlashDate(expected);
                        } else {
                            expectedDate = null;
                        }
                        if (!Boolean.valueOf(!(expectedDate == null || expectedDate.length() == 0))) {
                            expectedDate = null;
                        }
                        expectedDateView.setText(expectedDate == null ? "-" : expectedDate);
                        TextView remarkView = (TextView) activity._$_findCachedViewById(IdResources.txtRemark);
                        String requestRemark = data.getRemark();
                        if (!Boolean.valueOf(!(requestRemark == null || requestRemark.length() == 0))) {
                            requestRemark = null;
                        }
                        remarkView.setText(requestRemark == null ? "-" : requestRemark);
                        TextView estimatedCostView = (TextView) activity._$_findCachedViewById(IdResources.txtEstimatedCost);
                        String estimatedCost = data.getEstimateCost();
                        if (!Boolean.valueOf(!(estimatedCost == null || estimatedCost.length() == 0))) {
                            estimatedCost = null;
                        }
                        estimatedCostView.setText(estimatedCost == null ? "-" : estimatedCost);
                        TextView tyreRemarkView = (TextView) activity._$_findCachedViewById(IdResources.txtTyreRemark);
                        String tyreRemark = data.getTyreRemark();
                        if (!Boolean.valueOf(!(tyreRemark == null || tyreRemark.length() == 0))) {
                            tyreRemark = null;
                        }
                        tyreRemarkView.setText(tyreRemark == null ? "-" : tyreRemark);
                        TextView tyreModelView = (TextView) activity._$_findCachedViewById(IdResources.txtTyreModel);
                        String tyreModel = data.getTyreModel();
                        if (!Boolean.valueOf(!(tyreModel == null || tyreModel.length() == 0))) {
                            tyreModel = null;
                        }
                        tyreModelView.setText(tyreModel == null ? "-" : tyreModel);
                        TextView tyreTypeView = (TextView) activity._$_findCachedViewById(IdResources.txtTyreType);
                        String tyreType = data.getTyreType();
                        if (!Boolean.valueOf(!(tyreType == null || tyreType.length() == 0))) {
                            tyreType = null;
                        }
                        tyreTypeView.setText(tyreType == null ? "-" : tyreType);
                        TextView uidView = (TextView) activity._$_findCachedViewById(IdResources.txtUID);
                        String uid = data.getUidNo();
                        if (!Boolean.valueOf(!(uid == null || uid.length() == 0))) {
                            uid = null;
                        }
                        uidView.setText(uid == null ? "-" : uid);
                        TextView approvedCostView = (TextView) activity._$_findCachedViewById(IdResources.txtApprovedCost);
                        String approvedCost = data.getApprovedCost();
                        if (!Boolean.valueOf(!(approvedCost == null || approvedCost.length() == 0))) {
                            approvedCost = null;
                        }
                        approvedCostView.setText(approvedCost == null ? "-" : approvedCost);
                        String rejectionRemark = data.getOtherUserRemark();
                        // The condition is coded as an int: 0 means the remark is non-empty and
                        // shows the rejection layout, and 1 means it is null or empty and hides
                        // it.
                        if ((rejectionRemark != null && rejectionRemark.length() != 0 ? 0 : 1) == 0) {
                            ((LinearLayout) activity._$_findCachedViewById(IdResources.layoutRejected)).setVisibility(View.VISIBLE);
                        } else {
                            ((LinearLayout) activity._$_findCachedViewById(IdResources.layoutRejected)).setVisibility(View.GONE);
                        }
                        TextView otherRemarkView = (TextView) activity._$_findCachedViewById(IdResources.txtOtherRemark);
                        String otherRemark = data.getOtherUserRemark();
                        if (!Boolean.valueOf(!(otherRemark == null || otherRemark.length() == 0))) {
                            otherRemark = null;
                        }
                        otherRemarkView.setText(otherRemark != null ? otherRemark : placeholder);
                        Iterable informedTo = data.getInformedTo();
                        // The manager text starts empty here, so a null manager list leaves the
                        // field blank rather than showing "-".
                        String managersText = "";
                        String informedText;
                        if (informedTo != null) {
                            int size = CollectionsKt.collectionSizeOrDefault(informedTo, 10);
                            ArrayList mapped = new ArrayList<>(size);
                            int index = 0;
                            informedText = "";
                            // The informed-to entries are plain strings, so they are joined
                            // directly with " , " between them. For example, ["A", "B"] gives "A ,
                            // B".
                            for (Object item : informedTo) {
                                int next = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                String name = (String) item;
                                informedText = new StringBuilder(informedText).append(index > 0 ? " , " : "").append(name).toString();
                                mapped.add(Unit.INSTANCE);
                                index = next;
                            }
                        } else {
                            informedText = "";
                        }
                        ((TextView) activity._$_findCachedViewById(IdResources.txtInformedTo)).setText(informedText);
                        Iterable districtManagers = data.getDistrictManager();
                        if (districtManagers != null) {
                            int size = CollectionsKt.collectionSizeOrDefault(districtManagers, 10);
                            ArrayList mapped = new ArrayList<>(size);
                            int index = 0;
                            // The text is reset to "" before appending, so the first manager is
                            // appended to an empty start.
                            managersText = "";
                            for (Object item : districtManagers) {
                                int next = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                ServerModel manager = (ServerModel) item;
                                managersText = ViewInflater.appendItem(new StringBuilder(managersText), index > 0 ? " , " : "", manager);
                                mapped.add(Unit.INSTANCE);
                                index = next;
                            }
                        }
                        ((TextView) activity._$_findCachedViewById(IdResources.txtDistrictManager)).setText(managersText);
                        ArrayList<String> uploadedImages = data.getUploadedImages();
                        // With isEmpty always true, the condition is true only for a non-empty
                        // list. For example, a list with 2 paths is used as it is, while a null or
                        // empty list leaves images null for the fallback below.
                        if (Boolean.valueOf(!(uploadedImages != null && !uploadedImages.isEmpty() ? false : isEmpty))) {
                            imageList = uploadedImages;
                            images = imageList;
                        }
                        // With no usable images, an empty list is still passed, so the fragment is
                        // always replaced.
                        if (images == null) {
                            imageList = new ArrayList<>();
                            images = imageList;
                        }
                        FragmentManager manager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        UploadedImagesFragment imagesFragment = new UploadedImagesFragment();
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("uploadedImages", imageList);
                        imagesFragment.setArguments(bundle);
                        // This replaces any earlier image fragment in the container, so each new
                        // detail result shows only its own images.
                        transaction.replace(R.id.frameAddedImages, imagesFragment, "UploadedImagesFrag");
                        transaction.commit();
                    }
                    return;
                }
            // Case 8. Handles the result of submitting non-unit medicines from a fragment. Loading
            // swaps the submit button for a progress bar, and success opens the consumable details
            // screen for the same patient.
            case 8:
                {
                    NonUnitMedicinesFragment fragment = (NonUnitMedicinesFragment) this.target;
                    ApiResult result = (ApiResult) o;
                    if (result.loading) {
                        ((ProgressBar) fragment.findCachedView(IdResources.progressMedicines)).setVisibility(View.VISIBLE);
                        ((Button) fragment.findCachedView(IdResources.btnSubmit)).setVisibility(View.GONE);
                    } else {
                        ((ProgressBar) fragment.findCachedView(IdResources.progressMedicines)).setVisibility(View.GONE);
                        ((Button) fragment.findCachedView(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                    }
                    ApiError error = result.error;
                    if (error != null) {
                        // The error dialog is added to the fragment's child fragment manager and
                        // uses the fragment's stored activity as context.
                        androidx.fragment.app.FragmentManager manager = fragment.getChildFragmentManager();
                        FragmentActivity context = fragment.ctxt;
                        ApiErrorMessagesKt.showErrorDialog(error, manager, context, "", "");
                    } else if ((JsonNode) result.data != null) {
                        FragmentActivity context = fragment.ctxt;
                        Intent intent = new Intent(context, ConsumableDetailsActivity.class);
                        // The patient details are passed on so the next screen keeps working with
                        // the same patient.
                        intent.putExtra("patientDetails", fragment.getPatientDetails());
                        fragment.startActivity(intent);
                        FragmentActivity toastContext = fragment.ctxt;
                        // The toast uses the fragment's stored activity as context, so it is shown
                        // even as the new activity opens.
                        Toast.makeText(toastContext, fragment.getString(R.string.medicine_details_submitted_succesfully), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            // Case 9. Handles one page of fuel requests for a paged list. Pages are appended to
            // the adapter's list rather than replacing it, and a short or empty page marks the end
            // of the data.
            case 9:
                {
                    FuelRequestListActivity activity = (FuelRequestListActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    // This case has no loading handling. Errors both mark the list and open a
                    // dialog.
                    ApiError error = result.error;
                    if (error != null) {
                        int recOxygenFuelRequest = IdResources.recOxygenFuelRequest;
                        Unit shown;
                        // With an adapter attached, its state row shows the described error text.
                        // Without one, the recycler shows its own error state. The dialog appears
                        // in both cases.
                        if (((RecyclerViewExtended) activity._$_findCachedViewById(recOxygenFuelRequest)).getAdapter() != null) {
                            RecyclerViewExtended.StateAdapter stateAdapter = activity.adapter;
                            stateAdapter.showError(ApiErrorMessagesKt.describeError(error, activity, null));
                            shown = Unit.INSTANCE;
                        } else {
                            shown = null;
                        }
                        if (shown == null) {
                            ((RecyclerViewExtended) activity._$_findCachedViewById(recOxygenFuelRequest)).showError();
                        }
                        FragmentManager manager = activity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
                    } else {
                        List requests = (List) result.data;
                        if (requests == null) {
                            return;
                        }
                        RecyclerViewExtended.StateAdapter stateAdapter;
                        // A non-empty page is appended, and the item count is set from the new
                        // list size.
                        if (!requests.isEmpty()) {
                            FuelRequestAdapter adapter = activity.adapter;
                            adapter.requests.addAll(requests);
                            adapter.setItemCount(adapter.requests.size());
                            int size = requests.size();
                            FuelRequestListViewModel viewModel = activity.viewModel;
                            // A page shorter than the filter's page size is taken as the last one.
                            // For example, with a page size of 20, a page of 12 items is appended
                            // and then no-data is shown, so no further page is expected.
                            if (size < viewModel.getFilter().getPageSize()) {
                                stateAdapter = activity.adapter;
                                stateAdapter.showNoData();
                            }
                        } else {
                            // An empty page always ends with the no-data state.
                            RecyclerViewExtended.StateAdapter currentAdapter = activity.adapter;
                            if (currentAdapter.getItemCount() == 1) {
                                FuelRequestAdapter adapter = activity.adapter;
                                ArrayList emptyList = new ArrayList<>();
                                adapter.requests.addAll(emptyList);
                                adapter.setItemCount(adapter.requests.size());
                            }
                            stateAdapter = activity.adapter;
                            stateAdapter.showNoData();
                        }
                        int recOxygenFuelRequest = IdResources.recOxygenFuelRequest;
                        // The adapter is attached only once. Later pages update the same adapter
                        // in place.
                        if (((RecyclerViewExtended) activity._$_findCachedViewById(recOxygenFuelRequest)).getAdapter() == null) {
                            RecyclerViewExtended recycler = (RecyclerViewExtended) activity._$_findCachedViewById(recOxygenFuelRequest);
                            FuelRequestAdapter adapter = activity.adapter;
                            recycler.setAdapter(adapter);
                        }
                        RecyclerViewExtended.StateAdapter loadedAdapter = activity.adapter;
                        // Marks the current load as done, which runs after every successful page,
                        // including empty ones.
                        loadedAdapter.setLoaded();
                    }
                    return;
                }
            case 10:
                showOxygenRequestDetails(o);
                return;
            // Case 11. Handles the quality check list. The recycler's loading indicator follows
            // result.loading, and a successful list replaces the adapter's items as a whole.
            case 11:
                {
                    QualityCheckActivity activity = (QualityCheckActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    if (result.loading) {
                        ((RecyclerViewExtended) activity._$_findCachedViewById(IdResources.recQualityCheckList)).showLoading();
                    } else {
                        ((RecyclerViewExtended) activity._$_findCachedViewById(IdResources.recQualityCheckList)).hideLoading();
                    }
                    if (result.error != null) {
                        int recQualityCheckList = IdResources.recQualityCheckList;
                        // As in case 6, the error state appears only when no adapter is attached
                        // yet.
                        if ((((RecyclerViewExtended) activity._$_findCachedViewById(recQualityCheckList)).getAdapter() != null ? Unit.INSTANCE : images)
                                == null) {
                            ((RecyclerViewExtended) activity._$_findCachedViewById(recQualityCheckList)).showError();
                        }
                    } else {
                        List checks = (List) result.data;
                        if (checks != null) {
                            QualityAdapter adapter = activity.adapter;
                            // The list is cast to ArrayList, so the payload must be an ArrayList,
                            // or null, which is skipped above.
                            adapter.items = (ArrayList) checks;
                            adapter.notifyDataSetChanged();
                            RecyclerViewExtended recycler = (RecyclerViewExtended) activity._$_findCachedViewById(IdResources.recQualityCheckList);
                            QualityAdapter currentAdapter = activity.adapter;
                            // The adapter is set again on every successful result, after its items
                            // were already replaced and notified.
                            recycler.setAdapter(currentAdapter);
                        }
                    }
                    return;
                }
            // Case 12. Shows role choice buttons based on the roles returned. An error shows the
            // full set of role buttons. A null result or a null list shows none and leaves the
            // buttons as they were.
            case 12:
                {
                    RoleTypeActivity activity = (RoleTypeActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    if (result != null && result.error != null) {
                        activity.showRoleButtons();
                    } else if (result != null) {
                        Iterable roles = (List) result.data;
                        if (roles != null) {
                            // Each role makes one matching button visible, so a user with several
                            // roles sees several buttons, and a repeated role only sets the same
                            // button again.
                            for (RoleModel role : (Iterable<RoleModel>) roles) {
                                RoleModel.Role roleType = role.findRole();
                                int buttonId;
                                switch (roleType) {
                                    case BOTH:
                                        buttonId = IdResources.btnBothType;
                                        break;
                                    case DRIVER:
                                        buttonId = IdResources.btnDriverType;
                                        break;
                                    case PARAMEDIC:
                                        buttonId = IdResources.btnParamedicType;
                                        break;
                                    case OTHER_ROLE:
                                        buttonId = IdResources.btnOtherRoleType;
                                        break;
                                    // A role outside the four known ones shows the full set of
                                    // role buttons. The continue skips the setVisibility call,
                                    // which has no button id to use in this case.
                                    default:
                                        activity.showRoleButtons();
                                        continue;
                                }
                                ((Button) activity.findCachedView(buttonId)).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
            // Case 13. Handles one page of training requests in MelveRenListOtherActivity. It
            // works the same way as case 9, with paging, appending, the page-size check and the
            // no-data state, but uses the training list and the request page size.
            case 13:
                {
                    MelveRenListOtherActivity activity = (MelveRenListOtherActivity) this.target;
                    ApiResult result = (ApiResult) o;
                    ApiError error = result.error;
                    // Errors are shown both in the list, through the adapter's state row or the
                    // recycler's error state, and in a dialog.
                    if (error != null) {
                        int recTraining = IdResources.recTraining;
                        Unit shown;
                        if (((RecyclerViewExtended) activity._$_findCachedViewById(recTraining)).getAdapter() != null) {
                            RecyclerViewExtended.StateAdapter stateAdapter = activity.adapter;
                            stateAdapter.showError(ApiErrorMessagesKt.describeError(error, activity, null));
                            shown = Unit.INSTANCE;
                        } else {
                            shown = null;
                        }
                        if (shown == null) {
                            ((RecyclerViewExtended) activity._$_findCachedViewById(recTraining)).showError();
                        }
                        FragmentManager manager = activity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog(error, manager, activity, "", "");
                    } else {
                        List trainings = (List) result.data;
                        if (trainings == null) {
                            return;
                        }
                        RecyclerViewExtended.StateAdapter stateAdapter;
                        if (!trainings.isEmpty()) {
                            MelveRenAdapter adapter = activity.adapter;
                            // Pages are appended in the order they arrive, so the list grows with
                            // each call.
                            adapter.trainings.addAll(trainings);
                            adapter.setItemCount(adapter.trainings.size());
                            int size = trainings.size();
                            DemoVisitorRequestListViewModel viewModel = activity.viewModel;
                            // A page shorter than the requested page size marks the end. For
                            // example, 5 items against a page size of 10 shows no-data after
                            // appending.
                            if (size < viewModel.getRequestParams().getPageSize()) {
                                stateAdapter = activity.adapter;
                                stateAdapter.showNoData();
                            }
                        } else {
                            RecyclerViewExtended.StateAdapter currentAdapter = activity.adapter;
                            if (currentAdapter.getItemCount() == 1) {
                                MelveRenAdapter adapter = activity.adapter;
                                ArrayList emptyList = new ArrayList<>();
                                adapter.trainings.addAll(emptyList);
                                adapter.setItemCount(adapter.trainings.size());
                            }
                            stateAdapter = activity.adapter;
                            stateAdapter.showNoData();
                        }
                        int recTraining = IdResources.recTraining;
                        // The adapter is attached on the first successful page only.
                        if (((RecyclerViewExtended) activity._$_findCachedViewById(recTraining)).getAdapter() == null) {
                            RecyclerViewExtended recycler = (RecyclerViewExtended) activity._$_findCachedViewById(recTraining);
                            MelveRenAdapter adapter = activity.adapter;
                            recycler.setAdapter(adapter);
                        }
                        RecyclerViewExtended.StateAdapter loadedAdapter = activity.adapter;
                        // Every successful page ends by marking the load as finished, so a later
                        // page can be requested.
                        loadedAdapter.setLoaded();
                    }
                    return;
                }
            case 14:
                // Handled in showTrainingList, which replaces the sheet's list as a whole on each
                // result.
                showTrainingList(o);
                return;
            case 15:
                // The off-road details screen passes the same kind as the training details.
                if (this.target instanceof OffroadMaintenanceDetailsActivity) {
                    showOffroadDetails(o);
                } else {
                    // Any target that is not the off-road details screen is cast to
                    // TrainingRequestDetailsAtivity, so another class here throws a
                    // ClassCastException.
                    showTrainingRequestDetails(o);
                }
                return;
            case 16:
                // Handled in showPreventiveDetails. Case 4 handles this screen's update outcome.
                showPreventiveDetails(o);
                return;
            default:
                // Every type not matched above comes here, so the target must then be a
                // VisitorsParamedicFragment.
                showVisitorList(o);
                return;
        }
    }

    /**
     * Stores the pair without checking it. A target that does not match its type shows up only as
     * a ClassCastException on the first call to onChanged.
     */
    public ActivityObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
