/*
 * Shows documents from DocumentListViewModel and lets the user pick an image or PDF to upload for
 * a tapped item. A tap checks the read-storage permission (request code 100) and then opens a
 * system chooser (request code 42). The picked content is copied into a cache folder that onCreate
 * empties, checked for size, and passed to the view model for upload. The list and the upload
 * result arrive through LiveData observed against the view lifecycle.
 */
package app.document

import app.observers.CloseListener
import app.observers2.ScreenStateObserver
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.sequences.MapsKt
import app.res.IdResources
import app.ui.ErrorBottomSheet
import app.ui.FileUtils

import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

import java.io.File


class DocumentFragment2 : Fragment() {
    lateinit var adapter: DocumentAdapter
    lateinit var ctxt: FragmentActivity
    /**
     * Cache folder that receives copies of picked files; each onCreate deletes its files and
     * recreates it.
     */
    lateinit var vehicleDocumentFolder: File
    lateinit var viewModel: DocumentListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this).get(DocumentListViewModel::class.java)
        viewModel.documentType = 1
        vehicleDocumentFolder = File(ctxt.cacheDir, "VehicleDocument")
        // Only the folder's direct children are deleted before the folder itself, and mkdirs then
        // recreates it empty.
        if (vehicleDocumentFolder.exists()) {
            if (vehicleDocumentFolder.isDirectory) {
                val files = vehicleDocumentFolder.listFiles()
                if (files != null) for (file in files) {
                    file.delete()
                }
            }
            vehicleDocumentFolder.delete()
        }
        vehicleDocumentFolder.mkdirs()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.document_frag, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tapped item is stored in the view model before the permission check, so it is set
        // whether the chooser opens now or after the permission prompt.
        adapter = DocumentAdapter {
            viewModel.selectedVehicle = it
            if (ContextCompat.checkSelfPermission(
                    ctxt, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    100
                )
            } else {
                openFileChooser()
            }
        }

        view.findViewById<RecyclerViewExtended>(IdResources.recyclerDocuments).apply {
            layoutManager = LinearLayoutManager(ctxt)
        }.setupHandlers()

        // The list is rendered by ScreenStateObserver kind 15 and the upload result by
        // CloseListener kind 10, which marks the uploaded document in the list.
        viewModel.documentsData.observe(viewLifecycleOwner, ScreenStateObserver(15, this))
        viewModel.uploadResult.observe(viewLifecycleOwner, CloseListener(10, this))
        viewModel.getDocumentListWithStatus()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            100 -> {
                // Checks the real permission state rather than grantResults; if it is granted, the
                // chooser opens at once.
                if (permissions.isNotEmpty()) {
                    if (ContextCompat.checkSelfPermission(
                            ctxt, Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        openFileChooser()
                        return
                    }
                }

                // A denial, or empty results from a cancelled prompt, leads to the settings sheet
                // only when no rationale should be shown. Otherwise nothing happens, and the next
                // tap asks again.
                if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity, Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        ErrorBottomSheet(getString(R.string.error_title),
                            getString(R.string.read_storage_permission),
                            false,
                            false,
                            null, null, null, {
                                // Opens this app's system settings page so the permission can be
                                // granted there.
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", ctxt.packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }, null, null, 1760).show(parentFragmentManager, "ErrorBSDialog")
                        return
                    }
                }
            }
        }
    }

    fun openFileChooser() {
        // The authority must match a FileProvider declared as packageName + ".fileprovider",
        // otherwise getUriForFile throws.
        val file: File = MapsKt.createTempFile()
        val uri = FileProvider.getUriForFile(ctxt, ctxt.packageName + ".fileprovider", file)

        val mimeTypes: Array<String> = arrayOf("image/*", "application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = mimeTypes.first()
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(Intent.createChooser(intent, "Select File From"), 42)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and request codes other than 42 are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                42 -> {
                    try {
                        // With no returned data the fallback is a String, so the Uri cast below
                        // throws; the catch only prints the stack trace, and no toast is shown.
                        val uri = data?.data ?: ""
                        // Copies the content into the cache folder, passing the MIME type resolved
                        // from the intent or an empty string.
                        val file = FileUtils.saveUriToFile(
                            ctxt, uri as Uri, vehicleDocumentFolder.absolutePath,
                            data?.resolveType(ctxt) ?: ""
                        )
                        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, inclusive. A null file
                        // counts as length 0, so it passes here and then gets the reading-error
                        // toast.
                        if ((file?.length() ?: 0L) <= 5 * 1024 * 1024) {
                            if (file != null && file.exists()) {
                                viewModel.uploadDocument(file.path)
                            } else {
                                Toast.makeText(
                                    ctxt,
                                    getString(R.string.error_in_reading_file),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                ctxt,
                                getString(R.string.document_error_size),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
