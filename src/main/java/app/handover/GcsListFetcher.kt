/*
 * Runs getCGSList on the IO dispatcher and posts its result to otherOptionsState.
 */
package app.handover

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GcsListFetcher(
    viewModel: AssessmentViewModel
) {
    withContext(Dispatchers.IO) {
        viewModel.otherOptionsState.postValue(
            viewModel.repository.getCGSList()
        )
    }
}
