/*
 * A RecyclerView adapter showing each ServerModel in items as a radio button labelled with its
 * trimmed name. Which button is checked depends only on comparing item ids with selectedPosition
 * at bind time, so a change to that field appears only after rows are rebound. Each button's click
 * listener receives this adapter and the bound position.
 */
package app.assessment;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ServerModel;
import app.res.IdResources;
import app.maintenance.filling.RequestClickListener;
import util.ViewInflater;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.ViewGroup;

public final class RadioSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplied with the initial selection; this class stores it but does not call it itself.
     */
    public final Function1<ServerModel, Unit> onItemClick;
    /**
     * Starts empty, so nothing shows until this list is replaced and the adapter notified.
     */
    public List<ServerModel> items = new ArrayList();
    /**
     * Holds a value compared with getId(), not with the row index. For example, with items whose
     * ids are 3 and 5 and a value of 5, only the second row is checked.
     */
    public int selectedPosition;

    // Radio selection adapter; the item whose id equals selectedPosition is checked
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.general_list_rbtn_selection_cell, viewGroup, false, "from(parent.context).inf…rent, false\n            )"));
    }

    public RadioSelectionAdapter(int i, Function1<ServerModel, Unit> itemClickCallback) {
        this.onItemClick = itemClickCallback;
        this.selectedPosition = i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewVar, int i) {
        View view = viewVar.itemView;
        ServerModel model = this.items.get(i);
        RadioButton radioButton = (RadioButton) view.findViewById(IdResources.rdButton);
        String name = model.getName();
        // A null name leaves the button text null. Other names pass through StringsKt.trim first.
        radioButton.setText(name != null ? StringsKt.trim(name).toString() : null);
        ((RadioButton) view.findViewById(IdResources.rdButton)).setChecked(this.items.get(i).getId() == this.selectedPosition);
        ((RadioButton) view.findViewById(IdResources.rdButton)).setOnClickListener(new RequestClickListener(this, i, 4));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
