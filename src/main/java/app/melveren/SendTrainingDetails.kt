package app.melveren

import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits the demo/training form using the current ViewModel state, including the
 * [DemoAndTrainingAddModel.selectedDistricts] and [DemoAndTrainingAddModel.selectedRemark].
 * Posts the result to `submitResult` on `Dispatchers.IO`.
 */
suspend fun DemoAndTrainingAddModel.sendTrainingDetails() {
    withContext(Dispatchers.IO) {
        // A null trainingDateTime passes null through instead of formatting a date.
        val isoDate = trainingDateTime?.let { DateUtils.formatIsoDate(it) }
        // The training id falls back to 0 when training is null; postValue is used because this is
        // off the main thread.
        submitResult.postValue(
            repository.submitTrainingForm(
                training?.trainingId ?: 0, trainees, options, purpose, place,
                currentOdometer, previousOdometer, isoDate,
                selectedDistricts, selectedRemark, filter, getApplication()
            )
        )
    }
}
