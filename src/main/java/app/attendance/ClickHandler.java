/*
 * Routes clicks for many screens through one listener. kind selects a branch, and target and extra
 * are cast to the objects that branch needs, so a caller must pair each kind with the matching
 * types or the cast fails with ClassCastException. Most branches reveal a search view and hide its
 * search icon. Others set the checkout end time, open the complaint request screen, open the
 * other-consumables sheet, dial a caller, confirm a patient-not-coming reason, or package selected
 * consumables or medicines into request parameters and launch their submit coroutines. No state is
 * kept between clicks beyond the three final fields.
 */
package app.attendance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import assessment.InjuryMatrixBottomSheet;

import app.complaint.callbacks.SelectUserBottomSheet;

import app.consumable.ConsumableNonUnitFragment;
import app.consumable.ConsumableUnitFragment;
import app.consumable.NonUnitAdapter;
import app.consumable.NonUnitConsumableViewModel;
import app.consumable.NonUnitSelectionHandler;
import app.consumable.OtherConsumableBottomSheet;
import app.consumable.SendConsumableDetailsCoroutine;
import app.consumable.UnitAdapter;

import app.domain.RequestParamList;
import app.domain.RequestParams;

import app.district.DistrictManagerBottomSheet;

import app.fleet.stockrequest.StockRequestBottomSheet;

import app.incident.patient.NotComingReasonSheet;
import app.incident.patient.OtherReasonAdapter;

import app.maintenance.filling.EquipmentListBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;

import app.medicine.MedicinesListFragment;
import app.medicine.MedicinesViewModel;
import app.medicine.NonUnitMedicalDetailsSendTask;
import app.medicine.NonUnitMedicinesAdapter;
import app.medicine.NonUnitMedicinesFragment;
import app.medicine.UnitMedicinesAdapter;

import app.model.AmbulanceStockDetails;
import app.model.ComplaintAndReplacement;
import app.model.IncidentDetails;
import app.model.PatientAvailability;

import app.res.IdResources;


import bottomsheet.SearchableListBottomSheet;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.view.ViewComplaintRequestActivity;
import com.brisazo.ambulanceapp.modules.incident.onSceneCall.OnSceneIncidentDetailsActivity;
import com.calbetra.timepicker.TimePickerExtended;

import hospital.DistrictBottomSheet;

import java.util.ArrayList;


