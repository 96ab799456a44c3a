/*
 * Supplies a no-op zero-argument callback that returns Unit, for callers that need a Function0
 * with no effect.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredEquipmentClickAction extends Lambda implements Function0 {
    public static final IgnoredEquipmentClickAction INSTANCE = new IgnoredEquipmentClickAction();

    public IgnoredEquipmentClickAction() {
        // Arity 0 tells the Kotlin Lambda base that this callback takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
