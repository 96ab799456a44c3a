/*
 * Serves as a coroutine launch block whose invoke ignores its scope, hands the view model to a new
 * UploadPcrReadingFetcher, and suspends until fetch returns.
 */
package app.incident.details

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Uploads the PCR photo of the view model; the result goes to uploadState. The second argument is
 * the launcher's continuation and is not used.
 */
class UploadPcrCoroutine(
    private val viewModel: UploadPcrViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UploadPcrReadingFetcher(viewModel).fetch()
    }
}
