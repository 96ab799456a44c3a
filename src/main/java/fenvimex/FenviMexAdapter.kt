/*
 * Shows stock items as a RecyclerView list in which section header rows and stock rows are
 * interleaved. Each HistoryEntry in items chooses its row kind through its type's ordinal:
 * getItemViewType reports the ordinal, onCreateViewHolder inflates a header cell or a
 * stock-receive cell from it, and onBindViewHolder fills that cell from the entry's header or
 * item. Binding a stock row also writes the dispatched quantity into that item's received
 * quantity, so binding changes the model as well as the view.
 */
package fenvimex

import android.view.LayoutInflater.from
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText
import app.section.SectionListHeader
import com.brisazo.newmhemsapp.R
import app.model.list.HistoryEntry
import app.model.list.ItemType
import requestlist.RequestListType
import java.util.ArrayList

class FenviMexAdapter(
    val addValue: (RequestListType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries to show, read by position in every adapter callback; this is a plain var, so
     * assigning a new list does not notify the RecyclerView by itself.
     */
    var items: List<HistoryEntry> = ArrayList()

    /**
     * Returns the ordinal of the entry's ItemType, which onCreateViewHolder then compares against
     * ItemType.HEADER.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = items[position].type
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val header = items[position].header as SectionListHeader
            holder.itemView.apply {
                // Header cells hide their add button and show only the title block, with the
                // section title as the header text.
                findViewById<Button>(R.id.btnAdd).visibility = View.GONE
                findViewById<LinearLayout>(R.id.headerTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtHeader).text = header.title as String?
            }

        }

        if (holder is ItemViewHolder) {
            val item = items[position].item
            holder.itemView.apply {
                item?.let { stockdetails ->
                    findViewById<TextView>(R.id.txtStockRequestFor).text = stockdetails.name
                    findViewById<TextView>(R.id.txtAvailableQuantity).text =
                        stockdetails.availableQuantity.toString()
                    findViewById<TextView>(R.id.txtDispatchedQuantity).text =
                        stockdetails.dispatchedQuantity.toString()
                    findViewById<TextView>(R.id.txtRequiredQuantity).text =
                        stockdetails.requestedQuantity.toString()
                    // The received-quantity field is read-only here. Its watcher is removed before
                    // the text is set, and both the shown value and the model's receivedQuantity
                    // become the dispatched quantity. For example, a row with dispatched 5 shows 5
                    // and has receivedQuantity set to 5.
                    findViewById<ConsumableEditText>(R.id.eTxtReceivedQuantity).let {
                        it.isEnabled = false
                        it.removeWatcher()
                        it.setText(stockdetails.dispatchedQuantity.toString())
                        stockdetails.receivedQuantity = stockdetails.dispatchedQuantity
                    }

                }

            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only the header ordinal gets the header cell; every other view type is given a
        // stock-receive cell.
        return if (viewType == ItemType.HEADER.ordinal) {
            HeaderViewHolder(
                from(parent.context).inflate(
                    R.layout.request_header_cell,
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                from(parent.context).inflate(
                    R.layout.stock_recieve_cell,
                    parent,
                    false
                )
            )
        }

    }
    override fun getItemCount(): Int {

        return items.size
    }

    /**
     * The two holder classes exist so onBindViewHolder can tell row kinds apart with is-checks.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
