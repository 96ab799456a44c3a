/*
 * Fetches the non-unit medicine list on the IO dispatcher and posts the repository result to the
 * medicines view model's medicinesResult.
 */
package app.medicine

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NonUnitMedicineListFetchTask(private val viewModel: MedicinesViewModel, private val params: RequestParams) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            val resultData = viewModel.repository.getNonUnitMedicineList(params)
            viewModel.medicinesResult.postValue(resultData)
        }
    }

}
