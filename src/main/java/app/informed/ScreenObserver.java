/*
 * Observes LiveData results for five screens and routes each one by kind. Kinds 0 to 3 take an
 * ApiResult and move a RecyclerViewExtended through its loading, error and data states, while any
 * other kind takes a Boolean and restyles a submit button. owner and extra carry the objects each
 * branch casts them to, so the constructor arguments must match the kind or the casts throw
 * ClassCastException. In each list branch the loading flag sets the spinner first, and then either
 * the error path or the data path runs.
 */
package app.informed;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;


import api2.ApiResult;

import app.consumable.ConsumableNonUnitFragment;
import app.consumable.ConsumableViewModel;
import app.consumable.NonUnitAdapter;
import app.incident.patient.BloodGroupSheet;
import app.incident.patient.LevelSelectionAdapter;
import app.medicine.ConsumablesViewModel;
import app.medicine.MedicinesListFragment;
import app.medicine.UnitMedicinesAdapter;
import app.model.AmbulanceStockDetails;
import app.model.StockListModel;
import app.res.IdResources;
import app.ui.EquipmentChecklistBottomSheet;

import util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ScreenObserver implements Observer {
    public final int kind;
    public final Object owner;
    public final Object extra;

    /**
     * For kind 0, owner is an InformedToBottomSheet and extra is its SearchView. Kinds 1 and 3
     * take a fragment plus the adapter for its second list. Kind 2 and the default take a root
     * View plus the sheet.
     */
    public ScreenObserver(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object result) {
        switch (this.kind) {
            case 0:{
                InformedToBottomSheet sheet = (InformedToBottomSheet) this.owner;
                SearchView searchView = (SearchView) this.extra;
                ApiResult state = (ApiResult) result;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                // The spinner is shown or hidden before the error and data checks, so a finished
                // request with an error still clears the loading state.
                if (state.loading) {
                    ((RecyclerViewExtended) sheet.findCachedView(IdResources.recInformTo)).showLoading();
                } else {
                    ((RecyclerViewExtended) sheet.findCachedView(IdResources.recInformTo)).hideLoading();
                }
                if (state.error != null) {
                    // The error view replaces the list only when no adapter has been attached yet.
                    // If data was already shown, a later failed refresh leaves the old rows on
                    // screen.
                    if (((RecyclerViewExtended) sheet.findCachedView(IdResources.recInformTo)).getAdapter() == null) {
                        ((RecyclerViewExtended) sheet.findCachedView(IdResources.recInformTo)).showError();
                    }
                } else {
                    // A null data field with no error changes nothing beyond the spinner.
                    List items = (List) state.data;
                    if (items != null) {
                        // If sheet.adapter is null, the list still receives setAdapter(null), and
                        // the view model update below still runs.
                        SelectionAdapter selectionAdapter = sheet.adapter;
                        if (selectionAdapter != null) {
                            selectionAdapter.setItems(items);
                        }
                        ((RecyclerViewExtended) sheet.findCachedView(IdResources.recInformTo)).setAdapter(sheet.adapter);
                        SelectionViewModel selectionViewModel = sheet.viewModel;
                        if (selectionViewModel != null) {
                            // The cast requires data to be an ArrayList; any other List type
                            // throws ClassCastException. The loaded list becomes the view model's
                            // selectedItems by reference.
                            selectionViewModel.selectedItems = (ArrayList) items;
                            // 0 is View.VISIBLE and 8 is View.GONE, so the search box appears only
                            // when at least one row came back.
                            searchView.setVisibility(!items.isEmpty() ? 0 : 8);
                        } else {
                            // A null viewModel stops the branch with the Kotlin
                            // uninitialized-property exception, after the adapter has already been
                            // filled.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw ((RuntimeException)null);
                        }
                    }
                }
                return;
            }
            case 1:{
                ConsumableNonUnitFragment fragment = (ConsumableNonUnitFragment) this.owner;
                NonUnitAdapter adapterOther = (NonUnitAdapter) this.extra;
                ApiResult state = (ApiResult) result;
                int defaultValue = ConsumableNonUnitFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapterOther, "$adapterOther");
                if (state.loading) {
                    ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).showLoading();
                } else {
                    ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).hideLoading();
                }
                if (state.error != null) {
                    if (((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).getAdapter() == null) {
                        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).showError();
                    }
                } else {
                    StockListModel data = (StockListModel) state.data;
                    if (data != null) {
                        NonUnitAdapter nonUnitAdapter = fragment.adapter;
                        if (nonUnitAdapter != null) {
                            // A null list from the server becomes an empty ArrayList, so the
                            // adapter never holds null.
                            ArrayList<AmbulanceStockDetails> list = data.getList();
                            nonUnitAdapter.items = list == null ? new ArrayList<>() : list;
                            nonUnitAdapter.notifyDataSetChanged();
                        }
                        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumable)).setAdapter(fragment.adapter);
                        // The second adapter comes from the observer's extra rather than from the
                        // fragment, and it is filled from getOtherList with the same null-to-empty
                        // rule.
                        ArrayList<AmbulanceStockDetails> otherItems = data.getOtherList();
                        adapterOther.items = otherItems == null ? new ArrayList<>() : otherItems;
                        adapterOther.notifyDataSetChanged();
                        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumableOther)).setAdapter(adapterOther);
                        List<AmbulanceStockDetails> others = data.getOtherList();
                        // Any rows in the other list set only the unit flag, and the non-unit flag
                        // keeps its previous value in that case.
                        if (others != null && !others.isEmpty()) {
                            ConsumableViewModel consumableViewModel = fragment.viewModel;
                            if (consumableViewModel != null) {
                                consumableViewModel.setUnitChecked(true);
                            }
                        } else {
                            // With no other rows, the flags depend on the main list. Rows whose
                            // getChecked is null count as unchecked because only Boolean.TRUE
                            // matches.
                            List<AmbulanceStockDetails> units = data.getList();
                            boolean anyChecked = false;
                            if (units != null) {
                                ArrayList<AmbulanceStockDetails> checkedItems = new ArrayList<>();
                                for (AmbulanceStockDetails stockDetails : units) {
                                    if (Intrinsics.areEqual(stockDetails.getChecked(), Boolean.TRUE)) {
                                        checkedItems.add(stockDetails);
                                    }
                                }
                                anyChecked = !checkedItems.isEmpty();
                            }
                            // For example, three rows with one marked TRUE give anyChecked true
                            // and set only the non-unit flag. Three rows with none marked TRUE
                            // clear both flags.
                            if (anyChecked) {
                                ConsumableViewModel consumableViewModel = fragment.viewModel;
                                if (consumableViewModel != null) {
                                    consumableViewModel.setNonUnitChecked(true);
                                }
                            } else {
                                ConsumableViewModel consumableViewModel = fragment.viewModel;
                                if (consumableViewModel != null) {
                                    consumableViewModel.setNonUnitChecked(false);
                                }
                                ConsumableViewModel unitViewModel = fragment.viewModel;
                                if (unitViewModel != null) {
                                    unitViewModel.setUnitChecked(false);
                                }
                            }
                        }
                        ArrayList<AmbulanceStockDetails> otherList = data.getOtherList();
                        // The second list is hidden only for a non-null, empty other list. A null
                        // other list leaves it visible, though its adapter was given an empty list
                        // above.
                        boolean noOthers = otherList != null && otherList.size() == 0;
                        if (noOthers) {
                            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumableOther)).setVisibility(8);
                        } else {
                            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recConsumableOther)).setVisibility(0);
                        }
                        ConsumableViewModel viewModel = fragment.viewModel;
                        if (viewModel != null) {
                            ArrayList<AmbulanceStockDetails> stockItems = data.getList();
                            // The view model receives the same list instance the main adapter
                            // shows, or a separate empty list when the server sent null.
                            viewModel.items = stockItems == null ? new ArrayList<>() : stockItems;
                        }
                    }
                }
                return;
            }
            case 2:{
                View root = (View) this.owner;
                // Here the owner is the sheet's root view, and rows are found with findViewById
                // instead of a cached lookup.
                BloodGroupSheet sheet = (BloodGroupSheet) this.extra;
                ApiResult state = (ApiResult) result;
                int defaultIndex = BloodGroupSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                if (state.loading) {
                    ((RecyclerViewExtended) root.findViewById(IdResources.recPatientContentList)).showLoading();
                } else {
                    ((RecyclerViewExtended) root.findViewById(IdResources.recPatientContentList)).hideLoading();
                }
                if (state.error != null) {
                    // The error title and message are set from the sheet's string resources before
                    // showError, but only when no adapter is attached yet.
                    if (((RecyclerViewExtended) root.findViewById(IdResources.recPatientContentList)).getAdapter() == null) {
                        ((RecyclerViewExtended) root.findViewById(IdResources.recPatientContentList)).setErrorText(sheet.getString(R.string.patient_blood_group_list_error_title), sheet.getString(R.string.patient_blood_group_list_loading_text));
                        ((RecyclerViewExtended) root.findViewById(IdResources.recPatientContentList)).showError();
                    }
                } else {
                    List data = (List) state.data;
                    if (data != null) {
                        LevelSelectionAdapter levelSelectionAdapter = sheet.adapter;
                        if (levelSelectionAdapter != null) {
                            // levels takes the raw data list without a copy or null-to-empty
                            // handling, which is safe because data is non-null here.
                            // notifyDataSetChanged then redraws every row.
                            levelSelectionAdapter.levels = data;
                            levelSelectionAdapter.notifyDataSetChanged();
                        }
                        ((RecyclerViewExtended) root.findViewById(IdResources.recPatientContentList)).setAdapter(sheet.adapter);
                    }
                }
                return;
            }
            case 3:{
                // Kind 3 follows kind 1's list handling but sets no checked flags, and it stores
                // the main list in ConsumablesViewModel.allItems.
                MedicinesListFragment fragment = (MedicinesListFragment) this.owner;
                UnitMedicinesAdapter adapterOther = (UnitMedicinesAdapter) this.extra;
                ApiResult state = (ApiResult) result;
                int defaultValue = MedicinesListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapterOther, "$adapterOther");
                if (state.loading) {
                    ((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).showLoading();
                } else {
                    ((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).hideLoading();
                }
                if (state.error != null) {
                    if (((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).getAdapter() == null) {
                        ((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).showError();
                    }
                } else {
                    StockListModel data = (StockListModel) state.data;
                    if (data != null) {
                        UnitMedicinesAdapter unitMedicinesAdapter = fragment.adapter;
                        if (unitMedicinesAdapter != null) {
                            ArrayList<AmbulanceStockDetails> list = data.getList();
                            unitMedicinesAdapter.items = list == null ? new ArrayList<>() : list;
                            unitMedicinesAdapter.notifyDataSetChanged();
                        }
                        ((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicines)).setAdapter(fragment.adapter);
                        ArrayList<AmbulanceStockDetails> otherItems = data.getOtherList();
                        adapterOther.items = otherItems == null ? new ArrayList<>() : otherItems;
                        adapterOther.notifyDataSetChanged();
                        ((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicinesOther)).setAdapter(adapterOther);
                        ArrayList<AmbulanceStockDetails> otherList = data.getOtherList();
                        // As in kind 1, only an empty non-null other list hides recMedicinesOther.
                        boolean noOthers = otherList != null && otherList.size() == 0;
                        if (noOthers) {
                            ((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicinesOther)).setVisibility(8);
                        } else {
                            ((RecyclerViewExtended) fragment.findCachedView(IdResources.recMedicinesOther)).setVisibility(0);
                        }
                        ConsumablesViewModel viewModel = fragment.viewModel;
                        if (viewModel != null) {
                            ArrayList<AmbulanceStockDetails> stockItems = data.getList();
                            viewModel.allItems = stockItems == null ? new ArrayList<>() : stockItems;
                        }
                    }
                }
                return;
            }
            default:{
                View root = (View) this.owner;
                EquipmentChecklistBottomSheet sheet = (EquipmentChecklistBottomSheet) this.extra;
                // Here the observed value is a Boolean, not an ApiResult.
                Boolean enabled = (Boolean) result;
                int defaultCode = EquipmentChecklistBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The flag returned by setButtonEnabled, not the raw enabled value, decides which
                // background the button gets.
                boolean isEnabled = PreferenceUtils.setButtonEnabled(enabled, "it", (Button) root.findViewById(IdResources.btnSubmit));
                Button button = root.findViewById(IdResources.btnSubmit);
                FragmentActivity ctxt = sheet.ctxt;
                int background;
                // Both paths need ctxt, because ContextCompat.getDrawable resolves the drawable
                // through it. A null ctxt throws before the background is changed.
                if (isEnabled) {
                    if (ctxt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw ((RuntimeException)null);
                    }
                    background = R.drawable.app_general_button_gradient;
                } else {
                    if (ctxt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw ((RuntimeException)null);
                    }
                    background = R.drawable.app_general_button_disabled_gradient;
                }
                button.setBackground(ContextCompat.getDrawable(ctxt, background));
                return;
            }
        }
    }
}
