/*
 * Watches one row's count field in the unit medicines adapter. Each text change parses the text
 * into that row's count, then tells the adapter's onSelectionChanged whether any row now has a
 * non-zero count.
 */
package app.medicine;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.AmbulanceStockDetails;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuantityTextWatcher implements TextWatcher {
	public final UnitMedicinesAdapter adapter;
	/**
	 * Row index fixed when the watcher is made; the adapter makes a new watcher on every bind.
	 */
	public final int position;

	public QuantityTextWatcher(UnitMedicinesAdapter unitMedicinesAdapter, int i) {
		this.adapter = unitMedicinesAdapter;
		this.position = i;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		Intrinsics.checkNotNullParameter(editable, "editable");
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		Intrinsics.checkNotNullParameter(charSequence, "charSequence");
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		if (charSequence != null && (charSequence.toString().length() > 0)) {
			try {
				// The text is trimmed before parsing, so " 5 " gives 5. Spaces alone trim to ""
				// and fall to the catch, as does a number beyond int range.
				adapter.items.get(position).setCount(Integer.parseInt(StringsKt.trim(charSequence.toString()).toString()));
			} catch (NumberFormatException e) {
				// Such text counts as 0, like empty text.
				adapter.items.get(position).setCount(0);
			}
		} else {
			adapter.items.get(position).setCount(0);
		}
		ArrayList countedItems = new ArrayList<>();
		for (Object element : adapter.items) {
			// Any non-zero count counts, negatives included: "-3" parses to -3 and makes the
			// result true.
			if (((AmbulanceStockDetails) element).getCount() != 0) {
				countedItems.add(element);
			}
		}
		if (countedItems.isEmpty()) {
			adapter.onSelectionChanged.invoke(Boolean.FALSE);
		} else {
			adapter.onSelectionChanged.invoke(Boolean.TRUE);
		}
	}
}
