/*
 * Lists TrainingDemoDetails records in a RecyclerView, one demo_training_cell row per entry in
 * items. Each bind fills in the trainee count, place, purpose and date of the entry at that
 * position. It also gives the action icon a DispatchClickListener built from this adapter, the
 * position and code 15. The onItemClick function passed to the constructor is kept in a field.
 */
package app.melveren;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import app.maintenance.filling.DispatchClickListener;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.TrainingDemoDetails;
import app.res.IdResources;
import app.ui.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TrainingAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount reads the size of this list, and positions index it directly.
     */
    public List<TrainingDemoDetails> items = new ArrayList<>();
    public final Function1<TrainingDemoDetails, Unit> onItemClick;

    public TrainingAdapter(Function1<? super TrainingDemoDetails, Unit> function1) {
        // The cast drops the wildcard. It holds because values are only ever passed into the
        // function.
        this.onItemClick = (Function1<TrainingDemoDetails, Unit>) function1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = ViewInflater.inflate(viewGroup, R.layout.demo_training_cell, viewGroup, false, "from(parent.context).inf…ning_cell, parent, false)");
        return new TrainingViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on every holder coming from onCreateViewHolder.
        View view = ((TrainingViewHolder) viewHolder).itemView;
        ((TextView) view.findViewById(IdResources.txtNoOfTrainees)).setText(this.items.get(i).getNoOfTrainees());
        ((TextView) view.findViewById(IdResources.txtPlace)).setText(this.items.get(i).getPlace());
        ((TextView) view.findViewById(IdResources.txtPurposOfTraining)).setText(this.items.get(i).getPurposeOfTraining());
        TextView dateView = (TextView) view.findViewById(IdResources.txtTrainingDate);
        Date date = this.items.get(i).getTrainingDate();
        // A null date gives setText(null), which shows empty text. The icon's listener keeps the
        // position i from this bind.
        dateView.setText(date != null ? DateUtils.formatDayMonthYear(date) : null);
        ((ImageView) view.findViewById(IdResources.imgAction)).setOnClickListener(new DispatchClickListener(this, i, 15));
    }

    /**
     * Only wraps the row view; child views are looked up again on every bind.
     */
    public final class TrainingViewHolder extends RecyclerView.ViewHolder {
        public TrainingViewHolder(View view) {
            super(view);
        }
    }
}
