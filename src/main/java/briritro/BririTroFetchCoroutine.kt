package briritro

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ItemsViewModel.fetchBririTro() {
    viewModelScope.launch {
        // The repository call runs on IO, so postValue is needed to update items off the main
        // thread.
        withContext(Dispatchers.IO) {
            items.postValue(repository.getBririTro())
        }
    }
}

/**
 * Launcher form of [fetchBririTro] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class BririTroFetchCoroutine(
    private val viewModel: ItemsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchBririTro()
    }
}
