package app.assessment

import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
