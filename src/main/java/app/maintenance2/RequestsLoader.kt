/*
 * Builds a MaintenanceFilter from the view model's current filter value and the session values
 * saved in generalPref. It then fetches on the IO dispatcher and posts the result to the view
 * model's requests.
 */
package app.maintenance2

import android.app.Activity
import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the crew's maintenance requests of the view model's type (first page, this vehicle) into
 * requests. The second argument is the launcher's continuation and is not used.
 */
class RequestsLoader(
    private val viewModel: MaintenanceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = viewModel.getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
        // A missing vehicle number becomes "" and a missing login type becomes -1. A null filter
        // LiveData gives a null first argument.
        val filter = MaintenanceFilter(
            viewModel.filter?.value, preferences.getString("vehicleNumber", "") ?: "", 1,
            preferences.getInt("loginType", -1), 8
        )
        withContext(Dispatchers.IO) {
            viewModel.requests.postValue(viewModel.repository.getMaintenanceRequestList(filter, viewModel.getApplication()))
        }
    }
}
