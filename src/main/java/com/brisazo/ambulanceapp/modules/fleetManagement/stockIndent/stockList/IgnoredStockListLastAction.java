/*
 * A zero-argument callback whose body does nothing except return Unit.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredStockListLastAction extends Lambda implements Function0 {
    /**
     * One eagerly created instance, built when the class loads, is shared by every user.
     */
    public static final IgnoredStockListLastAction INSTANCE = new IgnoredStockListLastAction();

    public IgnoredStockListLastAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
