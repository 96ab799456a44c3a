/*
 * A no-op zero-argument callback for the stock dispatch screens; invoke performs nothing and
 * returns Unit.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredDispatchStockAction extends Lambda implements Function0 {
    /**
     * A single shared instance is enough, since there are no fields that could differ between
     * uses.
     */
    public static final IgnoredDispatchStockAction INSTANCE = new IgnoredDispatchStockAction();

    public IgnoredDispatchStockAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
