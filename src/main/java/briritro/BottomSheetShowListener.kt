/*
 * Picks one of five sheet classes from the index given at construction and sizes that fragment's
 * Material bottom sheet frame when the dialog appears. Each branch casts the fragment to its class
 * only to reach its activity, then runs the same resize-and-expand steps. If the index does not
 * match the fragment's real class, the dialog throws a ClassCastException when it shows. The
 * listener keeps no state beyond its two constructor values.
 */
package briritro

import android.app.Activity
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.complaint.callbacks.BririTroSheet
import app.complaint.callbacks.SelectUserBottomSheet
import app.telririx.AddEquipmentBottomSheet
import app.equipment.request.AddEquipmentBottomSheet as FullScreenBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R

// Stretches the shown bottom sheet to the full display height and expands it.
class BottomSheetShowListener(private val dialog: BottomSheetDialogFragment, private val index: Int) : DialogInterface.OnShowListener {


    /**
     * This runs after the dialog is shown, so the sheet frame already exists in its view tree.
     * Casting dialogInterface to BottomSheetDialog assumes the fragment builds a Material bottom
     * sheet dialog.
     */
    override fun onShow(dialogInterface: DialogInterface?) {

        // The index maps to a class as follows: 0 is BririTroBottomSheet, 1 the telririx
        // AddEquipmentBottomSheet, 2 BririTroSheet, 3 SelectUserBottomSheet, and any other value
        // the equipment-request sheet.
        when (index) {

            0 ->
                run {
                    // The cast is needed only to call requireActivity, which throws if the
                    // fragment is no longer attached to an activity.
                    val bririTroBottomSheet = dialog as BririTroBottomSheet

                    // design_bottom_sheet is the Material library's id for the frame that holds
                    // the sheet content. If that frame is absent, findViewById returns null and
                    // the non-null assertion on the next line throws.
                    val bottomSheet = (dialogInterface as BottomSheetDialog)
                        .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                    val behaviour = BottomSheetBehavior.from(bottomSheet!!)
                    val layoutParams: ViewGroup.LayoutParams? =
                        bottomSheet.layoutParams
                    // getMetrics fills this object in place. For example, a display reporting 2280
                    // pixels high gives the frame a height of 2280.
                    val displayMetrics = DisplayMetrics()
                    (bririTroBottomSheet.requireActivity()).windowManager.defaultDisplay
                        .getMetrics(displayMetrics)
                    layoutParams?.height = displayMetrics.heightPixels
                    // Assigning the params back, rather than only mutating them, makes the view
                    // request a new layout with the changed height.
                    bottomSheet.layoutParams = layoutParams
                    // Expanding after the resize makes the sheet open at the new full height
                    // instead of stopping at its collapsed peek height.
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

            // Branch 1 runs the same steps as branch 0; only the cast differs, here to the
            // telririx AddEquipmentBottomSheet.
            1 ->
                run {
                    val addEquipmentBottomSheet = dialog as AddEquipmentBottomSheet
                    val index =
                        AddEquipmentBottomSheet.DEFAULT_PART_INDEX

                    val bottomSheet = (dialogInterface as BottomSheetDialog)
                        .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                    val behaviour = BottomSheetBehavior.from(bottomSheet!!)
                    val layoutParams: ViewGroup.LayoutParams? =
                        bottomSheet.layoutParams
                    val displayMetrics = DisplayMetrics()
                    (addEquipmentBottomSheet.requireActivity()).windowManager.defaultDisplay
                        .getMetrics(displayMetrics)
                    layoutParams?.height = displayMetrics.heightPixels
                    bottomSheet.layoutParams = layoutParams
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

            // Same steps, for an BririTroSheet.
            2 ->
                run {
                    val bririTroSheet = dialog as BririTroSheet

                    val index = BririTroSheet.DEFAULT_INDEX

                    val bottomSheet = (dialogInterface as BottomSheetDialog)
                        .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                    val behaviour = BottomSheetBehavior.from(bottomSheet!!)
                    val layoutParams: ViewGroup.LayoutParams? =
                        bottomSheet.layoutParams
                    val displayMetrics = DisplayMetrics()
                    (bririTroSheet.requireActivity()).windowManager.defaultDisplay
                        .getMetrics(displayMetrics)
                    layoutParams?.height = displayMetrics.heightPixels
                    bottomSheet.layoutParams = layoutParams
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

            // Branch 3 casts to SelectUserBottomSheet; the remaining steps match branch 0.
            3 ->
                run {
                    val selectUserBottomSheet = dialog as SelectUserBottomSheet
                    val index = SelectUserBottomSheet.DEFAULT_INDEX

                    val bottomSheet = (dialogInterface as BottomSheetDialog)
                        .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                    val behaviour = BottomSheetBehavior.from(bottomSheet!!)
                    val layoutParams: ViewGroup.LayoutParams? =
                        bottomSheet.layoutParams
                    val displayMetrics = DisplayMetrics()
                    (selectUserBottomSheet.requireActivity()).windowManager.defaultDisplay
                        .getMetrics(displayMetrics)
                    layoutParams?.height = displayMetrics.heightPixels
                    bottomSheet.layoutParams = layoutParams
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

            else ->
                run {
                    // Any index other than 0 to 3, negatives included, must come with the
                    // equipment request sheet (it passes 4), shown full screen.
                    val fullScreenBottomSheet = dialog as FullScreenBottomSheet
                    val index =
                        FullScreenBottomSheet.DEFAULT_FLAG

                    val bottomSheet = (dialogInterface as BottomSheetDialog)
                        .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                    val behaviour = BottomSheetBehavior.from(bottomSheet!!)
                    val layoutParams: ViewGroup.LayoutParams? =
                        bottomSheet.layoutParams
                    val displayMetrics = DisplayMetrics()
                    (fullScreenBottomSheet.requireActivity()).windowManager.defaultDisplay
                        .getMetrics(displayMetrics)
                    layoutParams?.height = displayMetrics.heightPixels
                    bottomSheet.layoutParams = layoutParams
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

        }

    }
}
