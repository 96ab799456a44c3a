/*
 * Keeps a list row's checked flag in step with its checkbox. Each listener is bound to one adapter
 * and one row position, and on a toggle it writes the new state into that row's item. For type 0
 * the adapter is a ConsumableUnitAdapter and only the flag is stored. For any other type it is a
 * NonUnitMedicinesAdapter, whose onSelectionChanged callback is then told whether any row is
 * checked.
 */
package app.fleet.stockrequest;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.medicine.NonUnitMedicinesAdapter;
import app.model.AmbulanceStockDetails;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0: consumable unit adapter, otherwise non-unit medicines adapter
    public final int type;
    /**
     * The adapter is cast according to type, so pairing a type with the wrong adapter fails with
     * ClassCastException on the first toggle.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * The position is fixed when the row is bound; the adapter's bind creates a new listener on
     * every bind.
     */
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                {
                    ConsumableUnitAdapter consumableAdapter = (ConsumableUnitAdapter) adapter;
                    consumableAdapter.items.get(position).setChecked(isChecked);
                    return;
                }
            default:
                {
                    NonUnitMedicinesAdapter medicinesAdapter = (NonUnitMedicinesAdapter) adapter;
                    medicinesAdapter.items.get(position).setChecked(isChecked);
                    Function1<Boolean, Unit> onSelectionChanged = medicinesAdapter.onSelectionChanged;
                    // Every item is rescanned after each toggle. A null checked flag counts as
                    // unchecked, so the callback gets true only when some row is explicitly
                    // checked.
                    ArrayList<AmbulanceStockDetails> checkedItems = new ArrayList<>();
                    for (AmbulanceStockDetails item : medicinesAdapter.items) {
                        Boolean checked = item.getChecked();
                        if (checked != null ? checked.booleanValue() : false) {
                            checkedItems.add(item);
                        }
                    }
                    onSelectionChanged.invoke(!checkedItems.isEmpty());
                    return;
                }
        }
    }

    public CheckChangeListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }
}
