/*
 * Runs the paramedic sheet's whole flow, changing only the role sent.
 */
package app.melveren

import app.model.RoleModel

/**
 * The demos and trainings logged by the driver of this ambulance.
 */
class DriverMelveRenSheet : ParamedicMelveRenSheet() {
    override val role: Int get() = RoleModel.Role.DRIVER.ordinal
}
