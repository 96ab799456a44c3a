/*
 * Checkbox listener for one non-unit row: it stores the new state in the adapter item at its fixed
 * position, then scans every adapter item and tells the adapter's listener whether at least one is
 * checked.
 */
package app.consumable;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Collection;

import app.model.AmbulanceStockDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NonUnitCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final NonUnitAdapter adapter;

    public final int position;

    public NonUnitCheckListener(NonUnitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NonUnitAdapter adapter = this.adapter;
        int pos = this.position;
        // Goes through adapter.items, so the write reaches whichever list the adapter holds at the
        // moment of the click.
        adapter.items.get(pos).setChecked(isChecked);
        Function1<Boolean, Unit> listener = adapter.listener;
        Iterable items = adapter.items;

        Collection destination = new ArrayList<>();

        for (Object element : items) {
            Boolean checked = ((AmbulanceStockDetails) element).getChecked();
            if (checked != null ? checked : false) {
                destination.add(element);
            }
        }

        // Example: checked flags [true, null, false] give one match, so true is passed; unchecking
        // that item leaves none and passes false.
        listener.invoke(!destination.isEmpty());
    }
}
