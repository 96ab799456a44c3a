/*
 * One click listener shared by many screens. actionId picks a branch of onClick, and target and
 * argument are the two objects that branch casts and uses. Most branches show a SearchView and
 * hide the screen's imgSearch icon. Others open an edit or dialer activity, show a selection
 * sheet, forward a header's list type, or build a request from selected consumables or medicines
 * and send it on the view model's scope. Any other id logs the user out or shows the odometer
 * prompt, depending on the stored login type.
 */
package briritro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;

import java.util.ArrayList;
import java.util.Iterator;

import util.ViewInflater;

import app.ui.LogoutBottomSheetViewModel;
import app.ui.OdometerBottomSheet;
import app.handover.ProviderImpressionsBottomSheet;
import app.consumable.ConsumableNonUnitFragment;
import app.consumable.ConsumableUnitFragment;
import app.consumable.ConsumableViewModel;
import app.consumable.NonUnitAdapter;
import app.consumable.NonUnitSubmitSender;
import app.consumable.OtherConsumableBottomSheet;
import app.consumable.UnitAdapter;
import app.consumable.UnitSelectionHandler;
import app.medicine.ConsumablesViewModel;
import app.medicine.MedicalDetailsSendTask;
import app.medicine.MedicineSelectionHandler;
import app.medicine.MedicinesListFragment;
import app.medicine.NonUnitMedicinesAdapter;
import app.medicine.NonUnitMedicinesFragment;
import app.medicine.UnitMedicinesAdapter;
import app.model.AmbulanceStockDetails;
import app.model.ComplaintAndReplacement;
import app.model.DashboardFeatureModelDetails;
import app.model.IncidentDetails;
import app.model.RoleModel;
import app.domain.RequestParamList;
import app.domain.RequestParams;
import app.fleet.stockrequest.RequestItemAdapter;
import app.res.IdResources;
import app.informed.InformedToBottomSheet;
import app.telririx.AddEquipmentBottomSheet;
import app.complaint.callbacks.BririTroSheet;


