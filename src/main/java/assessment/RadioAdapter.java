/*
 * RecyclerView adapter that shows options as radio-button rows and checks the row whose option id
 * equals selectedIndex. Each bind sets the trimmed name and checked state and attaches a click
 * listener built from this adapter and the row position. The callback given to the constructor is
 * kept in onItemSelected.
 */
package assessment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.maintenance.filling.DispatchClickListener;
import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewInflater;
import kotlin.text.StringsKt;

public final class RadioAdapter extends RecyclerView.Adapter {
    /**
     * Compared with each option's id, not its list position. With selectedIndex 3, the row whose
     * id is 3 is checked wherever it sits; no row is checked if no id matches.
     */
    public int selectedIndex;

    public final Function1<Integer, Unit> onItemSelected;

    public List<ServerModel> items;

    public static final class RadioViewHolder extends RecyclerView.ViewHolder {
        public RadioViewHolder(View view) {
            super(view);
        }
    }

    public RadioAdapter(int i, Function1<? super Integer, Unit> function1) {
        this.onItemSelected = (Function1<Integer, Unit>) function1;
        this.selectedIndex = i;
        this.items = new ArrayList<>();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View c = ViewInflater.inflate(viewGroup, R.layout.general_list_rbtn_selection_cell, viewGroup, false, "from(parent.context).inf…rent, false\n            )");
        return new RadioViewHolder(c);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View view = holder.itemView;
        int rdButton = IdResources.rdButton;
        TextView textView = (RadioButton) view.findViewById(rdButton);
        String name = this.items.get(i).getName();
        // Leading and trailing whitespace is trimmed for display; a null name leaves the text
        // null.
        textView.setText(name == null ? null : StringsKt.trim(name).toString());
        ((RadioButton) view.findViewById(rdButton)).setChecked(this.selectedIndex == this.items.get(i).getId());
        ((RadioButton) view.findViewById(rdButton)).setOnClickListener(new DispatchClickListener(this, i, 5));
    }
}
