/*
 * Loads the repository's CGS list on the IO dispatcher and posts it to injuryMatrixOptionsState.
 */
package assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getGCSList(viewModel: AssessmentViewModel){
    withContext(Dispatchers.IO){
        viewModel.injuryMatrixOptionsState.postValue(viewModel.repository.getCGSList())
    }
}
