/*
 * Handles the choice made in a video-source dialog by closing the dialog and then starting one of
 * two flows. Choice 1 launches a camera app that records into a fixed file. Choice 2 opens a video
 * picker, but only once the media read permission is held. Results come back to the fragment under
 * request code 103 for recordings and 104 for picked videos, and a permission request uses code
 * 100.
 */
package app.incident.report

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

class VideoSourceAction(val fragment: ReportFragment) : Function2<Int, Dialog?, Unit> {
     override fun invoke(arg: Int, dialog: Dialog?) {
        // Dismissal happens before branching, so the dialog also closes for any arg other than 1
        // or 2, which otherwise does nothing.
        dialog?.dismiss()
        when (arg) {
            // Record a new video with the camera app
            1 -> {
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // Every recording is pointed at the same file name inside videoFolder.
                val videoFile = File(fragment.videoFolder, "video.mp4")
                // The authority is the package name plus ".fileprovider". It must match a declared
                // FileProvider that covers videoFolder, or getUriForFile throws
                // IllegalArgumentException.
                val videoUri: Uri = FileProvider.getUriForFile(
                    fragment.hostActivity,
                    "${fragment.hostActivity.packageName}.fileprovider",
                    videoFile
                )
                // A quality of 0 asks the camera app for low-quality video.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                // If no installed app can handle the intent, nothing is launched and no feedback
                // is given.
                if (takeVideoIntent.resolveActivity(fragment.hostActivity.packageManager) != null) {
                    fragment.startActivityForResult(takeVideoIntent, 103)
                }
            }

            // Pick an existing video, asking for the read permission first
            2 -> {
                // Android 13 (TIRAMISU) and later use the video-only media permission, while older
                // releases use the broad storage read permission.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_VIDEO
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                if (ContextCompat.checkSelfPermission(
                        fragment.hostActivity,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // When the permission is missing, only the request is made and the picker does
                    // not open in this call, so picking needs a later call once access is granted.
                    ActivityCompat.requestPermissions(
                        fragment.context as Activity,
                        arrayOf(permission),
                        100
                    )
                } else {
                    val pickVideoIntent =
                        Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                    pickVideoIntent.type = "video/*"
                    if (pickVideoIntent.resolveActivity(fragment.hostActivity.packageManager) != null) {
                        // Request code 104 keeps picked videos apart from camera recordings (103)
                        // when the result arrives.
                        fragment.startActivityForResult(pickVideoIntent, 104)
                    }
                }
            }
        }
    }
}
