/*
 * Provides a stateless no-op callback: invoking it does nothing and returns Unit.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredEquipmentListAction extends Lambda implements Function0 {
    /**
     * Because the class keeps no state, one shared instance is reused instead of allocating a new
     * one for each use.
     */
    public static final IgnoredEquipmentListAction INSTANCE = new IgnoredEquipmentListAction();

    public IgnoredEquipmentListAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
