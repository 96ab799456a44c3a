package app.obdemex

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObdeMexRequestViewModel.getStandardRemark(requestParams: RequestParams) {
    // Assigned inside the IO context, so callers resume after it's set.
    withContext(Dispatchers.IO) { typesResult.value = loadingSignal.getStandardRemarkListWithTypeForAll(requestParams) }
}
