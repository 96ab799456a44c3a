/*
 * Lists BreakdownAmbulanceModel entries in select_user_cell rows, showing each entry's number
 * rather than a name, and marks the row whose id equals that of selectedValue. New data arrives
 * through setItems, which replaces the list reference and redraws everything. Row clicks go to a
 * DispatchClickListener built from this adapter, the position and the code 1.
 */
package app.complaint.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.maintenance.filling.DispatchClickListener;
import app.model.BreakdownAmbulanceModel;
import app.res.IdResources;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserSelectAdapter extends RecyclerView.Adapter<UserSelectAdapter.UserViewHolder> {

    /**
     * Kept exactly as passed; unlike previousSelectedValue, it is not checked for null.
     */
    public final Function1<BreakdownAmbulanceModel, Unit> onSelect;

    /**
     * Read through getId in every bind, so it must stay non-null; assigning a new value updates
     * check marks only once rows rebind.
     */
    public BreakdownAmbulanceModel selectedValue;
    public List<BreakdownAmbulanceModel> items;

    public UserSelectAdapter(BreakdownAmbulanceModel previousSelectedValue, Function1<BreakdownAmbulanceModel, Unit> onSelect) {
        super();
        Intrinsics.checkNotNullParameter(previousSelectedValue, "previousSelectedValue");
        this.onSelect = onSelect;
        selectedValue = previousSelectedValue;
        items = new ArrayList<BreakdownAmbulanceModel>();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new UserViewHolder(ViewInflater.inflate(parent, R.layout.select_user_cell, parent, false, "from(parent.context).inf…rent, false\n            )"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(IdResources.txtUser)).setText(items.get(position).getNumber());

        if (selectedValue.getId() == items.get(position).getId()) {
            ((ImageView) holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.GONE);
        }

        // Each listener keeps the position from the time of binding, which stays right only while
        // every list change goes through setItems.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, position, 1));
    }

    public final void setItems(List<BreakdownAmbulanceModel> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The list is kept, not copied; later edits to it appear only after another refresh.
        this.items = value;
        notifyDataSetChanged();
    }

    public static final class UserViewHolder extends RecyclerView.ViewHolder {

        public UserViewHolder(View view) {
            super(view);
        }
    }

}
