/*
 * Fetches the remark list on the IO dispatcher and posts the repository result to remarkResult.
 */
package app.equipment.receive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RemarkCoroutine {

    suspend fun run(viewModel: ReceiveEquipmentViewModel) {
        withContext(Dispatchers.IO) {
            viewModel.remarkResult.postValue(viewModel.repository.sendRemarkList())
        }
    }
}
