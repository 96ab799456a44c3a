package app.assessment

import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Loads on Dispatchers.IO inside viewModelScope, so clearing the view model cancels it.
 */
internal fun IncidentViewModel.getSignAndSymptomsList(params: RequestParams) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            historyState.postValue(loader.getSignAndSymptomsList(params))
        }
    }
}

/** The job that callers hand to launch: runs [getSignAndSymptomsList]. */
class SignAndSymptomsLoader(private val viewModel: PatientSymptomsViewModel, private val params: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getSignAndSymptomsList(params)
    }
}
