/*
 * RecyclerView adapter for non-unit consumables, each row showing a trimmed item name and a
 * checkbox tied to the item's checked flag. Each bind attaches a NonUnitCheckListener for that
 * row, which writes the box state back into the item and tells listener whether any item is
 * checked. getCheckedItems gathers the checked items for the caller, and other classes replace or
 * extend items directly.
 */
package app.consumable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.Collection;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.ViewInflater;
import kotlin.text.StringsKt;

public final class NonUnitAdapter extends RecyclerView.Adapter<NonUnitAdapter.NonUnitViewHolder> {


    /**
     * Assigned and appended to by other classes; rows index into whatever list is current, so each
     * swap here is followed by notifyDataSetChanged.
     */
    public ArrayList<AmbulanceStockDetails> items;


    public final Function1<Boolean, Unit> listener;


    public NonUnitAdapter(Function1<? super Boolean, Unit> listener) {
        this.listener = (Function1<Boolean, Unit>) listener;
        this.items = new ArrayList<>();

    }

    @Override
    public NonUnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NonUnitViewHolder(ViewInflater.inflate(parent, R.layout.patient_consumable_nonunit_cell, parent, false,
                "from(parent.context).inf\u2026rent, false\n            )"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NonUnitViewHolder viewHolder, final int pos) {
        TextView nameView = (TextView) viewHolder.itemView.findViewById(IdResources.txtConsumableUnits);
        String name = items.get(pos).getName();
        nameView.setText(name != null ? StringsKt.trim(name).toString() : null);
        // The position at bind time is stored in the check listener, which later indexes items
        // with it.
        int position = viewHolder.getAdapterPosition();
        CheckBox mview = (CheckBox) viewHolder.itemView.findViewById(IdResources.chkConsumableNonUnits);
        // Attached before the stored state is restored below, so when a recycled box's state
        // differs, setChecked fires this listener, which writes the same value back and calls
        // listener again.
        mview.setOnCheckedChangeListener(new NonUnitCheckListener(this, position));


        CheckBox mview1 = (CheckBox) viewHolder.itemView.findViewById(IdResources.chkConsumableNonUnits);
        Boolean checked = items.get(pos).getChecked();
        // A null checked flag is shown as unchecked.
        mview1.setChecked(checked != null ? checked : false);
    }


    /**
     * Returns a new list of the items whose checked flag is true, with null treated as false; it
     * is empty when nothing is checked.
     */
    public final ArrayList<AmbulanceStockDetails> getCheckedItems() {
        Iterable iterable = this.items;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            Boolean checked = ((AmbulanceStockDetails) next).getChecked();
            if (checked != null ? checked : false) {
                arrayList.add(next);
            }
        }
        return (ArrayList) arrayList;
    }

    public final class NonUnitViewHolder extends RecyclerView.ViewHolder {
        public NonUnitViewHolder(View view) {
            super(view);
        }
    }
}
