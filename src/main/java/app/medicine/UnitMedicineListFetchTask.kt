/*
 * Fetches the unit medicine list on the IO dispatcher and posts the repository result to the
 * consumables view model's medicinesResult.
 */
package app.medicine

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnitMedicineListFetchTask(private val viewModel: ConsumablesViewModel, private val params: RequestParams
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            val resultData = viewModel.repository.getMedicineList(params)
            viewModel.medicinesResult.postValue(resultData)
        }
    }
}