import app.section.SectionListHeader;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import requestlist.RequestListType;
import kotlin.jvm.internal.Intrinsics;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so an instance always runs the same branch.
     */
    public final int actionId;
    /**
     * The expected types depend on actionId. E.g. action 3 expects a View and a
     * ComplaintAndReplacement, and action 5 a ConsumableNonUnitFragment and a NonUnitAdapter.
     */
    public final Object target;
    public final Object argument;

    public ActionClickListener(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passing objects that don't fit the id throws ClassCastException. Every id outside 0 to
        // 16 falls to the default branch.
        switch (this.actionId) {
            case 0: {
                SearchView searchView = (SearchView) this.target;
                BririTroBottomSheet bririTroBottomSheet = (BririTroBottomSheet) this.argument;
                // checkNotNullParameter throws NullPointerException naming the captured variable,
                // before any view changes.
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(bririTroBottomSheet, "this$0");
                // VISIBLE (0) here and GONE (8) on the icon make the search field take the place
                // of the icon that opened it. The icon is found through the sheet's cached view
                // lookup.
                searchView.setVisibility(0);
                int searchIconId = IdResources.imgSearch;
                ((ImageView) bririTroBottomSheet._$_findCachedViewById(searchIconId)).setVisibility(8);
                return;
            }
            case 1: {
                SearchView searchView = (SearchView) this.target;
                InformedToBottomSheet informedToBottomSheet = (InformedToBottomSheet) this.argument;
                int defaultFlag = InformedToBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(informedToBottomSheet, "this$0");
                // Same reveal as action 0, for the informed-to sheet.
                searchView.setVisibility(0);
                int searchIconId = IdResources.imgSearch;
                ((ImageView) informedToBottomSheet._$_findCachedViewById(searchIconId)).setVisibility(8);
                return;
            }
            case 2: {
                SearchView searchView = (SearchView) this.target;
                AddEquipmentBottomSheet addEquipmentBottomSheet = (AddEquipmentBottomSheet) this.argument;
                int defaultPartIndex = AddEquipmentBottomSheet.DEFAULT_PART_INDEX;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(addEquipmentBottomSheet, "this$0");
                searchView.setVisibility(0);
                View rootView = addEquipmentBottomSheet.rootView;
                // If rootView was never set, UninitializedPropertyAccessException is thrown after
                // the SearchView is already visible.
                if (rootView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                ((ImageView) rootView.findViewById(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            case 3: {
                View itemView = (View) this.target;
                ComplaintAndReplacement complaintAndReplacement = (ComplaintAndReplacement) this.argument;
                Intrinsics.checkNotNullParameter(itemView, "$this_apply");
                Intrinsics.checkNotNullParameter(complaintAndReplacement, "$this_apply$1");
                // Opens the complaint screen with the breakdown id and isEdit set to true,
                // launched from the item view's own context.
                Intent intent = new Intent(itemView.getContext(), ComplaintRequestActivity.class);
                intent.putExtra("id", complaintAndReplacement.getBreakdownId());
                intent.putExtra("isEdit", true);
                itemView.getContext().startActivity(intent);
                return;
            }
            case 4: {
                SearchView searchView = (SearchView) this.target;
                BririTroSheet bririTroSheet = (BririTroSheet) this.argument;
                int defaultIndex = BririTroSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(bririTroSheet, "this$0");
                // Same reveal as action 0, for BririTroSheet.
                searchView.setVisibility(0);
                int searchIconId = IdResources.imgSearch;
                ((ImageView) bririTroSheet._$_findCachedViewById(searchIconId)).setVisibility(8);
                return;
            }
            case 5: {
                ConsumableNonUnitFragment consumableNonUnitFragment = (ConsumableNonUnitFragment) this.target;
                NonUnitAdapter nonUnitAdapter = (NonUnitAdapter) this.argument;
                int defaultValue = ConsumableNonUnitFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(consumableNonUnitFragment, "this$0");
                Intrinsics.checkNotNullParameter(nonUnitAdapter, "$adapterOther");
                // Both selections go into the view model first. The argument adapter's checked
                // items become unitItems, and the fragment's own adapter's become nonUnitItems, or
                // an empty list when that adapter is null. A null viewModel skips each step,
                // including the request.
                ConsumableViewModel consumableViewModel = consumableNonUnitFragment.viewModel;
                if (consumableViewModel != null) {
                    consumableViewModel.unitItems = nonUnitAdapter.getCheckedItems();
                }
                ConsumableViewModel nonUnitViewModel = consumableNonUnitFragment.viewModel;
                if (nonUnitViewModel != null) {
                    NonUnitAdapter fragmentAdapter = consumableNonUnitFragment.adapter;
                    nonUnitViewModel.nonUnitItems = fragmentAdapter != null ? fragmentAdapter.getCheckedItems() : new ArrayList<>();
                }
                ConsumableViewModel submitViewModel = consumableNonUnitFragment.viewModel;
                if (submitViewModel != null) {
                    // patientId comes from selectedIndex. nonUnitItems fill consumablenonunitList
                    // and unitItems fill otherconsumablenonunitList, each entry holding id, name
                    // and checked. E.g. two fragment-adapter items and one argument-adapter item
                    // give lists of two and one.
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("patientId", submitViewModel.selectedIndex);
                    RequestParamList requestParamList = new RequestParamList();
                    Iterator<AmbulanceStockDetails> it = submitViewModel.nonUnitItems.iterator();
                    while (it.hasNext()) {
                        AmbulanceStockDetails next = it.next();
                        RequestParams itemParams = new RequestParams();
                        itemParams.put("id", next.getId());
                        itemParams.put("name", next.getName());
                        itemParams.put("checked", next.getChecked());
                        requestParamList.add(itemParams);
                    }
                    requestParams.put("consumablenonunitList", requestParamList);
                    RequestParamList otherParamList = new RequestParamList();
                    Iterator<AmbulanceStockDetails> otherIt = submitViewModel.unitItems.iterator();
                    while (otherIt.hasNext()) {
                        AmbulanceStockDetails otherNext = otherIt.next();
                        RequestParams itemParams = new RequestParams();
                        itemParams.put("id", otherNext.getId());
                        itemParams.put("name", otherNext.getName());
                        itemParams.put("checked", otherNext.getChecked());
                        otherParamList.add(itemParams);
                    }
                    requestParams.put("otherconsumablenonunitList", otherParamList);
                    // submitResource is set loading before the send. NonUnitSubmitSender runs in
                    // viewModelScope, so it is cancelled if the view model is cleared.
                    ViewInflater.setLoading(true, submitViewModel.submitResource);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(submitViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NonUnitSubmitSender(submitViewModel, requestParams, null));
                }
                return;
            }
            case 6: {
                SearchView searchView = (SearchView) this.target;
                ConsumableNonUnitFragment consumableNonUnitFragment = (ConsumableNonUnitFragment) this.argument;
                int defaultValue = ConsumableNonUnitFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(consumableNonUnitFragment, "this$0");
                // Unlike actions 0 to 4, the SearchView may be null and is then skipped, but the
                // icon is still hidden.
                if (searchView != null) {
                    searchView.setVisibility(0);
                }
                int searchIconId = IdResources.imgSearch;
                ((ImageView) consumableNonUnitFragment.findViewCached(searchIconId)).setVisibility(8);
                return;
            }
            case 7: {
                SearchView searchView = (SearchView) this.target;
                ConsumableUnitFragment consumableUnitFragment = (ConsumableUnitFragment) this.argument;
                int defaultValue = ConsumableUnitFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(consumableUnitFragment, "this$0");
                // Here the SearchView and the icon are each null-checked on their own.
                if (searchView != null) {
                    searchView.setVisibility(0);
                }
                int searchIconId = IdResources.imgSearch;
                ImageView imageView = (ImageView) consumableUnitFragment.findViewCached(searchIconId);
                if (imageView != null) {
                    imageView.setVisibility(8);
                    return;
                }
                return;
            }
            case 8: {
                ConsumableUnitFragment consumableUnitFragment = (ConsumableUnitFragment) this.target;
                UnitAdapter unitAdapter = (UnitAdapter) this.argument;
                int defaultValue = ConsumableUnitFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(consumableUnitFragment, "this$0");
                Intrinsics.checkNotNullParameter(unitAdapter, "$adapterOther");
                // Shows OtherConsumableBottomSheet with flags (false, true) in the fragment's
                // child manager, tagged ConsumableNonUnitsBS. UnitSelectionHandler holds both the
                // adapter and the fragment.
                UnitSelectionHandler unitSelectionHandler = new UnitSelectionHandler(unitAdapter, consumableUnitFragment);
                new OtherConsumableBottomSheet(false, true, unitSelectionHandler).show(consumableUnitFragment.getChildFragmentManager(), "ConsumableNonUnitsBS");
                return;
            }
            case 9: {
                DashboardFeatureModelDetails dashboardFeatureModelDetails = (DashboardFeatureModelDetails) this.target;
                View itemView = (View) this.argument;
                Intrinsics.checkNotNullParameter(dashboardFeatureModelDetails, "$this_apply");
                Intrinsics.checkNotNullParameter(itemView, "$this_with");
                Intent intent = dashboardFeatureModelDetails.onClickIntent;
                // A feature without onClickIntent makes the click a no-op.
                if (intent != null) {
                    itemView.getContext().startActivity(intent);
                    return;
                }
                return;
            }
            case 10: {
                SearchView searchView = (SearchView) this.target;
                app.equipment.request.AddEquipmentBottomSheet searchListBottomSheet = (app.equipment.request.AddEquipmentBottomSheet) this.argument;
                // This sheet shares its name with the imported AddEquipmentBottomSheet, hence the
                // full qualification. The reveal works as in action 2.
                int defaultFlag = app.equipment.request.AddEquipmentBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(searchListBottomSheet, "this$0");
                searchView.setVisibility(0);
                View rootView = searchListBottomSheet.rootView;
                if (rootView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                ((ImageView) rootView.findViewById(IdResources.imgSearch)).setVisibility(8);
                return;
            }
            case 11: {
                RequestItemAdapter requestItemAdapter = (RequestItemAdapter) this.target;
                SectionListHeader sectionListHeader = (SectionListHeader) this.argument;
                Intrinsics.checkNotNullParameter(requestItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(sectionListHeader, "$it");
                // Forwards the header's listType, cast to RequestListType, to the adapter's onSelect.
                requestItemAdapter.onSelect.invoke((RequestListType) sectionListHeader.listType);
                return;
            }
            case 12: {
                IncidentDetails incidentDetails = (IncidentDetails) this.target;
                IncidentDetailsActivity incidentDetailsActivity = (IncidentDetailsActivity) this.argument;
                int defaultValue = IncidentDetailsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(incidentDetailsActivity, "this$0");
                // ACTION_DIAL opens the dialer with the number pre-filled through a tel: URI,
                // without placing the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse(new StringBuilder("tel:").append(incidentDetails.getCallerMobile()).toString()));
                incidentDetailsActivity.startActivity(intent);
                return;
            }
            case 13: {
                SearchView searchView = (SearchView) this.target;
                ProviderImpressionsBottomSheet providerImpressionsBottomSheet = (ProviderImpressionsBottomSheet) this.argument;
                int defaultValue = ProviderImpressionsBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                Intrinsics.checkNotNullParameter(providerImpressionsBottomSheet, "this$0");
                searchView.setVisibility(0);
                View sheetView = providerImpressionsBottomSheet.bottomSheetView;
                // If bottomSheetView was never set, the SearchView is already shown when the
                // exception is thrown.
                if (sheetView != null) {
                    ((ImageView) sheetView.findViewById(IdResources.imgSearch)).setVisibility(8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewBS");
                throw null;
            }
            case 14: {
                NonUnitMedicinesFragment nonUnitMedicinesFragment = (NonUnitMedicinesFragment) this.target;
                NonUnitMedicinesAdapter nonUnitMedicinesAdapter = (NonUnitMedicinesAdapter) this.argument;
                int defaultValue = NonUnitMedicinesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(nonUnitMedicinesFragment, "this$0");
                Intrinsics.checkNotNullParameter(nonUnitMedicinesAdapter, "$adapterOther");
                // The same sheet as action 8, but with flags (true, false) and a
                // MedicineSelectionHandler built from the medicines adapter and fragment.
                MedicineSelectionHandler medicineSelectionHandler = new MedicineSelectionHandler(nonUnitMedicinesAdapter, nonUnitMedicinesFragment);
                new OtherConsumableBottomSheet(true, false, medicineSelectionHandler).show(nonUnitMedicinesFragment.getChildFragmentManager(), "ConsumableNonUnitsBS");
                return;
            }
            case 15: {
                MedicinesListFragment medicinesListFragment = (MedicinesListFragment) this.target;
                UnitMedicinesAdapter unitMedicinesAdapter = (UnitMedicinesAdapter) this.argument;
                int defaultValue = MedicinesListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(medicinesListFragment, "this$0");
                Intrinsics.checkNotNullParameter(unitMedicinesAdapter, "$adapterOther");
                // Mirrors action 5. The argument adapter's selection becomes displayedItems, and
                // the fragment adapter's becomes pendingItems, or an empty list.
                ConsumablesViewModel consumablesViewModel = medicinesListFragment.viewModel;
                if (consumablesViewModel != null) {
                    consumablesViewModel.displayedItems = unitMedicinesAdapter.getSelectedItems();
                }
                ConsumablesViewModel pendingViewModel = medicinesListFragment.viewModel;
                if (pendingViewModel != null) {
                    UnitMedicinesAdapter fragmentAdapter = medicinesListFragment.adapter;
                    pendingViewModel.pendingItems = fragmentAdapter != null ? fragmentAdapter.getSelectedItems() : new ArrayList<>();
                }
                ConsumablesViewModel submitViewModel = medicinesListFragment.viewModel;
                if (submitViewModel != null) {
                    // pendingItems fill medicineList and displayedItems fill otherMedicineList.
                    // Entries carry count instead of checked.
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("patientId", submitViewModel.selectedIndex);
                    RequestParamList requestParamList = new RequestParamList();
                    Iterator<AmbulanceStockDetails> it = submitViewModel.pendingItems.iterator();
                    while (it.hasNext()) {
                        AmbulanceStockDetails next = it.next();
                        RequestParams itemParams = new RequestParams();
                        itemParams.put("id", next.getId());
                        itemParams.put("name", next.getName());
                        itemParams.put("count", next.getCount());
                        requestParamList.add(itemParams);
                    }
                    requestParams.put("medicineList", requestParamList);
                    RequestParamList otherParamList = new RequestParamList();
                    Iterator<AmbulanceStockDetails> otherIt = submitViewModel.displayedItems.iterator();
                    while (otherIt.hasNext()) {
                        AmbulanceStockDetails otherNext = otherIt.next();
                        RequestParams itemParams = new RequestParams();
                        itemParams.put("id", otherNext.getId());
                        itemParams.put("name", otherNext.getName());
                        itemParams.put("count", otherNext.getCount());
                        otherParamList.add(itemParams);
                    }
                    requestParams.put("otherMedicineList", otherParamList);
                    // consumableResult is set loading, then MedicalDetailsSendTask runs on the
                    // view model's scope.
                    ViewInflater.setLoading(true, submitViewModel.consumableResult);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(submitViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MedicalDetailsSendTask(submitViewModel, requestParams, null));
                }
                return;
            }
            case 16: {
                SearchView searchView = (SearchView) this.target;
                MedicinesListFragment medicinesListFragment = (MedicinesListFragment) this.argument;
                int defaultValue = MedicinesListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(medicinesListFragment, "this$0");
                // Same nullable-SearchView reveal as action 6, using findCachedView.
                if (searchView != null) {
                    searchView.setVisibility(0);
                }
                int searchIconId = IdResources.imgSearch;
                ((ImageView) medicinesListFragment.findCachedView(searchIconId)).setVisibility(8);
                return;
            }
            default: {
                OdometerBottomSheet odometerBottomSheet = (OdometerBottomSheet) this.target;
                View sheetView = (View) this.argument;
                int defaultCode = OdometerBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(odometerBottomSheet, "this$0");
                // ctxt must be set before the click, or the click throws.
                Context context = odometerBottomSheet.ctxt;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                }
                // Reads the private generalPref store. A missing loginType gives -1, which matches
                // no enum ordinal, so that user gets the odometer prompt: the response layout is
                // shown and the description and confirm buttons are hidden.
                SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                // Users with the other role log out directly; everyone else is asked for the odometer reading
                if (sharedPreferences.getInt("loginType", -1) == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    // The logout call needs viewModel to be initialized, or the click throws.
                    LogoutBottomSheetViewModel logoutBottomSheetViewModel = odometerBottomSheet.viewModel;
                    if (logoutBottomSheetViewModel != null) {
                        logoutBottomSheetViewModel.callLogoutApi();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                ((RelativeLayout) sheetView.findViewById(IdResources.relLayoutOdometerResponse)).setVisibility(0);
                ((TextView) sheetView.findViewById(IdResources.txtBSDesc)).setVisibility(8);
                ((LinearLayout) sheetView.findViewById(IdResources.lytConfirmButton)).setVisibility(8);
                return;
            }
        }
    }
}
