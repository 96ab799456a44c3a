/*
 * Shows leave requests in a RecyclerView, one cell per LeaveModel in leaves. Each bind writes the
 * reason and both dates into the cell. It then labels the row as approved in green and hides the
 * action buttons and rejection fields. Whoever replaces leaves must call notifyDataSetChanged for
 * the list to redraw.
 */
package app.leave3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LeaveModel;
import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class LeaveRequestAdapter extends RecyclerView.Adapter {
	/**
	 * Public and reassignable, and getItemCount and onBindViewHolder read it directly, so a
	 * swapped list shows only after a notify call.
	 */
	public List<LeaveModel> leaves = new ArrayList<>();

	public final class LeaveViewHolder extends RecyclerView.ViewHolder {
		public LeaveViewHolder(View itemView) {
			super(itemView);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new LeaveRequestAdapter.LeaveViewHolder(ViewInflater.inflate(parent, R.layout.leave_requset_cell, parent, false,
				"from(parent.context).inf\u2026uset_cell, parent, false)"));
	}

	@Override
	public int getItemCount() {
		return this.leaves.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast throws ClassCastException for any holder not created by onCreateViewHolder in
		// this adapter.
		RecyclerView.ViewHolder leaveHolder = (LeaveRequestAdapter.LeaveViewHolder) holder;
		View itemView = leaveHolder.itemView;
		TextView textView = (TextView) itemView.findViewById(IdResources.txtReason);
		textView.setText(this.leaves.get(position).getReason());
		textView = (TextView) itemView.findViewById(IdResources.txtRequestFromDate);
		Date date = this.leaves.get(position).getFromDate();
		// A missing date yields null, and setText(null) leaves the field empty. A present date is
		// formatted by DateUtils.formatDmy.
		String formatted;
		if (date != null) {
			formatted = DateUtils.formatDmy(date);
		} else {
			formatted = null;
		}

		textView.setText(formatted);
		textView = (TextView) itemView.findViewById(IdResources.txtRequestToDate);
		date = this.leaves.get(position).getToDate();
		if (date != null) {
			formatted = DateUtils.formatDmy(date);
		} else {
			formatted = null;
		}

		textView.setText(formatted);
		// The status is always APPROVED for every row, whatever the model holds, and the
		// visibility value 8 below is View.GONE, which hides the buttons and rejection fields.
		int txtLeaveStatus = IdResources.txtLeaveStatus;
		((TextView) itemView.findViewById(txtLeaveStatus)).setText(LeaveModel.LeaveStatus.APPROVED.toString());
		TextView statusView = (TextView) itemView.findViewById(txtLeaveStatus);
		// The green colour is resolved through the status view's own context.
		statusView.setTextColor(ContextCompat.getColor(
				((TextView) leaveHolder.itemView.findViewById(txtLeaveStatus)).getContext(), R.color.green));
		((LinearLayout) itemView.findViewById(IdResources.layButtons)).setVisibility(8);
		((TextView) itemView.findViewById(IdResources.txtRejectionReasonTitle)).setVisibility(8);
		((TextView) itemView.findViewById(IdResources.txtRejectionReason)).setVisibility(8);
	}
}
