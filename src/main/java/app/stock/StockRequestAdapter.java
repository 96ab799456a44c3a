/*
 * Shows a paged list of stock requests in a RecyclerView built on the base state adapter.
 * onCreateViewHolder makes a request row for view type 0 and a loader-layout state row for any
 * other type. onBindViewHolder fills request rows with id, day-month-year date and a status label
 * whose colour and action icon follow the status, and hands state rows to bindStateView. addItems
 * appends a page and updates the count the base adapter uses.
 */
package app.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.maintenance.filling.RequestClickListener;
import app.model.AmbulanceStock;
import app.res.IdResources;
import app.ui.DateUtils;
import app.viewids.PaginationListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StockRequestAdapter
    extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder>
{
  public final Function1<AmbulanceStock, Unit> onItemClick;
  /**
   * Shared with the caller by reference. addItems is the path that keeps the base adapter's count
   * in step with this list.
   */
  public final ArrayList<AmbulanceStock> items;

  /**
   * A non-static inner class, so each holder keeps a reference to its adapter. It has no view
   * fields, and binds look the views up by id.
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
    // Any nonzero view type gets the loader layout as a state row; type 0 gets a request cell.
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

  public StockRequestAdapter(Context context, RecyclerViewExtended recyclerViewExtended, ArrayList<AmbulanceStock> arrayList, PaginationListener paginationListener, Function1<? super AmbulanceStock, Unit> function1)
  {
    super(recyclerViewExtended, arrayList.size(), paginationListener);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(paginationListener, "listener");
    this.items = arrayList;
    // The unchecked cast only narrows the wildcard so the field can be declared with exact type
    // arguments; the object is the same.
    this.onItemClick = (Function1<AmbulanceStock, Unit>) function1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n)
  {
    if (viewHolder instanceof StockRequestViewHolder)
    {
      View view = viewHolder.itemView;
      // n indexes items directly, so the base count must not exceed items.size().
      AmbulanceStock item = this.items.get(n);
      ((TextView) view.findViewById(IdResources.txtStockRequestFor)).setText(String.valueOf(item.getId()));
      Date requestDate = item.getRequestDate();
      ((TextView) view.findViewById(IdResources.txtRequestDate)).setText(requestDate == null ? null : DateUtils.formatDayMonthYear(requestDate));
      // Each bind also gives the action icon a new RequestClickListener carrying this adapter and
      // the row position, so a recycled view acts on its current row.
      TextView txtStatus = ((TextView) view.findViewById(IdResources.txtStatus));
      txtStatus.setText(item.getStatusType().toString());
      ((ImageView) view.findViewById(IdResources.imgAction)).setOnClickListener(new RequestClickListener(this, n, 1));

      // Each case sets the action icon and status colour. SENT and PENDING both show the edit icon
      // but differ in colour, APPROVED and DISPATCHED look the same, and OTHER changes only the
      // colour, leaving the icon as it was.
      switch (item.getStatusType()) {
        case SENT:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_edit);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.button_color));
          break;
        case APPROVED:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_approved_blue);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
          break;
        case RECEIVED:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_done_accent);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green));
          break;
        case DISPATCHED:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_approved_blue);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
          break;
        case PENDING:
          ((ImageView)view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_edit);
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorAccent));
          break;
        case OTHER:
          ((TextView)view.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView)viewHolder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
          break;
      }
    }
    else if (viewHolder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder)
      bindStateView(viewHolder);
  }

  /**
   * Appends a page and reports the new size to the base adapter; for example, 15 items plus a page
   * of 15 gives setItemCount(30). Adding to items directly would leave that count behind.
   */
  public final void addItems(List<AmbulanceStock> paramList)
  {
    this.items.addAll(paramList);
    setItemCount(this.items.size());
  }


}
