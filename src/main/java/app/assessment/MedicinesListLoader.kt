package app.assessment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
