/*
 * Binds complaint and replacement records into list rows and supplies the loading row shown while
 * more pages load. The list given to the constructor is the one this adapter reads from, and its
 * size sets the starting item count of the paging base class. Binding picks the visible action
 * icons from the item's status and two stored permission flags. It also wires each icon to its
 * click handler, fills the text fields and colours the status.
 */
package app.ambulance.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;

import briritro.ActionClickListener;
import app.attendance.ClickHandler;
import app.calendar.DateConstants;
import app.model.ComplaintAndReplacement;
import app.util.Coroutines;
import app.res.IdResources;
import app.ui.DateUtils;
import app.viewids.PaginationListener;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintRequestAdapter
extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder> {
    /**
     * The same list object passed to the constructor; code that adds rows to it must then call
     * setItemCount, because the count given to the base class changes only through that call.
     */
    public final ArrayList<ComplaintAndReplacement> complaints;
    public final Function1<ComplaintAndReplacement, Unit> itemClickListener;

    public ComplaintRequestAdapter(Context context, RecyclerViewExtended recyclerView, ArrayList<ComplaintAndReplacement> complaints, PaginationListener listener, Function1<ComplaintAndReplacement, Unit> itemClickListener) {
        // The starting item count is the list size at construction; context is only null-checked
        // here.
        super(recyclerView, complaints.size(), listener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.complaints = complaints;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Complaint rows and the loading row share this adapter; any other holder type is left
        // unbound.
        if (holder instanceof ComplaintViewHolder) {
            View itemView = holder.itemView;
            ComplaintAndReplacement complaint = this.complaints.get(position);
            // The enum's name(), not its toString, is compared with "Available".
            String status = complaint.getStatus().name();
            ArrayList values = DateConstants.months;
            // Action and edit icons depend on the user's resolve and edit permissions.
            actionIcons: {
                int iconId;
                // Available items can only be viewed: action and edit are hidden and the view icon
                // is shown. Otherwise, with both flags set, action and edit show; with resolve
                // only, action shows and edit hides; without resolve, action hides and edit
                // follows the edit flag. A missing flag reads as false.
                if (status.equals("Available")) {
                    ((ImageView) itemView.findViewById(IdResources.imgAction)).setVisibility(8);
                    ((ImageView) itemView.findViewById(IdResources.imgEdit)).setVisibility(8);
                    iconId = IdResources.imgView;
                    ((ImageView) itemView.findViewById(iconId)).setVisibility(0);
                } else {
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    if (Coroutines.getPreferences(context).getBoolean("isUserCanResolveComplaintRequest", false)) {
                        Context editContext = itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(editContext, "context");
                        if (Coroutines.getPreferences(editContext).getBoolean("isUserCanEditComplaintRequest", false)) {
                            ((ImageView) itemView.findViewById(IdResources.imgAction)).setVisibility(0);
                            iconId = IdResources.imgEdit;
                            ((ImageView) itemView.findViewById(iconId)).setVisibility(0);
                            // Leaves the labelled block so the fallback checks below are skipped.
                            break actionIcons;
                        }
                    }
                    Context resolveContext = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(resolveContext, "context");
                    if (!Coroutines.getPreferences(resolveContext).getBoolean("isUserCanResolveComplaintRequest", false)) {
                        Context editContext = itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(editContext, "context");
                        if (Coroutines.getPreferences(editContext).getBoolean("isUserCanEditComplaintRequest", false)) {
                            ((ImageView) itemView.findViewById(IdResources.imgEdit)).setVisibility(0);
                        } else {
                            ((ImageView) itemView.findViewById(IdResources.imgEdit)).setVisibility(8);
                        }
                        ((ImageView) itemView.findViewById(IdResources.imgAction)).setVisibility(8);
                    } else {
                        ((ImageView) itemView.findViewById(IdResources.imgEdit)).setVisibility(8);
                        iconId = IdResources.imgAction;
                        ((ImageView) itemView.findViewById(iconId)).setVisibility(0);
                    }
                }
            }
            // Listeners are rebuilt on every bind, so each one holds this row's current position
            // and complaint. imgAction opens the closure screen for the item at that position.
            int imgAction = IdResources.imgAction;
            ((ImageView) itemView.findViewById(imgAction)).setOnClickListener(new ComplaintClickListener(itemView, this, position, 0));
            ((ImageView) itemView.findViewById(IdResources.imgEdit)).setOnClickListener(new ActionClickListener(3, itemView, complaint));
            ((ImageView) itemView.findViewById(IdResources.imgView)).setOnClickListener(new ClickHandler(itemView, complaint));
            ((LinearLayout) itemView.findViewById(IdResources.layAmbulanceNumber)).setVisibility(0);
            ((LinearLayout) itemView.findViewById(IdResources.layDistrict)).setVisibility(0);
            ((TextView) itemView.findViewById(IdResources.txtStockRequestFor)).setText(complaint.getBreakdownId().toString());
            ((TextView) itemView.findViewById(IdResources.txtAmbulanceNumber)).setText(complaint.getAmbulanceNumber());
            ((TextView) itemView.findViewById(IdResources.txtDistrict)).setText(complaint.getDistrict());
            ((TextView) itemView.findViewById(IdResources.txtAmbulanceLoc)).setText(complaint.getBaseLocation());
            TextView requestDateView = (TextView) itemView.findViewById(IdResources.txtRequestDate);
            Date date = complaint.getComplaintDateTime();
            // A missing complaint time sets the field to null text, so no earlier value stays in a
            // reused row.
            requestDateView.setText(date != null ? DateUtils.formatDateTime12(date) : null);
            ((ImageView) itemView.findViewById(imgAction)).setImageResource(R.drawable.icon_done_accent);
            // The status label shows toString(), which may differ from the name() compared above.
            int txtStatus = IdResources.txtStatus;
            ((TextView) itemView.findViewById(txtStatus)).setText(complaint.getStatus().toString());
            ComplaintAndReplacement.ComplaintStatus complaintStatus = complaint.getStatus();
            TextView statusView;
            Context context;
            int colorId;
            // Each handled status picks a colour. Any other status returns early and leaves the
            // text colour unchanged.
            switch (complaintStatus) {
                case OTHER:
                    statusView = (TextView) holder.itemView.findViewById(txtStatus);
                    context = ((TextView) holder.itemView.findViewById(txtStatus)).getContext();
                    colorId = R.color.colorPrimaryDark;
                    break;
                case Available:
                    statusView = (TextView) holder.itemView.findViewById(txtStatus);
                    context = ((TextView) holder.itemView.findViewById(txtStatus)).getContext();
                    colorId = R.color.green;
                    break;
                case Pending:
                    statusView = (TextView) holder.itemView.findViewById(txtStatus);
                    context = ((TextView) holder.itemView.findViewById(txtStatus)).getContext();
                    colorId = R.color.colorAccent;
                    break;
                default:
                    return;
            }
            statusView.setTextColor(ContextCompat.getColor(context, colorId));
        } else if (holder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder) {
            bindStateView(holder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // View type 0 is a complaint row, anything else the loading row.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.complaint_request_cell, parent, false, "from(parent.context).inf\u2026(...)");
            Intrinsics.checkNotNullExpressionValue(view, "v");
            holder = new ComplaintViewHolder(view);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.recycler_loader, parent, false, "from(parent.context).inf\u2026(...)");
            // Loading rows are bound through bindStateView from the base class.
            holder = new RecyclerViewExtended.StateAdapter.StateViewHolder(view);
        }
        return holder;
    }

    /**
     * Carries no state; onBindViewHolder uses its type to tell complaint rows from the loading
     * row.
     */
    public final class ComplaintViewHolder
    extends RecyclerView.ViewHolder {
        public ComplaintViewHolder(View view) {
            super(view);
        }
    }

}
