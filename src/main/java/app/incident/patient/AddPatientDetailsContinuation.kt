package app.incident.patient

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPatientDetailsContinuation(
    private val viewModel: PatientFormViewModel,
    private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        // Moves the save off the main thread; the save step posts its own result.
        withContext(Dispatchers.IO) {
            AddPatientDetailsSaveContinuation(viewModel, request).invokeSuspend()
        }
    }
}
