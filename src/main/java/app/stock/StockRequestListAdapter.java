/*
 * Binds a growing list of stock requests into a paginated recycler whose state adapter adds a
 * loader row. Rows are built from items by position. The action icon on each row passes this
 * adapter, the row position and a fixed code to a click listener. New pages come in through
 * addItems, which grows items and then tells the base adapter the new count.
 */
package app.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * The paged, view-only list of stock requests: ambulance, district, date and status per row; a tap
 * on the row's icon hands the request to onItemClick.
 */
public final class StockRequestListAdapter extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder> {
  public final Function1<AmbulanceStock, Unit> onItemClick;
  /**
   * This is the same list object the caller passed in, not a copy, so the caller's list and this
   * adapter change together.
   */
  public final ArrayList<AmbulanceStock> items;

  public StockRequestListAdapter(Context context, RecyclerViewExtended recyclerView, ArrayList<AmbulanceStock> items, PaginationListener listener, Function1<? super AmbulanceStock, Unit> onItemClick) {
    // The base adapter starts with the size of the first page as its item count; addItems keeps
    // that count in step later.
    super(recyclerView, items.size(), listener);
    this.items = items;
    this.onItemClick = (Function1<AmbulanceStock, Unit>) onItemClick;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than 0 gets the loader cell wrapped in a StateViewHolder, which
    // onBindViewHolder tells apart by its class.
    if (viewType != 0) {
      return new RecyclerViewExtended.StateAdapter.StateViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_loader, parent, false));
    }
    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_request_cell, parent, false)) {};
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Loader rows have no item behind them, so the base adapter binds them before items is
    // indexed.
    if (holder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder) {
      bindStateView(holder);
      return;
    }
    View view = holder.itemView;
    AmbulanceStock item = items.get(position);
    ((LinearLayout) view.findViewById(IdResources.layAmbulanceNumber)).setVisibility(View.VISIBLE);
    ((LinearLayout) view.findViewById(IdResources.layDistrict)).setVisibility(View.VISIBLE);
    ((TextView) view.findViewById(IdResources.txtStockRequestFor)).setText(String.valueOf(item.getId()));
    ((TextView) view.findViewById(IdResources.txtAmbulanceNumber)).setText(item.getAmbulanceNumber());
    ((TextView) view.findViewById(IdResources.txtDistrict)).setText(item.getDistrict());
    // A missing request date leaves the date text empty instead of being formatted.
    Date requestDate = item.getRequestDate();
    ((TextView) view.findViewById(IdResources.txtRequestDate)).setText(requestDate == null ? null : DateUtils.formatDateTime12(requestDate));
    ((TextView) view.findViewById(IdResources.txtStatus)).setText(item.getStatusType().toString());
    ((ImageView) view.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_done_accent);
    ((ImageView) view.findViewById(IdResources.imgAction)).setOnClickListener(new RequestClickListener(this, position, 2));
  }

  /** Appends one page to the list and reports the new size. */
  public final void addItems(List<AmbulanceStock> page) {
    // For example, 20 items plus a page of 10 gives 30, which setItemCount passes to the base
    // adapter; an empty page leaves the count unchanged.
    items.addAll(page);
    setItemCount(items.size());
  }
}
