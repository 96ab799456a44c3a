/*
 * Renders a flat list of section headers and stock rows in a RecyclerView, using each entry's type
 * ordinal as the view type. Header entries inflate the header cell with the add button hidden, and
 * every other type inflates the received-stock cell. The viewType constructor value decides what
 * each item's received quantity is set to during binding.
 */
package ambulance.stock.approve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.list.HistoryEntry
import app.model.list.ItemType
import app.section.SectionListHeader
import com.brisazo.newmhemsapp.R

class StockApproveAdapter(val viewType: Int):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by the caller. Nothing here calls notifyDataSetChanged, so the caller
     * must refresh the adapter after assigning.
     */
    @JvmField var items: List<HistoryEntry> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the ItemType ordinal. onCreateViewHolder compares it only with HEADER, so any other
     * ordinal gets an item holder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Header rows must carry a non-null SectionListHeader, or the cast throws.
            val item = items[position].header as SectionListHeader
            holder.itemView.findViewById<Button>(R.id.btnAdd).visibility=View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.headerTitle).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.txtHeader).text = item.title

        }
        if (holder is ItemViewHolder) {

            // An entry with a null item binds nothing, so a recycled holder keeps its previous
            // text.
            items[position].item?.let { item->

                holder.itemView.findViewById<TextView>(R.id.txtStockRequestFor).text = item.name
                holder.itemView.findViewById<TextView>(R.id.txtAvailableQuantity).text = item.availableStock.toString()
                holder.itemView.findViewById<TextView>(R.id.txtDispatchedQuantity).text = item.dispatchedQuantity.toString()
                holder.itemView.findViewById<TextView>(R.id.txtRequiredQuantity).text = item.requestedQuantity.toString()
                // Binding writes into the model itself. When viewType is 3 the received quantity
                // copies the dispatched one (dispatched 5 shows 5); any other viewType resets it
                // to 0 on every bind.
                item.receivedQuantity = if (viewType == 3) item.dispatchedQuantity else 0
                holder.itemView.findViewById<TextView>(R.id.txtReceivedQuantity).text = item.receivedQuantity.toString()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {

        val sectionType = type == ItemType.HEADER.ordinal
        return when (sectionType) {
            true -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.request_header_cell, parent, false)
            )
            else -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.stock_recieved_cell, parent, false)
            )
        }
    }

    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view)

    inner class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view)
}
