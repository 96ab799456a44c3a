/*
 * Shows a list of documents and lets the user attach an image or PDF to a tapped entry for upload.
 * onCreate empties a cache subfolder and sets the view model's document type to 2. onViewCreated
 * wires the list's click handler, registers the observers and starts the list fetch. A click
 * stores the entry on the view model, then opens the system picker or asks for read-storage
 * permission first. The picked content is copied into the cache folder, size-checked and handed to
 * uploadDocument, so onCreate must have set up the folder before any result arrives.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import api2.ApiResult

import app.domain.JsonNode
import app.model.DocumentModel
import app.ui.ErrorBottomSheet
import app.ui.FileUtils

import app.sequences.MapsKt

import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

import java.io.File

class DocumentFragment() : Fragment() {

    lateinit var viewModel : DocumentListViewModel
    lateinit var ctxt : FragmentActivity
    lateinit var adapter : DocumentAdapter
    private lateinit var vehicleDocumentFolder: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this).get(DocumentListViewModel::class.java)
        // Set before onViewCreated calls getDocumentListWithStatus, which sends this value as a
        // request parameter.
        viewModel.documentType = 2
        // Start with an empty document folder
        val externalFilesDir: File? = ctxt.cacheDir
            vehicleDocumentFolder = File(externalFilesDir, "VehicleDocument")
            if (vehicleDocumentFolder.exists()) {
                if (vehicleDocumentFolder.isDirectory) {
                    // Only entries directly inside the folder are removed, and listFiles returns
                    // null if the folder cannot be read. File.delete reports failure by returning
                    // false rather than throwing.
                    val files = vehicleDocumentFolder.listFiles()
                    if (files != null) {
                        for (file in files) {
                            file.delete()
                        }
                    }
                }
                vehicleDocumentFolder.delete()
            }
            vehicleDocumentFolder.mkdirs()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.document_frag, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The tapped entry is stored on the view model first, so the later upload sends that
        // entry's documentId.
        adapter = DocumentAdapter { document ->
            viewModel.selectedVehicle = document
            if (ContextCompat.checkSelfPermission(
                    ctxt, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE
                )
            } else {
                openFilePicker()
            }
        }

        view.findViewById<RecyclerViewExtended>(R.id.recyclerDocuments).apply {
            layoutManager = LinearLayoutManager(ctxt)
            setupHandlers()
        }

        // Both observers are bound to the view's lifecycle, so they stop receiving results once
        // the view is destroyed.
        viewModel.documentsData.observe(viewLifecycleOwner, ScreenStateObserver(14, this))
        viewModel.uploadResult.observe(viewLifecycleOwner, CloseListener(9, this))
        // The fetch starts only after the observers are registered.
        viewModel.getDocumentListWithStatus()
    }
    private fun openFilePicker() {
        val path = MapsKt.createTempFile()
        val uri = FileProvider.getUriForFile(ctxt, ctxt.packageName + ".fileprovider", path)

        val mimeTypes =
            arrayOf("image/*", "application/pdf")
        val captureIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = mimeTypes.first()
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        // The picker's answer arrives in onActivityResult, which matches it by this request code.
        startActivityForResult(Intent.createChooser(captureIntent, "Select File From"), PICKFILE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PICKFILE_REQUEST_CODE) {
            try {
                // A result with no intent or no URI throws here, and the catch below only logs it,
                // so the user sees nothing.
                val uri: Uri = data!!.data!!
                val externalPath: String = vehicleDocumentFolder.absolutePath
                // If the type cannot be resolved, an empty string is passed to saveUriToFile.
                val fileType = data.resolveType(ctxt) ?: ""
                val file = FileUtils.saveUriToFile(ctxt, uri, externalPath, fileType)
                // A null file gives size 0, so it passes the size check and then reaches the
                // unreadable-file toast.
                var fileSize = file?.length() ?: 0L
                // 5 MB limit
                if(fileSize <= 5242880L) {
                    if (file!= null && file.exists()) {
                        viewModel.uploadDocument(file.path)
                    } else {
                        Toast.makeText(ctxt, getString(R.string.error_in_reading_file),
                            Toast.LENGTH_LONG).show()
                    }
                }
                else {
                    Toast.makeText(ctxt, getString(R.string.document_error_size),
                        Toast.LENGTH_LONG).show()
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // The platform passes empty arrays when the permission dialog is interrupted.
                // Otherwise the current grant state is checked directly instead of reading
                // grantResults.
                if (permissions.isNotEmpty()) {
                    if (ContextCompat.checkSelfPermission(
                            ctxt, Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        openFilePicker()
                        return
                    }
                }
                if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    // This returns false when the user has blocked further prompts, and also
                    // before the first prompt. In that case a sheet is shown whose action leads to
                    // the app's settings.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ErrorBottomSheet(
                            getString(R.string.error_title),
                            getString(R.string.read_storage_permission),
                            false,
                            false,
                            null, null, null,
                            {
                                // Opens the system details screen for this app's package, where
                                // the user can grant the permission by hand.
                                Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", ctxt.packageName, null)
                                    startActivity(this)
                                }
                            },
                            null, null,
                            1760
                        ).show(parentFragmentManager, "ErrorBSDialog")
                    }

                }
            }
        }
    }

    companion object {
        private const val NO_FLAGS        = 0
        /**
         * These codes must match those passed to startActivityForResult and requestPermissions for
         * the handlers above to react.
         */
        private const val PICKFILE_REQUEST_CODE = 42
        private const val PERMISSION_REQUEST_CODE = 100
    }
}
