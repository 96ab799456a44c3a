/*
 * Collects the complaint form's current values from a ComplaintRequestViewModel, turns them into
 * the argument list of timeRepository.addComplaintRequest, and posts that call's result into
 * serviceCenterResult. The outer class can run as a suspend function that takes a CoroutineScope
 * or through its own no-argument invoke. Both paths move onto Dispatchers.IO and run the nested
 * submitter there. Every value is read from the view model at the moment of submission, so the
 * form must be filled in before this is invoked.
 */
package app.complaint.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui.DateUtils
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComplaintRequestSender(private val viewModel: ComplaintRequestViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call only forwards to the no-argument invoke, which does
     * its own dispatcher switch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    /**
     * Runs on the caller's dispatcher; the outer invoke is what puts this on Dispatchers.IO.
     */
    class ComplaintRequestSubmitter(private val viewModel: ComplaintRequestViewModel) {
        suspend operator fun invoke() {
            // Dates that were never set are sent as a zero timestamp
            val endDateInternalText = viewModel.endDateInternal.let {
                if (it != null) DateUtils.formatIsoDateTime(it) else "0000-00-00 00:00:00"
            }
            val endDateOverrideText = viewModel.endDateOverride.let {
                if (it != null) DateUtils.formatIsoDateTime(it) else "0000-00-00 00:00:00"
            }
            val returnDateText = viewModel.returnDate.let {
                if (it != null) DateUtils.formatIsoDateTime(it) else "0000-00-00 00:00:00"
            }
            val distance = viewModel.distance
            val application = viewModel.getApplication<Application>()
            val gpsLocation = viewModel.gpsLocationCoordinate
            val vehicleRegistrationId = viewModel.vehicleRegistrationId
            val remarkItem = viewModel.remarkSelectedItem
            val emtItem = viewModel.emtSelectedItem
            val remarkValues = viewModel.remarkValues
            // A null name becomes an empty string rather than being left out.
            val equipmentName = viewModel.equipmentNameValue.name ?: ""
            val pilotId = viewModel.pilotSelectedItem.id
            val remarkText = viewModel.remarkText
            // toString on a null value gives the text "null", while serviceCenterCode below sends
            // "" for the same null value.
            val serviceCenterValue = viewModel.serviceCenterValue.value.toString()
            val equipmentNameSelected = viewModel.equipmentNameSelectedItem.name.toString()
            val equipmentType = viewModel.equipmentTypeValue.name.toString()
            val companyId = viewModel.companyValue.id
            val sfrdlId = viewModel.sfrdlIdValue.id
            val vehicleId = viewModel.vehicleSelectedItem.id
            val shiftTypeId = viewModel.equipmentNameSelectedItem.id
            val problemObserved = viewModel.shiftSelectedItem.value.toString()
            val description = viewModel.complaintDescription
            val serviceCenterCode = viewModel.serviceCenterValue.value ?: ""
            // -1 marks "nothing selected" and is sent as null, so an index of 3 is sent as "3" and
            // -1 is sent as null.
            val selectedIndex = viewModel.selectedIndex.let { if (it != -1) it.toString() else null }
            val selectedCount = viewModel.selectedCount.toString()
            val previousCount = viewModel.previousCount.let { if (it != -1) it.toString() else null }
            // Only in edit mode is searchText parsed, and toInt throws NumberFormatException if
            // the text is not a whole number; outside edit mode 0 is sent.
            val searchValue = if (viewModel.isEditMode) viewModel.searchText.toInt() else 0

            // The arguments are positional, so their order must match the repository's parameter
            // list; note that returnDateText comes before endDateOverrideText here.
            viewModel.serviceCenterResult.postValue(viewModel.timeRepository.addComplaintRequest(
                endDateInternalText,
                returnDateText,
                endDateOverrideText,
                previousCount,
                selectedIndex,
                selectedCount,
                equipmentName,
                pilotId,
                serviceCenterCode,
                equipmentNameSelected,
                equipmentType,
                companyId,
                sfrdlId,
                description,
                shiftTypeId,
                vehicleId,
                problemObserved,
                serviceCenterValue,
                gpsLocation,
                vehicleRegistrationId,
                remarkText,
                distance,
                remarkItem,
                emtItem,
                remarkValues,
                searchValue,
                application
            ))

        }


    }

    suspend operator fun invoke() {
        // Keeps the repository call off the caller's thread; invoke returns only after the
        // submission and postValue have run.
        withContext(Dispatchers.IO) {
            ComplaintRequestSubmitter(viewModel)()
        }
    }
}
