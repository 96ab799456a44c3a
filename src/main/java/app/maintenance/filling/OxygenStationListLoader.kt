/*
 * Loads the oxygen station list into resultLiveData.
 */
package app.maintenance.filling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OxygenStationListLoader(
    private val viewModel: RequestFormViewModel
){

    suspend fun load(){
        withContext(Dispatchers.IO){
            // Every loader posts to this same LiveData, so the latest post replaces any earlier
            // list.
            viewModel.resultLiveData.postValue(viewModel.repository.getOxygenStationList())
        }
    }
}
