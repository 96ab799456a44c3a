/*
 * Binds a list of maintenance requests into RecyclerView rows that all use one cell layout.
 * onCreateViewHolder inflates the cell, and onBindViewHolder fills it for the request at that
 * position. Each row shows the id, formatted request and expected dates, status text, estimated
 * and approved cost, and a status-dependent text colour and action icon. The adapter reads the
 * public items list on every count and bind.
 */
package app.maintenance2;

import app.maintenance.filling.DispatchClickListener;
import app.model.MaintenanceRequest;
import app.res.IdResources;
import app.ui.DateUtils;

import util.ViewInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;



public final class MaintenanceAdapter extends RecyclerView.Adapter
{
	/**
	 * Starts as an empty list. Replacing or editing it does not notify the RecyclerView, so the
	 * caller must call a notify method afterwards or the row count and the rows will disagree.
	 */
	public List<MaintenanceRequest> items;

	public final Function1<MaintenanceRequest, Unit> onItemClick;

	public MaintenanceAdapter(Function1<MaintenanceRequest, Unit> onItemClick)
	{
		this.onItemClick = onItemClick;
		this.items = new ArrayList();
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		RecyclerView.ViewHolder viewHolder = (ItemViewHolder)holder;
		View itemView = viewHolder.itemView;
		MaintenanceRequest item = this.items.get(i);
		((TextView)itemView.findViewById(IdResources.txtStockRequestFor)).setText(String.valueOf(item.getId()));
		((TextView)itemView.findViewById(IdResources.txtRequestDate)).setText(item.getRequestDate() != null ? DateUtils.formatDayMonthYear(item.getRequestDate()) : null);
		((TextView)itemView.findViewById(IdResources.txtExpectedDate)).setText(item.getExpectedDate() != null ? DateUtils.formatDayMonthYear(item.getExpectedDate()) : null);
		((TextView)itemView.findViewById(IdResources.txtStatus)).setText(item.getStatusType().toString());
		String approvedCost = item.getApprovedCost();
		// A null or empty approved cost hides the whole approved-cost row with GONE, so it takes
		// no space. Any other text makes the row visible.
		if (approvedCost != null && approvedCost.length() != 0)
			((LinearLayout)itemView.findViewById(IdResources.layoutApprovedCost)).setVisibility(View.VISIBLE);
		else
			((LinearLayout)itemView.findViewById(IdResources.layoutApprovedCost)).setVisibility(View.GONE);
		TextView approvedCostView = (TextView)itemView.findViewById(IdResources.txtApprovedCost);
		String approvedCostText = item.getApprovedCost();
		// Null and empty are folded into null so that one check picks the placeholder. For
		// example, "" and null both show "-", while "1500" is shown as is.
		if ((approvedCostText == null) || (approvedCostText.length() == 0))
			approvedCostText = null;
		approvedCostView.setText(approvedCostText == null ? "-" : approvedCostText);
		TextView estimatedCostView = (TextView)itemView.findViewById(IdResources.txtEstimatedCost);
		String estimatedCost = item.getEstimatedCost();
		if ((estimatedCost == null) || (estimatedCost.length() == 0))
			estimatedCost = null;
		estimatedCostView.setText(estimatedCost == null ? "-" : estimatedCost);
		((ImageView)itemView.findViewById(IdResources.imgAction)).setOnClickListener(new DispatchClickListener(this, i, 13));
		// The status decides the label colour and, for approved and rejected requests, the action icon
		switch (item.getStatusType())
		{
			case OTHER:
				((TextView)itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
				return;
			case APPROVED:
				((ImageView)itemView.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_edit);
				((TextView)itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
				return;
			case PENDING:
				((TextView)itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorAccent));
				return;
			case REJECTED:
				((ImageView)itemView.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_edit);
				((TextView)itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.red));
				return;
			case COMPLETED:
				((TextView)itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green));
				return;
			default:
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		// The view type is ignored, so every row is an ItemViewHolder on the
		// maintenance_request_cell layout.
		return new ItemViewHolder(ViewInflater.inflate(parent, R.layout.maintenance_request_cell, parent, false, "from(parent.context).inf\u2026          false\n        )"));
	}

	/**
	 * Caches no child views, so onBindViewHolder looks up each one with findViewById on every
	 * bind.
	 */
	public final class ItemViewHolder extends RecyclerView.ViewHolder
	{

		public ItemViewHolder(View view)
		{
			super(view);
		}
	}
}
