/*
 * One-method callback that receives a UnitType value through onUnitTypeChanged.
 */
package app.medicine;

public interface UnitTypeListener {
	void onUnitTypeChanged(UnitType unitType);
}
