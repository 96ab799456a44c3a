/*
 * RecyclerView adapter that shows each option as a named checkbox row, checked when the option is
 * in a selection list shared with the caller. setItems replaces the whole option list and redraws
 * every row. onBindViewHolder sets each recycled row's text and checked state, then attaches a
 * listener built from this adapter and the row's option.
 */
package assessment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.attendance.ViewClickHandler;
import app.district.DistrictCheckListener;
import app.model.ServerModel;
import app.res.IdResources;
import kotlin.jvm.internal.Intrinsics;
import util.ViewInflater;

public final class CheckboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself is kept, not a copy, so the caller and this adapter see the same
     * selection. Membership is tested with contains, which relies on ServerModel equality.
     */
    public final ArrayList<ServerModel> selectedInjuries;

    public List<ServerModel> items;

    public static final class CheckboxViewHolder extends RecyclerView.ViewHolder {
        public CheckboxViewHolder(View view) {
            super(view);
        }
    }

    public CheckboxAdapter(ArrayList<ServerModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "selectedinjuryMatrixList");
        this.selectedInjuries = arrayList;
        this.items = new ArrayList<>();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View c = ViewInflater.inflate(viewGroup, R.layout.general_list_chk_selection_cell, viewGroup, false, "from(parent.context).inf…rent, false\n            )");
        return new CheckboxViewHolder(c);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder checkboxViewHolder, int i) {
        View view = checkboxViewHolder.itemView;
        ServerModel requestLogin = this.items.get(i);
        ((TextView) view.findViewById(IdResources.txtName)).setText(requestLogin.getName());
        // The old listener is removed before setChecked. A recycled row still carries the listener
        // of its previous option, which would otherwise react to this programmatic change.
        int i2 = IdResources.chkName;
        ((CheckBox) view.findViewById(i2)).setOnCheckedChangeListener(null);
        ((CheckBox) view.findViewById(i2)).setChecked(this.selectedInjuries.contains(requestLogin));
        view.setOnClickListener(new ViewClickHandler(2, view));
        ((CheckBox) view.findViewById(i2)).setOnCheckedChangeListener(new DistrictCheckListener(this, requestLogin, 1));
    }

    public final void setItems(List<ServerModel> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        // notifyDataSetChanged rebinds every row, since no per-item differences are computed.
        notifyDataSetChanged();
    }
}
