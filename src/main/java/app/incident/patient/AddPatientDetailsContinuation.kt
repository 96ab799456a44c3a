package app.incident.patient

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPatientDetailsContinuation(
    private val viewModel: PatientFormViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        // Moves the save off the main thread; the save step posts its own result.
        withContext(Dispatchers.IO) {
            AddPatientDetailsSaveContinuation(viewModel, request).invokeSuspend()
        }
    }
}
