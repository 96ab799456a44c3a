/*
 * Paged RecyclerView adapter that shows visitor rows and a loader row, built on
 * RecyclerViewExtended.StateAdapter. The constructor gives the base class the recycler view, the
 * list size at that moment and the pagination listener. It keeps the caller's list by reference,
 * so items the caller adds later are the ones bound here. onCreateViewHolder picks the row layout
 * from the view type. onBindViewHolder fills visitor rows from the list and hands the loader row
 * to the base class.
 */
package app.visitors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;

import app.model.VisitorDetails;
import app.res.IdResources;
import app.obdemex.ActionClickListener;
import app.ui.DateUtils;
import app.viewids.PaginationListener;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

public final class PaginatedVisitorsAdapter extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder> {
    /**
     * Same list instance the caller passed in; the positions passed to onBindViewHolder index
     * straight into it.
     */
    public final ArrayList<VisitorDetails> visitors;

    public static final class VisitorItemViewHolder extends RecyclerView.ViewHolder {
        public VisitorItemViewHolder(View view) {
            super(view);
        }
    }

    public PaginatedVisitorsAdapter(Context context, RecyclerViewExtended recyclerViewExtended, ArrayList<VisitorDetails> arrayList, PaginationListener paginationListener) {
        // Only the size at construction reaches the base class; the context is null-checked but
        // not stored.
        super(recyclerViewExtended, arrayList.size(), paginationListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(paginationListener, "listener");
        this.visitors = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // View type 0 gets a visitor cell; any other type gets the loader layout wrapped in the
        // base class's StateViewHolder, which onBindViewHolder routes to bindStateView.
        if (i == 0) {
            view = ViewInflater.inflate(recyclerView, R.layout.visitors_cell, recyclerView, false, "from(parent.context).inf\u2026(...)");
            Intrinsics.checkNotNullExpressionValue(view, "v");
            return new VisitorItemViewHolder(view);
        }
        View c = ViewInflater.inflate(recyclerView, R.layout.recycler_loader, recyclerView, false, "from(parent.context).inf\u2026(...)");
        return new RecyclerViewExtended.StateAdapter.StateViewHolder(c);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof VisitorItemViewHolder) {
            View view = viewHolder.itemView;
            // The position is used directly as the list index, so a visitor-row position must be
            // below visitors.size().
            VisitorDetails visitorDetails = this.visitors.get(i);
            VisitorDetails visitorDetails2 = visitorDetails;
            TextView textView = (TextView) view.findViewById(IdResources.txtVisitorName);
            textView.setText(visitorDetails2.getVisitorName());
            TextView textView2 = (TextView) view.findViewById(IdResources.txtVisitedTo);
            textView2.setText(visitorDetails2.getAddedBy());
            TextView textView3 = (TextView) view.findViewById(IdResources.txtPurposOfVisit);
            textView3.setText(visitorDetails2.getPurposeOfVisit());
            TextView textView4 = (TextView) view.findViewById(IdResources.txtVistedDate);
            Date visitedDate = visitorDetails2.getVisitedDate();
            // A missing visit date sets null text instead of calling DateUtils.formatDayMonthYear.
            textView4.setText(visitedDate == null ? null : DateUtils.formatDayMonthYear(visitedDate));
            ((ImageView) view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_done_accent);
            // The whole row is clickable, and its listener carries this row's visitor along with
            // the value 10.
            view.setOnClickListener(new ActionClickListener(10, visitorDetails2));
        } else if (viewHolder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder) {
            // Loader rows hold no visitor, so binding their content is left to the base class.
            bindStateView(viewHolder);
        }
    }
}
