/*
 * Reacts to the photo-source choice by dismissing the dialog, then starting the camera or an image
 * picker. Both are started from the fragment, so their results come back to the fragment under the
 * codes passed here. The storage permission request is made on the host activity instead.
 */
package app.informed

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Receives the option picked in the photo-source sheet of [AddImagesFragment]: 1 opens the camera
 * (request 101), 2 the gallery (request 102, after asking for read access with request 100), any
 * other value only dismisses the sheet.
 */
class ImagePickerDialogHandler(private val fragment: AddImagesFragment) : (Int, Dialog?) -> Unit {
    override fun invoke(option: Int, dialog: Dialog?) {
        // The dialog is dismissed first for every option, unknown ones included; a null dialog is
        // skipped.
        dialog?.dismiss()
        // The host activity gives the package manager for resolving intents and the context for
        // the permission check.
        val activity = fragment.hostActivity
        when (option) {
            1 -> {
                val photoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // With no camera app installed, nothing is started.
                if (photoIntent.resolveActivity(activity.packageManager) != null) {
                    fragment.startActivityForResult(photoIntent, 101)
                }
            }
            2 -> {
                // Without the permission, this call only asks for it and returns; the picker does
                // not open on this tap.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // onRequestPermissionsResult opens the picker once access is granted.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        100
                    )
                } else {
                    val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
                    if (photoPickerIntent.resolveActivity(activity.packageManager) != null) {
                        fragment.startActivityForResult(photoPickerIntent, 102)
                    }
                }
            }
        }
    }
}
