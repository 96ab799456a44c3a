package app.handover

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientHandoverDetailsSendJob(
    private val viewModel: HandoverIssueViewModel,
    private val request: RequestParams
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // postValue because this runs on IO; unobserved earlier posts are replaced by later ones.
        viewModel.bundleResult.postValue(viewModel.repository.sendHandoverDetails(request))
    }
}
