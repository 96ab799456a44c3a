package app.incident.closure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtSceneRemarkListCoroutine(
        private val viewModel: IncidentClosureViewModel
){

    suspend fun invokeSuspend() {
        // Runs the repository call on Dispatchers.IO, so it stays off the calling thread; the
        // caller resumes after it returns.
        withContext(Dispatchers.IO){ AtSceneRemarkListWorker(viewModel).run() }
    }

    class AtSceneRemarkListWorker(
        private val viewModel: IncidentClosureViewModel
    ){

        suspend fun run() {
            viewModel.atSceneRemarksResult.postValue(
                viewModel.repository.getAtSceneRemarkList())
        }
    }

}
