package briritro

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BririTroViewModel.fetchBririTro() {
    viewModelScope.launch {
        // The repository call runs on IO, so postValue is needed to update items off the main
        // thread.
        withContext(Dispatchers.IO) {
            items.postValue(repository.getBririTro())
        }
    }
}
