/*
 * A second stateless zero-argument callback in the maintenance list package whose invoke only
 * returns Unit.
 */
package com.brisazo.ambulanceapp.modules.maintenance.requestList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredMaintenanceListOtherAction extends Lambda implements Function0 {
    public static final IgnoredMaintenanceListOtherAction INSTANCE = new IgnoredMaintenanceListOtherAction();

    public IgnoredMaintenanceListOtherAction() {
        // Arity 0, given to the Lambda base, matches invoke taking no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
