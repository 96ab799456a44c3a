/*
 * Opens a picker sheet when the view it is attached to is touched, choosing the sheet from the
 * index given when it is built. Cases 0 to 4 each show a RemarkListBottomSheet built from a list
 * and a current value on the fragment's view model, along with a callback object made from the
 * fragment. Any other index shows the InjuryMatrixBottomSheet instead. Every case hides the
 * keyboard before showing its sheet.
 */
package assessment

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.maintenance.filling.RemarkListBottomSheet
import app.util.Coroutines

/**
 * i picks the sheet, and any value outside 0 to 4, negative ones included, falls to the injury
 * matrix case. The fragment must be attached, because its context is cast to Activity each time a
 * sheet opens.
 */
class BottomSheetOpenListener(private val fragment: InitialAssessmentFragment, private val i: Int):
    View.OnTouchListener  {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (i){
            0 -> {
                // Only ACTION_DOWN opens a sheet. The move and up events of the same tap also
                // reach this method, so acting on them too would show the sheet more than once.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(fragment.context as Activity)
                    RemarkListBottomSheet(
                        fragment.viewModel.injurySelections,
                        fragment.viewModel.adviceChoice,
                        AdviceSelected(fragment)
                    )
                        .show(fragment.childFragmentManager, "CommonServerModelListBS")
                }
            }
            1 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(fragment.context as Activity)
                    RemarkListBottomSheet(fragment.viewModel.cgChoices, fragment.viewModel.skinType,
                        SkinTypeSelected(fragment)
                    )
                        .show(fragment.childFragmentManager, "CommonServerModelListBS")
                }
            }
            2 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(fragment.context as Activity)
                    RemarkListBottomSheet(fragment.viewModel.skinTypeChoices, fragment.viewModel.respiratorySound,
                        RespiratorySoundSelected(fragment))
                        .show(fragment.childFragmentManager, "CommonServerModelListBS")
                }
            }
            3 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(fragment.context as Activity)
                    RemarkListBottomSheet(fragment.viewModel.respiratorySoundChoices, fragment.viewModel.leftPupil,
                        PupilsLeftSelected(fragment)
                    )
                        .show(fragment.childFragmentManager, "CommonServerModelListBS")
                }
            }
            4 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(fragment.context as Activity)
                    RemarkListBottomSheet(fragment.viewModel.adviceChoices, fragment.viewModel.cgSelection,
                        CgSelected(fragment))
                        .show(fragment.childFragmentManager, "CommonServerModelListBS")
                }
            }
            else -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(fragment.context as Activity)
                    // The injury sheet gets the view model's selectedList and a
                    // SelectedListChanged callback, and it uses its own tag, while cases 0 to 4
                    // share a single tag.
                    InjuryMatrixBottomSheet(fragment.viewModel.selectedList, SelectedListChanged(fragment))
                        .show(fragment.childFragmentManager, "InjuryMatrixBS")
                }
            }
        }
        // Returning true for every event consumes it, so the touched view's own onTouchEvent never
        // runs.
        return true
    }

}
