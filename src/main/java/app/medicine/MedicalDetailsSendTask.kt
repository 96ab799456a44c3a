/*
 * Sends medicine details for a consumables view model on the IO dispatcher and publishes the
 * repository's reply on its consumableResult; it can be run directly through load or as a suspend
 * lambda.
 */
package app.medicine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MedicalDetailsSendTask(private val viewModel: ConsumablesViewModel, private val params: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    suspend fun load() {
        withContext(Dispatchers.IO) {
            val resultData = viewModel.repository.sendMedicineDetails(params)
            // postValue is used because this block runs on an IO thread, where setting LiveData
            // directly is not allowed.
            viewModel.consumableResult.postValue(resultData)
        }
    }
}
