/*
 * Runs the add-patient-details save on Dispatchers.IO by handing off to
 * AddPatientDetailsSaveContinuation, and suspends the caller until the save has finished. The
 * class is also a suspend lambda over CoroutineScope, so it can be passed straight to a coroutine
 * builder. The completion argument is accepted but never used.
 */
package app.incident.patient

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPatientDetailsContinuation(
    private val viewModel: PatientFormViewModel,
    private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /** The Java callers build the request body as a plain JsonObject. */
    constructor(viewModel: PatientFormViewModel, request: JsonObject, completion: Continuation<Unit>?) :
        this(viewModel, RequestParams(request), completion)

    /**
     * The scope is ignored, so the work runs through invokeSuspend exactly as a direct call would.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            AddPatientDetailsSaveContinuation(viewModel, request).invokeSuspend()
        }
    }
}
