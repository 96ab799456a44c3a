package app.assessment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on Dispatchers.IO and is cancelled when the view model clears.
 */
internal fun MedicalHistoryViewModel.getMedicinesList() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            resultLiveData.postValue(repository.getMedicalHistoryList())
        }
    }
}

/** The job that callers hand to launch: runs [getMedicinesList]. */
class MedicinesListLoader(private val viewModel: MedicalHistoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getMedicinesList()
    }
}
