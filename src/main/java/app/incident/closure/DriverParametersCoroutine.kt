package app.incident.closure

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriverParametersCoroutine(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams
        ) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) { DriverParametersWorker(viewModel, request).run()}
    }

    class DriverParametersWorker(
        private val viewModel: IncidentClosureViewModel,
        private val request: RequestParams
    ) {

        suspend fun run() {
        // The result goes to saveResult, so observers of saveResult receive the driver parameters
        // response.
        viewModel.saveResult.postValue(viewModel.repository.getDriverParametersIncidentsTime(request))
        }
    }
}
