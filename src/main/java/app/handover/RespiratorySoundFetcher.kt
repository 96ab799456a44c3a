/*
 * Runs getRisporetorySound on the IO dispatcher and posts its result to otherOptionsLiveState.
 */
package app.handover

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RespiratorySoundFetcher(
    viewModel: AssessmentViewModel
) {
    withContext(Dispatchers.IO) {
        viewModel.otherOptionsLiveState.postValue(
            viewModel.repository.getRisporetorySound()
        )
    }
}
