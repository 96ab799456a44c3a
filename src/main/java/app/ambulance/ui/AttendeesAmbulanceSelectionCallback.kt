/*
 * Serves as the selection callback for the attendees screen's ambulance list, writing the pick
 * into the activity's view model before starting the load.
 */
package app.ambulance.ui

import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.model.ServerModel
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceAttendees.AmbulanceAttendeesActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

/**
 * The ambulance picked in the list sheet: it is shown in the field and its attendees are loaded,
 * as the odometer screen does with its pick.
 */
class AttendeesAmbulanceSelectionCallback(private val activity: AmbulanceAttendeesActivity) : (ServerModel) -> Unit {

    override fun invoke(selected: ServerModel) {
        activity.findViewById<TextInputEditText>(R.id.etxtSelectAmbulance).setText(selected.name)
        val viewModel = activity.viewModel
        viewModel.selectedAmbulance = selected
        // Setting a loading result first lets observers show progress before the request starts;
        // setting value directly needs the main thread.
        viewModel.attendeesDetails.value = ApiResult(null, true, null)
        // Running in viewModelScope cancels the load if the view model is cleared, and
        // selectedAmbulance is already set when it starts.
        viewModel.viewModelScope.launch {
            GetAmbulanceAttendeesDetails(viewModel)()
        }
    }
}
