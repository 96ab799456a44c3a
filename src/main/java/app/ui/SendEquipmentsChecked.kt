/*
 * Runs the checklist request as a coroutine body. The validator call is made on the IO dispatcher,
 * and its answer is posted to the view model's events.
 */
package app.ui

import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sends the start-of-shift checklist (ClickHandler's submit on EquipmentChecklistBottomSheet); the
 * answer goes to the form's events. The continuation argument is the caller's null.
 */
class SendEquipmentsChecked(
    private val viewModel: FormViewModel,
    private val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread. The scope argument of
            // invoke is not used.
            viewModel.events.postValue(viewModel.validator.sendEquipmentsChecked(RequestParams(request)))
        }
    }
}
