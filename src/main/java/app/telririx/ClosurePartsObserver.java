/*
 * Live-data observer for the closure screen, with one of three behaviours picked by type. Type 0
 * shows the consumed material list in recMaterialParts through materialAdapter, and type 1 shows
 * or hides the breakdown parts list in recBreakdownPartSendRequired through adapter. Any other
 * type reacts to a pending reason by switching between the breakdown parts section and the
 * inverter issue views, and it clears the view model's breakdown list. Each branch reads the
 * activity's adapters or view model and throws if they are unassigned, so these must be set before
 * any value reaches the observer.
 */
package app.telririx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.List;

import app.model.BreakdownPartModel;
import app.model.ServerModel;
import app.res.IdResources;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ClosurePartsObserver implements Observer {
    public final int type;
    public final TelriRixActivity telriRixActivity;


    public ClosurePartsObserver(TelriRixActivity telriRixActivity, int i) {
        this.type = i;
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0:
                TelriRixActivity telriRixActivity = this.telriRixActivity;
                List<BreakdownPartModel> breakdownPartModel = (List<BreakdownPartModel>) object;
                int i = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telriRixActivity, "this$0");
                // A null or empty list leaves the material views as they are, so once shown they
                // stay visible; type 1 below handles the empty case differently and hides its
                // views.
                if (breakdownPartModel != null && !breakdownPartModel.isEmpty()) {
                    ((TextView) telriRixActivity.findCachedView(IdResources.txtMaterialPartUsed)).setVisibility(View.VISIBLE);
                    ((RecyclerViewExtended) telriRixActivity.findCachedView(IdResources.recMaterialParts)).setVisibility(View.VISIBLE);
                    ConsumableBreakdownAdapter adapter = telriRixActivity.materialAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Items are handed to the adapter first, and then the adapter is attached to
                    // the recycler view on every change, so the first non-empty list also does the
                    // initial hookup.
                    adapter.setItems(breakdownPartModel);
                    RecyclerViewExtended recyclerViewExtended = (RecyclerViewExtended) telriRixActivity.findCachedView(IdResources.recMaterialParts);
                    ConsumableBreakdownAdapter adapter2 = telriRixActivity.materialAdapter;
                    if (adapter2 != null) {
                        recyclerViewExtended.setAdapter(adapter2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            case 1:
                TelriRixActivity telriRixActivity2 = this.telriRixActivity;
                List<BreakdownPartModel> breakdownPartModel2 = (List<BreakdownPartModel>) object;
                int i2 = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telriRixActivity2, "this$0");
                // A null list is ignored. An empty list falls through to the code after this
                // block, which hides the heading and recycler view but still passes the empty list
                // to the adapter and reattaches it, so no rows from an earlier list remain.
                if (breakdownPartModel2 != null) {
                    if (!breakdownPartModel2.isEmpty()) {
                        ((TextView) telriRixActivity2.findCachedView(IdResources.txtBreakdownPartUsed)).setVisibility(View.VISIBLE);
                        ((RecyclerViewExtended) telriRixActivity2.findCachedView(IdResources.recBreakdownPartSendRequired)).setVisibility(View.VISIBLE);
                        ConsumableBreakdownAdapter adapter3 = telriRixActivity2.adapter;
                        if (adapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        adapter3.setItems(breakdownPartModel2);
                        RecyclerViewExtended recyclerViewExtended2 = (RecyclerViewExtended) telriRixActivity2.findCachedView(IdResources.recBreakdownPartSendRequired);
                        ConsumableBreakdownAdapter adapter4 = telriRixActivity2.adapter;
                        if (adapter4 != null) {
                            recyclerViewExtended2.setAdapter(adapter4);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    ((TextView) telriRixActivity2.findCachedView(IdResources.txtBreakdownPartUsed)).setVisibility(View.GONE);
                    ((RecyclerViewExtended) telriRixActivity2.findCachedView(IdResources.recBreakdownPartSendRequired)).setVisibility(View.GONE);
                    ConsumableBreakdownAdapter adapter5 = telriRixActivity2.adapter;
                    if (adapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter5.setItems(breakdownPartModel2);
                    RecyclerViewExtended recyclerViewExtended3 = (RecyclerViewExtended) telriRixActivity2.findCachedView(IdResources.recBreakdownPartSendRequired);
                    ConsumableBreakdownAdapter adapter6 = telriRixActivity2.adapter;
                    if (adapter6 != null) {
                        recyclerViewExtended3.setAdapter(adapter6);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            default:
                TelriRixActivity telriRixActivity3 = this.telriRixActivity;
                // The value is a pending reason, and ids 1 to 3 line up with the reasons built in
                // TelriRixViewModel: 1 and 2 deal with spare parts and 3 is the inverter issue.
                ServerModel serverModel = (ServerModel) object;
                int i3 = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telriRixActivity3, "this$0");
                // Reasons 1 and 2 show the breakdown parts section and hide the inverter issue
                // views, and reason 3 does the reverse; any other id changes nothing. Only ids 1
                // and 2 write the reason name into txtSelectedPendingReason.
                if (serverModel.getId() == 1) {
                    ((TextView) telriRixActivity3.findCachedView(IdResources.txtSelectedPendingReason)).setText(serverModel.getName());
                    ((LinearLayout) telriRixActivity3.findCachedView(IdResources.layoutBreakdownParts)).setVisibility(View.VISIBLE);
                    ((TextView) telriRixActivity3.findCachedView(IdResources.txtInvertIssue)).setVisibility(View.GONE);
                    ((TextInputLayout) telriRixActivity3.findCachedView(IdResources.txtInverterIssue)).setVisibility(View.GONE);
                    TelriRixViewModel telriRixViewModel1 = telriRixActivity3.viewModel;
                    if (telriRixViewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Each reason switch starts a new empty part list, so parts picked under one
                    // reason are not carried into another, and the submit check runs against the
                    // empty list; under status 2 this turns submit off until a part is picked
                    // again.
                    ArrayList<BreakdownPartModel> list = new ArrayList<>();
                    telriRixViewModel1.breakdownPartList = list;
                    // postValue delivers on the main thread later, so observers of breakdownParts
                    // see the empty list only after this call returns.
                    telriRixViewModel1.breakdownParts.postValue(list);
                    telriRixViewModel1.updateSubmitEnabled();
                    return;
                } else if (serverModel.getId() == 2) {
                    ((TextView) telriRixActivity3.findCachedView(IdResources.txtSelectedPendingReason)).setText(serverModel.getName());
                    ((LinearLayout) telriRixActivity3.findCachedView(IdResources.layoutBreakdownParts)).setVisibility(View.VISIBLE);
                    ((TextView) telriRixActivity3.findCachedView(IdResources.txtInvertIssue)).setVisibility(View.GONE);
                    ((TextInputLayout) telriRixActivity3.findCachedView(IdResources.txtInverterIssue)).setVisibility(View.GONE);
                    TelriRixViewModel telriRixViewModel2 = telriRixActivity3.viewModel;
                    if (telriRixViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ArrayList<BreakdownPartModel> list2 = new ArrayList<>();
                    telriRixViewModel2.breakdownPartList = list2;
                    telriRixViewModel2.breakdownParts.postValue(list2);
                    telriRixViewModel2.updateSubmitEnabled();
                    return;
                } else if (serverModel.getId() == 3) {
                    ((LinearLayout) telriRixActivity3.findCachedView(IdResources.layoutBreakdownParts)).setVisibility(View.GONE);
                    ((TextView) telriRixActivity3.findCachedView(IdResources.txtInvertIssue)).setVisibility(View.VISIBLE);
                    ((TextInputLayout) telriRixActivity3.findCachedView(IdResources.txtInverterIssue)).setVisibility(View.VISIBLE);
                    TelriRixViewModel telriRixViewModel3 = telriRixActivity3.viewModel;
                    if (telriRixViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ArrayList<BreakdownPartModel> list3 = new ArrayList<>();
                    telriRixViewModel3.breakdownPartList = list3;
                    telriRixViewModel3.breakdownParts.postValue(list3);
                    telriRixViewModel3.updateSubmitEnabled();
                    return;
                } else {
                    return;
                }
        }
    }
}
