/*
 * Loads the standard remark list for all types with the given RequestParams through the view
 * model's loadingState, and posts it to remarkTypesData.
 */
package app.preventive.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemarkCoroutine(private val viewModel: PreventiveRequestViewModel, private val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed here is unused; this call only delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }


    // Loads the standard remarks on the IO dispatcher and publishes them.
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.remarkTypesData.postValue(viewModel.loadingState.getStandardRemarkListWithTypeForAll(request))
        }
    }
}
