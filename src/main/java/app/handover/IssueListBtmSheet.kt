package app.handover

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Lists the pupil options under [title] with the checked one marked; a tap hands the row, the
 * option's id and its name (as the value type) to [callback] and closes the list.
 */
class IssueListBtmSheet(
    private val items: ArrayList<PupilType>,
    private val title: String,
    private val callback: CallbackInterface
) : DialogFragment() {

    interface CallbackInterface {
        fun valueFromAdapter(identity: Int, position: Int, id: String, valueType: String)
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(ArrayList(), "", object : CallbackInterface {
        override fun valueFromAdapter(identity: Int, position: Int, id: String, valueType: String) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by Android, the sheet has lost its caller's values and callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(
                items.map { it.name.orEmpty() }.toTypedArray(), items.indexOfFirst { it.checked == 1 }
            ) { dialog, row ->
                callback.valueFromAdapter(row, row, items[row].id.toString(), items[row].name.orEmpty())
                dialog.dismiss()
            }
            .create()
}
