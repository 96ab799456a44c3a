/*
 * Loads the cylinder type list into resultLiveData.
 */
package app.maintenance.filling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CylinderTypeListLoader(
    private val viewModel: RequestFormViewModel
) {

    suspend fun load(){
        withContext(Dispatchers.IO){
            // postValue is used because this runs off the main thread, where setValue would throw.
            viewModel.resultLiveData.postValue(viewModel.repository.getCylinderTypeList())
        }
    }
}