import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector: 0 to 15 have their own cases, and any other value runs the unit-medicines
     * branch in default.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * General constructor; the caller chooses kind and must pass target and extra in the order
     * that branch casts them.
     */
    public ClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CheckoutTimeBottomSheet fragment = (CheckoutTimeBottomSheet) this.target;
                View rootView = (View) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OnRoadTimeViewModel onRoadTimeViewModel = fragment.viewModel;
                if (onRoadTimeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Hands the picker's selected time straight to setEndDate; an unset viewModel has
                // already thrown above.
                onRoadTimeViewModel.setEndDate(((TimePickerExtended) rootView.findViewById(IdResources.pickerCheckoutTime)).getSelectedTime());
                return;
            }
            case 1: {
                View searchView = (SearchView) this.target;
                RemarkListBottomSheet sheet = (RemarkListBottomSheet) this.extra;
                int defaultIndex = RemarkListBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                // checkNotNullParameter throws for a null search view or sheet before any view
                // changes.
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Showing the search view and hiding the icon swaps one for the other. Cases 2, 4,
                // 7, 8, 9, 10, 13 and 15 repeat this, each with its own sheet's way of finding the
                // icon.
                searchView.setVisibility(0);
                ((ImageView) sheet.findCachedView(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            case 2: {
                View searchView = (SearchView) this.target;
                EquipmentListBottomSheet sheet = (EquipmentListBottomSheet) this.extra;
                int defaultIndex = EquipmentListBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                searchView.setVisibility(0);
                ((ImageView) sheet.findCachedView(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            case 3: {
                // The view is extra and the complaint is target, as the two-argument constructor
                // stores them.
                View this_apply = (View) this.extra;
                ComplaintAndReplacement complaint = (ComplaintAndReplacement) this.target;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(complaint, "$this_apply$1");
                // Opens the complaint request screen with the breakdown id under the "id" extra,
                // started from the clicked view's context.
                Intent intent = new Intent(this_apply.getContext(), (Class<?>) ViewComplaintRequestActivity.class);
                intent.putExtra("id", complaint.getBreakdownId());
                this_apply.getContext().startActivity(intent);
                return;
            }
            case 4: {
                View searchView = (SearchView) this.target;
                SelectUserBottomSheet sheet = (SelectUserBottomSheet) this.extra;
                int defaultIndex = SelectUserBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                searchView.setVisibility(0);
                ((ImageView) sheet.findViewCached(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            case 5: {
                ConsumableNonUnitFragment fragment = (ConsumableNonUnitFragment) this.target;
                NonUnitAdapter adapterOther = (NonUnitAdapter) this.extra;
                int defaultValue = ConsumableNonUnitFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapterOther, "$adapterOther");
                // Shows the sheet with both flags false and a NonUnitSelectionHandler bound to
                // this adapter and fragment, tagged ConsumableNonUnitsBS in the child fragment
                // manager; the default branch passes true for both flags.
                OtherConsumableBottomSheet otherConsumableBottomSheet = new OtherConsumableBottomSheet(false, false, new NonUnitSelectionHandler(adapterOther, fragment));
                otherConsumableBottomSheet.show(fragment.getChildFragmentManager(), "ConsumableNonUnitsBS");
                return;
            }
            case 6: {
                ConsumableUnitFragment fragment = (ConsumableUnitFragment) this.target;
                UnitAdapter adapterOther = (UnitAdapter) this.extra;
                int defaultValue = ConsumableUnitFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapterOther, "$adapterOther");
                // Selections are first copied into the view model: unitItems from the adapter
                // passed as extra, and nonUnitItems from the fragment's own adapter, or an empty
                // list when that adapter is null. Each step is skipped when viewModel is null.
                NonUnitConsumableViewModel unitViewModel = fragment.viewModel;
                if (unitViewModel != null) {
                    unitViewModel.unitItems = adapterOther.getSelectedItems();
                }
                NonUnitConsumableViewModel nonUnitViewModel = fragment.viewModel;
                if (nonUnitViewModel != null) {
                    UnitAdapter unitAdapter = fragment.adapter;
                    nonUnitViewModel.nonUnitItems = unitAdapter != null ? unitAdapter.getSelectedItems() : new ArrayList<>();
                }
                NonUnitConsumableViewModel consumableViewModel = fragment.viewModel;
                if (consumableViewModel != null) {
                    // For example, two non-unit items and one unit item give a consumableList of
                    // two maps and an otherconsumableList of one. Each map holds id, name and
                    // count, and they sit beside patientId, which is taken from selectedIndex.
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("patientId", consumableViewModel.selectedIndex);
                    RequestParamList consumableList = new RequestParamList();
                    // Built from nonUnitItems, which came from fragment.adapter above.
                    for (AmbulanceStockDetails stockDetails : consumableViewModel.nonUnitItems) {
                        RequestParams itemParams = new RequestParams();
                        itemParams.put("id", stockDetails.getId());
                        itemParams.put("name", stockDetails.getName());
                        itemParams.put("count", stockDetails.getCount());
                        consumableList.add(itemParams);
                    }
                    requestParams.put("consumableList", consumableList);
                    RequestParamList otherConsumableList = new RequestParamList();
                    // Built from unitItems, which came from the adapter passed as extra.
                    for (AmbulanceStockDetails stockDetails : consumableViewModel.unitItems) {
                        RequestParams itemParams = new RequestParams();
                        itemParams.put("id", stockDetails.getId());
                        itemParams.put("name", stockDetails.getName());
                        itemParams.put("count", stockDetails.getCount());
                        otherConsumableList.add(itemParams);
                    }
                    // Keys are sent exactly as spelled here, including the lowercase c in
                    // otherconsumableList.
                    requestParams.put("otherconsumableList", otherConsumableList);
                    // submitResource is marked loading before the send coroutine is launched on
                    // the view model's scope.
                    ViewInflater.setLoading(true, consumableViewModel.submitResource);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(consumableViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendConsumableDetailsCoroutine(consumableViewModel, requestParams, null));
                    return;
                }
                // With no view model, nothing is sent.
                return;
            }
            case 7: {
                View searchView = (SearchView) this.target;
                DistrictManagerBottomSheet sheet = (DistrictManagerBottomSheet) this.extra;
                int defaultFlag = DistrictManagerBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                searchView.setVisibility(0);
                ((ImageView) sheet.findViewCached(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            case 8: {
                View searchView = (SearchView) this.target;
                StockRequestBottomSheet sheet = (StockRequestBottomSheet) this.extra;
                int defaultCode = StockRequestBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                searchView.setVisibility(0);
                // This sheet, and DistrictBottomSheet below, look the icon up under a stored root
                // view and throw if it was never set.
                View rootView = sheet.rootView;
                if (rootView != null) {
                    ((ImageView) rootView.findViewById(IdResources.imgSearch)).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
            }
            case 9: {
                View searchView = (SearchView) this.target;
                InjuryMatrixBottomSheet sheet = (InjuryMatrixBottomSheet) this.extra;
                int defaultFlag = InjuryMatrixBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                searchView.setVisibility(0);
                ((ImageView) sheet.findViewCached(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            case 10: {
                View searchView = (SearchView) this.target;
                DistrictBottomSheet sheet = (DistrictBottomSheet) this.extra;
                int defaultState = DistrictBottomSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                searchView.setVisibility(0);
                View bottomSheetView = sheet.bottomSheetView;
                if (bottomSheetView != null) {
                    ((ImageView) bottomSheetView.findViewById(IdResources.imgSearch)).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBS");
                    throw null;
                }
            }
            case 11: {
                // The incident is target and the activity is extra; only the activity is
                // null-checked.
                IncidentDetails incident = (IncidentDetails) this.target;
                OnSceneIncidentDetailsActivity activity = (OnSceneIncidentDetailsActivity) this.extra;
                int defaultCount = OnSceneIncidentDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // ACTION_DIAL opens the dialer with the tel: URI of the caller's mobile filled in;
                // it does not place the call itself.
                Intent dialIntent = new Intent("android.intent.action.DIAL");
                dialIntent.setData(Uri.parse(new StringBuilder("tel:").append(incident.getCallerMobile()).toString()));
                activity.startActivity(dialIntent);
                return;
            }
            case 12: {
                // Confirms the reason chosen in the not-coming sheet; target is the sheet and
                // extra is its root view.
                NotComingReasonSheet sheet = (NotComingReasonSheet) this.target;
                View rootView = (View) this.extra;
                int defaultIndex = NotComingReasonSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                OtherReasonAdapter otherReasonAdapter = sheet.adapter;
                // With no adapter or no selection, a default PatientAvailability is used, so the
                // checks below still run.
                PatientAvailability selectedValue = otherReasonAdapter == null ? null : otherReasonAdapter.selectedValue;
                if (selectedValue == null) {
                    selectedValue = new PatientAvailability(0, null, null, null, 31);
                }
                // previousSelected is updated before validation, so a rejected choice is still
                // kept on the sheet.
                sheet.previousSelected = selectedValue;
                // A choice is accepted when otherSelected is false, or when it is true and the
                // other text is not "". For example, true with "" shows txtError and keeps the
                // sheet open. A null otherSelected is rejected too. On acceptance, onSelected runs
                // before dismiss.
                if (Intrinsics.areEqual(selectedValue.getOtherSelected(), Boolean.FALSE) || (Intrinsics.areEqual(sheet.previousSelected.getOtherSelected(), Boolean.TRUE) && !Intrinsics.areEqual(sheet.previousSelected.getOther(), ""))) {
                    ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(8);
                    sheet.onSelected.invoke(sheet.previousSelected);
                    sheet.dismiss();
                    return;
                }
                ((TextView) rootView.findViewById(IdResources.txtError)).setVisibility(0);
                return;
            }
            case 13: {
                View searchView = (SearchView) this.target;
                SearchableListBottomSheet sheet = (SearchableListBottomSheet) this.extra;
                int defaultState = SearchableListBottomSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                searchView.setVisibility(0);
                ((ImageView) sheet.getViewCached(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            case 14: {
                NonUnitMedicinesFragment fragment = (NonUnitMedicinesFragment) this.target;
                NonUnitMedicinesAdapter adapterOther = (NonUnitMedicinesAdapter) this.extra;
                int defaultValue = NonUnitMedicinesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapterOther, "$adapterOther");
                // These are the same steps as the consumables branch: displayedItems come from the
                // adapter passed as extra, and pendingItems from the fragment's adapter, or an
                // empty list when that adapter is null.
                MedicinesViewModel displayedViewModel = fragment.viewModel;
                if (displayedViewModel != null) {
                    displayedViewModel.displayedItems = adapterOther.getSelectedItems();
                }
                MedicinesViewModel pendingViewModel = fragment.viewModel;
                if (pendingViewModel != null) {
                    NonUnitMedicinesAdapter nonUnitMedicinesAdapter = fragment.adapter;
                    pendingViewModel.pendingItems = nonUnitMedicinesAdapter != null ? nonUnitMedicinesAdapter.getSelectedItems() : new ArrayList<>();
                }
                MedicinesViewModel medicinesViewModel = fragment.viewModel;
                if (medicinesViewModel != null) {
                    // Each medicine map holds id, name and checked instead of count; pendingItems
                    // go to medicineNonUnitList.
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("patientId", medicinesViewModel.selectedIndex);
                    RequestParamList medicineList = new RequestParamList();
                    for (AmbulanceStockDetails stockDetails : medicinesViewModel.pendingItems) {
                        RequestParams itemParams = new RequestParams();
                        itemParams.put("id", stockDetails.getId());
                        itemParams.put("name", stockDetails.getName());
                        itemParams.put("checked", stockDetails.getChecked());
                        medicineList.add(itemParams);
                    }
                    requestParams.put("medicineNonUnitList", medicineList);
                    RequestParamList otherMedicineList = new RequestParamList();
                    // Built from displayedItems and sent as otherMedicineNonUnitList.
                    for (AmbulanceStockDetails stockDetails : medicinesViewModel.displayedItems) {
                        RequestParams itemParams = new RequestParams();
                        itemParams.put("id", stockDetails.getId());
                        itemParams.put("name", stockDetails.getName());
                        itemParams.put("checked", stockDetails.getChecked());
                        otherMedicineList.add(itemParams);
                    }
                    requestParams.put("otherMedicineNonUnitList", otherMedicineList);
                    // consumableResult is marked loading before NonUnitMedicalDetailsSendTask is
                    // launched on the view model's scope; with no view model, nothing is sent.
                    ViewInflater.setLoading(true, medicinesViewModel.consumableResult);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(medicinesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NonUnitMedicalDetailsSendTask(medicinesViewModel, requestParams, null));
                    return;
                }
                return;
            }
            case 15: {
                View searchView = (SearchView) this.target;
                NonUnitMedicinesFragment fragment = (NonUnitMedicinesFragment) this.extra;
                int defaultValue = NonUnitMedicinesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike the other search branches, a null search view is tolerated here, and only
                // the icon is hidden.
                if (searchView != null) {
                    searchView.setVisibility(0);
                }
                ((ImageView) fragment.findCachedView(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            default: {
                MedicinesListFragment fragment = (MedicinesListFragment) this.target;
                UnitMedicinesAdapter adapterOther = (UnitMedicinesAdapter) this.extra;
                int defaultValue = MedicinesListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapterOther, "$adapterOther");
                // Same sheet and tag as case 5, but with both flags true and a
                // UnitSelectionHandler bound to this adapter and fragment.
                OtherConsumableBottomSheet otherConsumableBottomSheet = new OtherConsumableBottomSheet(true, true, new UnitSelectionHandler(adapterOther, fragment));
                otherConsumableBottomSheet.show(fragment.getChildFragmentManager(), "ConsumableNonUnitsBS");
                return;
            }
        }
    }

    /**
     * Shortcut for the complaint branch: sets kind 3 with the complaint as target and the view as
     * extra, matching the casts there.
     */
    public ClickHandler(View view, ComplaintAndReplacement complaintAndReplacement) {
        this.kind = 3;
        this.extra = view;
        this.target = complaintAndReplacement;
    }
}
