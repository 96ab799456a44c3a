/*
 * Builds the closure request from the view model's current fields on the IO dispatcher and posts
 * the repository's answer to submitResult. The class below wraps the same call as a suspend
 * function value.
 */
package app.telririx

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TelriRixViewModel.ClosureSendCoroutine() {
    withContext(Dispatchers.IO) {
        // Pending reason id 2 sends breakdownPartList as new parts, id 1 sends it as repaired
        // parts, and any other id sends both lists empty. otherPendingReason is set only when the
        // selectedStatus id is 1.
        submitResult.postValue(repository.sendTelriRixRequest(
            remarks = remarksText,
            newEquipmentPartList = if(selectedPendingReason.id == 2) breakdownPartList else arrayListOf(),
            repairedEquipmentPartList = if(selectedPendingReason.id == 1) breakdownPartList else arrayListOf(),
            enggRepPartList = completedPartList,
            setPendingReason = pendingReasonId,
            closeBy = selectedStatus.id,
            vendorCost = totalCostA,
            vendorRemarks = referenceText,
            engineerCost = totalCostB,
            engineerRemarks = referenceText,
            address = inverterRemarks,
            otherPendingReason = if(selectedStatus.id == 1) inverterIssueId else null,
            selectedAssetId =  partCounter.equipmentId,

            selectedDepotId = partCounter.breakdownId
        ))
    }
}

/**
 * Launcher form of [ClosureSendCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class ClosureSendCoroutine(
    private val viewModel: TelriRixViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ClosureSendCoroutine()
    }
}
