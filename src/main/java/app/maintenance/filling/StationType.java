/*
 * Two filling station kinds, oxygen and fuel, with fixed codes 1 and 2.
 */
package app.maintenance.filling;

public enum StationType {
    OXYGEN(1),
    FUEL(2);

    private final int value;

    private StationType(int value) {
        this.value = value;
    }
    public final int getValue() {
        return value;
    }
}
