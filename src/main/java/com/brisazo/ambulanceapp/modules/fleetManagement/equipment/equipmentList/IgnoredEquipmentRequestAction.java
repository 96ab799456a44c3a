/*
 * Gives a no-op Function0 singleton; calling invoke has no side effects and yields Unit.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredEquipmentRequestAction extends Lambda implements Function0 {
    /**
     * The class has no fields, so sharing this one instance across callers cannot mix state
     * between them.
     */
    public static final IgnoredEquipmentRequestAction INSTANCE = new IgnoredEquipmentRequestAction();

    public IgnoredEquipmentRequestAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
