/*
 * Touch listener for the host fragment's reason fields. On finger-down it hides the keyboard and,
 * for every index other than 0, opens a RemarkListBottomSheet built from a view-model option list,
 * its current selection and a handler that receives the picked ServerModel. All events return
 * true, so the view's own touch handling never runs.
 */
package app.handover

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.maintenance.filling.RemarkListBottomSheet
import app.util.Coroutines
import app.model.ServerModel

class IssueReasonTouchListener(
    private val host: PatientConditionFragment,
    private val index: Int
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Index 1 uses otherOptions with CgsHandler, and 2 uses allOptions with
        // CaseTypeSelectedHandler. Every other value, such as 3 or -1, uses pulseOptions with
        // SkinTypeHandler.
        when (index) {
            0 -> {
                // Only dismisses the keyboard, no list is shown here
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context as Activity)
                }
                return true
            }
            1 -> {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context as Activity)
                    // The handler is passed as the sheet's callback for the chosen ServerModel,
                    // and every sheet from this listener is shown under the same tag.
                    val modelList = RemarkListBottomSheet(
                        host.viewModel.otherOptions,
                        host.viewModel.selectedBaseItem,
                        CgsHandler(host) as (ServerModel) -> Unit
                    )
                    modelList.show(host.parentFragmentManager, "CommonServerModelListBS")
                }
                return true
            }
            2 -> {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context as Activity)
                    val modelList = RemarkListBottomSheet(
                        host.viewModel.allOptions,
                        host.viewModel.selectedBaseChoice,
                        CaseTypeSelectedHandler(host) as (ServerModel) -> Unit
                    )
                    modelList.show(host.parentFragmentManager, "CommonServerModelListBS")
                }
                return true
            }
            else -> {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host.context as Activity)
                    val modelList = RemarkListBottomSheet(
                        host.viewModel.pulseOptions,
                        host.viewModel.selectedPulse,
                        SkinTypeHandler(host) as (ServerModel) -> Unit
                    )
                    modelList.show(host.parentFragmentManager, "CommonServerModelListBS")
                }
                return true
            }
        }
    }
}
