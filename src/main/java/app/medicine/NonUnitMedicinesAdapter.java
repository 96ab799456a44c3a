/*
 * RecyclerView adapter for medicines chosen by a checkbox rather than a count. Each row shows an
 * item's trimmed name and mirrors its checked flag. getSelectedItems collects the checked items.
 * onSelectionChanged is the callback MedicineSelectionHandler invokes with whether anything is
 * checked.
 */
package app.medicine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fleet.stockrequest.CheckChangeListener;
import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import com.brisazo.newmhemsapp.R;
import util.ViewInflater;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NonUnitMedicinesAdapter extends RecyclerView.Adapter {
	public ArrayList<AmbulanceStockDetails> items;
	/**
	 * Receives true when any item is checked; none of this class's own methods invoke it.
	 */
	public final Function1<Boolean, Unit> onSelectionChanged;

	public NonUnitMedicinesAdapter(Function1<? super Boolean, Unit> function1) {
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
			Boolean checked = ((AmbulanceStockDetails) element).getChecked();
			// A null checked flag counts as unchecked.
			if (checked != null ? checked.booleanValue() : false) {
				selected.add(element);
			}
		}
		return selected;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		NonUnitViewHolder holder = (NonUnitViewHolder) viewHolder;
		View itemView = holder.itemView;
		AmbulanceStockDetails it = items.get(i);
		String name = it.getName();
		((TextView) itemView.findViewById(IdResources.txtConsumableUnits)).setText(name != null ? StringsKt.trim(name).toString() : null);
		// The listener gets the holder's current adapter position, while the row's data comes from
		// i.
		int position = holder.getAdapterPosition();
		((CheckBox) itemView.findViewById(IdResources.chkConsumableNonUnits)).setOnCheckedChangeListener(new CheckChangeListener(this, position, 1));
		CheckBox checkBox = (CheckBox) itemView.findViewById(IdResources.chkConsumableNonUnits);
		Boolean checked = items.get(i).getChecked();
		// Runs after the new listener is attached, so a state change caused by binding reaches
		// that listener.
		checkBox.setChecked(checked != null ? checked.booleanValue() : false);
	}

	public final class NonUnitViewHolder extends RecyclerView.ViewHolder {
		public static final int viewType = 0;

		public NonUnitViewHolder(View view) {
			super(view);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// The viewType argument is ignored: every row uses the same non-unit cell layout.
		return new NonUnitViewHolder(ViewInflater.inflate(parent, R.layout.patient_consumable_nonunit_cell, parent, false, "from(parent.context).inf\u2026rent, false\n            )"));
	}
}
