/*
 * Another stateless callback in the dispatch stock package; invoking it only returns Unit and
 * changes nothing.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredDispatchStockOtherAction extends Lambda implements Function0 {
    /**
     * The singleton is reused, since construction takes no arguments and the class holds no state.
     */
    public static final IgnoredDispatchStockOtherAction INSTANCE = new IgnoredDispatchStockOtherAction();

    public IgnoredDispatchStockOtherAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
