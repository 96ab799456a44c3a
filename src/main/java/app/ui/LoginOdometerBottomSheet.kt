/*
 * Runs the start-of-shift odometer sheet. By the fragment lifecycle, onAttach stores the
 * DashboardCallbacks, onCreate gets the LoginViewModel and the host activity, and onCreateView
 * wires the views to that model. Typed readings go to setOdometer. A captured or picked photo is
 * written into a cache folder and its path is passed to setVehicleNumber. Observers on the model's
 * LiveData update the views and the submit button. Shared listener and observer classes receive
 * this sheet and a numeric code.
 */
package app.ui

import android.app.Activity.RESULT_OK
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
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.click.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisazo.newmhemsapp.R
import app.dashboard.DashboardCallbacks
import app.obdemex.ActionClickListener
import app.res.IdResources
import java.io.File
import java.io.FileOutputStream

/**
 * Collects an odometer reading and one photo before submit. The host activity must implement
 * DashboardCallbacks.
 */
class LoginOdometerBottomSheet : BottomSheetDialogFragment() {


    private lateinit var photoFolder: File
    lateinit var viewModel: LoginViewModel
    lateinit var ctxt: FragmentActivity
    lateinit var callback: DashboardCallbacks
    private val cache = mutableMapOf<Any, Any?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.login_odometer_bottomsheet, container, false)

        // Submit starts with the disabled look until the submitEnabled observer reacts.
        view.findViewById<Button>(IdResources.btnSubmit).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_disabled_gradient)


        // These calls block closing by outside tap or back, so the user cannot leave the sheet
        // that way.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        DateUtils.markRequiredView(view.findViewById<TextView>(IdResources.txtCurrentOdometer))
        DateUtils.markRequiredView(view.findViewById<TextView>(IdResources.txtAddImages))
        DateUtils.markRequiredView(view.findViewById<TextView>(IdResources.txtHandoverDutyLogin))

        // Start every session with an empty photo folder
        photoFolder = File(ctxt.cacheDir, "OdometerPhoto")
        // Files are deleted first because File.delete removes a directory only when it is empty;
        // mkdirs below recreates the folder.
        if (photoFolder.exists()) {
            if (photoFolder.isDirectory) {

                photoFolder.listFiles()?.forEach {
                    it.delete()
                }

            }
            photoFolder.delete()

        }

        photoFolder.mkdirs()

        view.findViewById<Button>(IdResources.btnAdd).setOnClickListener(ActionClickListener(12, this))


        view.findViewById<ImageView>(IdResources.imgReportOdometer)
            .setOnLongClickListener(DeleteImageLongClickListener(this, 0))


        view.findViewById<EditText>(IdResources.etxtEndOdometer).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // An empty field maps to -1 for the model. toInt throws NumberFormatException for
                // text that is not an Int, such as 3000000000, which is above Int.MAX_VALUE.
                if (s != null && s.isNotEmpty())
                    viewModel.setOdometer(s.toString().toInt())
                else
                    viewModel.setOdometer(-1)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        // Observers use the fragment, not viewLifecycleOwner, as owner, so they stay registered
        // until the fragment itself is destroyed.
        viewModel.vehicleNumberLive.observe(this, ReportObserver(this, view))
        viewModel.submitEnabled.observe(this, ButtonObserver(view, this, 0))


        view.findViewById<RadioGroup>(IdResources.rdGroupHandoverDuty)
            .setOnCheckedChangeListener(RadioCheckedListener(view, this, 0))

        view.findViewById<Button>(IdResources.btnSubmit)
            .setOnClickListener(ClickHandler(22, this))



        viewModel.odometerValid.observe(this, ReportObserver(view, this, 1))


        // logoutResult gets odometer details from getOdometerDetails and loginResult gets the
        // submit response from SendOdometerReadingCoroutine; both feed ButtonObserver with
        // different codes.
        viewModel.logoutResult.observe(this, ButtonObserver(view, this, 1))

        viewModel.odometerError.observe(this, ReportObserver(view, this, 2))

        viewModel.loginResult.observe(this, ButtonObserver(view, this, 2))

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel =
            ViewModelProvider(this).get(LoginViewModel::class.java)
        ctxt = activity as FragmentActivity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Unknown request codes return early, and a result other than RESULT_OK leaves the model
        // untouched.
        var file: File? = null
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Photo taken with the camera
                101 -> {

                    val photo = data?.extras?.get("data")

                    if (photo != null) {
                        val imageBitmap = data?.extras?.get("data") as Bitmap
                        // Both branches write to the same file as JPEG at quality 50, although it
                        // is named .png. A new photo overwrites the previous one, so only one path
                        // is kept.
                        imageBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            50,
                            FileOutputStream(File(photoFolder, ".png"))
                        )
                    }
                    // The path is built whether or not a bitmap was written, so it may point at an
                    // earlier photo or at no file.
                    file = File(photoFolder, ".png")

                }

                // Image picked from the gallery
                102 -> {


                    if (data != null && data.data != null) {


                        // ImageDecoder exists from API 28 (P); older releases use MediaStore's
                        // getBitmap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val source = ImageDecoder.createSource(
                                ctxt.contentResolver,
                                data.data ?: Uri.EMPTY
                            )
                            val bitmap = ImageDecoder.decodeBitmap(source)
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                50,
                                FileOutputStream(File(photoFolder, ".png"))
                            )
                        } else {
                            val bitmap =
                                MediaStore.Images.Media.getBitmap(ctxt.contentResolver, data?.data)
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                50,
                                FileOutputStream(File(photoFolder, ".png"))
                            )
                        }

                    }


                    file = File(photoFolder, ".png")

                }

                else -> return
            }

            // Both handled branches set file, so the empty-string fallback is not reached from
            // them.
            val filePath = file?.path

            viewModel.setVehicleNumber(filePath ?: "")

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws ClassCastException unless the host activity implements DashboardCallbacks.
        callback = activity as DashboardCallbacks
    }


    companion object {

        const val INITIAL_STATE = 0

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the per-view cache when the view is torn down; the model and the photo folder are
        // kept.
        cache.clear()
    }

}
