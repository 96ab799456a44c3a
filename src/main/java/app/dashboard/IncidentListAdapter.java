/*
 * Renders each incident as a card with the caller's name and mobile, the incident id and type, the
 * weekday, a day-month date, a 12-hour time and a status badge. Binding reads the incident at the
 * given position from the public incidents list. A tap on the card goes to an
 * IncidentItemClickListener, which receives this adapter, the position, the view's context and the
 * holder. While binding, the adapter also records in hasInProgress whether it has shown an
 * in-progress incident.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.IncidentDetails;
import app.res.IdResources;
import app.ui.DateUtils;
import kotlin.text.StringsKt;

public final class IncidentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This becomes true the first time a row with status "In-progress" is bound, and no code in
     * this class sets it back to false. A row that has never been bound does not count.
     */
    public boolean hasInProgress;

    public List<IncidentDetails> incidents;

    /**
     * The list starts empty, so getItemCount returns 0 until a caller assigns or fills incidents.
     */
    public IncidentListAdapter() {
        List<IncidentDetails> incidents;
        incidents = new ArrayList<>();
        this.incidents = incidents;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IncidentViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                R.layout.event_call_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final View view = ((IncidentViewHolder)holder).itemView;
        // The caller name is trimmed of surrounding whitespace and then passed, together with the
        // mobile, into the callerNameWithMobile format; a null name is passed through as null.
        String callerName = this.incidents.get(position).getCallerName();
        ((TextView)view.findViewById(IdResources.txtCallerName)).setText(view.getContext().getString(R.string.callerNameWithMobile, callerName != null ? StringsKt.trim(callerName).toString() : null, this.incidents.get(position).getCallerMobile()));
        TextView textView = (TextView)view.findViewById(IdResources.txtIncidentId);
        StringBuilder sb = new StringBuilder().append("Inc Id : ");
        String str = null;
        textView.setText(sb.append(this.incidents.get(position).getIncidentId()).toString());
        ((TextView)view.findViewById(IdResources.txtIncidentType)).setText(new StringBuilder().append("Type : ").append(this.incidents.get(position).getIncidentType()).toString());
        TextView textView2 = (TextView)view.findViewById(IdResources.txtIncidentDay);
        Date date = this.incidents.get(position).getIncidentDate();
        // "EEE" gives the abbreviated weekday and "dd MMM" below gives the day and short month in
        // the device locale, so Monday 5 March becomes "Mon" and "05 Mar" in English; a null date
        // leaves both views empty.
        textView2.setText(date != null ? new SimpleDateFormat("EEE", Locale.getDefault()).format(date) : null);
        TextView textView3 = (TextView)view.findViewById(IdResources.txtIncidentDate);
        Date date2 = this.incidents.get(position).getIncidentDate();
        textView3.setText(date2 != null ? new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date2) : null);
        TextView textView4 = (TextView)view.findViewById(IdResources.txtIncidentTime);
        Date date3 = this.incidents.get(position).getIncidentTime();
        // The time comes from the separate incidentTime field and is formatted by
        // DateUtils.formatTime12; str is always null here, so a missing time clears the view.
        textView4.setText(date3 != null ? DateUtils.formatTime12(date3) : str);
        String inprogress = this.incidents.get(position).getIncidentStatus();
        // Each branch sets visibility explicitly because cells are recycled, and without the GONE
        // branch a card reused for another status would keep the previous badge. The match is
        // exact and case-sensitive, so only "In-progress" and "Pending" show a badge.
        if ("In-progress".equals(inprogress)) {
            ((TextView)view.findViewById(IdResources.txtInProgress)).setTextColor(ContextCompat.getColor(((TextView)view.findViewById(IdResources.txtInProgress)).getContext(), R.color.colorAccent));
            ((TextView)view.findViewById(IdResources.txtInProgress)).setText("In progress");
            ((TextView)view.findViewById(IdResources.txtInProgress)).setVisibility(View.VISIBLE);
            hasInProgress = true;
        } else if("Pending".equals(this.incidents.get(position).getIncidentStatus())){
            ((TextView)view.findViewById(IdResources.txtInProgress)).setTextColor(ContextCompat.getColor(((TextView)view.findViewById(IdResources.txtInProgress)).getContext(), R.color.red));
            ((TextView)view.findViewById(IdResources.txtInProgress)).setText("Pending");
            ((TextView)view.findViewById(IdResources.txtInProgress)).setVisibility(View.VISIBLE);
        }
        else {
            ((TextView)view.findViewById(IdResources.txtInProgress)).setVisibility(View.GONE);
        }
        // The listener captures position at bind time, so it refers to the index the row had when
        // it was last bound.
        final Context context = view.getContext();
        ((CardView)view.findViewById(IdResources.completedCallCell)).setOnClickListener(new IncidentItemClickListener(this, position, context, (IncidentViewHolder) holder));
    }

    @Override
    public int getItemCount() {
        return this.incidents.size();
    }

    public static final class IncidentViewHolder
            extends RecyclerView.ViewHolder {
        public IncidentViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
