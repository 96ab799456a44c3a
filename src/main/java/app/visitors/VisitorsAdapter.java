/*
 * Non-paged RecyclerView adapter that lists visitors in visitors_cell rows. It starts with an
 * empty list, and the public visitors field can be replaced; the item count and every bind read
 * that field directly, so RecyclerView must be notified after a change. Each bound row fills the
 * name, added-by, purpose and date text. It also puts a DispatchClickListener on the row's action
 * image. The callback given to the constructor is kept in onItemClick.
 */
package app.visitors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.maintenance.filling.DispatchClickListener;
import app.model.VisitorDetails;
import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

public final class VisitorsAdapter extends RecyclerView.Adapter {
    public final Function1<VisitorDetails, Unit> onItemClick;
    public List<VisitorDetails> visitors;

    public final class VisitorCellHolder extends RecyclerView.ViewHolder {
        public VisitorCellHolder(View view) {
            super(view);
        }
    }

    public VisitorsAdapter(Function1<? super VisitorDetails, Unit> function1) {
        // The unchecked cast narrows the wildcard parameter type so the callback can be stored as
        // Function1<VisitorDetails, Unit>.
        this.onItemClick = (Function1<VisitorDetails, Unit>) function1;
        this.visitors = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.visitors.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Every row uses the same layout, so the view type is ignored.
        return new VisitorCellHolder(ViewInflater.inflate(recyclerView, R.layout.visitors_cell, recyclerView, false, "from(parent.context).inf…tors_cell, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds for every holder this adapter creates, because onCreateViewHolder only
        // makes VisitorCellHolder.
        View view = ((VisitorCellHolder) viewHolder).itemView;
        TextView textView = (TextView) view.findViewById(IdResources.txtVisitorName);
        textView.setText(this.visitors.get(i).getVisitorName());
        TextView textView2 = (TextView) view.findViewById(IdResources.txtVisitedTo);
        textView2.setText(this.visitors.get(i).getAddedBy());
        TextView textView3 = (TextView) view.findViewById(IdResources.txtPurposOfVisit);
        textView3.setText(this.visitors.get(i).getPurposeOfVisit());
        TextView textView4 = (TextView) view.findViewById(IdResources.txtVistedDate);
        Date visitedDate = this.visitors.get(i).getVisitedDate();
        // A missing visit date sets null text instead of calling DateUtils.formatDayMonthYear.
        textView4.setText(visitedDate != null ? DateUtils.formatDayMonthYear(visitedDate) : null);
        ((ImageView) view.findViewById(IdResources.imgAction)).setOnClickListener(new DispatchClickListener(this, i, 16));
    }
}
