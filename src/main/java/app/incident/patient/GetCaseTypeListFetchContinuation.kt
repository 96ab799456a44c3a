/*
 * Gets the on-scene case types through the sanitizer and posts the result to the view model's
 * levelsLiveData.
 */
package app.incident.patient

import app.domain.RequestParams

class GetCaseTypeListFetchContinuation(
    private val viewModel: PatientFormViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        viewModel.levelsLiveData.postValue(viewModel.sanitizer.getCaseTypeForOnSceneCall(request))
    }
}
