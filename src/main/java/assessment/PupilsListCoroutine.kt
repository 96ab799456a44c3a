/*
 * Loads the pupils list on the IO dispatcher and posts it to pupilOptionsState.
 */
package assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getPupilsList(viewModel: AssessmentViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.pupilOptionsState.postValue(viewModel.repository.getPupilsList())
    }
}
