/*
 * Runs the incident report screen: it prepares cache folders for photos and video, wires the views
 * to listeners and the view model's LiveData, and turns returned activity results into files
 * handed to ReportViewModel. onCreate must run before onViewCreated, because it sets hostActivity
 * and viewModel, which every later step and the listener classes read. Camera (101) and gallery
 * (102) results become numbered image files in the photo folder and are passed to addPhoto. Video
 * picks (103, 104) are copied and zipped under a size limit before their paths reach the view
 * model. Permission code 100 reopens the gallery, or offers the app settings page when asking
 * again is no longer possible.
 */
package app.incident.report

import briritro.ScreenClickListener
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brisazo.newmhemsapp.R
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import app.ui.ErrorBottomSheet
import app.ui.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

class ReportFragment() : Fragment() {
    /**
     * The button is looked up on every access through requireView, so it can only be used while
     * the view exists; at other times requireView throws IllegalStateException.
     */
    private val btnProceed: MaterialButton get() = requireView().findViewById(R.id.btnProceed)

    /**
     * Set in onCreate and read by helper classes such as PhotoOptionListener for the package
     * manager and permission checks.
     */
    lateinit var hostActivity: FragmentActivity
    lateinit var viewModel: ReportViewModel
    /**
     * The view is looked up on every call; the result is null before the view is created or after
     * it is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
    /**
     * This counter names the next saved image (1.png, 2.png, …). It advances only after an OK
     * camera or gallery result and is not saved with instance state.
     */
    private var photoIndex = 1
    private lateinit var photoFolder: File
    lateinit var videoFolder: File

    /**
     * This field holds the currently shown delete sheet, so a new showDeleteDialog call dismisses
     * the previous one first.
     */
    private var bottomSheet: ErrorBottomSheet? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.report_activity, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The proceed button starts with the disabled-style background.
        btnProceed.background = ContextCompat.getDrawable(hostActivity, R.drawable.app_general_button_disabled_gradient)

        //Create photo folder in cache
        val photoCache = hostActivity.cacheDir
        // The folder is emptied on view creation while the view model lists no photos, so photos from an earlier report are not
        // picked up. File.delete on a directory succeeds only when it is empty, which is why the
        // children are deleted first.
        photoFolder = File(photoCache, "ReportPhoto")
        //Clear folder if exists and re-create
        if (photoFolder.exists() && viewModel.photoPaths.isEmpty()) {
            // File.delete removes a directory only when it is empty, so the children are deleted
            // first.
            if (photoFolder.isDirectory) {
                val children = photoFolder.listFiles()
                if (children != null)
                    for (mFile in children)
                        mFile.delete()
            }
            photoFolder.delete()
        }
        // mkdirs recreates the folder after clearing it; it does nothing when the folder was kept
        // because the view model still lists photos.
        photoFolder.mkdirs()

