package app.melveren

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the standard remark list for the given [request] and posts the result to
 * `remarksResult`, running the network call on `Dispatchers.IO`.
 */
suspend fun DemoAndTrainingAddModel.getStandardRemark(request: RequestParams) {
    withContext(Dispatchers.IO) {
        // This is posted with postValue because the repository call runs on an IO thread.
        remarksResult.postValue(repository.getStandardRemarkListWithTypeForAll(request))
    }
}
