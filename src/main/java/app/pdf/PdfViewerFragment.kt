/*
 * Shows a PDF in a RecyclerView from the "pdf_url" argument. An existing local path goes straight
 * to the view model's loadFile. Any other url is mapped to a file in the cache directory, named by
 * its last path segment, and loaded unless the device is offline with no cached copy. A blank url
 * or that offline case puts the list into its error state and shows a bottom sheet. The loaded
 * result arrives through loadedLiveData, observed at the end of onViewCreated.
 */
package app.pdf

import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.observers2.ScreenStateObserver
import app.ui.ErrorBottomSheet
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.io.File
import app.util.NetworkUtils

class PdfViewerFragment : Fragment() {
    /**
     * Looks the view up on every access; requireView throws outside the view's lifetime, so use it
     * only between onCreateView and onDestroyView.
     */
    private val recPdf: RecyclerViewExtended get() = requireView().findViewById(R.id.recPdf)

    var viewModel: PdfViewerViewModel? = null

    companion object {
        const val initialIndex = 0
    }


    var renderer: PdfRenderer? = null
    var descriptor: ParcelFileDescriptor? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Scoped to this fragment, so the same view model returns across configuration changes.
        viewModel   =  ViewModelProvider(this).get(PdfViewerViewModel::class.java)
        recPdf.layoutManager = LinearLayoutManager(recPdf.context)

        recPdf.setupHandlers()
        recPdf.showLoading()
        // A missing argument becomes "", which sends control to the url error branch.
        viewModel?.url = arguments?.getString("pdf_url") ?: ""


        if (!viewModel?.url.isNullOrEmpty()) {
            // A url that is already a readable local path skips the network check entirely.
            if (File(viewModel?.url ?: "").exists()) {
                viewModel?.loadFile(File(viewModel?.url ?: ""))
            } else {
                val cacheDir: File? = context?.cacheDir
                // name of the cached copy is the last path segment of the url
                val fileName: String = viewModel?.url?.run {
                    val pos = lastIndexOf(File.separator)
                    substring(pos + 1)
                } ?: "menu.pdf"

                // If cacheDir is null, the parent is ignored and the name is treated as a relative
                // path.
                val cachedPdfFile = File(
                    cacheDir,
                    fileName
                )

                // Online, the cache path is passed to loadFile whether or not the file exists yet.
                if (!NetworkUtils.isNetworkAvailable((context ?: activity)!!) && !cachedPdfFile.exists()) {
                    recPdf.showError()
                    with(Pair(getString(R.string.no_internet_error_title),
                        getString(R.string.no_internet_error_desc))) {
                        ErrorBottomSheet(
                            this.first, this.second, true,
                            false, null, null, null, null, null, null, 2040
                        ).apply {
                            show(this@PdfViewerFragment.parentFragmentManager, "ErrorBSDialog")
                        }
                    }
                } else {
                    viewModel?.loadFile(cachedPdfFile)
                }
            }

        } else {
            recPdf.showError()
            with(Pair(getString(R.string.general_url_error_title), getString(R.string.pdf_viewer_url_error))) {
                ErrorBottomSheet(this.first,
                    this.second, true, false, null, null, null, null, null, null, 2040).apply {
                    show(this@PdfViewerFragment.parentFragmentManager,"ErrorBSDialog")
                }
            }
        }


        // Registered after loadFile starts; LiveData still delivers the latest value once the
        // owner is active.
        viewModel?.loadedLiveData?.observe(this, ScreenStateObserver(16, this))

    }


    /**
     * Not attached here; onViewCreated then finds recPdf inside this layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.pdf_viewer_fragment, container, false)
    }
}
