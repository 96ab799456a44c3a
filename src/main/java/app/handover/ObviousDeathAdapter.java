/*
 * Shows a list of ObviousDeathModel rows, each with a reason name and a yes image and a no image
 * whose highlight follows the model's selected value. The items list is read directly on every
 * bind and count. A change to it therefore shows on screen only after the adapter is notified.
 */
package app.handover;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.maintenance.filling.DispatchClickListener;
import app.maintenance.filling.RequestClickListener;
import app.model.ObviousDeathModel;
import app.res.IdResources;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ObviousDeathAdapter extends RecyclerView.Adapter<ObviousDeathAdapter.ObviousDeathViewHolder> {
    /**
     * Backing rows that getItemCount and onBindViewHolder index by position; changing or replacing
     * the list needs an adapter notification to keep the two in step.
     */
    public List<ObviousDeathModel> items = new ArrayList<>();

    public static final class ObviousDeathViewHolder extends RecyclerView.ViewHolder {
        public ObviousDeathViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ObviousDeathViewHolder obviousDeathViewHolder, int i) {
        Unit unit;
        View view = obviousDeathViewHolder.itemView;
        Boolean selected = this.items.get(i).getSelected();
        if (selected != null) {
            selected.booleanValue();
            if (Intrinsics.areEqual(this.items.get(i).getSelected(), Boolean.TRUE)) {
                ((ImageView) view.findViewById(IdResources.imgYes)).setImageResource(R.drawable.ic_yes_selected);
                ((ImageView) view.findViewById(IdResources.imgNo)).setImageResource(R.drawable.ic_no_unselected);
            } else {
                ((ImageView) view.findViewById(IdResources.imgNo)).setImageResource(R.drawable.ic_no_selected);
                ((ImageView) view.findViewById(IdResources.imgYes)).setImageResource(R.drawable.ic_yes_unselected);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            ((ImageView) view.findViewById(IdResources.imgYes)).setImageResource(R.drawable.ic_yes_unselected);
            ((ImageView) view.findViewById(IdResources.imgNo)).setImageResource(R.drawable.ic_no_unselected);
        }
        ((TextView) view.findViewById(IdResources.txtObviousDeathReason)).setText(StringsKt.trim(String.valueOf(this.items.get(i).getName())).toString());
        ((ImageView) view.findViewById(IdResources.imgYes)).setOnClickListener(new DispatchClickListener(this, i, 6));
        ((ImageView) view.findViewById(IdResources.imgNo)).setOnClickListener(new RequestClickListener(this, i, 5));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ObviousDeathViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Builds each holder around a view of the obvious_death_cell layout obtained through
        // ViewInflater; the parent must be non-null or the check throws.
        return new ObviousDeathViewHolder(ViewInflater.inflate(viewGroup, R.layout.obvious_death_cell, viewGroup, false, "from(parent.context).inf\u2026rent, false\n            )"));
    }
}
