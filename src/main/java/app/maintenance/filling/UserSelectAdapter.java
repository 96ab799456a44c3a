/*
 * A RecyclerView adapter lists ServerModel names and shows a check mark on the row whose id
 * matches the current selection. It starts from a non-null previous selection and an empty list.
 * setItems swaps in the rows and redraws them. Each bind attaches a DispatchClickListener with
 * code 0. A tap records that row's item as selected, passes it to onSelect and refreshes every
 * row.
 */
package app.maintenance.filling;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ServerModel;
import app.res.IdResources;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserSelectAdapter extends RecyclerView.Adapter<UserSelectAdapter.UserViewHolder> {

    public final Function1<ServerModel, Unit> onSelect;
    public ServerModel selected;
    public List<ServerModel> items;

    public UserSelectAdapter(final ServerModel previousSelectedValue, final Function1<? super ServerModel, Unit> onSelect) {
        super();
        // Non-null is required because every onBindViewHolder call reads selected.getId().
        Intrinsics.checkNotNullParameter(previousSelectedValue, "previousSelectedValue");
        // This is an unchecked narrowing from the wildcard type. onSelect is only ever given
        // ServerModel values.
        this.onSelect = (Function1<ServerModel, Unit>) onSelect;
        this.selected = previousSelectedValue;
        this.items = new ArrayList<ServerModel>();
    }
    
    @Override
    public final UserViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new UserViewHolder(ViewInflater.inflate(parent, R.layout.select_user_cell, parent, false,
                "from(parent.context).inf\u2026rent, false\n            )"));
    }
    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public final void onBindViewHolder(final UserViewHolder holder, final int position) {
        ((TextView)holder.itemView.findViewById(IdResources.txtUser)).setText(this.items.get(position).getName());
        // The match is by id. For example, if selected has id 4 and the list has ids 2 and 4, only
        // the second row shows the mark. The explicit GONE branch clears a mark left on a recycled
        // holder.
        if (this.selected.getId() == this.items.get(position).getId()) {
            ((ImageView)holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.VISIBLE);
        }
        else {
            ((ImageView)holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.GONE);
        }
        // A fresh listener captures this bind's position. A tap uses it to index items.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, position, 0));
    }
    
    /**
     * The given list is stored as is, not copied. The full refresh redraws all rows, and the
     * previous selection stays in place even if that item is no longer in the list.
     */
    public final void setItems(final List<ServerModel> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        this.notifyDataSetChanged();
    }
    
    /**
     * The holder has no fields, so onBindViewHolder looks up views through itemView on each bind.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder
    {
        public UserViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
