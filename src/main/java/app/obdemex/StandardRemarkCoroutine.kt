package app.obdemex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObdeMexRequestViewModel.getStandardRemark(requestParams: RequestParams) {
    // Assigned inside the IO context, so callers resume after it's set.
    withContext(Dispatchers.IO) { typesResult.postValue(loadingSignal.getStandardRemarkListWithTypeForAll(requestParams)) }
}

/**
 * Loads the standard remarks of the tyre request form; the launcher form its Java caller names. [completion] is not used.
 */
class RemarkTypeRequest(
    private val viewModel: ObdeMexRequestViewModel,
    private val requestParams: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getStandardRemark(requestParams)
    }
}
