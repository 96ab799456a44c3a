/*
 * Shows a list of ServerModel rows, each with a name and a checkbox, and tracks which rows are
 * ticked in a caller-supplied list. Binding sets each checkbox from that list.
 * CheckToggleClickListener turns row taps into checkbox toggles, and CheckChangeListener writes
 * each toggle back into selected. setItems replaces the rows; ScreenObserver calls it when results
 * load.
 */
package app.informed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewInflater;

import app.model.ServerModel;
import app.res.IdResources;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list given to the constructor is kept by reference, so the caller sees every add and
     * remove made by CheckChangeListener.
     */
    public final ArrayList<ServerModel> selected;
    public List<ServerModel> items;

    public SelectionAdapter(ArrayList<ServerModel> selectedDistrictManagerList) {
        Intrinsics.checkNotNullParameter(selectedDistrictManagerList, "selectedDistrictManagerList");
        this.selected = selectedDistrictManagerList;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the checkbox row layout with attachToRoot false, leaving RecyclerView to attach
        // the row itself.
        View view = ViewInflater.inflate(parent, R.layout.general_list_chk_selection_cell, parent, false, "from(parent.context).inf\u2026rent, false\n            )");
        return new SelectionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        ServerModel districtManager = items.get(position);
        TextView textView = itemView.findViewById(IdResources.txtName);
        textView.setText(districtManager.getName());
        CheckBox checkBox = itemView.findViewById(IdResources.chkName);
        // Recycled rows still carry the previous item's listener. Clearing it first stops the
        // setChecked below from toggling the old item in selected.
        checkBox.setOnCheckedChangeListener(null);
        CheckBox checkBox1 = itemView.findViewById(IdResources.chkName);
        // The box is ticked when selected contains an equal ServerModel, matched by equals.
        checkBox1.setChecked(selected.contains(districtManager));
        itemView.setOnClickListener(new CheckToggleClickListener( 0, itemView));
        CheckBox checkBox2 = itemView.findViewById(IdResources.chkName);
        // The new listener is attached only after the checked state is set, so binding itself
        // never changes selected.
        checkBox2.setOnCheckedChangeListener(new CheckChangeListener( SelectionAdapter.this, districtManager, 0));
    }

    /**
     * The given list is kept without copying, and every row is redrawn.
     */
    public final void setItems(List<ServerModel> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        notifyDataSetChanged();
    }

    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public SelectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
