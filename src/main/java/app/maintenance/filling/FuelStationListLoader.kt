/*
 * Loads fuel stations for the given request parameters into resultLiveData.
 */
package app.maintenance.filling

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FuelStationListLoader(
    private val viewModel: RequestFormViewModel,
    private val request: RequestParams
){

    suspend fun load(){
        withContext(Dispatchers.IO){
            // The request goes to the repository as given.
            viewModel.resultLiveData.postValue(viewModel.repository.getFuelStationList(request))
        }
    }
}
