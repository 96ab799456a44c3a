package app.medicine

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NonUnitMedicalDetailsSendTask(private val viewModel: MedicinesViewModel, private val params: JsonObject
) {
    /**
     * The send runs off the main thread; consumableResult observers get the response through
     * postValue.
     */
    suspend fun load() {
        withContext(Dispatchers.IO) {
            val resultData = viewModel.repository.sendNonUnitMedicineDetails(params)
            viewModel.consumableResult.postValue(resultData)
        }
    }
}
