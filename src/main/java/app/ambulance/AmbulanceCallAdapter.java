/*
 * Binds a list of ambulance call records to a RecyclerView built on the base state adapter.
 * onCreateViewHolder builds a call row for view type 0 and the base adapter's state row for any
 * other type, both from the call cell layout. onBindViewHolder then fills call rows from the items
 * list at the same position and hands state rows to bindStateView. A call row shows caller,
 * complaint, time and a status whose colour and crew lines depend on the call status.
 */
package app.ambulance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;

import app.model.IncidentDetails;
import app.res.IdResources;
import app.ui.DateUtils;
import app.viewids.PaginationListener;
import kotlin.jvm.internal.Intrinsics;

public final class AmbulanceCallAdapter extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. The base adapter is told only its size at construction, and
     * nothing in this class updates that count later.
     */
    public final ArrayList<IncidentDetails> items;

    /**
     * Carries no view fields; every bind looks the child views up again by id on itemView.
     */
    public static final class AmbulanceCallViewHolder extends RecyclerView.ViewHolder {
        public AmbulanceCallViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // onBindViewHolder tells the two kinds apart only by holder class, so the type chosen here
        // decides which branch binds the row.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ambulance_call_cell, parent, false);
            Intrinsics.checkNotNullExpressionValue(v, "v");
            holder = new AmbulanceCallViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ambulance_call_cell, parent, false);
            holder = new RecyclerViewExtended.StateAdapter.StateViewHolder(v);
        }
        return holder;
    }

    public AmbulanceCallAdapter(Context context, RecyclerViewExtended view,
                                ArrayList<IncidentDetails> items,
                                PaginationListener listener) {
        // The item count is taken once here; for example, 20 records passed in give the base
        // adapter a count of 20.
        super(view, items.size(), listener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        if (h instanceof AmbulanceCallViewHolder) {
            View view = h.itemView;
            // position indexes items directly, so for call rows it must lie within 0 to
            // items.size() - 1.
            IncidentDetails item = items.get(position);

            ((TextView)view.findViewById(IdResources.txtCallerName)).setText(item.getCallerName());
            ((TextView)view.findViewById(IdResources.txtChiefComplaint)).setText(item.getChiefComplaint());
            // A missing call time sets the text to null, which a TextView shows as empty.
            Date callDateTime = item.getCallDateTime();
            ((TextView)view.findViewById(IdResources.txtDateTime)).setText(callDateTime == null ? null : DateUtils.formatDateTime12(callDateTime));

            // Status 1 means the call is still assigned; anything else counts as completed
            if (item.getCallStatus() != null && item.getCallStatus() == 1) {
                ((TextView)view.findViewById(IdResources.txtCallStatus)).setTextColor(ContextCompat.getColor(((TextView)h.itemView.findViewById(IdResources.txtCallStatus)).getContext(), R.color.colorAccent));
                ((TextView)view.findViewById(IdResources.txtCallStatus)).setText("Assigned");
                ((TextView)view.findViewById(IdResources.txtParamedicName)).setVisibility(View.GONE);
                ((TextView)view.findViewById(IdResources.txtDriverName)).setVisibility(View.GONE);
                ((TextView)view.findViewById(IdResources.lblDriverName)).setVisibility(View.GONE);
                ((TextView)view.findViewById(IdResources.lblParamedicName)).setVisibility(View.GONE);
            } else {
                ((TextView)view.findViewById(IdResources.txtCallStatus)).setTextColor(ContextCompat.getColor(((TextView)h.itemView.findViewById(IdResources.txtCallStatus)).getContext(), R.color.green));
                ((TextView)view.findViewById(IdResources.txtCallStatus)).setText("Completed");

                // Reached for every status other than 1, including a null status. Visibility is
                // set in both branches because a recycled row may still show an earlier record;
                // for example, a completed call with driver name "" hides both the driver label
                // and its value.
                if (item.getDriverName() != null && !Intrinsics.areEqual(item.getDriverName(), "")) {
                    ((TextView)view.findViewById(IdResources.txtDriverName)).setText(item.getDriverName());
                    ((TextView)view.findViewById(IdResources.txtDriverName)).setVisibility(View.VISIBLE);
                    ((TextView)view.findViewById(IdResources.lblDriverName)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView)view.findViewById(IdResources.txtDriverName)).setVisibility(View.GONE);
                    ((TextView)view.findViewById(IdResources.lblDriverName)).setVisibility(View.GONE);
                }

                // Paramedic details follow the same rule as the driver's: they are shown only for
                // a non-null, non-empty name.
                if (item.getParamedicName() != null && !Intrinsics.areEqual(item.getParamedicName(), "")) {
                    ((TextView)view.findViewById(IdResources.txtParamedicName)).setText(item.getParamedicName());
                    ((TextView)view.findViewById(IdResources.txtParamedicName)).setVisibility(View.VISIBLE);
                    ((TextView)view.findViewById(IdResources.lblParamedicName)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView)view.findViewById(IdResources.txtParamedicName)).setVisibility(View.GONE);
                    ((TextView)view.findViewById(IdResources.lblParamedicName)).setVisibility(View.GONE);
                }
            }
        } else if (h instanceof RecyclerViewExtended.StateAdapter.StateViewHolder) {
            // State rows carry no call data; bindStateView fills them.
            bindStateView(h);
        }
    }
}
