/*
 * A RecyclerView adapter for medical-history entries. Each ServerModel in items becomes a row with
 * its name and a checkbox ticked when selectedItems contains it. Check state rests on ServerModel
 * equality inside the shared list. Every bind looks up the row's views again and replaces the
 * row's click and check listeners, so recycled rows act for their current model.
 */
package app.assessment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ServerModel;
import app.res.IdResources;
import app.informed.CheckToggleClickListener;
import app.informed.CheckChangeListener;
import util.ViewInflater;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.ViewGroup;

public final class MedicalHistoryCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty at first, so the list is blank until items is replaced and the adapter notified.
     */
    public List<ServerModel> items = new ArrayList();
    /**
     * The selection list handed in by the bottom sheet, used directly for contains checks.
     */
    public final ArrayList<ServerModel> selectedItems;

    // Checklist adapter for medical history entries with their checkboxes
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.general_list_chk_selection_cell, viewGroup, false, "from(parent.context).inf…rent, false\n            )"));
    }

    public MedicalHistoryCheckAdapter(ArrayList<ServerModel> arrayList) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "selectedInterventions");
        this.selectedItems = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewVar, int i) {
        View view = viewVar.itemView;
        ServerModel model = this.items.get(i);
        TextView textView = (TextView) view.findViewById(IdResources.txtName);
        String name = model.getName();
        // A null name puts null text on the label instead of failing. Other names pass through
        // StringsKt.trim before display.
        textView.setText(name != null ? StringsKt.trim(name).toString() : null);
        CheckBox checkBox = (CheckBox) view.findViewById(IdResources.chkName);
        // The previous listener is detached before setChecked. Otherwise restoring a recycled
        // row's state would fire the listener bound to its old model.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(this.selectedItems.contains(model));
        // The row click gets its own listener built from the row view, separate from the
        // checkbox's listener, which receives this adapter and the model.
        view.setOnClickListener(new CheckToggleClickListener(1, view));
        ((CheckBox) view.findViewById(IdResources.chkName)).setOnCheckedChangeListener(new CheckChangeListener(this, model, 1));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
