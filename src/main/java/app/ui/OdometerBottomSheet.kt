/*
 * Runs the logout sheet. It clears a cache folder for the photo and wires the buttons, the radio
 * group and the end-reading field to listeners that feed LogoutBottomSheetViewModel. It observes
 * that view model's LiveData to show the previous reading, the photo, validity, the submit state
 * and the logout result. A photo from the camera or gallery returns through onActivityResult, is
 * saved as a JPEG and is handed to the view model. Once the logout result carries data, endSession
 * tears down the session and restarts the launcher in a fresh task.
 */
package app.ui

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.incident.report.UploadMediaBottomSheet
import briritro.ActionClickListener
import com.brisazo.ambulanceapp.business.location.LocationFetchingService
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import com.brisazo.ambulanceapp.modules.launcher.LauncherActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.io.FileOutputStream

/**
 * Logout from the dashboard drawer. After the user confirms, the crew enter the closing odometer
 * with its photo and a remark; the other roles log out at once. A successful logout stops the
 * location service, clears the session and restarts the launcher.
 */
class OdometerBottomSheet : BottomSheetDialogFragment() {

    lateinit var viewModel: LogoutBottomSheetViewModel
    lateinit var ctxt: FragmentActivity
    /**
     * Set in onCreateView, so onActivityResult relies on the view having been created first.
     */
    private lateinit var photoFolder: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LogoutBottomSheetViewModel::class.java)
        ctxt = activity as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.logout_odometer_bottomsheet, container, false)

        // The photo of an earlier logout attempt is not kept.
        photoFolder = File(ctxt.cacheDir, "OdometerPhoto")
        photoFolder.listFiles()?.forEach { it.delete() }
        // The folder is recreated after clearing so the JPEG can be written into it later.
        photoFolder.mkdirs()

        view.findViewById<Button>(R.id.btnYes).setOnClickListener(ActionClickListener(17, this, view))
        view.findViewById<Button>(R.id.btnNo).setOnClickListener(ButtonClickListener(this, 0))
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener(ButtonClickListener(this, 1))
        view.findViewById<Button>(R.id.btnAdd).setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            val onChoice = PermissionResultHandler(this) as (Int, Dialog) -> Unit
            UploadMediaBottomSheet("Upload Photo", onChoice)
                .show(childFragmentManager, "ReportUploadPhotoBS")
        }
        view.findViewById<ImageView>(R.id.imgReport).setOnLongClickListener(DeleteImageLongClickListener(this, 1))
        view.findViewById<RadioGroup>(R.id.rdGroupHandoverDuty)
            .setOnCheckedChangeListener(RadioCheckedListener(view, this, 1))
        view.findViewById<EditText>(R.id.etxtEndOdometer).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or non-numeric text, or a number too large for an Int, becomes -1, which
                // the view model treats as no reading; for example, 12a gives -1.
                viewModel.setOdometer(s?.toString()?.toIntOrNull() ?: -1)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        viewModel.lastOdometerVisible.observe(this, FieldObserver(view, this, 0))
        viewModel.photoPathLiveData.observe(this, FieldObserver(this, view))
        viewModel.odometerValid.observe(this, FieldObserver(view, this, 2))
        // The button is both enabled and restyled, so its look always matches submitEnabled.
        viewModel.submitEnabled.observe(this, Observer { enabled ->
            val submit = view.findViewById<Button>(R.id.btnSubmit)
            submit.isEnabled = enabled
            submit.background = ContextCompat.getDrawable(
                ctxt,
                if (enabled) R.drawable.app_general_button_gradient else R.drawable.app_general_button_disabled_gradient
            )
        })
        viewModel.vehicleLoadResult.observe(this, Observer { result ->
            // The previous reading comes as loginLogoutOdo; -1 means there is none.
            result.data?.get("loginLogoutOdo")?.let { viewModel.setLastOdometer(it.asInt()) }
        })
        viewModel.logoutResult.observe(this, Observer { result ->
            view.findViewById<ProgressBar>(R.id.progress).visibility = if (result.loading) View.VISIBLE else View.GONE
            val error = result.error
            if (error != null) {
                // A failed logout keeps the sheet open and does not call endSession; only the
                // error sheet is shown.
                ErrorBottomSheet(getString(R.string.error_title), error.message ?: "", false, false, null, null, null, null, null, null, 2040)
                    .show(childFragmentManager, "ErrorBSDialog")
            } else if (result.data != null) {
                endSession()
            }
        })
        return view
    }

    /** The same clean-up as an expired session: no location updates, no cookie, no stored login. */
    private fun endSession() {
        // Location updates are stopped first; then the stored cookie and the extra request headers
        // are cleared, so later requests carry no session.
        ctxt.startService(Intent(ctxt, LocationFetchingService::class.java).setAction("STOP"))
        ctxt.getSharedPreferences("SERVER", Context.MODE_PRIVATE).edit().putString("COOKIE", null).apply()
        RetrofitObject.extraHeaders = null
        val preferences = ctxt.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        // Both flags are reset in one edit, so they are written together.
        preferences.edit().putBoolean("isLogin", false).putBoolean("isChecklistDisplayed", false).apply()
        // Clearing the task means Back cannot return to the screens of the ended session, and
        // finishing the host removes it as well.
        startActivity(Intent(ctxt, LauncherActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        ctxt.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture or pick leaves the current photo as it was.
        if (resultCode != RESULT_OK) return
        // The file name is always the same, so a new photo replaces the previous one.
        val file = File(photoFolder, "odometer.jpg")
        val bitmap: Bitmap? = when (requestCode) {
            // Photo taken with the camera
            101 -> data?.extras?.get("data") as? Bitmap
            // Image picked from the gallery
            102 -> data?.data?.let { uri: Uri ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.decodeBitmap(ImageDecoder.createSource(ctxt.contentResolver, uri))
                } else {
                    @Suppress("DEPRECATION")
                    MediaStore.Images.Media.getBitmap(ctxt.contentResolver, uri)
                }
            }
            else -> return
        }
        if (bitmap == null) return
        // JPEG quality is 50 on the 0 to 100 scale, and use closes the stream even if compressing
        // throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it) }
        // The path is handed over only after the stream is closed, so submit cannot become enabled
        // before the file is written.
        viewModel.setPhoto(file.path)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
