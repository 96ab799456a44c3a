/*
 * Binds leave requests from the public leaves list into cards for a RecyclerView. Each card shows
 * the reason, the requester, the date range, an optional rejection reason, a coloured status
 * badge, and a button row labelled Approve and Reject. Two shared fields drive that button row:
 * selectedPosition names the one expanded row (-1 for none), and isUpdating swaps that row's
 * buttons for a progress bar. LeaveCellLongClickListener writes both fields and then rebinds
 * everything. The two buttons hand the adapter, the row position and a fixed integer to their
 * listeners.
 */
package app.leave.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.leave2.LeaveActionHandler;
import app.maintenance.filling.DispatchClickListener;
import app.maintenance.filling.RequestClickListener;
import app.model.LeaveModel;
import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class LeaveRequestAdapter extends RecyclerView.Adapter<LeaveRequestAdapter.LeaveViewHolder> {

    /**
     * Item callback taken from the constructor. The LeaveActionHandler passed in is accepted here
     * as a function from LeaveModel to Unit.
     */
    public final Function1<LeaveModel, Unit> onItemClick;
    /**
     * Public and not final, so callers can swap the data. Any change must be followed by a notify
     * call, because getItemCount and every bind read this list directly and the listeners index
     * into it by a stored position.
     */
    public List<LeaveModel> leaves;
    /**
     * Index of the expanded row. Positions start at 0, so -1 never matches a row and means nothing
     * is expanded.
     */
    public int selectedPosition = -1;
    /**
     * When true, the selected row shows progressLeaveUpdate instead of its buttons. It is false by
     * default, so a first selection shows buttons.
     */
    public boolean isUpdating;

    public LeaveRequestAdapter(final LeaveActionHandler onItemClick) {
        this.onItemClick = onItemClick;
        // Starts empty, so no rows appear until leaves is replaced and the adapter is notified.
        leaves = new ArrayList<>();
    }

    /**
     * A plain holder with no cached views. Every lookup goes through itemView during the bind.
     */
    public final class LeaveViewHolder extends RecyclerView.ViewHolder {
        public LeaveViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public LeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.leave_requset_cell, parent, false,
                "from(parent.context).inf\u2026uset_cell, parent, false)");
        return new LeaveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows leaves directly, so it is only correct after the list has changed
        // and the adapter has been notified.
        return leaves.size();
    }

    @Override
    public void onBindViewHolder(final LeaveViewHolder holder, final int position) {
        final LeaveViewHolder holder2 = holder;

        // The requester label and name are made visible on every bind, so a recycled card always
        // shows them.
        final TextView txtUserNameLabel = holder2.itemView.findViewById(IdResources.txtUserNameLabel);
        txtUserNameLabel.setVisibility(View.VISIBLE);
        final TextView txtUserName = holder2.itemView.findViewById(IdResources.txtUserName);
        txtUserName.setVisibility(View.VISIBLE);

        // The reason is trimmed, and the dates go through DateUtils.formatDmy. A null name or date
        // sets null text, which TextView shows as empty.
        LeaveModel leaveModel = leaves.get(position);
        TextView txtReason = holder2.itemView.findViewById(IdResources.txtReason);
        txtReason.setText(StringsKt.trim(leaveModel.getReason()).toString());
        ((TextView) holder2.itemView.findViewById(IdResources.txtUserName)).setText(
                leaveModel.getUserName() != null ?
                        StringsKt.trim(leaveModel.getUserName()).toString() : null
        );
        ((TextView) holder2.itemView.findViewById(IdResources.txtRequestFromDate)).setText(
                leaveModel.getFromDate() != null ?
                        DateUtils.formatDmy(leaveModel.getFromDate()) : null
        );
        ((TextView) holder2.itemView.findViewById(IdResources.txtRequestToDate)).setText(
                leaveModel.getToDate() != null ?
                        DateUtils.formatDmy(leaveModel.getToDate()) : null
        );
        // A null or empty reason hides both the title and the text. Each bind sets both views one
        // way or the other, so a recycled card never keeps another row's rejection reason.
        String rejectionReason = leaveModel.getRejectionReason();
        if (rejectionReason != null && rejectionReason.length() > 0) {
            ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReasonTitle)).setVisibility(View.VISIBLE);
            ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReason)).setVisibility(View.VISIBLE);
            ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReason)).setText(leaveModel.getRejectionReason());
        } else {
            ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReasonTitle)).setVisibility(View.GONE);
            ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReason)).setVisibility(View.GONE);
        }
        ((Button) holder2.itemView.findViewById(IdResources.btnEditLeave)).setText("Approve");
        ((Button) holder2.itemView.findViewById(IdResources.btnLeaveCancel)).setText("Reject");
        ((Button) holder2.itemView.findViewById(IdResources.btnEditLeave)).setOnClickListener(
                new DispatchClickListener(this, position, 10)
        );
        ((Button) holder2.itemView.findViewById(IdResources.btnLeaveCancel)).setOnClickListener(
                new RequestClickListener(this, position, 8)
        );
        // Only the selected row can show buttons, and only while isUpdating is false. For example,
        // with selectedPosition 2 and isUpdating true, row 2 shows the spinner and no buttons,
        // while every other row has its buttons hidden. A fresh long-click listener carrying this
        // position is attached on each bind.
        if (selectedPosition != position) {
            LinearLayout layButtons = holder2.itemView.findViewById(IdResources.layButtons);
            layButtons.setVisibility(View.GONE);
        } else if (!isUpdating) {
            ((ProgressBar) holder2.itemView.findViewById(IdResources.progressLeaveUpdate)).setVisibility(View.GONE);
            ((LinearLayout) holder2.itemView.findViewById(IdResources.layButtons)).setVisibility(View.VISIBLE);
        } else {
            ((ProgressBar) holder2.itemView.findViewById(IdResources.progressLeaveUpdate)).setVisibility(View.VISIBLE);
            ((LinearLayout) holder2.itemView.findViewById(IdResources.layButtons)).setVisibility(View.GONE);
        }
        ((CardView) holder2.itemView.findViewById(IdResources.cardLeave))
                .setOnLongClickListener(new LeaveCellLongClickListener(this, position, holder2.itemView));

        // The status sets the badge text from the enum's toString and picks its colour. The status
        // must not be null, because switching on a null enum throws NullPointerException. Every
        // case returns, so nothing may be placed after the switch.
        switch (leaves.get(position).getStatus()) {
            case APPLIED: {
                TextView txtLeaveStatus = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus.setText(LeaveModel.LeaveStatus.APPLIED.toString());
                TextView txtLeaveStatus2 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                // The colour is resolved through the badge view's own context, and ContextCompat
                // picks the right getColor call for the running API level.
                TextView txtLeaveStatus3 = holder.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus2.setTextColor(ContextCompat.getColor(txtLeaveStatus3.getContext(),
                        R.color.colorPrimaryDark));
                return;
            }
            case PENDING: {
                TextView txtLeaveStatus4 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus4.setText(LeaveModel.LeaveStatus.PENDING.toString());
                TextView txtLeaveStatus5 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                TextView txtLeaveStatus6 = holder.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus5.setTextColor(ContextCompat.getColor(txtLeaveStatus6.getContext(),
                        R.color.colorAccent));
                return;
            }
            case REJECTED: {
                TextView txtLeaveStatus7 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus7.setText(LeaveModel.LeaveStatus.REJECTED.toString());
                TextView txtLeaveStatus8 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                TextView txtLeaveStatus9 = holder.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus8.setTextColor(ContextCompat.getColor(txtLeaveStatus9.getContext(),
                        R.color.red));
                return;
            }
            case CANCEL: {
                TextView txtLeaveStatus7 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus7.setText(LeaveModel.LeaveStatus.CANCEL.toString());
                TextView txtLeaveStatus8 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                TextView txtLeaveStatus9 = holder.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus8.setTextColor(ContextCompat.getColor(txtLeaveStatus9.getContext(),
                        R.color.colorAccent));
                return;
            }
            case OTHER: {
                TextView txtLeaveStatus10 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus10.setText(LeaveModel.LeaveStatus.OTHER.toString());
                final TextView txtLeaveStatus11 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus11.setTextColor(ContextCompat.getColor(holder.itemView.findViewById(IdResources.txtLeaveStatus).getContext(),
                        R.color.colorPrimaryDark));
                return;
            }
            // APPROVED hides the rejection reason even when one is set. This overrides the
            // visibility chosen above, which works only because the switch runs after that block.
            case APPROVED: {
                final TextView txtLeaveStatus12 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus12.setText(LeaveModel.LeaveStatus.APPROVED.toString());
                TextView txtLeaveStatus13 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                TextView txtLeaveStatus14 = holder.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus13.setTextColor(ContextCompat.getColor(txtLeaveStatus14.getContext(),
                        R.color.green));
                ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReasonTitle)).setVisibility(View.GONE);
                ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReason)).setVisibility(View.GONE);
                return;
            }
            // A status outside these cases leaves the badge text and colour as the recycled card
            // had them.
            default:
                return;
        }
    }
}
