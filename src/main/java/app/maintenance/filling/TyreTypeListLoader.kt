/*
 * Loads the tyre type list into resultLiveData.
 */
package app.maintenance.filling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TyreTypeListLoader(
    private val viewModel: RequestFormViewModel
) {

    suspend fun load(){
        // Posts made close together may coalesce, so observers may see only the last value.
        withContext(Dispatchers.IO){
            viewModel.resultLiveData.postValue(viewModel.repository.getTyreTypeList())
        }
    }
}
