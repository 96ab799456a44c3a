/*
 * Moves the non-unit medicine list fetch onto the IO dispatcher and suspends until
 * MedicineNonUnitListUpdater posts its result.
 */
package app.fleet.stockrequest

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MedicineNonUnitListLoader(private val viewModel: ItemPickerViewModel, val request: RequestParams) {
    suspend fun load() {
        withContext(Dispatchers.IO) { MedicineNonUnitListUpdater(viewModel, request).update() }
    }
}
