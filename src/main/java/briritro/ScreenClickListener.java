/*
 * Routes a click to one of many screens by a fixed integer id. onClick switches on the id, casts
 * the stored target to the screen class that id expects, checks it is non-null, and runs that
 * screen's action. Actions include dismissing a bottom sheet, going back, validating a selection
 * and passing it to the sheet's callback, toggling a drawer, showing a dialog or sheet, or
 * starting work in a view model. Ids 0 to 28 each have their own case, and any other id falls to
 * the ReportFragment branch.
 */
package briritro;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brisazo.ambulanceapp.modules.attendance.AttendanceActivity;
import com.brisazo.ambulanceapp.modules.welreTec.CompletedIncidentsActivity;
import com.brisazo.ambulanceapp.modules.tellaRio.CQMessageListActivity;
import com.brisazo.ambulanceapp.modules.tellaRio.VideoViewActivity;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.dashboard.LocationDisclosureActivity;
import com.brisazo.ambulanceapp.modules.document.DocumentListActivity;
import com.brisazo.ambulanceapp.modules.feedback.FeedbackActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest.ApproveEquipmentActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentDetailsActivity;
import com.brisazo.newmhemsapp.R;

import util.ViewInflater;
import app.ambulance.ui2.AmbulanceStatusSheet;
import app.assessment.IncidentViewModel;
import app.assessment.InterventionBottomSheet;
import app.assessment.MedicalHistoryBottomSheet;
import app.assessment.MedicalHistoryViewModel;
import app.assessment.SymptomsBottomSheet;
import app.attendance.AttendanceFragment;
import app.attendance.CheckoutTimeBottomSheet;
import app.attendance.CheckoutViewModel;
import app.attendance.OnRoadTimeViewModel;
import app.attendance.SendCheckoutCoroutine;
import app.complaint.callbacks.BririTroSheet;
import app.complaint.callbacks.SelectUserBottomSheet;
import app.telririx.AddEquipmentBottomSheet;
import app.consumable.OtherConsumableBottomSheet;
import app.dashboard.NoOpAction;
import app.district.DistrictManagerBottomSheet;
import app.fleet.stockrequest.StockRequestBottomSheet;
import app.fuel.FuelFillingPickerType;
import app.incident.report.PhotoOptionListener;
import app.incident.report.ReportFragment;
import app.incident.report.UploadMediaBottomSheet;
import app.informed.AddImagesFragment;
import app.informed.ImagePickerDialogHandler;
import app.informed.InformedToBottomSheet;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.maintenance.filling.RequestFormViewModel;
import app.model.AmbulanceStockDetails;
import app.model.BreakdownPartModel;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.ErrorBottomSheet;
import assessment.InjuryMatrixBottomSheet;
import stock.ApproveEquipmentViewModel;

