package app.incident.patient

import app.domain.RequestParams

class PatientBloodGroupFetcher(
    private val viewModel: PatientBloodGroupViewModel,
    private val params: RequestParams
) {

    suspend fun fetch() {
        // postValue delivers on the main thread, so this can run on IO.
        viewModel.bloodGroupLiveData.postValue(viewModel.repository.getBloodGroupList(params))
    }
}
