/*
 * Routes LiveData updates from the complaint request screen's view model and API calls into that
 * screen's views and view model, using one observer class for many streams. Each instance is built
 * with a case number that fixes which stream it serves. onChanged switches on that number to cast
 * the untyped value to what the stream carries: an ApiResult of complaint details, an ApiResult
 * holding a list, a ServerModel selection, or a Boolean flag. Case 0 copies a fetched complaint
 * into both the text fields and the view model, so later submit checks see the same values the
 * user sees. The list cases store fetched lists on the view model after showing any error. Case 11
 * handles the submit result and closes the screen when data arrives.
 */
package app.complaint.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import app.model.BreakdownAmbulanceModel;
import app.model.ComplaintDetailsModel;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.DateUtils;
import app.ui.ErrorBottomSheet;

import java.util.ArrayList;
import java.util.Date;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Observer type shared by all streams. The raw Object passed to onChanged is cast differently
 * in each case, so an instance must only be registered on a LiveData whose value type matches its
 * case number. A mismatch throws ClassCastException on the first update.
 */
public final class ComplaintRequestObserver implements Observer {

    /**
     * Selects the branch in onChanged. Values 0 to 13 have their own branches. Any other value
     * falls to the default branch, which treats the update as a Boolean date-order flag.
     */
    public final int caseId;

    /**
     * Screen whose cached views, support fragment manager and viewModel property every branch
     * reads and writes. It is held for as long as this observer is registered.
     */
    public final ComplaintRequestActivity activity;

