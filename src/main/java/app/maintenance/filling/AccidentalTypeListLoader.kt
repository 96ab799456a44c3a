/*
 * Loads the accidental type list and posts it to the view model's shared resultLiveData.
 */
package app.maintenance.filling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccidentalTypeListLoader(
    private val viewModel: RequestFormViewModel
) {

    suspend fun load() {
        withContext(Dispatchers.IO) {
            viewModel.resultLiveData.postValue(viewModel.repository.getAccidentalTypeList())
        }
    }

}
