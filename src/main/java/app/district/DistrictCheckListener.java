/*
 * Toggles one ServerModel in a selection list held by a list adapter whenever a checkbox bound to
 * that model changes state. The adapterType chosen at construction decides which adapter class the
 * stored adapter is cast to and which of its lists is edited. The new checked value is ignored:
 * membership in the list alone decides between add and remove, so the list and the checkbox stay
 * in step only while each checkbox starts with a state that matches the list.
 */
package app.district;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import assessment.CheckboxAdapter;

import app.assessment.InterventionCheckAdapter;

import app.model.ServerModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/* Shared check listener for the selection adapters; the adapter type picks the branch. */
public final class DistrictCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Type 0 means DistrictSelectionAdapter, 1 means CheckboxAdapter, and any other value means
     * InterventionCheckAdapter; if it does not match the adapter's real class, the first check
     * change throws ClassCastException.
     */
    public final int adapterType;
    public final RecyclerView.Adapter adapter;
    public final ServerModel item;

    public DistrictCheckListener(RecyclerView.Adapter adapter, ServerModel serverModel, int i) {
        this.adapterType = i;
        this.adapter = adapter;
        this.item = serverModel;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The boolean z is never read, so a change fired by setChecked while this listener is
        // attached would flip the list even if nothing was tapped.
        switch (this.adapterType) {
            case 0:
                DistrictSelectionAdapter districtSelectionAdapter = (DistrictSelectionAdapter) this.adapter;
                ServerModel serverModel = this.item;
                Intrinsics.checkNotNullParameter(districtSelectionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(serverModel, "$this_apply");
                ArrayList<ServerModel> arrayList = districtSelectionAdapter.selectedManagers;
                // ArrayList.contains and remove match by equals, and add only runs when the model
                // is absent, so this path never puts a duplicate in the list. Example: the list
                // holds A, and A is unchecked, so A is removed; checking it again adds it back at
                // the end.
                if (!arrayList.contains(serverModel)) {
                    arrayList.add(serverModel);
                    return;
                } else {
                    arrayList.remove(serverModel);
                    return;
                }
            case 1:
                CheckboxAdapter checkboxAdapter = (CheckboxAdapter) this.adapter;
                ServerModel serverModel2 = this.item;
                Intrinsics.checkNotNullParameter(checkboxAdapter, "this$0");
                Intrinsics.checkNotNullParameter(serverModel2, "$this_apply");
                ArrayList<ServerModel> arrayList2 = checkboxAdapter.selectedInjuries;
                if (!arrayList2.contains(serverModel2)) {
                    arrayList2.add(serverModel2);
                    return;
                } else {
                    arrayList2.remove(serverModel2);
                    return;
                }
            // Every value other than 0 and 1 takes this branch.
            default:
                InterventionCheckAdapter interventionCheckAdapter = (InterventionCheckAdapter) this.adapter;
                ServerModel serverModel3 = this.item;
                Intrinsics.checkNotNullParameter(interventionCheckAdapter, "this$0");
                Intrinsics.checkNotNullParameter(serverModel3, "$this_apply");
                ArrayList<ServerModel> arrayList3 = interventionCheckAdapter.selectedItems;
                if (!arrayList3.contains(serverModel3)) {
                    arrayList3.add(serverModel3);
                    return;
                } else {
                    arrayList3.remove(serverModel3);
                    return;
                }
        }
    }
}
