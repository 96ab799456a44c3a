/*
 * Runs getPupilsList on the IO dispatcher and posts its result to baseOptionsState.
 */
package app.handover

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PupilsListFetcher(
    viewModel: AssessmentViewModel
) {
    withContext(Dispatchers.IO) {
        viewModel.baseOptionsState.postValue(
            viewModel.repository.getPupilsList()
        )
    }
}
