/*
 * Shows the image strings passed in the uploadedImages argument as a grid. The list is read once
 * in onCreate, and each time the view is created a fresh UploadedImagesAdapter receives it.
 */
package app.maintenance.offroad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class UploadedImagesFragment : Fragment() {
    var uploadedImages = arrayListOf<String>()
    private lateinit var adapter: UploadedImagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails when the argument is missing, so callers must put uploadedImages in the
        // arguments bundle.
        uploadedImages = arguments?.getStringArrayList("uploadedImages") as ArrayList<String>
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UploadedImagesAdapter()
        val uploadImagesRec = requireView().findViewById<RecyclerViewExtended>(R.id.recUploadedImages)
        // A span count of 2 puts two images on each row.
        uploadImagesRec?.setLayoutManager(GridLayoutManager(requireActivity(), 2))
        // The adapter gets its data before it is attached to the list, so the first layout already
        // has the images.
        adapter.images = uploadedImages
        uploadImagesRec?.adapter = adapter
        uploadImagesRec.setupHandlers()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.uploaded_images_frag, container, false)
    }
}
