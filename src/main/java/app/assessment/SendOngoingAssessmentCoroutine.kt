package app.assessment

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SymptomsViewModel.sendOngoingAssessmentCoroutine(request: RequestParams) {
    // Runs the repository call on the IO pool and suspends the caller until it finishes.
    withContext(Dispatchers.IO){
        submitAssessmentCoroutine(request)
    }
}
