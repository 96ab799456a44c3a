package app.handover

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.model.ServerModel

/**
 * Lists the names of [items] under [title] with the row at [selectedIndex] checked; a tap hands the
 * row (as both identity and position), its id and its name to [callback] and closes the list.
 */
class CommonBottomSheet(
    private val items: ArrayList<ServerModel>,
    private val title: String,
    private val selectedIndex: Int,
    private val callback: CallbackInterface
) : DialogFragment() {

    interface CallbackInterface {
        fun valueFromAdapter(identity: Int, position: Int, id: String, name: String)
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    constructor() : this(ArrayList(), "", -1, object : CallbackInterface {
        override fun valueFromAdapter(identity: Int, position: Int, id: String, name: String) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by Android, the sheet has lost its caller's values and callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(items.map { it.name.orEmpty() }.toTypedArray(), selectedIndex) { dialog, row ->
                callback.valueFromAdapter(row, row, items[row].id.toString(), items[row].name.orEmpty())
                dialog.dismiss()
            }
            .create()
}
