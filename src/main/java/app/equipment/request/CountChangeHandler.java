/*
 * Parses the text of a count field into the item it was built with, treating empty text as 0, then
 * tells the adapter's owner through onChanged.
 */
package app.equipment.request;

import app.model.AmbulanceStockDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CountChangeHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final AmbulanceStockDetails unit;
    public final ConsumableUnitAdapter adapter;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String text) {
        Intrinsics.checkNotNullParameter(text, "it");
        AmbulanceStockDetails ambulanceStockDetails = this.unit;
        boolean hasText = false;
        if (text.length() > 0) {
            hasText = true;
        }
        // Non-empty text must be a plain int, because Integer.parseInt throws
        // NumberFormatException on text such as "1a"; "12" sets count 12.
        ambulanceStockDetails.setCount(hasText ? Integer.parseInt(text) : 0);
        this.adapter.onChanged.invoke();
        return Unit.INSTANCE;
    }

    public CountChangeHandler(AmbulanceStockDetails unit, ConsumableUnitAdapter adapter) {
        // Arity 1 for Kotlin's Lambda base, matching the single String argument of invoke.
        super(1);
        this.unit = unit;
        this.adapter = adapter;
    }
}
