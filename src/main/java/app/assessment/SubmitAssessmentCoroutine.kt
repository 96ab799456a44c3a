package app.assessment

import app.domain.RequestParams

suspend fun OngoingAssessmentViewModel.submitAssessmentCoroutine(request: RequestParams) {
    // Uses postValue, not setValue, because this runs off the main thread.
    assessmentLiveData.postValue(
        repository.sendOngoingAssessment(request)
    )
}
