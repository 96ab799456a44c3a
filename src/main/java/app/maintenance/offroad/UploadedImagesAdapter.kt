/*
 * Binds a list of image strings to ImageView cells built in code, and Glide loads each image on
 * bind.
 */
package app.maintenance.offroad

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The images uploaded with a maintenance request, each loaded from its path or URL into a square
 * cell (the fragment lays them out two per row).
 */
class UploadedImagesAdapter : RecyclerView.Adapter<UploadedImagesAdapter.ImageHolder>() {
    /**
     * The adapter is not notified when this list is replaced or changed; the caller must call a
     * notify method.
     */
    var images = arrayListOf<String>()

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(ImageView(parent.context).apply {
        // The height is half the screen width, so a 1080 px wide screen gives 540 px cells. At two
        // per row, each cell is then as wide as it is high.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.resources.displayMetrics.widthPixels / 2)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Glide clears any earlier load into the same view, so a recycled holder does not show a
        // stale image.
        Glide.with(holder.imageView).load(images[position]).into(holder.imageView)
    }

    override fun getItemCount() = images.size
}
