/*
 * Fetches the sign and symptoms list for an IncidentViewModel on the IO dispatcher and posts it
 * into historyState. The loader class starts the same fetch with the params it was built with.
 */
package app.assessment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun IncidentViewModel.getSignAndSymptomsList(params: RequestParams) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // postValue is needed because this block runs off the main thread.
            historyState.postValue(loader.getSignAndSymptomsList(params))
        }
    }
}

/**
 * Launcher form of [getSignAndSymptomsList] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SignAndSymptomsLoader(
    private val viewModel: IncidentViewModel,
    private val params: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. The work is launched in viewModelScope, so invoke returns
     * before the list arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getSignAndSymptomsList(params)
    }
}
