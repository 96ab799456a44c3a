/*
 * Runs the repository's getWorksShopNameList call on the IO dispatcher and posts its result to
 * resultLiveData, so observers receive it without blocking.
 */
package app.maintenance.filling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorksShopNameListContinuation(private val viewModel: RequestFormViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.resultLiveData.postValue(viewModel.repository.getWorksShopNameList(viewModel.getApplication()))
        }
    }
}
