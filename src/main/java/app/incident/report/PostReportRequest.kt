/*
 * Uploads the report's incident with its photos, pending path, note and stored incident id, then
 * stores the upload result in reportResult. The wrapper class lets launcher callers run it as a
 * suspend lambda on the view model.
 */
package app.incident.report

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.app.Activity
import android.app.Application
import util.PreferenceUtils

internal suspend  fun ReportViewModel.postReportRequest() {
    // A null pending path is sent as an empty string, so the upload call never receives null here.
    val localPendingPath = pendingPath ?: ""
    val incidentId = PreferenceUtils.getString(
        getApplication<Application>(),
        "getApplication()",
        "generalPref",
        Activity.MODE_PRIVATE,
        "context.getSharedPrefere…S, Activity.MODE_PRIVATE)",
        "incidentId",
        "-1"
    ) ?: ""
    // Whatever uploadIncident returns is stored unchanged, so observers of reportResult see the
    // raw upload outcome.
    reportResult.setValue(
        uploadQueue.uploadIncident(
            incidentIndex,
            photoPaths,
            localPendingPath,
            note,
            incidentId
        )

    )
}

/**
 * Launcher form of [postReportRequest] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class PostReportRequest(
    private val viewModel: ReportViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.postReportRequest()
    }
}
