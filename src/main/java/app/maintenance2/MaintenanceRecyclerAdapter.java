/*
 * Shows a paginated list of maintenance requests, including vehicle numbers, in a
 * RecyclerViewExtended state adapter that also renders a loader row. The constructor hands the
 * list size and pagination listener to the parent adapter and keeps the caller's list itself.
 * onBindViewHolder fills request cells and leaves state rows to bindStateView. For pending
 * requests, a shared-preference flag decides both which view takes the click and which icon is
 * shown.
 */
package app.maintenance2;

import app.maintenance.filling.DispatchClickListener;
import app.maintenance.filling.RequestClickListener;
import app.model.MaintenanceRequest;
import app.res.IdResources;
import app.ui.DateUtils;
import app.viewids.PaginationListener;


import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;



import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceRecyclerAdapter
	extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder>
{
	/**
	 * This is the same list object the constructor received, so edits made through either
	 * reference appear here.
	 */
	public final ArrayList<MaintenanceRequest> items;

	public final Function1<MaintenanceRequest, Unit> onItemClick;

	public MaintenanceRecyclerAdapter(Context context, RecyclerViewExtended recyclerViewExtended, ArrayList list, PaginationListener paginationListener, Function1<MaintenanceRequest, Unit> onItemClick) {
		// The parent receives the list size as it is at this moment, not a live count.
		super(recyclerViewExtended, list.size(), paginationListener);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(paginationListener, "listener");
		this.items = list;
		this.onItemClick = onItemClick;
	}

	// The screen that pages the list loads the next page.
	public final void setActionInterface(PaginationListener listener) {
		this.loadMoreListener = listener;
	}

	public final void refreshAdapter() {
		// Rebinds every visible row. Call it after changing items, because nothing else in this
		// class notifies the view.
		notifyDataSetChanged();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		// Request rows arrive as CellViewHolder, and the loader row arrives as the parent's
		// StateViewHolder, which bindStateView handles. Any other holder is left untouched.
		if (holder instanceof CellViewHolder)
		{
			View itemView = holder.itemView;
			final MaintenanceRequest item = (MaintenanceRequest)this.items.get(i);
			((LinearLayout)itemView.findViewById(IdResources.layAmbulanceNumber)).setVisibility(View.VISIBLE);
			((TextView)itemView.findViewById(IdResources.txtStockRequestFor)).setText(String.valueOf(item.getId()));
			((TextView)itemView.findViewById(IdResources.txtRequestDate)).setText((item.getRequestDate() != null) ? DateUtils.formatDayMonthYear(item.getRequestDate()) : null);
			((TextView)itemView.findViewById(IdResources.txtStatus)).setText(item.getStatusType().toString());
			((TextView)itemView.findViewById(IdResources.txtAmbulanceNumber)).setText(item.getVehicleNumber());
			((TextView)itemView.findViewById(IdResources.txtExpectedDate)).setText((item.getExpectedDate() != null) ? DateUtils.formatDayMonthYear(item.getExpectedDate()) : null);
			Object estimatedCostView = (TextView)itemView.findViewById(IdResources.txtEstimatedCost);
			String cost = item.getEstimatedCost();
			Object estimatedCostText = null;
			// A null or empty estimate becomes "-". For example, null shows "-" and "800" shows
			// "800".
			if (!((cost == null) || (cost.length() == 0))) {
				estimatedCostText = cost;
			}
			if (estimatedCostText == null) {
				estimatedCostText = "-";
			}
			((TextView)estimatedCostView).setText((CharSequence)estimatedCostText);
			cost = item.getApprovedCost();
			boolean flag = true;
			// flag is reused: here it means an approved cost is present, and later it holds the
			// accept permission.
			if (cost == null || cost.length() == 0) {
				flag = false;
			}
			View clickTarget;
			if (flag) {
				((LinearLayout)itemView.findViewById(IdResources.layoutApprovedCost)).setVisibility(View.VISIBLE);
			}
			else {
				((LinearLayout)itemView.findViewById(IdResources.layoutApprovedCost)).setVisibility(View.GONE);
			}
			((TextView)itemView.findViewById(IdResources.txtApprovedCost)).setText((item.getApprovedCost() != null && item.getApprovedCost().length() != 0) ? item.getApprovedCost() : "-");
			TextView textView;
			int color;
			// Users allowed to accept requests act on pending ones through the action icon, everyone else through the card
			if (item.getStatusType() == MaintenanceRequest.MaintenanceStatus.PENDING ) {
				Context context = itemView.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
				// The permission is read from the generalPref preferences on each bind and is
				// false when the key is missing, so such users fall through to the card click.
				SharedPreferences preferences = context.getSharedPreferences("generalPref", Context.MODE_PRIVATE);
				Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
				if (preferences.getBoolean("isUserCanAcceptRequest", false) ) {
					flag = true;
				}
				else {
					flag = false;
				}
				if (flag) {
					clickTarget = (ImageView)itemView.findViewById(IdResources.imgAction);
					// Both listener types get this adapter and the position being bound.
					clickTarget.setOnClickListener(new RequestClickListener(this, i, 10));
				}
				else {
					clickTarget = (CardView)itemView.findViewById(IdResources.cardCell);
					clickTarget.setOnClickListener(new DispatchClickListener(this, i, 14));
				}
			}
			else {
				clickTarget = (CardView)itemView.findViewById(IdResources.cardCell);
				clickTarget.setOnClickListener(new DispatchClickListener(this, i, 14));
			}

			// default must return because textView and color are assigned only in the named cases,
			// so the colour line would otherwise use unset locals.
			switch (item.getStatusType())
			{
				case APPROVED:
					((ImageView)itemView.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_approved_blue);
					textView = (TextView)itemView.findViewById(IdResources.txtStatus);
					color = ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark);
					break;
				case REJECTED:
					((ImageView)itemView.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_done_accent);
					textView = (TextView)itemView.findViewById(IdResources.txtStatus);
					color = ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.red);
					break;
				case COMPLETED:
					((ImageView)itemView.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_done_accent);
					textView = (TextView)itemView.findViewById(IdResources.txtStatus);
					color = ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green);
					break;
				case OTHER:
					textView = (TextView)itemView.findViewById(IdResources.txtStatus);
					color = ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark);
					break;
				case PENDING:
					// This reads the same preference as the click setup above, so the icon matches
					// the click target. Users who can accept get icon_edit, and everyone else gets
					// icon_done_accent.
					Context context = holder.itemView.getContext();
					Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
					SharedPreferences preferences = context.getSharedPreferences("generalPref", Context.MODE_PRIVATE);
					Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
					if (preferences.getBoolean("isUserCanAcceptRequest", false) ) {
						((ImageView)itemView.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_edit);
					}
					else {
						((ImageView)itemView.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_done_accent);
					}
					textView = (TextView)itemView.findViewById(IdResources.txtStatus);
					color = ContextCompat.getColor(((TextView)itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorAccent);
					break;
				default:
					return;
			}
			textView.setTextColor(color);
		}
		else if (holder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder)
			bindStateView(holder);

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// View type 0 gets the request cell. Every other value gets the recycler_loader layout in
		// a StateViewHolder, which is the type bindStateView handles.
		if (i == 0) {
			View v = ViewInflater.inflate(parent, R.layout.maintenance_request_cell, parent, false, "from(parent.context).inf\u2026(...)");
			Intrinsics.checkNotNullExpressionValue(v, "v");
			return new CellViewHolder(v);
		}
		View v = ViewInflater.inflate(parent, R.layout.recycler_loader, parent, false, "from(parent.context).inf\u2026(...)");
		return new RecyclerViewExtended.StateAdapter.StateViewHolder(v);
	}

	/**
	 * Lets onBindViewHolder tell request cells from state rows. It caches no views.
	 */
	public final class CellViewHolder extends RecyclerView.ViewHolder
	{

		public CellViewHolder(View view)
		{
			super(view);
		}
	}
}
