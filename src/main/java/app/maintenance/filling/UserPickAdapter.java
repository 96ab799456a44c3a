/*
 * A RecyclerView adapter shows one row per ServerModel name and puts a check mark on the row whose
 * id equals the selected item's id. Each bind attaches a RequestClickListener with code 0. A tap
 * stores that row's item as selected, passes it to onSelect and refreshes every row, so the mark
 * moves. items is public and starts empty. Callers fill it directly and must notify the adapter
 * themselves.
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

public final class UserPickAdapter extends RecyclerView.Adapter<UserPickAdapter.PickViewHolder> {
    public List<ServerModel> items;
    public ServerModel selected;
    public final Function1<ServerModel, Unit> onSelect;
    
    public UserPickAdapter(final ServerModel previousSelectedValue, final Function1<? super ServerModel, Unit> onSelect) {
        super();
        // A non-null starting value is required because onBindViewHolder calls selected.getId()
        // for every row.
        Intrinsics.checkNotNullParameter(previousSelectedValue, "previousSelectedValue");
        this.onSelect = (Function1<ServerModel, Unit>) onSelect;
        this.selected = previousSelectedValue;
        this.items = new ArrayList<ServerModel>();
    }
    
    @Override
    public final PickViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PickViewHolder(ViewInflater.inflate(parent, R.layout.select_user_cell, parent, false,
                "from(parent.context).inf\u2026rent, false\n            )"));
    }
    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public final void onBindViewHolder(final PickViewHolder holder, final int position) {
        ((TextView)holder.itemView.findViewById(IdResources.txtUser)).setText(this.items.get(position).getName());
        // Rows are matched by id, not by object identity. For example, with item ids 3, 5 and 8
        // and a selected id of 5, only the second row shows the mark. The mark is hidden in the
        // else branch because recycled holders may still show it from an earlier row.
        if (this.selected.getId() == this.items.get(position).getId()) {
            ((ImageView)holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.VISIBLE);
        }
        else {
            ((ImageView)holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.GONE);
        }
        // A new listener is made on every bind so it captures this row's current position.
        holder.itemView.setOnClickListener(new RequestClickListener(this, position, 0));
    }
    
    /**
     * The holder keeps no view references, so each bind looks up the views with findViewById.
     */
    public static final class PickViewHolder extends RecyclerView.ViewHolder
    {
        public PickViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
