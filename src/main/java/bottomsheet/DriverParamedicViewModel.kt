/*
 * Screen state for crew selection. selectDriver and selectParamedic record the ids and recompute
 * uiState from the role, and observers turn uiState into the state of the submit button.
 */
package bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.RoleModel

/**
 * The crew picked on DriverParamedicSelectionActivity for the vehicle. The role decides which of
 * the driver and the paramedic must be picked before submit.
 */
class DriverParamedicViewModel : ViewModel() {
    @JvmField
    var type: RoleModel.Role = RoleModel.Role.BOTH

    /** The login role; the same value as type. */
    var role: RoleModel.Role
        get() = type
        set(value) {
            type = value
        }

    @JvmField
    var vehicleNumber = ""

    /** Ids of the picked driver and paramedic; -1 until picked. */
    @JvmField
    var driverId = -1

    @JvmField
    var paramedicId = -1

    /** Mobile numbers of the picked driver and paramedic, for the user OTP screens. */
    @JvmField
    var driverMobile = ""

    @JvmField
    var paramedicMobile = ""

    val bothSelected = MutableLiveData<Boolean>()
    val driverSelected = MutableLiveData<Boolean>()
    val paramedicSelected = MutableLiveData<Boolean>()

    /** Whether the crew that the role needs is picked. */
    val uiState = MutableLiveData(false)

    /**
     * Passing -1 clears the pick, which makes uiState false again for any role that needs a
     * driver.
     */
    fun selectDriver(id: Int) {
        driverId = id
        updateState()
    }

    fun selectParamedic(id: Int) {
        paramedicId = id
        updateState()
    }

    private fun updateState() {
        // uiState is set through value, so these methods must be called on the main thread.
        uiState.value = when (type) {
            // Example: with role DRIVER, selectDriver(7) gives true at once. With BOTH, uiState
            // stays false until selectParamedic also records an id other than -1.
            RoleModel.Role.DRIVER -> driverId != -1
            RoleModel.Role.PARAMEDIC -> paramedicId != -1
            else -> driverId != -1 && paramedicId != -1
        }
    }
}
