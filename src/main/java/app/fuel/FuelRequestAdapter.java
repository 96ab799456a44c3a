package app.fuel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.model.FuelRequest;
import util.ViewInflater;
import app.viewids.PaginationListener;
import app.res.IdResources;
import app.ui.DateUtils;
import android.view.ViewGroup;

/**
 * Paged list of fuel requests. View type 0 gets the oxygen_fuel_cell layout, and any other type
 * gets the recycler_loader layout.
 */
public final class FuelRequestAdapter extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder> {

        public static final class FuelRequestViewHolder extends RecyclerView.ViewHolder {
            public FuelRequestViewHolder(View view) {
                super(view);
            }
        }

        public final ArrayList<FuelRequest> requests;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {
            case 0:
                v = ViewInflater.inflate(parent, R.layout.oxygen_fuel_cell, parent, false, "from(parent.context).inf\u2026(...)");
                return new FuelRequestViewHolder(v);
            default:
                v = ViewInflater.inflate(parent, R.layout.recycler_loader, parent, false, "from(parent.context).inf\u2026(...)");
                return new RecyclerViewExtended.StateAdapter.StateViewHolder(v);
            }
        }

        public FuelRequestAdapter(Context context, RecyclerViewExtended recyclerView, ArrayList<FuelRequest> requests, PaginationListener listener){
            // The size handed to the base class is read from requests once, at construction.
            super(recyclerView, requests.size(), listener);
            this.requests = requests;
        }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FuelRequestViewHolder) {
                View v = holder.itemView;
                // position indexes requests directly, so only positions inside that list may be
                // bound as request rows.
                FuelRequest fuelRequest = requests.get(position);
                ((TextView)v.findViewById(IdResources.txtRequestNumber)).setText(String.valueOf(fuelRequest.getRequestId()));
                ((TextView)v.findViewById(IdResources.txtAmbulanceNumber)).setText(fuelRequest.getAmbRegNo());
                ((TextView)v.findViewById(IdResources.txtDistrict)).setText(fuelRequest.getDistrict());
                ((TextView)v.findViewById(IdResources.txtRequestDate)).setText(fuelRequest.getFillingDate() != null ?
                        DateUtils.formatDateTime12(fuelRequest.getFillingDate()) : null);
                ((TextView)v.findViewById(IdResources.txtStatus)).setText(fuelRequest.getStatus().toString());
                // getStatus() must be non-null, because both toString above and this switch use
                // it. Statuses other than SENT, COMPLETED and OTHER keep whatever text colour the
                // recycled view last had.
                switch (fuelRequest.getStatus()){
                    case SENT:
                        ((TextView) v.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat
                                .getColor
                                        (((TextView)holder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorAccent));
                        break;
                    case COMPLETED:
                        ((TextView) v.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat
                                .getColor
                                        (((TextView)holder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green));
                        break;
                    case OTHER:
                        ((TextView) v.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat
                                .getColor
                                        (((TextView)holder.itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.colorPrimaryDark));
                        break;
                    default:
                        break;
                }
                // A fresh listener is set on every bind. It replaces the one left from the view's
                // previous item, so clicks always carry this row's request.
                v.setOnClickListener(new ClickHandler(14,fuelRequest));
            } else if (holder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder) {
                bindStateView(holder);
            }
    }
}
