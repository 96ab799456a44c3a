/*
 * Loads the breakdown type list into resultLiveData.
 */
package app.maintenance.filling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BreakdownTypeListLoader(
    private val viewModel: RequestFormViewModel
){

    suspend fun load(){
        // The IO dispatcher keeps the repository call off the caller's thread.
        withContext(Dispatchers.IO){
            viewModel.resultLiveData.postValue(viewModel.repository.getBreakdownTypeList())
        }
    }
}
