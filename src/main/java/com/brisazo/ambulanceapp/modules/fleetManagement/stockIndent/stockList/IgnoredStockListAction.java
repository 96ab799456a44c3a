/*
 * A stateless Function0 for the stock list screens that does nothing when invoked and returns
 * Unit.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredStockListAction extends Lambda implements Function0 {
    /**
     * Callers share this instance rather than constructing new ones.
     */
    public static final IgnoredStockListAction INSTANCE = new IgnoredStockListAction();

    public IgnoredStockListAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
