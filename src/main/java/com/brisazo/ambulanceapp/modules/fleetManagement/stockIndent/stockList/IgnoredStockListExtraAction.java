/*
 * An empty callback: invoke has no effect and returns Unit, meeting the Function0 contract without
 * side effects.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredStockListExtraAction extends Lambda implements Function0 {
    public static final IgnoredStockListExtraAction INSTANCE = new IgnoredStockListExtraAction();

    public IgnoredStockListExtraAction() {
        // Zero is the arity passed to Lambda, matching invoke's empty parameter list.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
