package app.oxygen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;

import app.click.ClickHandler;
import app.ui.DateUtils;
import app.model.OxygenRequestModel;
import app.viewids.PaginationListener;
import app.res.IdResources;
import util.ViewInflater;
import android.view.ViewGroup;

/**
 * Lists oxygen requests. View type 0 is a request row. Any other type is a loader row.
 */
public final class RequestAdapter
    extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder> {

  public final ArrayList<OxygenRequestModel> requests;

  public RequestAdapter(Context context,
      RecyclerViewExtended recycler,
      ArrayList<OxygenRequestModel> requests,
      PaginationListener listener) {
    // The base class gets the size at construction. The list is kept by reference, so later
    // changes to it are seen here.
    super(recycler, requests.size(),listener);
    this.requests = requests;
  }

  public static final class RequestViewHolder extends RecyclerView.ViewHolder {
    public RequestViewHolder(View itemView) {
      super(itemView);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == 0) {
      View v = ViewInflater.inflate(parent, R.layout.oxygen_fuel_cell, parent, false, "from(parent.context).inf\u2026(...)");
      holder = new RequestViewHolder(v);
    } else {
      View v = ViewInflater.inflate(parent, R.layout.recycler_loader, parent, false, "from(parent.context).inf\u2026(...)");
      // Every view type other than 0 gets a loader holder, which onBind passes to h.
      holder = new RecyclerViewExtended.StateAdapter.StateViewHolder(v);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof RequestViewHolder) {
      View itemView = holder.itemView;
      OxygenRequestModel request = requests.get(position);

      ((TextView) itemView.findViewById(IdResources.txtRequestNumber))
          .setText(String.valueOf(request.getRequestId()));

      ((TextView) itemView.findViewById(IdResources.txtAmbulanceNumber))
          .setText(request.getAmbRegNo());

      ((TextView) itemView.findViewById(IdResources.txtDistrict))
          .setText(request.getDistrict());

      Date fillingDate = request.getFillingDate();
      ((TextView) itemView.findViewById(IdResources.txtRequestDate))
          .setText(fillingDate != null ? DateUtils.formatDateTime12(fillingDate) : null);

      ((TextView) itemView.findViewById(IdResources.txtStatus))
          .setText(request.getStatus().toString());

      // Only SENT, COMPLETED and OTHER set a text color. Any other status leaves the current color
      // unchanged.
      switch(request.getStatus()) {
        case SENT:
          ((TextView) itemView.findViewById(IdResources.txtStatus))
              .setTextColor(ContextCompat.getColor(((TextView) holder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorAccent));
          break;
        case COMPLETED:
          ((TextView) itemView.findViewById(IdResources.txtStatus))
              .setTextColor(ContextCompat.getColor(((TextView) holder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green));
          break;
        case OTHER:
          ((TextView) itemView.findViewById(IdResources.txtStatus))
              .setTextColor(ContextCompat.getColor(((TextView) holder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
          break;
        default:
          break;
      }

      // The listener is replaced on every bind, so a recycled row always carries its current
      // request.
      itemView.setOnClickListener(new ClickHandler(16,request));

    } else if (holder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder) {
      bindStateView(holder);
    }
  }
}
