package app.incident.report

import app.domain.RequestParams
import kotlinx.coroutines.CoroutineScope

internal suspend fun ReportViewModel.reportDataAddedCheck(reportData: RequestParams) {
    // Publishes whether uploadQueue already holds reportData.
    submitResult.setValue(uploadQueue.getIsReportDataAdded(reportData))
}

/** The job that callers hand to launch: runs [reportDataAddedCheck]. */
class ReportDataAddedCheck(private val viewModel: ReportViewModel, private val reportData: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reportDataAddedCheck(reportData)
    }
}
