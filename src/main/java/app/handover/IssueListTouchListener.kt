/*
 * Touch listener that, on a finger-down event, hides the keyboard and opens a
 * RemarkListBottomSheet. The sheet's option list, current selection and result handler are picked
 * by index from the host fragment's view model. Every event is reported as consumed by returning
 * true, so the touched view's own touch handling does not run.
 */
package app.handover

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.maintenance.filling.RemarkListBottomSheet
import app.util.Coroutines
import app.model.ServerModel

class IssueListTouchListener(
    private val host: PatientConditionFragment,
    private val index: Int
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Index 0 pairs baseOptions with selectedOther and RightPupilHandler, and 1 pairs
        // baseOptions with selectedBase and LeftPupilHandler. Any other value, including
        // negatives, uses capillaryOptions and selectedCapillary with RespiratorySoundHandler.
        when (index) {
            0 -> {
                // Checking for ACTION_DOWN means a tap opens one sheet, not one for each move or
                // up event that follows.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context as Activity)
                    val modelList = RemarkListBottomSheet(
                        host.viewModel.baseOptions,
                        host.viewModel.selectedOther,
                        RightPupilHandler(host) as (ServerModel) -> Unit
                    )
                    modelList.show(host.parentFragmentManager, "CommonServerModelListBS")
                }
                return true
            }
            1 -> {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context as Activity)
                    val modelList = RemarkListBottomSheet(
                        host.viewModel.baseOptions,
                        host.viewModel.selectedBase,
                        LeftPupilHandler(host) as (ServerModel) -> Unit
                    )
                    modelList.show(host.parentFragmentManager, "CommonServerModelListBS")
                }
                return true
            }
            else -> {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context as Activity)
                    val modelList = RemarkListBottomSheet(
                        host.viewModel.capillaryOptions,
                        host.viewModel.selectedCapillary,
                        RespiratorySoundHandler(host) as (ServerModel) -> Unit
                    )
                    modelList.show(host.parentFragmentManager, "CommonServerModelListBS")
                }
                return true
            }
        }
    }
}
