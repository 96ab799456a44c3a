/*
 * Fetches handover issue details for the given request on the IO dispatcher and posts the result
 * to authResult.
 */
package app.handover

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientHandoverDetailsFetchJob(
    private val viewModel: HandoverViewModel2,
    private val request: RequestParams
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewModel.authResult.postValue(viewModel.repository.getHandoverIssueDetails(request))
    }
}
