/*
 * Shows a flat list of HistoryEntry rows, each one either a section header or an editable count
 * row. getItemViewType passes the entry's ItemType ordinal to onCreateViewHolder, which inflates
 * the header layout for HEADER and the count cell for every other type. onBindViewHolder then
 * fills the row. A header's add button reports its list type through onSelect, and editing a count
 * writes the number back into the entry and calls onAddClick. items is a public mutable list, and
 * the adapter never calls notify itself.
 */
package app.fleet.stockrequest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.section.SectionListHeader
import com.brisazo.newmhemsapp.R
import android.widget.Button
import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText
import android.widget.TextView
import app.model.list.HistoryEntry
import app.model.list.ItemType
import requestlist.RequestListType
import app.ui.DateUtils

class RequestItemAdapter(
    @JvmField
    val onSelect: (newModel: RequestListType) -> Unit,
    val onAddClick: () -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view is looked up again on each access, so every use in onBindViewHolder runs a fresh
     * findViewById.
     */
    private val View.eTxtConsumableCounts: ConsumableEditText get() = findViewById(R.id.eTxtConsumableCounts)

    var items: MutableList<HistoryEntry> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, so a HEADER entry yields HEADER.ordinal, which is the
        // value onCreateViewHolder matches.
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            ItemType.HEADER.ordinal->{
                HeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.request_header_cell,
                        parent,
                        false
                    )
                )
            }
            else->{
                ConsumableViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.patient_consumable_unit_cell,
                        parent,
                        false
                    )
                )
            }
        }
    }

    inner class HeaderViewHolder(view: View):RecyclerView.ViewHolder(view)

    inner class ConsumableViewHolder(view: View):RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is HeaderViewHolder){
            // A header entry must carry a SectionListHeader, or this cast throws
            // ClassCastException.
            val item = items[position].header as SectionListHeader
            holder.itemView.run {
                this.findViewById<TextView>(R.id.txtHeader).text = item.title
                this.findViewById<Button>(R.id.btnAdd).setOnClickListener {
                    onSelect.invoke(item.listType)
                }
            }
        }

        if(holder is ConsumableViewHolder){
            holder.itemView.run {
                // If the entry's item is null, nothing is bound, so the recycled row keeps the
                // views it had before.
                items[position].item?.let { details ->
                    this.findViewById<TextView>(R.id.txtConsumableUnits).text = details.name
                    // The new listener is added only after setText runs, so showing the stored
                    // count does not go through that listener, and no write-back or onAddClick
                    // happens during binding.
                    this.eTxtConsumableCounts.removeWatcher()
                    this.eTxtConsumableCounts.setText("${details.count}")
                    this.eTxtConsumableCounts.removeWatcher()
                    DateUtils.addTextListener(this.eTxtConsumableCounts){
                        it.run {
                            // An empty field stores 0. Any other text goes through toInt, which
                            // rejects non-integer text; such text stores 0 too. onAddClick then fires after every edit.
                            details.count = if (isNotEmpty()) "$this".toIntOrNull() ?: 0 else 0
                            onAddClick.invoke()
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
