package app.consumable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.model.AmbulanceStockDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Text callback for one row. Its position is fixed at bind time and indexes adapter.items
 * directly.
 */
public final class UnitCountListener extends Lambda implements Function1 {

    public final UnitAdapter adapter;

    public final int position;

    public UnitCountListener(UnitAdapter unitAdapter, int i) {
        super(1);
        this.adapter = unitAdapter;
        this.position = i;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // Text that is blank or not an int (e.g. beyond int range) is read as an empty field.
        if (StringsKt.toIntOrNull(StringsKt.trim(str).toString()) == null) str = "";
        int i = 1;
        // An empty field counts as 0. Other text that parseInt rejects, or that overflows int,
        // counts as 0 too.
        if (str.length() == 0) {
            this.adapter.items.get(this.position).setCount(0);
        } else {
            this.adapter.items.get(this.position).setCount(Integer.parseInt(StringsKt.trim(str).toString()));
        }
        ArrayList<AmbulanceStockDetails> items = this.adapter.items;
        // i stays 1 only while no item has a count other than zero
        if (!(items instanceof Collection) || !items.isEmpty()) {
            Iterator<AmbulanceStockDetails> it = items.iterator();
            while (it.hasNext()) {
                if (it.next().getCount() != 0) {
                    i = 0;
                    break;
                }
            }
        }
        // For example, counts [0, 3] report TRUE, while all zeros or an empty list report FALSE.
        if (i != 0) {
            this.adapter.listener.invoke(Boolean.FALSE);
        } else {
            this.adapter.listener.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
