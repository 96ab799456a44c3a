package app.accidental.request

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccidentalRequestViewModel.standardRemarkCoroutine(
    remark: RequestParams
) = withContext(Dispatchers.IO) {

   // Runs on Dispatchers.IO, so the result is published with postValue rather than set directly
   // from this thread.
   val getStandardRemarkList = this@standardRemarkCoroutine.messageEvent.getStandardRemarkListWithTypeForAll(remark)
    remarksResource.postValue(getStandardRemarkList)
}

/**
 * Loads the standard remarks of the accidental request form; the launcher form its Java caller names. [completion] is not used.
 */
class RemarkListLoader(
    private val viewModel: AccidentalRequestViewModel,
    private val remark: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.standardRemarkCoroutine(remark)
    }
}
