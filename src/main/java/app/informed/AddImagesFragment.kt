/*
 * Lets the user gather images into a cache folder and keeps their paths in a fragment-scoped
 * CountViewModel. onViewCreated rebuilds the folder, wires the add button and long-click deletion
 * on four image views, and subscribes observers to the view model's LiveData. Images come back
 * through onActivityResult: each accepted bitmap is written as "<fileIndex>.png", its path is
 * appended to viewModel.items, and counts are refreshed. A storage permission result for request
 * 100 leads to the gallery picker as request 102. onAttach and onCreate must run before
 * onViewCreated, which must set photoFolder before any result arrives.
 */
package app.informed

import app.incident.report.UploadMediaBottomSheet
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.widget.Button
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.ErrorBottomSheet
import briritro.ScreenClickListener
import com.brisazo.newmhemsapp.R
import java.io.File
import java.io.FileOutputStream

/**
 * Relies on the host activity being both a FragmentActivity and a SelectionCallback; either cast
 * throws otherwise.
 */
class AddImagesFragment : Fragment() {
    lateinit var hostActivity: FragmentActivity

    private lateinit var photoFolder: File
    lateinit var viewModel: CountViewModel

    /**
     * Only grows, so names are not reused after deletion; after two images the folder holds 1.png
     * and 2.png and fileIndex is 3.
     */
    var fileIndex = 1

    lateinit var callback: SelectionCallback

    /**
     * Holds the open delete prompt so a second long-click can dismiss it before another is shown.
     */
    private var errorSheet: ErrorBottomSheet? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // The cast to Bitmap throws if the "data" extra holds another type.
                    val photo = intent?.extras?.get("data")
                    photo?.let {
                        val image = it as Bitmap
                        val fileOutputStream =
                            FileOutputStream(File(photoFolder, "${fileIndex}.png"))
                        image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    }

                    // Uses the same name the bitmap was just written to, built from fileIndex
                    // before the increment below.
                    viewModel.items.add(File(photoFolder, "${fileIndex}.png").path)
                    viewModel.refreshCounts()
                    fileIndex++
                }
                102 -> {
                    val imageUri = intent?.data

                    imageUri?.let {
                        // ImageDecoder needs API 28 (P); older devices fall back to
                        // MediaStore.Images.Media.getBitmap on the same content resolver.
                        val image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val source = ImageDecoder.createSource(
                                hostActivity.contentResolver, it
                            )
                            ImageDecoder.decodeBitmap(source)
                        } else {
                            MediaStore.Images.Media.getBitmap(hostActivity.contentResolver, it)
                        }

                        val fileOutputStream =
                            FileOutputStream(File(photoFolder, "${fileIndex}.png"))
                        image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    }
                    viewModel.items.add(File(photoFolder, "${fileIndex}.png").path)
                    viewModel.refreshCounts()
                    fileIndex++
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so activity is set here; the cast throws if the
        // host is not a FragmentActivity.
        hostActivity = activity as FragmentActivity
        // Scoped to this fragment, so the path list outlives configuration changes but is not
        // shared with the activity.
        viewModel = ViewModelProvider(this).get(CountViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.add_images_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Start with an empty photo folder in the cache
        photoFolder = File(hostActivity.cacheDir, "AmbPhoto")
        // File.delete does not remove a non-empty directory, so its direct children are deleted
        // first.
        if (photoFolder.exists()) {
            if (photoFolder.isDirectory) {
                val children = photoFolder.listFiles()
                children?.forEach { it.delete() }
            }
            photoFolder.delete()
        }
        // Recreates the now-missing folder so later writes into photoFolder have a parent.
        photoFolder.mkdirs()

        // The photo source sheet shared with the report and PCR screens; ImagePickerDialogHandler
        // handles the pick.
        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener(ScreenClickListener(7, this))

        // Long-clicking an image asks to delete it; the four slots map to item indices 0 to 3.
        requireView().findViewById<ImageView>(R.id.imgReport1)
            .setOnLongClickListener { view ->
                showDeleteConfirmation(
                    0
                )
                true
            }
        requireView().findViewById<ImageView>(R.id.imgReport2)
            .setOnLongClickListener { view ->
                showDeleteConfirmation(
                    1
                )
                true
            }
        requireView().findViewById<ImageView>(R.id.imgReport3)
            .setOnLongClickListener { view ->
                showDeleteConfirmation(
                    2
                )
                true
            }
        requireView().findViewById<ImageView>(R.id.imgReport4)
            .setOnLongClickListener { view ->
                showDeleteConfirmation(
                    3
                )
                true
            }
        // callback is set in onAttach, which runs before this.
        viewModel.countLiveData.observe(this, ImagesObserver(this, 0))
        viewModel.totalCount.observe(this, ReportImageObserver(this, 0))
        viewModel.pendingCount.observe(this, ImagesObserver(this, 1))
        viewModel.approvedCount.observe(this, ReportImageObserver(this, 1))
        viewModel.rejectedCount.observe(this, ImagesObserver(this, 2))
    }

    /**
     * Returns null before the view exists or after it is destroyed, where requireView would throw.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement SelectionCallback.
        callback = activity as SelectionCallback
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            100 -> {
                // Reads the current permission state instead of grantResults; a non-empty
                // permissions array rules out a cancelled request, which reports empty arrays.
                if (permissions.isNotEmpty() && ContextCompat.checkSelfPermission(
                        hostActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    val photoPickerIntent =
                        Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
                    // If no installed app handles an image GET_CONTENT intent, nothing is launched
                    // and no message is shown.
                    if (photoPickerIntent.resolveActivity(hostActivity.packageManager) != null) {
                        startActivityForResult(photoPickerIntent, 102)
                    }
                } else {
                    if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // A false rationale after a denial means the system will not prompt again,
                        // so the only route left is the settings screen; when it is true, nothing
                        // is shown.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                context as Activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            // Permission permanently denied: offer the app settings screen
                            ErrorBottomSheet(
                                getString(R.string.error_title),
                                getString(R.string.read_storage_permission),
                                false,
                                false,
                                null, null, null,
                                {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    // Builds a "package:" URI for this app so the settings screen
                                    // opens its own details page.
                                    intent.data = Uri.fromParts(
                                        "package",
                                        hostActivity.packageName,
                                        null
                                    )
                                    startActivity(intent)
                                },
                                null, null,
                                1760
                            ).show(parentFragmentManager, "ErrorBSDialog")
                        }
                    }
                }
            }
        }
    }

    fun showDeleteConfirmation(
        index: Int
    ) {
        // Closes any prompt still open from an earlier long-click before replacing the reference.
        errorSheet?.dismiss()
        errorSheet = ErrorBottomSheet(
            getString(R.string.delete_image),
            getString(R.string.delete_image_message),
            false,
            true,
            getString(R.string.no),
            getString(R.string.yes),
            null,
            null,
            {
                errorSheet?.dismiss()
            },
            {
                // Guards slots with no image, e.g. two items and a long-click on the fourth slot
                // (index 3) removes nothing but still refreshes counts. Removal shifts later paths
                // down, so removing index 0 from [a, b, c] leaves [b, c]; the file itself stays in
                // the folder until onViewCreated clears it.
                if (index < viewModel.items.size) {
                    viewModel.items.removeAt(index)
                }
                viewModel.refreshCounts()
                errorSheet?.dismiss()
            },
            392
        )
        errorSheet?.show(parentFragmentManager, "ErrorBSDialog")
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
