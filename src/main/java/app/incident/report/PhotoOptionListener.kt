/*
 * Handles the choice made in a photo-source dialog. The dialog is dismissed first; then value 1
 * starts the camera, value 2 starts the image picker, and any other value only dismisses it. Both
 * paths launch activities on the ReportFragment given at construction, so results come back to its
 * onActivityResult under request code 101 (camera) or 102 (gallery). The storage permission
 * request uses code 100, which is the code ReportFragment.onRequestPermissionsResult checks for.
 */
package app.incident.report

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PhotoOptionListener(private val fragment: ReportFragment) : (Int, Dialog?) -> Unit {

    override fun invoke(value: Int, dialog: Dialog?) {
        dialog?.dismiss()
        when (value) {
            1 -> {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                //protect crashing if no camera found
                if (cameraIntent.resolveActivity(fragment.hostActivity.packageManager) != null) {
                    //check if permission is granted
                    if (ContextCompat.checkSelfPermission(fragment.hostActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED) {
                        //proceed with task
                        fragment.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 101)
                        // This return is what skips the settings dialog once the camera has been
                        // launched.
                        return
                    }
                }
                //Show settings change dialog if no camera is found or permission is denied
                val builder = AlertDialog.Builder(fragment.hostActivity)
                        .setMessage("It seems you've disabled camera and storage permissions. Please switch them on.")
                builder.setPositiveButton("GO TO SETTINGS", SettingsDialogClickListener(fragment)).setCancelable(false).show()
            }
            2 -> {
                //check if permission is granted
                if (ContextCompat.checkSelfPermission(fragment.hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //request permission
                    ActivityCompat.requestPermissions(fragment.context as Activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                } else {
                    val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                    galleryIntent.type = "image/*"
                    // If no app can handle ACTION_GET_CONTENT for images, nothing happens and no
                    // feedback is shown.
                    if (galleryIntent.resolveActivity(fragment.hostActivity.packageManager) != null) {
                        //Open gallery
                        fragment.startActivityForResult(galleryIntent, 102)
                    }
                }
            }
        }
    }
}
