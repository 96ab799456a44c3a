package app.melveren

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits the demo/training form using the current ViewModel state, including the
 * [MelveRenViewModel.selectedDistricts] and [MelveRenViewModel.selectedRemark].
 * Posts the result to `submitResult` on `Dispatchers.IO`.
 */
suspend fun MelveRenViewModel.sendTrainingDetails() {
    withContext(Dispatchers.IO) {
        // A null trainingDateTime passes null through instead of formatting a date.
        val isoDate = trainingDateTime?.let { DateUtils.formatIsoDate(it) }
        // The training id falls back to 0 when training is null; postValue is used because this is
        // off the main thread.
        submitResult.postValue(
            repository.sendTrainingDemoAddDetails(
                training?.id ?: 0, trainees, options, purpose, place,
                currentOdometer, previousOdometer, isoDate,
                selectedDistricts, selectedRemark, filter, getApplication()
            )
        )
    }
}

/**
 * Launcher form of [sendTrainingDetails] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendTrainingDetails(
    private val viewModel: MelveRenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendTrainingDetails()
    }
}
