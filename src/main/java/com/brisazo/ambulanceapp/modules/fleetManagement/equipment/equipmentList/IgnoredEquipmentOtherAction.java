/*
 * Defines a do-nothing zero-argument callback whose invoke only returns Unit, usable wherever a
 * Function0 is required.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredEquipmentOtherAction extends Lambda implements Function0 {
    public static final IgnoredEquipmentOtherAction INSTANCE = new IgnoredEquipmentOtherAction();

    public IgnoredEquipmentOtherAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Unit.INSTANCE stands for "no result", which is what Kotlin expects from a Function0 with
        // no value.
        return Unit.INSTANCE;
    }
}
