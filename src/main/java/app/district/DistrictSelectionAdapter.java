/*
 * Shows a checkable row for each district manager and keeps the ticked ones in a selection list
 * supplied by the caller. Binding a row sets its name and ticks its checkbox if the model is
 * already in selectedManagers, then attaches a type-0 DistrictCheckListener that adds or removes
 * that model as the box changes. setItems swaps the shown list and redraws every row, and leaves
 * the selection alone.
 */
package app.district;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import app.attendance.ViewClickHandler;

import app.model.ServerModel;

import app.res.IdResources;

import util.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DistrictSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list object the constructor received, so the caller sees every add and
     * remove made by the check listener.
     */
    public final ArrayList<ServerModel> selectedManagers;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    public List<ServerModel> items;

    public static final class DistrictViewHolder extends RecyclerView.ViewHolder {
        public DistrictViewHolder(View view) {
            super(view);
        }
    }

    public DistrictSelectionAdapter(ArrayList<ServerModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "selectedDistrictManagerList");
        this.selectedManagers = arrayList;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view = viewHolder.itemView;
        // Position i comes from RecyclerView and is always below items.size() because getItemCount
        // reports that size.
        ServerModel serverModel = this.items.get(i);
        ((TextView) view.findViewById(IdResources.txtName)).setText(serverModel.getName());
        // Detach the listener so restoring the checked state doesn't toggle the selection
        ((CheckBox) view.findViewById(IdResources.chkName)).setOnCheckedChangeListener(null);
        ((CheckBox) view.findViewById(IdResources.chkName)).setChecked(this.selectedManagers.contains(serverModel));
        view.setOnClickListener(new ViewClickHandler(1, view));
        ((CheckBox) view.findViewById(IdResources.chkName)).setOnCheckedChangeListener(new DistrictCheckListener(this, serverModel, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new DistrictViewHolder(ViewInflater.inflate(viewGroup, (int) R.layout.general_list_chk_selection_cell, viewGroup, false, "from(parent.context).inf…rent, false\n            )"));
    }

    /**
     * Only the reference is kept, so later edits to the caller's list show up on the next rebind;
     * notifyDataSetChanged rebinds all rows, and each row's check state is read again from
     * selectedManagers.
     */
    public final void setItems(List<ServerModel> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.items = list;
        notifyDataSetChanged();
    }
}
