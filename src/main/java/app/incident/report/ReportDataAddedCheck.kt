package app.incident.report

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams

internal suspend fun ReportViewModel.reportDataAddedCheck(reportData: RequestParams) {
    // Publishes whether uploadQueue already holds reportData.
    submitResult.setValue(uploadQueue.getIsReportDataAdded(reportData))
}

/**
 * Launcher form of [reportDataAddedCheck] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class ReportDataAddedCheck(
    private val viewModel: ReportViewModel,
    private val reportData: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reportDataAddedCheck(reportData)
    }
}
