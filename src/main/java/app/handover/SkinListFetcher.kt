/*
 * Loads skin types from the view model's repository on the IO dispatcher and posts them into
 * baseOptionsLiveState.
 */
package app.handover

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SkinListFetcher(
    private val viewModel: AssessmentViewModel
) {

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            viewModel.baseOptionsLiveState.postValue(
                viewModel.repository.getSkinType()
            )
        }
    }
}
