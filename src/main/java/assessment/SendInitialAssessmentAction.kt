package assessment

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the repository call on the IO dispatcher. postValue is used because the result is posted
 * from a background thread.
 */
suspend fun AssessmentViewModel.sendInitialAssessmentAction(s: RequestParams) = withContext(Dispatchers.IO) { medicalOptionsState.postValue(repository.sendInitialAssessment(s)) }
