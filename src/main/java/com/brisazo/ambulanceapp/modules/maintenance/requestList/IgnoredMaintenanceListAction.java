/*
 * A no-op callback for the maintenance request list: invoke does nothing and returns Unit.
 */
package com.brisazo.ambulanceapp.modules.maintenance.requestList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredMaintenanceListAction extends Lambda implements Function0 {
    /**
     * Held as one shared instance, since there is no state that could vary between uses.
     */
    public static final IgnoredMaintenanceListAction INSTANCE = new IgnoredMaintenanceListAction();

    public IgnoredMaintenanceListAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