        //Create video folder in cache
        val videoCache = hostActivity.cacheDir
        videoFolder = File(videoCache, "ReportVideo")
        //Clear folder if exists and re-create
        if (videoFolder.exists()) {
            videoFolder.delete()
        }
        videoFolder.mkdirs()

        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, 1)
        cal.add(Calendar.DATE, 1)

        val c = Calendar.getInstance()
        c.add(Calendar.DATE, 1)

        // Every observer is registered with the fragment as lifecycle owner, so LiveData stops
        // delivering to it once the fragment is destroyed.
        viewModel.reportResult.observe(this, ProceedStateObserver(this, 0))
        viewModel.submitResult.observe(this, ProceedStateObserver(this, 4))
        viewModel.canSubmit.observe(this, ReportViewObserver(this, 3))
        requireView().findViewById<EditText>(R.id.extNote).addTextChangedListener(NoteTextWatcher(this))

        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener(ScreenClickListener(29, this))
        requireView().findViewById<Button>(R.id.btnAddVideo).setOnClickListener(UploadClickListener(this, 1))
        requireView().findViewById<FrameLayout>(R.id.frameLayout).setOnLongClickListener(ReportLongClickListener(this, 0))
        requireView().findViewById<ImageView>(R.id.imgReport1).setOnLongClickListener(ImageLongClickListener(this, 0))
        requireView().findViewById<ImageView>(R.id.imgReport2).setOnLongClickListener(ReportLongClickListener(this, 1))
        requireView().findViewById<ImageView>(R.id.imgReport3).setOnLongClickListener(ImageLongClickListener(this, 1))
        requireView().findViewById<ImageView>(R.id.imgReport4).setOnLongClickListener(ReportLongClickListener(this, 2))

        viewModel.photoCount.observe(this, ReportViewObserver(this, 0))
        viewModel.photo1Path.observe(this, ProceedStateObserver(this, 1))
        viewModel.photo2Path.observe(this, ReportViewObserver(this, 1))
        viewModel.photo3Path.observe(this, ProceedStateObserver(this, 2))
        viewModel.photo4Path.observe(this, ReportViewObserver(this, 2))
        viewModel.videoPath.observe(this, ProceedStateObserver(this, 3))

        btnProceed.setOnClickListener(UploadClickListener(this, 0))
    }


    /**
     * index points into viewModel.photoPaths and is only used when isImage is true; for video the
     * single videoUri is cleared instead.
     */
    fun showDeleteDialog(index: Int, isImage: Boolean) {
        bottomSheet?.dismiss()
        val title = getString(if (isImage) R.string.delete_image else R.string.delete_video)
        val message = getString(if (isImage) R.string.delete_image_message else R.string.delete_video_message)
        val btn1 = getString(R.string.no)
        val btn2 = getString(R.string.yes)
        // The first callback (the "no" button) only closes the sheet; the second (the "yes"
        // button) performs the delete and then closes it.
        bottomSheet = ErrorBottomSheet(title, message, false, true, btn1, btn2, null, null,
            {
                bottomSheet?.dismiss()
            },
            {
                if (isImage) {
                    // An index past the end of the list removes nothing, but the previews are
                    // still refreshed.
                    if (index < viewModel.photoPaths.size) {
                        viewModel.photoPaths.removeAt(index)
                    }
                    viewModel.updatePreviews()
                } else {
                    viewModel.videoUri = null
                    // Clearing videoUri is done before updateSubmitEnabled so that the submit
                    // state is computed without the removed video.
                    viewModel.updateSubmitEnabled()
                    viewModel.updatePreviews()
                }
                bottomSheet?.dismiss()
            }, 0x80)
        bottomSheet?.show(parentFragmentManager, "ErrorBSDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored completely, so photoIndex does not advance and
        // nothing reaches the view model.
        if (resultCode != Activity.RESULT_OK)
            return


        when (requestCode) {
            101 -> {
                // When ACTION_IMAGE_CAPTURE is started without EXTRA_OUTPUT, the camera returns a
                // small bitmap in the "data" extra, which is written here to the next numbered
                // file at quality 100.
                if (data?.extras?.get("data") != null) {
                    val mImage = data?.extras?.get("data") as Bitmap
                    val mFile = File(photoFolder, "$photoIndex" + ".png")
                    mImage.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(mFile))
                }

                // The same name is rebuilt from photoIndex, so the path given to addPhoto matches
                // the file written above. photoIndex then advances, so for example 1.png is
                // followed by 2.png.
                val mFile = File(photoFolder, "$photoIndex" + ".png")
                val filePath = mFile.path

                viewModel.addPhoto(filePath)

                photoIndex += 1
            }

            102 -> {
                val mUri = data?.data
                if (mUri != null) {
                    // ImageDecoder requires API 28; older releases decode through
                    // MediaStore.Images.Media.getBitmap.
                    val mImage: Bitmap = if (Build.VERSION.SDK_INT >= 28) {
                        ImageDecoder.decodeBitmap(ImageDecoder.createSource(hostActivity.contentResolver, mUri))
                    } else {
                        MediaStore.Images.Media.getBitmap(hostActivity.contentResolver, mUri)
                    }

                    val mFile = File(photoFolder, "$photoIndex" + ".png")
                    val mStream = FileOutputStream(mFile)
                    mImage.compress(Bitmap.CompressFormat.JPEG, 100, mStream)
                }

                val mFile = File(photoFolder, "$photoIndex" + ".png")
                val filePath = mFile.path

                viewModel.addPhoto(filePath)

                photoIndex += 1
            }
            103,
            104 -> {
                // Both request codes read a picked video in the same way.
                val mUri = data?.data
                if (mUri != null) {
                    // The file path is read from the DATA column. If the query returns no cursor,
                    // path stays "" and the pick is dropped below.
                    val projection = arrayOf(MediaStore.Video.Media.DATA)
                    // If the context is gone, the query chain yields null, path stays empty, and
                    // the method returns without copying.
                    var cursor: Cursor? = context?.contentResolver?.query(mUri, projection, null, null, null)
                    var path: String = ""
                    if (cursor != null) {
                        // getColumnIndex returns -1 when the column is absent, which the index >=
                        // 0 check catches before the value is read.
                        cursor.moveToFirst()
                        val index = cursor.getColumnIndex(projection[0])
                        if (index >= 0 && !cursor.isNull(index))
                            path = cursor.getString(index)
                        cursor.close()
                    }
                    // No file path for the pick: nothing is copied.
                    if (path.isEmpty()) return

                    //Copy files to temp video storage
                    val inputFile = File(path)
                    // The names video.mp4 and video.zip are fixed, so each new pick overwrites the
                    // previous copy, and the zip only once it passes the size check.
                    val outputFile = File(videoFolder, "video.mp4")
                    // The picked file is copied into the cache so that the zip and upload work on
                    // a private copy.
                    FileUtils.copyFile(inputFile, FileOutputStream(outputFile))
                    //Zipfile
                    val zipPath = videoFolder.path + "/video.zip"
                    val checkPath = videoFolder.path + "/video_check.zip"
                    // The zip is written under a check name first, so an existing video.zip is
                    // replaced only after the new archive passes the size test.
                    FileUtils.zipFile(File(videoFolder, "video.mp4"), checkPath)
                    //Check if file size exceedes 20 MB limit

                    val mFile = File(checkPath)
                    if (mFile.exists()) {
                        // The zip size is measured in KB; 20480 KB is 20 MB. For example, a
                        // 25,000,000-byte zip gives 24414 KB, which exceeds the limit, so the
                        // error sheet is shown and the pick is dropped.
                        val fileSize = (mFile.length() / 1024).toString().toInt()
                        if (fileSize > 20480) {
                            val title = getString(R.string.file_size_exceeded)
                            val message = getString(R.string.file_size_exceeded_msg)
                            ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040).show(parentFragmentManager, "ErrorBSDialog")
                            return
                        }
                        // After the size check passes, the archive takes the fixed name, and the
                        // view model receives the source path as videoUri and the zip path as the
                        // pending path.
                        mFile.renameTo(File(zipPath))
                        viewModel.videoUri = path
                        viewModel.updateSubmitEnabled()

                        viewModel.setPendingPath(zipPath)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            100 -> {
                //check if storage permission is granted
                if ((permissions.isNotEmpty() && ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    //proceed with task
                    val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                    galleryIntent.type = "image/*"
                    if (galleryIntent.resolveActivity(hostActivity.packageManager) != null) {
                        startActivityForResult(galleryIntent, 102)
                    }
                } else {
                    // The settings sheet is shown only when the permission was denied and the
                    // system will no longer ask, that is, when
                    // shouldShowRequestPermissionRationale is false; a plain denial does nothing.
                    if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        //permission denied or request cancelled
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE))
                        //permission denied with checking never ask again
                        {
                            val title = getString(R.string.error_title)
                            val message = getString(R.string.read_storage_permission)
                            ErrorBottomSheet(title, message, false, false,
                                null, null, null, {
                                    //go to app settings
                                    val intent = Intent()
                                    // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS
                                    // opens this app's own settings page, where the permission can
                                    // be switched on.
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri = Uri.fromParts("package", hostActivity.packageName, null)
                                    intent.data = uri
                                    startActivity(intent)
                                }, null, null, 0xE0).show(parentFragmentManager, "ErrorBSDialog")
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must happen before onViewCreated uses hostActivity and the view model.
        hostActivity = activity as FragmentActivity
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)

        // When there is no arguments bundle, DEFAULT_INDEX is used; a bundle without the "id" key
        // also yields 0 from getInt.
        viewModel.incidentIndex = arguments?.getInt("id") ?: DEFAULT_INDEX
        viewModel.checkReportAdded()
    }

    companion object {
        /**
         * This is the incident index used when the fragment is created without arguments.
         */
        internal const val DEFAULT_INDEX = 0
    }
}
