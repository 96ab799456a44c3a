package app.incident.report

import app.domain.RequestParams

internal suspend fun ReportViewModel.reportDataAddedCheck(reportData: RequestParams) {
    // Publishes whether uploadQueue already holds reportData.
    submitResult.setValue(uploadQueue.getIsReportDataAdded(reportData))
}
