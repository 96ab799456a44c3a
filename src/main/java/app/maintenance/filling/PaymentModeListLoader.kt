/*
 * Loads the payment mode list into resultLiveData.
 */
package app.maintenance.filling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentModeListLoader(
    private val viewModel: RequestFormViewModel
) {

    /**
     * Returns once the value is posted, before observers receive it on the main thread.
     */
    suspend fun load(){
        withContext(Dispatchers.IO){
            viewModel.resultLiveData.postValue(viewModel.repository.getPaymentModeList())
        }
    }
}
