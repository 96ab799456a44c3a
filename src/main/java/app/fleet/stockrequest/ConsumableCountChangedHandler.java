/*
 * Stores the number typed into one consumable row's count field on that row's item, using the
 * adapter and position captured at bind time.
 */
package app.fleet.stockrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsumableCountChangedHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final ConsumableUnitAdapter adapter;
    public final int position;

    @Override
    public final Unit invoke(String text) {
        // Empty text becomes a count of 0. Non-numeric or out-of-range text makes Integer.parseInt
        // throw NumberFormatException.
        if (text.length() > 0) {
            adapter.items.get(position).setCount(Integer.parseInt(text));
        } else {
            adapter.items.get(position).setCount(0);
        }
        return Unit.INSTANCE;
    }

    public ConsumableCountChangedHandler(ConsumableUnitAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }
}
