/*
 * Handles a long press on a card in LeaveRequestAdapter. An open request becomes the adapter's
 * selected row so that its action buttons appear. A closed request only has its buttons hidden.
 * Every row is rebound afterwards.
 */
package app.leave.list;

import android.view.View;
import android.widget.LinearLayout;

import app.model.LeaveModel;
import app.res.IdResources;

public final class LeaveCellLongClickListener implements View.OnLongClickListener {
    public final LeaveRequestAdapter adapter;
    public final int position;
    public final View itemView;

    public LeaveCellLongClickListener(final LeaveRequestAdapter adapter, final int position, final View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public boolean onLongClick(View v) {
        // only requests that are still open can show the action buttons
        if (adapter.leaves.get(position).getStatus() != LeaveModel.LeaveStatus.REJECTED
                && adapter.leaves.get(position).getStatus() != LeaveModel.LeaveStatus.CANCEL
                && adapter.leaves.get(position).getStatus() != LeaveModel.LeaveStatus.APPROVED) {
            // Clearing isUpdating makes the selected row show buttons instead of the progress bar.
            // For example, a long press on a PENDING row at position 3 sets selectedPosition to 3,
            // and after the rebind row 3 expands while any earlier selection collapses.
            adapter.isUpdating = false;
            adapter.selectedPosition = position;
        } else {
            ((LinearLayout) itemView.findViewById(IdResources.layButtons)).setVisibility(View.GONE);
        }
        // Rebinds all rows, so only the selected row's visibility survives.
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
