/*
 * Kinds of list an EquipmentListBottomSheet can be opened for, passed as its first argument.
 */
package app.fuel;

public enum FuelFillingPickerType {
    CYLENDER_TYPE,
    OXYGEN_STATION,
    PAYMENT_MODE,
    FUEL_STATION,
    WORK_SHOP_NAME,
    ACCIDENTAL_TYPE,
    TYRE_TYPE,
    BREAKDOWN_TYPE,
}
