/*
 * Shows stock requests with their ambulance number and district in a RecyclerView built on the
 * base state adapter. View type 0 gets a request cell and any other type gets a loader-layout
 * state row. Request rows show id, number, district, a 12-hour date-time and a status whose icon
 * and colour follow the status. Approved rows are further split by a dispatch permission read from
 * shared preferences. addItems appends a page and updates the base adapter's count.
 */
package app.stock;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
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
import java.util.List;

import app.maintenance.filling.DispatchClickListener;
import app.model.AmbulanceStock;
import app.res.IdResources;
import app.ui.DateUtils;
import app.viewids.PaginationListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StockRequestVehicleAdapter
    extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder>
{

  public final Function1<AmbulanceStock, Unit> onItemClick;
  /**
   * Shared with the caller by reference; addItems keeps the base adapter's count in step with it.
   */
  public final ArrayList<AmbulanceStock> items;

  /**
   * Inner, field-less holder; binds find every child view by id on itemView.
   */
  public final class StockRequestViewHolder
      extends RecyclerView.ViewHolder
  {
    public StockRequestViewHolder(View view)
    {
      super(view);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n)
  {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    RecyclerView.ViewHolder holder;
    // Nonzero view types become loader-layout state rows; only 0 becomes a request cell.
    if (n != 0) {
      holder = new RecyclerViewExtended.StateAdapter.StateViewHolder(
          LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_loader, viewGroup, false));
    } else {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stock_request_cell, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(view, "v");
      holder = new StockRequestViewHolder(view);
    }
    return holder;
  }

  public StockRequestVehicleAdapter(Context context, RecyclerViewExtended recyclerViewExtended, ArrayList<AmbulanceStock> arrayList, PaginationListener paginationListener, Function1<? super AmbulanceStock, Unit> function1)
  {
    super(recyclerViewExtended, arrayList.size(), paginationListener);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(paginationListener, "listener");
    this.items = arrayList;
    // The unchecked cast only narrows the wildcard type for the field; the function object is
    // unchanged.
    this.onItemClick = (Function1<AmbulanceStock, Unit>) function1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n)
  {
    if (viewHolder instanceof StockRequestViewHolder)
    {
      View view = viewHolder.itemView;
      // StockRequestAdapter uses the same stock_request_cell layout and leaves these rows alone.
      // Here the ambulance-number and district rows are made visible on each bind and filled.
      AmbulanceStock item = this.items.get(n);
      ((LinearLayout)view.findViewById(IdResources.layAmbulanceNumber)).setVisibility(View.VISIBLE);
      ((LinearLayout)view.findViewById(IdResources.layDistrict)).setVisibility(View.VISIBLE);
      ((TextView) view.findViewById(IdResources.txtStockRequestFor)).setText(String.valueOf(item.getId()));
      ((TextView) view.findViewById(IdResources.txtAmbulanceNumber)).setText(item.getAmbulanceNumber());
      ((TextView) view.findViewById(IdResources.txtDistrict)).setText(item.getDistrict());
      // Unlike StockRequestAdapter's day-month-year format, this date uses the 12-hour date-time
      // format; a null date leaves the text empty.
      Date requestDate = item.getRequestDate();
      ((TextView) view.findViewById(IdResources.txtRequestDate)).setText(requestDate == null ? null : DateUtils.formatDateTime12(requestDate));
      // Each bind gives the action icon a new DispatchClickListener built with this adapter, the
      // row position and 4.
      TextView txtStatus = ((TextView) view.findViewById(IdResources.txtStatus));
      txtStatus.setText(item.getStatusType().toString());
      ((ImageView) view.findViewById(IdResources.imgAction)).setOnClickListener(new DispatchClickListener(this, n, 4));

      // Case order matters: APPROVED without dispatch permission falls through into DISPATCHED, so
      // DISPATCHED must stay directly after it.
      switch (item.getStatusType()) {
        case SENT:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_edit);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.button_color));
          break;
        case APPROVED:

          Context context = viewHolder.itemView.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
          // The flag is read on every bind of an approved row rather than cached, so a changed
          // preference shows the next time the row binds.
          SharedPreferences preferences = context.getSharedPreferences("generalPref", Context.MODE_PRIVATE);
          Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
          // A missing key counts as false and gives the non-dispatcher look.
          boolean isDispatcher = preferences.getBoolean("isUserCanDispatch", false);
          // Users who may dispatch get the edit icon; everyone else falls through to the dispatched look
          if (isDispatcher){
            ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_edit);
            ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
            // Without this break, a dispatcher's row would fall into DISPATCHED and have its edit
            // icon replaced by the approved icon.
            break;
          }
        // Reached both for DISPATCHED and for APPROVED when isUserCanDispatch is false or unset.
        case DISPATCHED:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_approved_blue);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
          break;
        case RECEIVED:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_done_accent);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green));
          break;
        case PENDING:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_edit);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorAccent));
          break;
        // OTHER sets only the colour; the action icon keeps whatever image it already had.
        case OTHER:
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
          break;
      }
    }
    else if (viewHolder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder)
      bindStateView(viewHolder);
  }

  /**
   * Appends a page and passes the new total to setItemCount; for example, 10 items plus 5 gives
   * 15. Calling items.addAll alone would leave the base count stale.
   */
  public final void addItems(List<AmbulanceStock> paramList)
  {
    this.items.addAll(paramList);
    setItemCount(this.items.size());
  }


}
