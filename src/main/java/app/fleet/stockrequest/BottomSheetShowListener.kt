/*
 * When a sheet's dialog is shown, this listener makes the dialog's design_bottom_sheet frame as
 * tall as the display and opens it fully. mode picks which sheet type the owner is cast to. Both
 * branches then run the same steps: look up the frame, get its behavior, set the height and expand
 * it.
 */
package app.fleet.stockrequest

import android.app.Activity
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import bottomsheet.SearchableListBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R

// Stretches the shown bottom sheet to the full display height and expands it
class BottomSheetShowListener(
    val owner: BottomSheetDialogFragment,
    val mode:Int = 0
):DialogInterface.OnShowListener{
    override fun onShow(dialog: DialogInterface?) {
        // mode 0 requires owner to be a StockRequestBottomSheet, and any other value requires a
        // SearchableListBottomSheet. A wrong pairing throws ClassCastException before anything is
        // resized.
        when(mode){
            0->{
                owner as StockRequestBottomSheet
                val sheet = owner
                val d = dialog as BottomSheetDialog
                // The frame must exist in the dialog: the !! below throws if findViewById returns
                // null.
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet!!)
                val layoutParams = bottomSheet.layoutParams
                // The owner's context must be an Activity, because its window manager supplies the
                // display metrics.
                val displayMetrics = DisplayMetrics()
                (sheet.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                // The height is set before the state change, so on a display 2340 px high the
                // expanded sheet is also 2340 px tall.
                layoutParams?.height = height
                bottomSheet.layoutParams = layoutParams
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else->{
                // Same steps as mode 0, except that the owner must be a SearchableListBottomSheet.
                owner as SearchableListBottomSheet
                val sheet = owner
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet!!)
                val layoutParams = bottomSheet.layoutParams
                val displayMetrics = DisplayMetrics()
                (sheet.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                layoutParams?.height = height
                bottomSheet.layoutParams = layoutParams
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