import java.util.ArrayList;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// One listener shared by many screens: clickId selects the handler, target is the screen it acts on.
public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Picks the case in onClick. It is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int clickId;
    /**
     * Held as Object and cast inside each case. If it is not the class that case expects, onClick
     * throws ClassCastException. If it is null, checkNotNullParameter throws NullPointerException.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a mismatched id and target only shows up when the view is
     * clicked.
     */
    public ScreenClickListener(int id, Object target) {
        this.clickId = id;
        this.target = target;
    }

    /**
     * Every case ends in a return or a throw, so no case falls through into the next one.
     */
    @Override
    public void onClick(View view) {
        Object obj;

        switch (clickId) {
            // Like cases 26, 0, 6, 4, 24, 11 and 9, this only dismisses the sheet. No selection is
            // validated or handed to a callback.
            case 13: {
                obj = this.target;
                OtherConsumableBottomSheet this$0 = (OtherConsumableBottomSheet) obj;
                int cODE = OtherConsumableBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                return;
            }

            case 17: {
                obj = this.target;
                LocationDisclosureActivity this$0 = (LocationDisclosureActivity) obj;
                int requestCode = LocationDisclosureActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Both strings are resolved from resources on each click.
                // checkNotNullExpressionValue throws if either getString call returns null.
                String titleText = this$0.getString(R.string.alert);
                Intrinsics.checkNotNullExpressionValue(titleText, "getString(R.string.alert)");
                String message = this$0.getString(R.string.allow_location_permission_all_time);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.allow\u2026tion_permission_all_time)");

                // The sheet is built from the alert title, the all-time location permission
                // message and NoOpAction.INSTANCE. The remaining arguments are passed exactly as
                // written.
                ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(
                        titleText,
                        message,
                        false,
                        false,
                        null,
                        null,
                        null, NoOpAction.INSTANCE, null, null,
                        1776
                );

                // Shown on the activity's support fragment manager under the tag "ErrorBSDialog",
                // so a lookup by that tag finds this sheet.
                errorBottomSheet.show(this$0.getSupportFragmentManager(), "ErrorBSDialog");

                return;
            }
            case 19: {
                obj = this.target;
                DocumentListActivity this$0 = (DocumentListActivity) obj;
                int tAB_INDEX_DEFAULT = DocumentListActivity.TAB_INDEX_DEFAULT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Opens the shared call dialog with the document list activity as its host. Case
                // 14 opens the same dialog from the message list screen.
                CallDialogHelper.showCallDialog(this$0);
                return;
            }

            case 26: {
                obj = this.target;
                InterventionBottomSheet this$0 = (InterventionBottomSheet) obj;
                int CODE = InterventionBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                return;
            }
            case 28: {
                obj = this.target;
                SymptomsBottomSheet this$0 = (SymptomsBottomSheet) obj;
                int selectedPosition = SymptomsBottomSheet.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // The error appears only when both checks fail: currentSymptoms has the id -1 and
                // the view model's incidentId is empty. If incidentId is non-empty, the click
                // carries on, so a symptom with id -1 can still reach the callback.
                if (this$0.currentSymptoms.getId() == -1) {
                    IncidentViewModel incidentViewModel = this$0.viewModel;
                    // A null viewModel throws UninitializedPropertyAccessException naming
                    // viewModel, not a plain NullPointerException. The field is checked again
                    // before the callback because the first check only runs when the id is -1.
                    if (incidentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (incidentViewModel.incidentId.length() == 0) {
                        ((TextView) this$0.findCachedView(IdResources.txtError)).setVisibility(View.VISIBLE);
                        return;
                    }
                }
                ((TextView) this$0.findCachedView(IdResources.txtError)).setVisibility(View.GONE);
                // The error is hidden first. The callback then gets the incident id and
                // currentSymptoms, and dismiss() runs last.
                Function2<String, ServerModel, Unit> onSymptomsChanged = this$0.onSymptomsChanged;
                IncidentViewModel incidentViewModel2 = this$0.viewModel;
                if (incidentViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                onSymptomsChanged.invoke(incidentViewModel2.incidentId, this$0.currentSymptoms);
                this$0.dismiss();
                return;
            }

            case 27: {
                obj = this.target;
                MedicalHistoryBottomSheet this$0 = (MedicalHistoryBottomSheet) obj;
                int cODE = MedicalHistoryBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Same rule as case 28, but applied to a list: the error appears only when no
                // intervention is selected and otherText is empty. For example, an empty list with
                // otherText "x" still passes, and the callback gets "x" and the empty list.
                if (this$0.selectedInterventions.isEmpty()) {
                    MedicalHistoryViewModel historyViewModel = this$0.viewModel;
                    if (historyViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (historyViewModel.otherText.length() == 0) {
                        ((TextView) this$0.findViewCached(IdResources.txtError)).setVisibility(View.VISIBLE);
                        return;
                    }
                }
                ((TextView) this$0.findViewCached(IdResources.txtError)).setVisibility(View.GONE);
                // The callback receives the free text first and the selection second. The
                // selection is the sheet's own selectedInterventions list, not a copy. The sheet
                // is dismissed only after the callback returns.
                Function2<String, ArrayList<ServerModel>, Unit> callback = this$0.selectionCallback;
                MedicalHistoryViewModel historyViewModel2 = this$0.viewModel;
                if (historyViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String otherText = historyViewModel2.otherText;
                ArrayList<ServerModel> selected = this$0.selectedInterventions;
                callback.invoke(otherText, selected);
                this$0.dismiss();
                return;
            }

            case 8: {
                obj = this.target;
                AddEquipmentBottomSheet this$0 = (AddEquipmentBottomSheet) obj;
                int cODE = AddEquipmentBottomSheet.CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Looks for the first part with a positive count. An empty selectedParts, or one
                // where every count is zero, leaves listHasItems false and leads to the error
                // branch.
                boolean listHasItems = false;
                for (BreakdownPartModel part : this$0.selectedParts) {
                    if (part.getCount() > 0) {
                        listHasItems = true;
                        break;
                    }
                }
                if (listHasItems) {
                    View view111 = this$0.rootView;
                    // rootView must be set before a click. Each branch checks it separately, and a
                    // null value throws UninitializedPropertyAccessException.
                    if (view111 != null) {
                        ((TextView) view111.findViewById(IdResources.txtError)).setVisibility(View.GONE);
                        Function1<ArrayList<BreakdownPartModel>, Unit> function1111 = this$0.onPartsSelected;
                        // A fresh list keeps only the parts with a positive count, so the callback
                        // never sees zero entries. With counts 0, 2, 0, 1 it gets the second and
                        // fourth parts, in list order.
                        ArrayList<BreakdownPartModel> listData111 = new ArrayList<>();
                        for (BreakdownPartModel part : this$0.selectedParts) {
                            if (part.getCount() > 0) {
                                listData111.add(part);
                            }
                        }
                        // The callback runs before dismiss, so it executes while the sheet is
                        // still showing.
                        function1111.invoke(listData111);
                        this$0.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                } else {
                    View view112 = this$0.rootView;
                    if (view112 != null) {
                        ((TextView) view112.findViewById(IdResources.txtError)).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                }
            }


            case 23: {
                obj = this.target;
                // This sheet has the same simple name as the one in case 8 but lives in another
                // package, so the fully qualified name keeps the two apart.
                app.equipment.request.AddEquipmentBottomSheet this$0 = (app.equipment.request.AddEquipmentBottomSheet) obj;
                int cODE = app.equipment.request.AddEquipmentBottomSheet.CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Follows the same check-then-filter flow as case 8, applied to
                // selectedEquipmentList and the selectedEquipments callback. At least one positive
                // count is needed to proceed, and zero-count items are left out of the list passed
                // on.
                boolean listHasItems = false;
                for (AmbulanceStockDetails item : this$0.selectedEquipmentList) {
                    if (item.getCount() > 0) {
                        listHasItems = true;
                        break;
                    }
                }
                if (listHasItems) {
                    View view11 = this$0.rootView;
                    if (view11 != null) {
                        ((TextView) view11.findViewById(IdResources.txtError)).setVisibility(View.GONE);
                        Function1<ArrayList<AmbulanceStockDetails>, Unit> function11 = this$0.selectedEquipments;
                        ArrayList<AmbulanceStockDetails> listData = new ArrayList<>();
                        for (AmbulanceStockDetails item : this$0.selectedEquipmentList) {
                            if (item.getCount() > 0) {
                                listData.add(item);
                            }
                        }
                        function11.invoke(listData);
                        this$0.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                } else {
                    View view12 = this$0.rootView;
                    if (view12 != null) {
                        ((TextView) view12.findViewById(IdResources.txtError)).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                }
            }
            case 15: {
                obj = this.target;
                VideoViewActivity this$0 = (VideoViewActivity) obj;
                int backClick = VideoViewActivity.BACK_CLICK;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Delegates to the activity's back handling. Cases 1, 20 and 12 do the same for
                // their own activities.
                this$0.onBackPressed();
                return;
            }
            case 14: {
                obj = this.target;
                CQMessageListActivity this$0 = (CQMessageListActivity) obj;
                int cODE = CQMessageListActivity.CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // The dialog host is read from the activity's own activity field, not from this$0.
                // When that field is null, the click throws UninitializedPropertyAccessException
                // instead of showing the dialog.
                CQMessageListActivity activity1141 = this$0.activity;
                if (activity1141 != null) {
                    CallDialogHelper.showCallDialog(activity1141);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                }
            }

            case 0: {
                obj = this.target;
                // No import names BririTroBottomSheet, so it resolves to the class in this
                // package.
                BririTroBottomSheet this$0 = (BririTroBottomSheet) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                return;
            }

            case 6: {
                obj = this.target;
                InformedToBottomSheet this$0 = (InformedToBottomSheet) obj;
                int cODE = InformedToBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                return;
            }
            case 4: {
                obj = this.target;
                RemarkListBottomSheet this$0 = (RemarkListBottomSheet) obj;
                int cODE = RemarkListBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                return;
            }
            case 5: {
                obj = this.target;
                EquipmentListBottomSheet this$0 = (EquipmentListBottomSheet) obj;
                int cODE = EquipmentListBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // An id of -1 on the selected object means nothing has been picked. The error view
                // is shown, and its text is replaced with a prompt chosen from the view model's
                // picker type.
                if (this$0.selected.getId() == -1) {
                    TextView txtError = (TextView) this$0.findCachedView(IdResources.txtError);
                    txtError.setVisibility(View.VISIBLE);

                    TextView textViewError1 = (TextView) this$0.findCachedView(IdResources.txtError);
                    RequestFormViewModel viewModel12 = this$0.viewModel;
                    // A null viewModel only throws on this branch; a valid pick never reads it.
                    if (viewModel12 != null) {
                        FuelFillingPickerType typefuel = viewModel12.type;
                        // typeIndex is the enum ordinal plus one, or -1 when type is null. For
                        // example, ordinal 0 gives 1 and the cylinder prompt, ordinal 5 gives 6
                        // and the fuel station prompt, and ordinal 7 gives 8 and the breakdown
                        // prompt.
                        int typeIndex = typefuel != null
                                ? typefuel.ordinal() + 1
                                : -1;
                        String type;
                        switch (typeIndex) {
                            case -1:
                                // A null type shows the literal "Select" instead of a resource
                                // string.
                                type = "Select";
                                break;
                            case 1:
                                type = this$0.getString(R.string.select_cylinder_type);
                                break;
                            case 2:
                                type = this$0.getString(R.string.select_oxygen_station);
                                break;
                            case 3:
                                type = this$0.getString(R.string.select_payment_mode);
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                type = this$0.getString(R.string.select_fuel_station);
                                break;
                            case 8:
                                type = this$0.getString(R.string.select_breakdown_type);
                                break;
                            default:
                                // Any other index, meaning an ordinal above 7, throws
                                // NoWhenBranchMatchedException. The text set just above stays
                                // visible only if this branch is not reached.
                                throw new NoWhenBranchMatchedException();
                        }
                        textViewError1.setText(type);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    // The selected object itself goes to onSelected, and dismiss() runs afterwards.
                    this$0.onSelected.invoke(this$0.selected);
                    this$0.dismiss();
                }
                return;
            }

            case 3: {
                obj = this.target;
                CheckoutTimeBottomSheet this$0 = (CheckoutTimeBottomSheet) obj;
                int rEQUEST_CODE = CheckoutTimeBottomSheet.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                OnRoadTimeViewModel onRoadTimeViewModel = this$0.viewModel;
                if (onRoadTimeViewModel != null) {
                    // The loading state is set on resultLiveData before SendCheckoutCoroutine is
                    // launched. The coroutine runs in the view model's scope, so the view model's
                    // lifetime bounds it. The sheet itself stays open.
                    ViewInflater.setLoading(true, onRoadTimeViewModel.resultLiveData);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(onRoadTimeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCheckoutCoroutine(onRoadTimeViewModel, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 18: {
                obj = this.target;
                DistrictManagerBottomSheet this$0 = (DistrictManagerBottomSheet) obj;
                int cODE = DistrictManagerBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // An empty selection shows the error and keeps the sheet open. A non-empty one
                // hides the error, passes the whole selectedList to onSelectionChanged, and then
                // dismisses the sheet.
                if (this$0.selectedList.isEmpty()) {
                    TextView textView = (TextView) this$0.findViewCached(IdResources.txtError);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) this$0.findViewCached(IdResources.txtError)).setVisibility(View.GONE);
                    // The sheet's own list object is passed, not a filtered copy as in cases 8 and
                    // 23.
                    this$0.onSelectionChanged.invoke(this$0.selectedList);
                    this$0.dismiss();
                }
                return;
            }

            case 25: {
                obj = this.target;
                InjuryMatrixBottomSheet this$0 = (InjuryMatrixBottomSheet) obj;
                int CODE = InjuryMatrixBottomSheet.CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Same rule as case 18: empty shows the error, non-empty goes to onSelect followed
                // by dismiss().
                if (this$0.selectedList.isEmpty()) {
                    TextView textView = (TextView) this$0.findViewCached(IdResources.txtError);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) this$0.findViewCached(IdResources.txtError)).setVisibility(View.GONE);
                    this$0.onSelect.invoke(this$0.selectedList);
                    this$0.dismiss();
                }
                return;
            }
            case 10: {
                obj = this.target;
                BririTroSheet this$0 = (BririTroSheet) obj;
                int CODE = BririTroSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Uses the same -1 rule as case 5, but the error text comes from the sheet itself.
                // A non-empty subtitle is shown as is, and an empty one falls back to the general
                // select error string.
                if (this$0.selectedValue.getId() == -1) {
                    TextView textViewError = (TextView) this$0.findCachedView(IdResources.txtError);
                    textViewError.setVisibility(View.VISIBLE);
                    TextView textViewError1 = (TextView) this$0.findCachedView(IdResources.txtError);
                    int length = this$0.subtitle.length();
                    String msg = length > 0 ? this$0.subtitle : this$0.getString(R.string.select_general_error);
                    textViewError1.setText(msg);
                } else {
                    // On a valid pick, only the callback and dismiss run; the error view's
                    // visibility is left untouched.
                    this$0.onSelected.invoke(this$0.selectedValue);
                    this$0.dismiss();
                }
                return;
            }
            case 2: {
                obj = this.target;
                AttendanceFragment this$0 = (AttendanceFragment) obj;
                int DEFAULT_USER_TYPE = AttendanceFragment.DEFAULT_USER_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                CheckoutViewModel checkoutViewModel = this$0.viewModel;
                if (checkoutViewModel != null) {
                    // Forwards the fixed value 1 to onTimeSelected. Any handling of that value
                    // happens inside CheckoutViewModel.
                    checkoutViewModel.onTimeSelected(1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            case 7: {
                obj = this.target;
                AddImagesFragment this$0 = (AddImagesFragment) obj;
                int DEFAULT_INDEX = AddImagesFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // The picker handler wraps this fragment. The sheet is shown on the child fragment
                // manager, so it belongs to the fragment rather than to the activity.
                ImagePickerDialogHandler listener = new ImagePickerDialogHandler(this$0);
                UploadMediaBottomSheet bottomSheet = new UploadMediaBottomSheet("Upload Photo", listener);
                // The tag matches the one the default branch uses, so a lookup by
                // "ReportUploadPhotoBS" finds whichever of the two sheets is showing.
                bottomSheet.show(this$0.getChildFragmentManager(), "ReportUploadPhotoBS");

                return;
            }
            case 1: {
                obj = this.target;
                AttendanceActivity this$0 = (AttendanceActivity) obj;
                int DEFAULT_TAB_POSITION = AttendanceActivity.DEFAULT_TAB_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.onBackPressed();
                return;
            }
            case 22: {
                obj = this.target;
                EquipmentDetailsActivity this$0 = (EquipmentDetailsActivity) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Cases 22 and 21 do the same thing: each sends the approval through its screen's
                // ApproveEquipmentViewModel, and a null viewModel throws.
                ApproveEquipmentViewModel stockViewModel = this$0.viewModel;
                if (stockViewModel != null) {
                    stockViewModel.sendEquipmentApprovalRequest();
                    return;

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 21: {
                obj = this.target;
                ApproveEquipmentActivity this$0 = (ApproveEquipmentActivity) obj;
                int CODE = ApproveEquipmentActivity.CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                ApproveEquipmentViewModel stockViewModel1 = this$0.viewModel;
                if (stockViewModel1 != null) {
                    stockViewModel1.sendEquipmentApprovalRequest();
                    return;

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            case 20: {
                obj = this.target;
                FeedbackActivity this$0 = (FeedbackActivity) obj;
                int CODE = FeedbackActivity.CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.onBackPressed();
                return;
            }
            case 24: {
                obj = this.target;
                StockRequestBottomSheet this$0 = (StockRequestBottomSheet) obj;
                int CODE = StockRequestBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                return;
            }
            case 16: {
                obj = this.target;
                DashboardActivity this$0 = (DashboardActivity) obj;
                int cODE = DashboardActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Toggles the navigation drawer: an open drawer is closed and a closed one is
                // opened. drawerLayout is re-read and null-checked before each call, so a missing
                // drawer throws UninitializedPropertyAccessException on the first read.
                DrawerLayout drawerLayout = this$0.drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout drawerLayout2 = this$0.drawerLayout;
                    if (drawerLayout2 != null) {
                        drawerLayout2.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                } else {
                    DrawerLayout drawerLayout3 = this$0.drawerLayout;
                    if (drawerLayout3 != null) {
                        drawerLayout3.open();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
            }

            case 11: {
                obj = this.target;
                SelectUserBottomSheet this$0 = (SelectUserBottomSheet) obj;
                int DEFAULT_INDEX = SelectUserBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                return;
            }
            case 12: {
                obj = this.target;
                CompletedIncidentsActivity this$0 = (CompletedIncidentsActivity) obj;
                int cODE = CompletedIncidentsActivity.CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.onBackPressed();
                return;
            }

            case 9: {
                obj = this.target;
                AmbulanceStatusSheet this$0 = (AmbulanceStatusSheet) obj;
                int cODE = AmbulanceStatusSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                return;
            }

            // Handles every id without its own case, including negative ids and ids above 28, and
            // always treats the target as a ReportFragment. Any other target type throws
            // ClassCastException here.
            default: {
                obj = this.target;
                ReportFragment this$0 = (ReportFragment) obj;
                int bACK_PRESS_INTERVAL = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Same upload sheet, title and tag as case 7, but with PhotoOptionListener built
                // around the report fragment instead of ImagePickerDialogHandler.
                PhotoOptionListener listener = new PhotoOptionListener(this$0);
                UploadMediaBottomSheet bottomSheet = new UploadMediaBottomSheet("Upload Photo", listener);
                bottomSheet.show(this$0.getChildFragmentManager(), "ReportUploadPhotoBS");

                return;
            }

        }
    }
}
