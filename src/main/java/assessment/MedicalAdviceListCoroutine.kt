/*
 * Loads the medical-advice-given-by list on the IO dispatcher and posts the result to
 * respiratoryOptionsState.
 */
package assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getMedicalAdviceGivenByList(viewModel: AssessmentViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.respiratoryOptionsState.postValue(viewModel.repository.getMedicalAdviceGivenByList())
    }
}
