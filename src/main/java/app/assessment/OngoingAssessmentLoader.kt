/*
 * Starts loading the ongoing assessment by publishing a loading state to symptomsLiveData on the
 * calling thread. It then fetches from historyRepository on the IO dispatcher and posts the result
 * into the same LiveData.
 */
package app.assessment

import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import util.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun SymptomsViewModel.getOngoingAssessment(params: RequestParams) {
    // Publish a loading state before the request starts
    ViewInflater.setLoading(true, symptomsLiveData)
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            symptomsLiveData.postValue(historyRepository.getOngoingAssessment(params))
        }
    }
}
