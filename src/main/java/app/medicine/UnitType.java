/*
 * Two constants, UNIT and NON_UNIT, delivered through UnitTypeListener.onUnitTypeChanged.
 */
package app.medicine;

public enum UnitType {
	UNIT,
	NON_UNIT
}
