/*
 * A RecyclerView adapter that shows each ServerModel in items as a name label with a checkbox. A
 * checkbox is ticked when the shared selectedItems list contains the model, so ServerModel
 * equality decides its state. Views are re-found by id on every bind, and recycled rows get fresh
 * listeners for the model they now show.
 */
package app.assessment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ServerModel;
import app.res.IdResources;
import app.district.DistrictCheckListener;
import app.attendance.ViewClickHandler;
import util.ViewInflater;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

//Checklist adapter for intervention selection
public final class InterventionCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so no rows appear until this list is replaced and the adapter is notified.
     */
    public List<ServerModel> items = new ArrayList();
    /**
     * The list passed in by the sheet, used as is for the contains checks.
     */
    public final ArrayList<ServerModel> selectedItems;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewVar, int i) {
        View view = viewVar.itemView;
        ServerModel model = this.items.get(i);
        TextView textView = (TextView) view.findViewById(IdResources.txtName);
        textView.setText(model.getName());
        CheckBox checkBox = (CheckBox) view.findViewById(IdResources.chkName);
        // The old listener is removed before setChecked. Otherwise setting a recycled row's state
        // would fire the previous row's listener with its old model.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(this.selectedItems.contains(model));
        view.setOnClickListener(new ViewClickHandler(3, view));
        ((CheckBox) view.findViewById(IdResources.chkName)).setOnCheckedChangeListener(new DistrictCheckListener(this, model, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.general_list_chk_selection_cell, parent, false, "from(parent.context).inf…rent, false\n            )"));
    }

    public InterventionCheckAdapter(ArrayList<ServerModel> arrayList2) {
        super();
        Intrinsics.checkNotNullParameter(arrayList2, "selectedInterventions");
        this.selectedItems = arrayList2;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
