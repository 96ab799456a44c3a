/*
 * Fetches the selected hospital on the IO dispatcher through the hospital list view model's
 * repository and posts the result to its hospitalLiveData.
 */
package hospital

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectedHospitalFetchTask(private val viewModel: HospitalListViewModel, private val params: RequestParams){
    suspend fun load() {
        withContext(Dispatchers.IO) {
            val resultData = viewModel.repository.getSelectedHospital(params)
            viewModel.hospitalLiveData.postValue(resultData)
        }
    }
}
