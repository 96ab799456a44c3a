/*
 * Lists quality-check items as cells, each holding the item's name and a radio group. The items
 * list starts empty and is filled or replaced by its owner, and changes to it show only after the
 * adapter is notified, since the count is read straight from it. The constructor rejects a null
 * callback. Each bind sets a listener that ignores radio changes.
 */
package app.quality;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;

import app.model.IdNamePair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QualityAdapter extends RecyclerView.Adapter {

    public final Function1<IdNamePair, Unit> callback;
    public ArrayList<IdNamePair> items;

    public QualityAdapter(Function1<IdNamePair, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    public final static class QualityViewHolder extends RecyclerView.ViewHolder {
        public QualityViewHolder(View view) { super(view); }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.quality_check_cell, parent, false
        );
        return new QualityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QualityViewHolder viewHolder = (QualityViewHolder) holder;
        View itemView = viewHolder.itemView;
        // position must be within items; RecyclerView only asks for positions below getItemCount.
        IdNamePair message = items.get(position);
        ((TextView) itemView.findViewById(R.id.txtQualityMessage)).setText(message.getItemName());
        RadioGroup radioGroup = itemView.findViewById(R.id.radioGroupQualityCheck);
        // Holders are reused, so setting the listener on every bind replaces whatever the previous
        // item left on this group.
        radioGroup.setOnCheckedChangeListener(new NoOpCheckedListener());
    }

}
