/*
 * A RecyclerView adapter for a single-choice list. Each row shows a model's name, plus a check
 * mark when the model's id matches selected. Taps go through DispatchClickListener.
 */
package bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.maintenance.filling.DispatchClickListener
import app.model.ServerModel
import app.res.IdResources
import com.brisazo.newmhemsapp.R

/**
 * Single-choice list of a bottom sheet. A tapped row (DispatchClickListener kind 12) becomes
 * [selected], is handed to [onItemClick] and the mark moves to it.
 */
class BottomSheetAdapter(
    @JvmField var selected: ServerModel?,
    @JvmField val onItemClick: (ServerModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty. Assigning a new list does not notify the adapter by itself, so rows appear
     * only after the adapter is refreshed.
     */
    @JvmField
    var items: List<ServerModel> = ArrayList()

    /**
     * Rows keep no holder fields; their views are looked up on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.select_user_cell, parent, false)) {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(IdResources.txtUser).text = items[position].name
        // Matching is by id, so a selected model from another list still marks the row with the
        // same id. When selected is null, no row is marked.
        holder.itemView.findViewById<ImageView>(IdResources.imgSelected).visibility =
            if (selected?.id == items[position].id) View.VISIBLE else View.GONE
        // The position is fixed at bind time.
        holder.itemView.setOnClickListener(DispatchClickListener(this, position, 12))
    }
}
