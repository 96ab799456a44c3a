/*
 * RecyclerView adapter for medicines entered with a count. Each bound row shows the item's trimmed
 * name and an edit field holding its count. A fresh QuantityTextWatcher per bind writes edits back
 * into items and calls onSelectionChanged with whether any count is set. getSelectedItems returns
 * the items whose count is not zero.
 */
package app.medicine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText;
import com.brisazo.newmhemsapp.R;
import util.ViewInflater;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UnitMedicinesAdapter extends RecyclerView.Adapter {
	public ArrayList<AmbulanceStockDetails> items;
	/**
	 * Receives true when any row has a non-zero count; it is called from QuantityTextWatcher, not
	 * from this class.
	 */
	public final Function1<Boolean, Unit> onSelectionChanged;

	public UnitMedicinesAdapter(Function1<? super Boolean, Unit> function1) {
		this.onSelectionChanged = (Function1<Boolean, Unit>) function1;
		items = new ArrayList<>();
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	public final ArrayList getSelectedItems() {
		ArrayList selected = new ArrayList<>();
		for (Object element : items) {
			// Zero is the only unselected value; negative counts are returned as selected.
			if (((AmbulanceStockDetails) element).getCount() != 0) {
				selected.add(element);
			}
		}
		return selected;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		UnitViewHolder holder = (UnitViewHolder) viewHolder;
		View itemView = holder.itemView;
		AmbulanceStockDetails it = items.get(i);
		String name = it.getName();
		((TextView) itemView.findViewById(IdResources.txtConsumableUnits)).setText(name != null ? StringsKt.trim(name).toString() : null);
		// Drop the previous watcher so a recycled view does not update another item
		((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).removeWatcher();
		// The watcher is tied to the holder's adapter position at bind time, while the shown count
		// is read from i.
		int position = holder.getAdapterPosition();
		((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).addTextChangedListener(new QuantityTextWatcher(this, position));
		((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).setText(String.valueOf(items.get(i).getCount()));
		((ConsumableEditText) itemView.findViewById(IdResources.eTxtConsumableCounts)).setSelection(String.valueOf(items.get(i).getCount()).length());
	}

	public final class UnitViewHolder extends RecyclerView.ViewHolder {
		public UnitViewHolder(View view) {
			super(view);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// The viewType argument is ignored; every row uses the unit cell layout.
		return new UnitViewHolder(ViewInflater.inflate(parent, R.layout.patient_consumable_unit_cell, parent, false, "from(parent.context).inf\u2026rent, false\n            )"));
	}
}
