package app.medicine

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MedicalDetailsSendTask(private val viewModel: ConsumablesViewModel, private val params: JsonObject
) {
    /**
     * The send runs on the IO dispatcher; consumableResult observers get the response through
     * postValue.
     */
    suspend fun load() {
        withContext(Dispatchers.IO) {
            val resultData = viewModel.repository.sendMedicineDetails(params)
            viewModel.consumableResult.postValue(resultData)
        }
    }
}
