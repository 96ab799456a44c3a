/*
 * A no-op Function0 singleton for the stock list code; invoke returns Unit and changes nothing.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredStockListOtherAction extends Lambda implements Function0 {
    public static final IgnoredStockListOtherAction INSTANCE = new IgnoredStockListOtherAction();

    public IgnoredStockListOtherAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Unit.INSTANCE is Kotlin's single no-value result, so callers never receive null from
        // this callback.
        return Unit.INSTANCE;
    }
}
