/*
 * Shows a flat list of HistoryEntry rows in a RecyclerView, where each row is either a section
 * header or a stock line with an editable dispatch quantity. getItemViewType returns the entry
 * type's ordinal, onCreateViewHolder compares it with HEADER to choose a layout, and
 * onBindViewHolder fills whichever holder it receives. Typing a quantity writes it back into the
 * entry's item and calls onEnoughStockChanged with whether the available stock covers it. The
 * items list is replaced from outside, and the adapter is then notified to redraw.
 */
package app.dradetix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.list.ItemType
import app.section.SectionListHeader
import app.ui.DateUtils
import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText
import com.brisazo.newmhemsapp.R
import app.model.list.HistoryEntry

class DispatchStockAdapter(
        val onEnoughStockChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<HistoryEntry>()
    override fun getItemViewType(position: Int): Int {
        // The enum ordinal doubles as the view type, so every type other than HEADER gets the item
        // layout.
        return items[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // A header row must carry a non-null SectionListHeader, or this cast throws.
            val sectionList = items[position].header as SectionListHeader
            holder.itemView.apply {
                // The shared header layout's add button is hidden and its title row shown, so a
                // header row displays only the section title.
                findViewById<Button>(R.id.btnAdd).visibility = View.GONE
                findViewById<LinearLayout>(R.id.headerTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtHeader).text = sectionList.title
            }
        }
        if (holder is ItemViewHolder) {
            holder.itemView.apply {
                val model = items[position].item
                // An entry with a null item sets no text, so a recycled view keeps whatever the
                // previous row showed.
                model?.let {
                    findViewById<TextView>(R.id.txtStockRequestFor).text = model.name
                    findViewById<TextView>(R.id.txtAvailableQuantity).text = model.availableStock.toString()
                    findViewById<TextView>(R.id.txtRequiredQuantity).text = model.requestedQuantity.toString()
                    findViewById<ConsumableEditText>(R.id.eTxtDispatchQuantity).apply {
                        // This runs before setText and before this row's listener is attached
                        // below, so the stored quantity is written into the field without going
                        // through the new listener.
                        removeWatcher()
                        setText(model.dispatchedQuantity.toString())
                        // Stores the typed quantity and reports whether the available stock covers it
                        DateUtils.addTextListener(findViewById<ConsumableEditText>(R.id.eTxtDispatchQuantity)) {
                            // Empty text is ignored, so clearing the field keeps the last
                            // dispatchedQuantity and reports nothing.
                            if (it.isNotEmpty()) {
                                model.dispatchedQuantity = findViewById<ConsumableEditText>(R.id.eTxtDispatchQuantity).text.toString().toInt()
                                // A null availableStock counts as 0. For example, with 5
                                // available, typing 7 reports false and typing 5 reports true.
                                if ((model.availableStock ?: 0) >= findViewById<ConsumableEditText>(R.id.eTxtDispatchQuantity).text.toString().toInt()) {
                                    onEnoughStockChanged(true)
                                } else {
                                    onEnoughStockChanged(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.HEADER.ordinal)
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.request_header_cell, parent, false))
        else
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.stock_dispatch_cell, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both holders are empty markers; binding tells rows apart by holder class and looks views up
     * by id on every bind.
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
