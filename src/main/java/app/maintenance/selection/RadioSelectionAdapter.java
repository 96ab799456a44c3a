/*
 * RecyclerView adapter that shows ServerModel items as radio buttons, one row each, and checks the
 * row whose id equals selectedLevel's id. Each button's click goes to a RequestClickListener that
 * holds this adapter and the row position. setItems replaces the whole list and rebinds every row,
 * and selectedLevel must be non-null because every bind reads its id.
 */
package app.maintenance.selection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.maintenance.filling.RequestClickListener;

import app.model.ServerModel;

import app.res.IdResources;

import util.ViewInflater;


import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;




public final class RadioSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Callback taking the chosen ServerModel, kept for the click handling.
     */
    public final Function1<ServerModel, Unit> onSelect;

    public List<ServerModel> items;

    /**
     * Compared by id, not by reference, so an equal-id copy from another list still shows as
     * checked.
     */
    public ServerModel selectedLevel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View rootView = ViewInflater.inflate(parent, R.layout.general_list_rbtn_selection_cell, parent, false, "from(parent.context).inf…rent, false\n            )");
        return new RadioViewHolder(rootView);
    }

    public RadioSelectionAdapter(ServerModel previousSelectedLevel, Function1<? super ServerModel, Unit> onSelect) {
        // Must be non-null, since onBindViewHolder calls getId on it for every row.
        Intrinsics.checkNotNullParameter(previousSelectedLevel, "previousSelectedLevel");
        this.items = new ArrayList<>();
        this.onSelect = (Function1<ServerModel, Unit>) onSelect;
        this.selectedLevel = previousSelectedLevel;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder rad = (RadioViewHolder) holder;
        int rdButton = IdResources.rdButton;

        // Names are trimmed, and a null name leaves the button blank. The checked state is set on
        // every bind because recycled rows keep their last state. For example, selectedLevel id 7
        // checks only rows whose item id is 7.
        String name = this.items.get(position).getName();
        ((RadioButton) rad.itemView.findViewById(rdButton)).setText(name != null ? StringsKt.trim(name).toString() : null);
        ((RadioButton) rad.itemView.findViewById(rdButton)).setChecked(this.selectedLevel.getId() == this.items.get(position).getId());
        ((RadioButton) rad.itemView.findViewById(rdButton)).setOnClickListener(new RequestClickListener(this, position, 3));
    }

    public final void setItems(List<ServerModel> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The list is kept as given rather than copied, so outside changes need another setItems
        // or notify to appear.
        this.items = value;
        // This redraws every row, which also refreshes the checked marks after a new selection.
        this.notifyDataSetChanged();
    }

    /**
     * The holder keeps no view references, so onBindViewHolder looks up the radio button by id on
     * each bind.
     */
    public static final class RadioViewHolder extends RecyclerView.ViewHolder {
        public RadioViewHolder(View itemView) {
            super(itemView);
        }
    }

}
