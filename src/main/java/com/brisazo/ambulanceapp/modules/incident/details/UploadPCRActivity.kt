/*
 * Collects a PCR form photo for an incident and submits it. onCreate reads the incident id into
 * the view model and empties a cache folder left from an earlier form. It then wires the gallery
 * pick and the submit and back actions. onActivityResult turns a camera capture (request code 101)
 * or a gallery pick (102) into a file path given to viewModel.setPhotoPath. From there, the
 * observers on photoPathLive, submitEnabled and uploadState update the screen.
 */
package com.brisazo.ambulanceapp.modules.incident.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.brisazo.newmhemsapp.R
import androidx.activity.result.contract.ActivityResultContracts
import app.incident.details.ScanResultHandler
import app.incident.details.UploadPcrClickListener
import app.incident.details.UploadPcrStateObserver
import app.incident.details.UploadPcrViewModel
import app.ui.CallDialogHelper
import app.res.IdResources
import scanresult.ScannerOptions
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.DateUtils

class UploadPCRActivity : AppCompatActivity() {

    lateinit var photoFile: File
    lateinit var viewModel: UploadPcrViewModel
    lateinit var ctxt: UploadPCRActivity

    private lateinit var photoFolder: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upload_pcr_form_bottomsheet)
        viewModel = ViewModelProvider(this)[UploadPcrViewModel::class.java]
        // A missing extra is stored as an empty string rather than null, because the view model
        // field is assigned a non-null String.
        viewModel.incidentId = intent.getStringExtra("incidentId").orEmpty()
        ctxt = this
        findViewById<TextView>(IdResources.txtActivityTitle).text =
            getString(R.string.upload_pcr_form)
        // Submit starts with the disabled gradient; submitEnabled is observed further down.
        findViewById<Button>(IdResources.btnSubmit).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)

        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(UploadPcrClickListener(this, 0))

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener {
            CallDialogHelper.showCallDialog(this)
        }
        DateUtils.markRequiredView(findViewById<TextView>(IdResources.txtAddImages))
        // Only the folder's direct children are deleted before the folder itself is removed and
        // re-created, so each form starts with an empty folder. When the folder is missing it is
        // simply created.
        photoFolder = File(ctxt.cacheDir, "PCRForm")
        // photos left from an earlier form are removed
        when {
            photoFolder.exists() -> {
                if (photoFolder.isDirectory) {
                    // listFiles() can return null, for example on a read error, in which case no
                    // child is deleted.
                    photoFolder.listFiles()?.forEach {
                        it.delete()
                    }
                }
                photoFolder.delete()
                photoFolder.mkdirs()
            }
            else -> {
                photoFolder.mkdirs()
            }
        }

        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ScanResultHandler(this)
        )

        // A gallery pick is started with request code 102, which onActivityResult copies into a
        // local file.
        findViewById<Button>(IdResources.btnAdd).setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, 102)
        }

        ScannerOptions(ScannerOptions.ScannerOptionsBuilder().apply {
            enabled = true
            pageLimit = 1
            formats = intArrayOf(102, 101)
            autoCrop = true
            importFromGallery = true
            multiPage = true
            saveToPdf = true
        })

        viewModel.photoPathLive.observe(this, ScanResultHandler(this))

        viewModel.submitEnabled.observe(this, UploadPcrStateObserver(this, 0))

        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(UploadPcrClickListener(this, 1))

        viewModel.uploadState.observe(this, UploadPcrStateObserver(this, 1))
    }

    private val viewCache = mutableMapOf<Int, View?>()
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the previous photo path stays in place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // photoFile is set only in memory, so after the process is re-created it is
                    // uninitialised and a camera result is dropped; the check avoids reading an
                    // unset lateinit.
                    if (::photoFile.isInitialized && photoFile.exists()) {
                        viewModel.setPhotoPath(photoFile.path)
                    }
                }

                102 -> {
                    data?.data?.let { uri ->
                        val inputStream = contentResolver.openInputStream(uri)
                        // Every gallery pick overwrites the same gallery_photo.jpg, so only the
                        // latest pick is kept on disk.
                        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "gallery_photo.jpg")
                        val outputStream = file.outputStream()
                        // If the resolver returns no stream, no bytes are copied, yet the file is
                        // still opened for writing and its path is still handed to the view model.
                        inputStream?.copyTo(outputStream)
                        inputStream?.close()
                        outputStream.close()
                        viewModel.setPhotoPath(file.path)
                    }
                }
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
