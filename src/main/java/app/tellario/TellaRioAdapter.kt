/*
 * Shows a list of messages in card rows, one per item, and hides the video icon when a message has
 * no video link. The card and the icon each get their own click handler, built from the holder,
 * this adapter and the row position.
 */
package app.tellario

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ambulance.ui2.ComplaintClickListener
import app.incident.patient.ItemClickHandler
import app.model.TellaRioModel
import com.brisazo.newmhemsapp.R

/**
 * The CQ messages on CQMessageListActivity: a row opens the message, its video icon the video.
 */
class TellaRioAdapter : RecyclerView.Adapter<TellaRioAdapter.MessageViewHolder>() {

    /**
     * Read on every bind and count. Assigning a new list does not refresh the view by itself, so
     * the caller must notify the adapter.
     */
    @JvmField
    var items: List<TellaRioModel> = emptyList()

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cq_message_cell, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.txtTellaRio).text = item.message
        val videoIcon = view.findViewById<ImageView>(R.id.imgTellaRio)
        // Only a message with a video shows the icon that plays it.
        videoIcon.visibility = if (item.videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The position is fixed at bind time and handed to the handler as it stands.
        videoIcon.setOnClickListener(ItemClickHandler(holder, this, position))
        view.findViewById<CardView>(R.id.cardTellaRio).setOnClickListener(ComplaintClickListener(holder, this, position, 1))
    }

    override fun getItemCount() = items.size
}
