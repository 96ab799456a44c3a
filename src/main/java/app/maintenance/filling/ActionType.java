/*
 * Lists the add and update actions for maintenance and related records, each with a fixed integer
 * code from 1 to 17 that getValue returns.
 */
package app.maintenance.filling;

public enum ActionType {

    OXYGEN_FILLING_ADD(1),
    OXYGEN_FILLING_UPDATE(2),
    FUEL_FILLING_ADD(3),
    FUEL_FILLING_UPDATE(4),
    OFF_ROAD_ADD(5),
    OFF_ROAD_UPDATE(6),
    BREAKDOWN_ADD(7),
    BREAKDOWN_UPDATE(8),
    TYRE_LIFE_ADD(9),
    TYRE_LIFE_UPDATE(10),
    ACCIDENTAL_ADD(11),
    ACCIDENTAL_UPDATE(12),
    PREVENTIVE_ADD(13),
    PREVENTIVE_UPDATE(14),
    VISITORS_ADD(15),
    DEMO_ADD(16),
    AMBULANCE_STATUS_REMARK(17);

    /**
     * The code is set explicitly for each constant, so reordering the constants does not change
     * it, unlike ordinal().
     */
    private final int value;

    private ActionType(int value) {
        this.value = value;
    }
    public final int getValue() {
        return value;
    }
}
