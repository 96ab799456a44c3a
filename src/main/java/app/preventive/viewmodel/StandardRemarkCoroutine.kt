package app.preventive.viewmodel

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemarkCoroutine(private val viewModel: PreventiveRequestViewModel, private val request: RequestParams) {

    // Loads the standard remarks on the IO dispatcher and publishes them.
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The request is fixed when this object is built, so every invoke sends the same
            // parameters.
            viewModel.remarkTypesData.postValue(viewModel.loadingState.getStandardRemarkListWithTypeForAll(request))
        }
    }
}
