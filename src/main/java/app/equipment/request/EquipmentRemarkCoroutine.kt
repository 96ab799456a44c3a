/*
 * Loads the standard remarks on the IO dispatcher and posts them into the view model's
 * districtManagersResult.
 */
package app.equipment.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EquipmentRemarkCoroutine(
    private val viewModel: EquipmentRequestViewModel
) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            viewModel.districtManagersResult.postValue(
                viewModel.repository.getStandardRemark()
            )
        }
    }
}
