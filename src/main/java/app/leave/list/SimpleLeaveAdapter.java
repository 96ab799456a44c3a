/*
 * Binds leave requests into the same card layout as LeaveRequestAdapter. It fills only the reason,
 * the dates, the button listeners and the status badge. Rows are selected by
 * SimpleLeaveLongClickListener whatever their status. REJECTED, CANCEL and APPROVED rows then hide
 * their buttons in the status switch, which runs after the selection block and so overrides it.
 * setItems brings in new data: it swaps the list, clears the selection and updating state, and
 * rebinds every row.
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

public final class SimpleLeaveAdapter extends RecyclerView.Adapter<SimpleLeaveAdapter.SimpleLeaveViewHolder> {

    public final Function1<LeaveModel, Unit> onItemClick;
    /**
     * Swaps the selected row's buttons for the progress bar. setItems and each long press set it
     * back to false.
     */
    public boolean isUpdating;
    /**
     * Index of the expanded row, where -1 means none. setItems resets it.
     */
    public int selectedPosition;
    /**
     * Replaced by setItems. The positions stored in the listeners index into this list.
     */
    public List<LeaveModel> leaves;

    public SimpleLeaveAdapter(final Function1<? super LeaveModel, Unit> onItemClick) {
        // The cast drops the wildcard so the field can be typed Function1<LeaveModel, Unit>.
        this.onItemClick = (Function1<LeaveModel, Unit>) onItemClick;
        selectedPosition = -1;
        leaves = new ArrayList<>();
    }

    public final class SimpleLeaveViewHolder extends RecyclerView.ViewHolder {
        public SimpleLeaveViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public SimpleLeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewInflater.inflate(parent, R.layout.leave_requset_cell, parent, false,
                "from(parent.context).inf\u2026uset_cell, parent, false)");
        return new SimpleLeaveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @Override
    public void onBindViewHolder(SimpleLeaveViewHolder holder, final int position) {
        final SimpleLeaveViewHolder holder2 = holder;

        ((TextView) holder2.itemView.findViewById(IdResources.txtReason)).setText(
                StringsKt.trim(leaves.get(position).getReason()).toString()
        );
        ((TextView) holder2.itemView.findViewById(IdResources.txtRequestFromDate)).setText(
                leaves.get(position).getFromDate() != null ?
                        DateUtils.formatDmy(leaves.get(position).getFromDate()) : null
        );
        ((TextView) holder2.itemView.findViewById(IdResources.txtRequestToDate)).setText(
                leaves.get(position).getToDate() != null ?
                        DateUtils.formatDmy(leaves.get(position).getToDate()) : null
        );
        ((Button) holder2.itemView.findViewById(IdResources.btnEditLeave)).setOnClickListener(
                new RequestClickListener(this, position, 9)
        );
        ((Button) holder2.itemView.findViewById(IdResources.btnLeaveCancel)).setOnClickListener(
                new DispatchClickListener(this, position, 11)
        );
        ((ProgressBar) holder2.itemView.findViewById(IdResources.progressLeaveUpdate)).setVisibility(View.GONE);
        // The progress bar was already hidden just above, so the first branch only has to hide the
        // buttons. For example, with selectedPosition 4 and isUpdating false, buttons show on row
        // 4 alone.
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
                .setOnLongClickListener(new SimpleLeaveLongClickListener(this, position));

        // This switch must stay after the selection block, because closed statuses hide layButtons
        // here. A selected closed request therefore still shows no buttons. The status must not be
        // null, since switching on a null enum throws NullPointerException.
        switch (leaves.get(position).getStatus()) {
            case APPLIED: {
                TextView txtLeaveStatus = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus.setText(LeaveModel.LeaveStatus.APPLIED.toString());
                TextView txtLeaveStatus2 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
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
                // Hides the buttons even when this is the selected row.
                LinearLayout layButtons2 = holder2.itemView.findViewById(IdResources.layButtons);
                layButtons2.setVisibility(View.GONE);
                return;
            }
            case CANCEL: {
                final TextView txtLeaveStatus7 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus7.setText(LeaveModel.LeaveStatus.CANCEL.toString());
                TextView txtLeaveStatus8 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                TextView txtLeaveStatus9 = holder.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus8.setTextColor(ContextCompat.getColor(txtLeaveStatus9.getContext(),
                        R.color.colorAccent));
                final LinearLayout layButtons3 = holder2.itemView.findViewById(IdResources.layButtons);
                layButtons3.setVisibility(View.GONE);
                return;
            }
            case OTHER: {
                final TextView txtLeaveStatus10 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus10.setText(LeaveModel.LeaveStatus.OTHER.toString());
                final TextView txtLeaveStatus11 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus11.setTextColor(ContextCompat.getColor(holder.itemView.findViewById(IdResources.txtLeaveStatus).getContext(),
                        R.color.colorPrimaryDark));
                return;
            }
            // APPROVED also hides the rejection reason. No other case touches those views, so for
            // other statuses they keep whatever visibility the recycled card had.
            case APPROVED: {
                final TextView txtLeaveStatus12 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus12.setText(LeaveModel.LeaveStatus.APPROVED.toString());
                final TextView txtLeaveStatus13 = holder2.itemView.findViewById(IdResources.txtLeaveStatus);
                final TextView txtLeaveStatus14 = holder.itemView.findViewById(IdResources.txtLeaveStatus);
                txtLeaveStatus13.setTextColor(ContextCompat.getColor(txtLeaveStatus14.getContext(),
                        R.color.green));
                ((LinearLayout) holder2.itemView.findViewById(IdResources.layButtons)).setVisibility(View.GONE);
                ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReasonTitle)).setVisibility(View.GONE);
                ((TextView) holder2.itemView.findViewById(IdResources.txtRejectionReason)).setVisibility(View.GONE);
                return;
            }
            // A status outside these cases keeps the recycled card's badge and button state.
            default:
                return;
        }
    }

    /**
     * Keeps a reference to value rather than a copy, so later changes to that list appear on the
     * next rebind. Selection and updating state are reset because old positions mean nothing in
     * the new list.
     */
    public void setItems(final List<LeaveModel> value) {
        this.leaves = value;
        this.isUpdating = false;
        this.selectedPosition = -1;
        // Rebinds every row. Because selectedPosition is now -1, any expanded button row also
        // collapses.
        notifyDataSetChanged();
    }
}