    /**
     * Both arguments are stored as given, with no checks. A null activity is only caught later,
     * when the chosen branch runs its checkNotNullParameter call.
     */
    public ComplaintRequestObserver(ComplaintRequestActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * Runs once for each new value of the observed stream. Nothing is returned; outcomes appear as
     * view changes, dialogs, a toast, view model writes, or closing the activity.
     */
    @Override
    public final void onChanged(Object o) {
        switch (caseId) {
            // Details fetched for an existing complaint. The branch first toggles the loading UI,
            // then either shows an error sheet or copies every field into the screen and view
            // model.
            case 0: {
                ComplaintRequestActivity activity = this.activity;
                // Unchecked generic cast. The stream must really carry ComplaintDetailsModel data,
                // or the failure surfaces later, when apiResult.data is assigned.
                ApiResult<ComplaintDetailsModel> apiResult = (ApiResult<ComplaintDetailsModel>) o;
                // Kotlin null check. It throws NullPointerException at once if the observer was
                // built without an activity, before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While loading, the spinner replaces the submit button and the form body, so a
                // half-filled form cannot be submitted. Any non-loading emission restores both,
                // including one that carries an error.
                if (apiResult.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progressFetchDetails)).setVisibility(View.VISIBLE);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(View.GONE);
                    ((LinearLayout) activity.findCachedView(IdResources.lytParent)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progressFetchDetails)).setVisibility(View.GONE);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.findCachedView(IdResources.lytParent)).setVisibility(View.VISIBLE);
                }
                // An error takes priority. When it is set, data is ignored even if present, and
                // the error sheet is the only further outcome of this branch.
                ApiError apiError = apiResult.error;
                if (apiError != null) {
                    String string = activity.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = apiError.message;
                    // A null message is shown as empty text rather than passing null to the sheet.
                    // The sheet is shown on the activity's support fragment manager under the tag
                    // ErrorBSDialog.
                    new ErrorBottomSheet(string, str == null ? "" : str, false, false, null, null, null, null, null, null, 2040).show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                } else {
                    ComplaintDetailsModel complaintDetailsModel = apiResult.data;
                    // With no error and no data, as on a loading emission, the screen keeps only
                    // the visibility toggle done above.
                    if (complaintDetailsModel == null) {
                        return;
                    }
                    // The view model is read through the activity property each time rather than
                    // cached across sections. That is why the same guard appears before every
                    // section below.
                    ComplaintRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        // viewModel is a late-initialized property. Reading it before the activity
                        // assigned it throws UninitializedPropertyAccessException, and the throw
                        // null after it is never reached. Every repeated guard in this file works
                        // the same way.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel state = complaintDetailsModel.getState();
                    // A null lookup is never passed on: a fresh default ServerModel is used
                    // instead, so the view model's selection is always non-null. The same
                    // substitution is used below for district, pilot, EMT, service center,
                    // equipment, severity, problem, shift and remark lookups.
                    viewModel.selectState(state == null ? new ServerModel(0, null, 7) : state);
                    // The state text field gets the raw name. A missing state therefore clears the
                    // field rather than showing a placeholder.
                    ServerModel stateForText = complaintDetailsModel.getState();
                    ((TextInputEditText) activity.findCachedView(IdResources.etxtState)).setText(stateForText != null ? stateForText.getName() : null);

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel district = complaintDetailsModel.getDistrict();
                    // District goes through selectDestination only. This branch updates no text
                    // field for it.
                    viewModel.selectDestination(district == null ? new ServerModel(0, null, 7) : district);

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel pilot = complaintDetailsModel.getPilot();
                    if (pilot == null) {
                        pilot = new ServerModel(0, null, 7);
                    }
                    // Pilot is written straight into view model fields instead of through a select
                    // method. The three steps here (store, post, refresh) must stay together, or
                    // the posted selection and the submit state drift from the stored value.
                    viewModel.pilotSelectedItem = pilot;
                    // postValue hands the value over for delivery on the main thread later.
                    // Observers of this stream see the pilot after this onChanged call finishes,
                    // not during it.
                    viewModel.destinationSelection.postValue(pilot);
                    // Recomputes whether the form can be submitted. Every direct field write below
                    // is followed by this same call, so the submit state reflects the newly copied
                    // value.
                    viewModel.updateSubmitState();

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel emt = complaintDetailsModel.getEmt();
                    if (emt == null) {
                        emt = new ServerModel(0, null, 7);
                    }
                    // EMT follows the same store, post and refresh steps as the pilot above,
                    // posting on stateSelection.
                    viewModel.emtSelectedValue = emt;
                    viewModel.stateSelection.postValue(emt);
                    viewModel.updateSubmitState();

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    BreakdownAmbulanceModel ambulance = complaintDetailsModel.getAmbulance();
                    // The vehicle default is a new BreakdownAmbulanceModel rather than a
                    // ServerModel, because selectVehicle takes the ambulance model type.
                    viewModel.selectVehicle(ambulance == null ? new BreakdownAmbulanceModel(0) : ambulance);

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The off-road date reaches the view model even when null. Only the text field
                    // guards against null: a present date is formatted with
                    // DateUtils.formatDateTime12, and the field is cleared otherwise.
                    viewModel.setStartDateVisibility(complaintDetailsModel.getOffroadDateTime());
                    Date offroadDate = complaintDetailsModel.getOffroadDateTime();
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtOffRoadDate)).setText(offroadDate != null ? DateUtils.formatDateTime12(offroadDate) : null);

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The breakdown date follows the same rule: the raw value goes to the view
                    // model, and either formatted text or null goes to the field.
                    viewModel.setReturnDate(complaintDetailsModel.getBreakdownDate());
                    Date breakdownDate = complaintDetailsModel.getBreakdownDate();
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtBreakdownDate)).setText(breakdownDate != null ? DateUtils.formatDateTime12(breakdownDate) : null);

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The expected on-road date is stored and shown the same way as the two dates
                    // above, through setEndDateOverride.
                    viewModel.setEndDateOverride(complaintDetailsModel.getExOnroadDateTime());
                    Date expectedOnRoadDate = complaintDetailsModel.getExOnroadDateTime();
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtExpOnRoadDate)).setText(expectedOnRoadDate != null ? DateUtils.formatDateTime12(expectedOnRoadDate) : null);

                    ((TextInputEditText) activity.findCachedView(IdResources.etxtPreviousOdometer)).setText(String.valueOf(complaintDetailsModel.getPreviousOdometer()));
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Integer previousOdometer = complaintDetailsModel.getPreviousOdometer();
                    // The view model keeps a plain int, so a missing previous odometer becomes 0
                    // there. For example, a null reading stores 0, while a reading of 45210 stores
                    // 45210.
                    viewModel.previousCount = previousOdometer != null ? previousOdometer.intValue() : 0;

                    ((TextInputEditText) activity.findCachedView(IdResources.etxtPreviousBreakdownOdometer)).setText(String.valueOf(complaintDetailsModel.getBreakdownOdometer()));
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Integer breakdownOdometer = complaintDetailsModel.getBreakdownOdometer();
                    // The breakdown odometer lands in selectedIndex, again with 0 for null. The
                    // submit state is refreshed because this is a direct field write.
                    viewModel.selectedIndex = breakdownOdometer != null ? breakdownOdometer.intValue() : 0;
                    viewModel.updateSubmitState();

                    ((TextInputEditText) activity.findCachedView(IdResources.etxtCurrentOdometer)).setText(String.valueOf(complaintDetailsModel.getCurrentOdometer()));
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Integer currentOdometer = complaintDetailsModel.getCurrentOdometer();
                    // The current odometer goes through setSelectedCount, with 0 for null. No
                    // separate updateSubmitState call follows it here.
                    viewModel.setSelectedCount(currentOdometer != null ? currentOdometer.intValue() : 0);

                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtEstimateCost)).setText(String.valueOf(complaintDetailsModel.getEstimateCost()));
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Double estimateCost = complaintDetailsModel.getEstimateCost();
                    // The estimate cost is a boxed Double. Null becomes 0.0 before setDistance is
                    // called, so the view model never unboxes null.
                    viewModel.setDistance(estimateCost != null ? estimateCost.doubleValue() : 0.0d);

                    ServerModel serviceCenterForText = complaintDetailsModel.getServiceCenter();
                    String serviceCenterName;
                    // A missing service center and a service center without a name both give an
                    // empty string. Unlike the state field above, this field is never set to null.
                    if (serviceCenterForText == null || (serviceCenterName = serviceCenterForText.getName()) == null) {
                        serviceCenterName = "";
                    }
                    ((TextInputEditText) activity.findCachedView(IdResources.etxtServiceCenter)).setText(serviceCenterName);
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel serviceCenter = complaintDetailsModel.getServiceCenter();
                    // The view model receives the whole service center model, or a default one,
                    // and submit state is refreshed after the direct write.
                    viewModel.serviceCenterValue = serviceCenter == null ? new ServerModel(0, null, 7) : serviceCenter;
                    viewModel.updateSubmitState();

                    ServerModel eqpTypeForText = complaintDetailsModel.getEqpType();
                    String eqpTypeName;
                    if (eqpTypeForText == null || (eqpTypeName = eqpTypeForText.getName()) == null) {
                        eqpTypeName = "";
                    }
                    ((TextInputEditText) activity.findCachedView(IdResources.etxtEquipmentType)).setText(eqpTypeName);
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel eqpType = complaintDetailsModel.getEqpType();
                    // Equipment type goes through selectEquipmentType. Its text field was filled
                    // just above with the same empty-string fallback.
                    viewModel.selectEquipmentType(eqpType == null ? new ServerModel(0, null, 7) : eqpType);

                    ServerModel severityForText = complaintDetailsModel.getBreakdownSeverity();
                    String severityName;
                    if (severityForText == null || (severityName = severityForText.getName()) == null) {
                        severityName = "";
                    }
                    ((TextInputEditText) activity.findCachedView(IdResources.etxtBreakdownSeverity)).setText(severityName);
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel severity = complaintDetailsModel.getBreakdownSeverity();
                    // Breakdown severity is stored in pilotSelectedValue, and submit state is
                    // refreshed after the direct write.
                    viewModel.pilotSelectedValue = severity == null ? new ServerModel(0, null, 7) : severity;
                    viewModel.updateSubmitState();

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel equipmentName = complaintDetailsModel.getEquipmentName();
                    // Equipment name goes through selectEquipmentName with the default model for
                    // null. Its text field is driven separately, by case 6 of this observer.
                    viewModel.selectEquipmentName(equipmentName == null ? new ServerModel(0, null, 7) : equipmentName);

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // getIsAmbOffRoad must be non-null. Otherwise checkNotNullParameter throws
                    // NullPointerException, and every field after this point stays unpopulated.
                    String ambOffRoad = complaintDetailsModel.getIsAmbOffRoad();
                    Intrinsics.checkNotNullParameter(ambOffRoad, "value");
                    viewModel.hasRemarks = ambOffRoad;
                    // formValid receives true only for the exact, case-sensitive text Yes. Any
                    // other value, including No, posts false.
                    viewModel.formValid.postValue(ambOffRoad.equals("Yes"));
                    viewModel.updateSubmitState();

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Radio buttons are checked from the stored text. Yes checks the Yes button,
                    // No checks the No button, and any other value checks neither, leaving the
                    // group as it was.
                    if (viewModel.hasRemarks.equals("Yes")) {
                        ((RadioButton) activity.findCachedView(IdResources.rdAmbOffRoadYes)).setChecked(true);
                    } else {
                        viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // viewModel is re-read here just as in every other section. The No check
                        // uses the same stored hasRemarks text.
                        if (viewModel.hasRemarks.equals("No")) {
                            ((RadioButton) activity.findCachedView(IdResources.rdAmbOffRoadNo)).setChecked(true);
                        }
                    }

                    ((TextInputEditText) activity.findCachedView(IdResources.etxtEquSerialNumber)).setText(complaintDetailsModel.getSerialNumber());
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String serialNumber = complaintDetailsModel.getSerialNumber();
                    // The serial number gets an empty-string fallback for the view model. The text
                    // field just above receives the raw value.
                    viewModel.vehicleNumber = serialNumber == null ? "" : serialNumber;
                    viewModel.updateSubmitState();

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel problemObserved = complaintDetailsModel.getProblemObserved();
                    if (problemObserved == null) {
                        problemObserved = new ServerModel(0, null, 7);
                    }
                    // Problem observed follows the store, post and refresh steps used for pilot
                    // and EMT, posting on equipmentTypeSelection.
                    viewModel.shiftSelectedItem = problemObserved;
                    viewModel.equipmentTypeSelection.postValue(problemObserved);
                    viewModel.updateSubmitState();

                    ServerModel shiftForText = complaintDetailsModel.getShiftType();
                    String shiftName;
                    if (shiftForText == null || (shiftName = shiftForText.getName()) == null) {
                        shiftName = "";
                    }
                    ((TextInputEditText) activity.findCachedView(IdResources.etxtShift)).setText(shiftName);
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel shift = complaintDetailsModel.getShiftType();
                    // Shift uses the empty-name fallback for its text field and a default model
                    // for the view model, stored in equipmentNameSelectedItem.
                    viewModel.equipmentNameSelectedItem = shift == null ? new ServerModel(0, null, 7) : shift;
                    viewModel.updateSubmitState();

                    ServerModel ambStatusForText = complaintDetailsModel.getAmbStatusRemark();
                    ((TextInputEditText) activity.findCachedView(IdResources.etxtAmbStatus)).setText(ambStatusForText != null ? ambStatusForText.getName() : null);
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel ambStatus = complaintDetailsModel.getAmbStatusRemark();
                    // Ambulance status sets its text field to the raw name, which may be null. The
                    // view model always gets a non-null model.
                    viewModel.emtSelectedItem = ambStatus == null ? new ServerModel(0, null, 7) : ambStatus;
                    viewModel.updateSubmitState();

                    ServerModel standardRemarkForText = complaintDetailsModel.getStandardRemark();
                    ((TextInputEditText) activity.findCachedView(IdResources.etxtStandardRemark)).setText(standardRemarkForText != null ? standardRemarkForText.getName() : null);
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ServerModel standardRemark = complaintDetailsModel.getStandardRemark();
                    // The standard remark follows the same pattern as ambulance status: raw name
                    // to the field, non-null model to remarkSelectedItem.
                    viewModel.remarkSelectedItem = standardRemark == null ? new ServerModel(0, null, 7) : standardRemark;
                    viewModel.updateSubmitState();

                    ((TextInputEditText) activity.findCachedView(IdResources.etxtRemark)).setText(complaintDetailsModel.getOtherRemark());
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String otherRemark = complaintDetailsModel.getOtherRemark();
                    // remarkText has no submit refresh of its own. The updateSubmitState call
                    // after the off-road remark below recomputes with both remarks in place.
                    viewModel.remarkText = otherRemark == null ? "" : otherRemark;

                    ((TextInputEditText) activity.findCachedView(IdResources.etxtOffroadRemark)).setText(complaintDetailsModel.getOffroadRemark());
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String offroadRemark = complaintDetailsModel.getOffroadRemark();
                    viewModel.remarkTextExtra = offroadRemark != null ? offroadRemark : "";
                    viewModel.updateSubmitState();
                }
                // Both the error path and the populated path end here. The loading toggle at the
                // top has already run in either case.
                return;
            }
            // Boolean visibility flag for the ambulance off-road section. True shows it; false
            // removes it from the layout.
            case 1: {
                ComplaintRequestActivity activity = this.activity;
                Boolean bool = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Boolean fails here with NullPointerException instead of hiding the
                // section.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                ((RelativeLayout) activity.findCachedView(IdResources.layoutAmbOffRoad)).setVisibility(bool ? View.VISIBLE : View.GONE);
                return;
            }
            // Cases 2, 3 and 7 to 10 share one shape: show any API error through showErrorDialog,
            // then, if data is present, store it as an ArrayList in a view model list field. This
            // case fills equipmentTypeFiltered.
            case 2: {
                ComplaintRequestActivity activity = this.activity;
                ApiResult apiResult = (ApiResult) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null result is skipped without any message. Error and data are checked
                // separately, so a result carrying both shows the dialog and still stores the
                // list.
                if (apiResult != null) {
                    if (apiResult.error != null) {
                        ApiError apiError = apiResult.error;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        // Empty strings are passed as the last two arguments, and the activity
                        // itself serves as the context.
                        ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                    }
                }
                if (apiResult != null) {
                    if (apiResult.data != null) {
                        ComplaintRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Unchecked cast to ArrayList. A data value of another collection type
                        // throws ClassCastException here.
                        viewModel.equipmentTypeFiltered = (ArrayList) apiResult.data;
                    }
                }
                return;
            }
            // Same shape as case 2, storing the list in equipmentTypeItems.
            case 3: {
                ComplaintRequestActivity activity = this.activity;
                ApiResult apiResult = (ApiResult) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (apiResult != null) {
                    if (apiResult.error != null) {
                        ApiError apiError = apiResult.error;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                    }
                }
                if (apiResult != null) {
                    if (apiResult.data != null) {
                        ComplaintRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.equipmentTypeItems = (ArrayList) apiResult.data;
                    }
                }
                return;
            }
            // ServerModel selections are copied into text fields: case 4 fills the pilot field,
            // case 5 the problem-observed field, and case 6 the equipment-name field. A null value
            // throws when getName is called.
            case 4: {
                ComplaintRequestActivity activity = this.activity;
                ServerModel serverModel = (ServerModel) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((TextInputEditText) activity.findCachedView(IdResources.etxtPilot)).setText(serverModel.getName());
                return;
            }
            // Problem-observed selection shown in its text field, as in case 4.
            case 5: {
                ComplaintRequestActivity activity = this.activity;
                ServerModel serverModel = (ServerModel) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((TextInputEditText) activity.findCachedView(IdResources.etxtProblemObserved)).setText(serverModel.getName());
                return;
            }
            // Equipment-name selection shown in its text field, as in case 4.
            case 6: {
                ComplaintRequestActivity activity = this.activity;
                ServerModel serverModel = (ServerModel) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((TextInputEditText) activity.findCachedView(IdResources.etxtEquipmentName)).setText(serverModel.getName());
                return;
            }
            // Same shape as case 2, storing the list in emtItems.
            case 7: {
                ComplaintRequestActivity activity = this.activity;
                ApiResult apiResult = (ApiResult) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (apiResult != null) {
                    if (apiResult.error != null) {
                        ApiError apiError = apiResult.error;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                    }
                }
                if (apiResult != null) {
                    if (apiResult.data != null) {
                        ComplaintRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.emtItems = (ArrayList) apiResult.data;
                    }
                }
                return;
            }
            // Same shape as case 2, storing the list in shiftItems.
            case 8: {
                ComplaintRequestActivity activity = this.activity;
                ApiResult apiResult = (ApiResult) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (apiResult != null) {
                    if (apiResult.error != null) {
                        ApiError apiError = apiResult.error;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                    }
                }
                if (apiResult != null) {
                    if (apiResult.data != null) {
                        ComplaintRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.shiftItems = (ArrayList) apiResult.data;
                    }
                }
                return;
            }
            // Same shape as case 2, storing the list in equipmentNameItems.
            case 9: {
                ComplaintRequestActivity activity = this.activity;
                ApiResult apiResult = (ApiResult) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (apiResult != null) {
                    if (apiResult.error != null) {
                        ApiError apiError = apiResult.error;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                    }
                }
                if (apiResult != null) {
                    if (apiResult.data != null) {
                        ComplaintRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.equipmentNameItems = (ArrayList) apiResult.data;
                    }
                }
                return;
            }
            // Same shape as case 2, storing the list in pilotItems.
            case 10: {
                ComplaintRequestActivity activity = this.activity;
                ApiResult apiResult = (ApiResult) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (apiResult != null) {
                    if (apiResult.error != null) {
                        ApiError apiError = apiResult.error;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, activity, "", "");
                    }
                }
                if (apiResult != null) {
                    if (apiResult.data != null) {
                        ComplaintRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.pilotItems = (ArrayList) apiResult.data;
                    }
                }
                return;
            }
            // Submit result. This uses the same loading toggle as case 0 but with the submit
            // spinner, so the form body stays visible while sending.
            case 11: {
                ComplaintRequestActivity activity = this.activity;
                ApiResult apiResult = (ApiResult) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike the list cases, a null result is not guarded here. Reading loading on
                // null throws NullPointerException.
                if (apiResult.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progressSubmitDetails)).setVisibility(View.VISIBLE);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progressSubmitDetails)).setVisibility(View.GONE);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                }
                if (apiResult.error != null) {
                    ApiError apiError = apiResult.error;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // The dialog context comes from the activity's own activity property. That
                    // property must already be set, or UninitializedPropertyAccessException is
                    // thrown, just as with viewModel.
                    ComplaintRequestActivity context = activity.activity;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, context, "", "");
                }
                // Checked independently of the error above. A result carrying both error and data
                // shows the dialog and still finishes the screen.
                if (apiResult.data != null) {
                    ComplaintRequestActivity context2 = activity.activity;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Toast duration 1 is Toast.LENGTH_LONG. The message text comes from the
                    // complaint_request_sent string resource.
                    Toast.makeText(context2, activity.getString(R.string.complaint_request_sent), 1).show();
                    // Closes the request screen once data is present. With only an error, the user
                    // stays on the form, and the submit button is visible again to retry.
                    activity.finish();
                }
                return;
            }
            // Enables or disables the start-at-scene edit icon from a Boolean flag, and a null
            // flag disables it. The Unit value only records whether the non-null path ran.
            case 12: {
                ComplaintRequestActivity activity = this.activity;
                Boolean bool2 = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Unit unit;
                if (bool2 != null) {
                    boolean booleanValue = bool2.booleanValue();
                    ((ImageView) activity.findCachedView(IdResources.imgEditStartAtScene)).setEnabled(booleanValue);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    ((ImageView) activity.findCachedView(IdResources.imgEditStartAtScene)).setEnabled(false);
                    return;
                }
                return;
            }
            // Same logic as case 12, applied to the same image view.
            case 13: {
                ComplaintRequestActivity activity = this.activity;
                Boolean bool3 = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Unit unit2;
                if (bool3 != null) {
                    boolean booleanValue = bool3.booleanValue();
                    ((ImageView) activity.findCachedView(IdResources.imgEditStartAtScene)).setEnabled(booleanValue);
                    unit2 = Unit.INSTANCE;
                } else {
                    unit2 = null;
                }
                if (unit2 == null) {
                    ((ImageView) activity.findCachedView(IdResources.imgEditStartAtScene)).setEnabled(false);
                    return;
                }
                return;
            }
            // Any other case number treats the value as a Boolean date-order flag. False shows the
            // message on the tilAtScene layout; true clears it by setting a null error.
            default: {
                ComplaintRequestActivity activity = this.activity;
                Boolean bool4 = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null flag leaves the current error text unchanged.
                if (bool4 != null) {
                    ((TextInputLayout) activity.findCachedView(IdResources.tilAtScene)).setError(bool4 ? null : "Expected On-road date time can not be smaller than Off-road date time.");
                }
                return;
            }
        }
    }
}
