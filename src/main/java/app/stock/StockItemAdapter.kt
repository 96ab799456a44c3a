/*
 * Renders a flat list of HistoryEntry rows as either section headers or stock items, picked by the
 * entry type's ordinal. Header rows hide the add button and show the section title. Item rows show
 * the available, dispatched, requested and received quantities. Binding also writes
 * receivedQuantity back into the item, so the model changes whenever rows are bound.
 */
package app.stock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.AmbulanceStock
import com.brisazo.newmhemsapp.R
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.ArrayList
import app.model.list.ItemType
import app.model.list.HistoryEntry
import app.section.SectionListHeader

class StockItemAdapter(private var filterMode: AmbulanceStock.Status) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var items: List<HistoryEntry> = ArrayList()
    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        // The ItemType ordinal serves as the view type; onCreateViewHolder treats HEADER's ordinal
        // as a header and every other value as a stock item.
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.HEADER.ordinal) HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.request_header_cell, parent, false)
        ) else StockItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.stock_recieved_cell, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Header rows must carry a SectionListHeader, or the cast throws.
            val data = items[position].header as SectionListHeader
            holder.itemView.run {
                findViewById<Button>(R.id.btnAdd).visibility=View.GONE
                findViewById<LinearLayout>(R.id.headerTitle).visibility=View.VISIBLE

                findViewById<TextView>(R.id.txtHeader).text = data.title
            }
        }

        if (holder is StockItemViewHolder) {
            holder.itemView.run {
                val data = items[position].item
                if (data != null) {
                    findViewById<TextView>(R.id.txtStockRequestFor).text = data.name
                    findViewById<TextView>(R.id.txtAvailableQuantity).text = data.availableStock.toString()
                    findViewById<TextView>(R.id.txtDispatchedQuantity).text = data.dispatchedQuantity.toString()
                    findViewById<TextView>(R.id.txtRequiredQuantity).text = data.requestedQuantity.toString()
                    // With a dispatched quantity of 5, RECEIVED mode sets received to 5 and any
                    // other mode sets it to 0, overwriting the value on every bind.
                    data.receivedQuantity=if(filterMode==AmbulanceStock.Status.RECEIVED) data.dispatchedQuantity else 0
                    findViewById<TextView>(R.id.txtReceivedQuantity).text=data.receivedQuantity.toString()
                }

            }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class StockItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
