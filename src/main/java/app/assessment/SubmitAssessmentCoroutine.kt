/*
 * Sends the request through historyRepository and posts the result to interventionsLiveData.
 */
package app.assessment

import app.domain.RequestParams

suspend fun SymptomsViewModel.submitAssessmentCoroutine(request: RequestParams) {
    interventionsLiveData.postValue(
        historyRepository.sendOngoingAssessment(request)
    )
}
