/*
 * Wires the fuel form to FuelFillingViewModel. Text watchers push trimmed, parsed field values
 * into the view model, numbered listener and observer classes handle the pickers, buttons and
 * LiveData results, and the activity mostly relays. The view model is created first because every
 * watcher and observer below reads it. Derived values, field checks and the submit state come back
 * only through LiveData observed on this activity's lifecycle. A camera or gallery photo is copied
 * into one app-specific file whose path is handed to the view model.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.fuel.FuelFillingClickListener
import app.fuel.FuelFillingClickListener2
import app.fuel.FuelFillingDropdownTouchListener
import app.fuel.FuelFillingFieldObserver
import app.fuel.FuelFillingPickerTouchListener
import app.fuel.FuelFillingValueObserver
import app.fuel.FuelFillingViewModel
import app.informed.FuelLongClickListener
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fuel filling request of the crew: district, station, shift, odometers, litres, rate, payment
 * mode with card expiry, district managers, standard remark and a photo of the odometer. The
 * lists and the previous odometer load with the view model; submit stays disabled until every
 * field is valid.
 */
class FuelFillingActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FuelFillingViewModel
    lateinit var context: FuelFillingActivity
    @JvmField
    var activity: FuelFillingActivity? = null
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Looks an id up once and then answers from the map. getOrPut treats a stored null as absent,
     * so an id that is not in the layout is searched again on every call.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fuel_filling_activity)
        context = this
        activity = this
        // ViewModelProvider returns the same instance after a configuration change, so entered
        // values and loaded lists survive rotation.
        viewModel = ViewModelProvider(this).get(FuelFillingViewModel::class.java)

        findViewById<TextView>(R.id.txtActivityTitle).text = getString(R.string.fuel_filling)
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(FuelFillingClickListener(this, 0))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(FuelFillingClickListener2(this, 0))
        // The GPS odometer is asked for when the form opens and on each tap; submit waits for it.
        findViewById<TextInputEditText>(R.id.etxtGpsOdometer).run {
            setOnClickListener(FuelFillingClickListener2(this@FuelFillingActivity, 1))
            // performClick runs the listener that was just set, so the first request starts during
            // onCreate.
            performClick()
        }

        // Pickers: each field opens its list sheet and the handler writes the choice back.
        findViewById<TextInputEditText>(R.id.etxtDistrict).setOnTouchListener(FuelFillingPickerTouchListener(this, 2))
        findViewById<TextInputEditText>(R.id.etxtFuelStationName).setOnTouchListener(FuelFillingDropdownTouchListener(this, 0))
        findViewById<TextInputEditText>(R.id.etxtShiftType).setOnTouchListener(FuelFillingDropdownTouchListener(this, 1))
        findViewById<TextInputEditText>(R.id.eTxtPaymentMode).setOnTouchListener(FuelFillingPickerTouchListener(this, 1))
        findViewById<TextInputEditText>(R.id.eTxtCardExpiryMonth).setOnTouchListener(FuelFillingPickerTouchListener(this, 0))
        findViewById<TextInputEditText>(R.id.eTxtCardExpiryYear).setOnTouchListener(FuelFillingDropdownTouchListener(this, 4))
        findViewById<TextInputEditText>(R.id.etxtDistrictManager).setOnTouchListener(FuelFillingDropdownTouchListener(this, 2))
        findViewById<TextInputEditText>(R.id.etxtStandardRemark).setOnTouchListener(FuelFillingDropdownTouchListener(this, 3))

        // Blank or non-numeric input counts as 0: an empty field and "12a" both reach
        // onOdometerChanged as 0.
        findViewById<TextInputEditText>(R.id.etxtCurrentOdometer).addTextListener {
            viewModel.onOdometerChanged(it.toIntOrNull() ?: 0)
        }
        // Decimal litres: "12.5" gives 12.5, while a lone "." or an empty field gives 0.0.
        findViewById<TextInputEditText>(R.id.etxtFuelVolume).addTextListener {
            viewModel.onLitresChanged(it.toDoubleOrNull() ?: 0.0)
        }
        findViewById<TextInputEditText>(R.id.etxtFuelAmount).addTextListener {
            // The raw text is kept as typed next to the parsed rate, so "abc" is stored as text
            // but passes 0.0.
            viewModel.pricePerLitreText = it
            viewModel.onPricePerLitreChanged(it.toDoubleOrNull() ?: 0.0)
        }
        // These free-text fields have no derived value; each stores its text and then recomputes
        // the submit state at once.
        findViewById<TextInputEditText>(R.id.eTxtStationOtherName).addTextListener {
            viewModel.stationName = it
            viewModel.updateSubmitEnabled()
        }
        findViewById<TextInputEditText>(R.id.eTxtStationAddress).addTextListener {
            viewModel.otherFuelType = it
            viewModel.updateSubmitEnabled()
        }
        findViewById<TextInputEditText>(R.id.eTxtStationMobileNumber).addTextListener {
            viewModel.otherVendor = it
            viewModel.updateSubmitEnabled()
        }
        findViewById<TextInputEditText>(R.id.eTxtRemark).addTextListener {
            viewModel.otherRemarkText = it
            viewModel.updateSubmitEnabled()
        }
        // The request is for today's filling.
        viewModel.onDateChanged(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date()))

        // Lists and readings from the server.
        viewModel.stationsResult.observe(this, FuelFillingValueObserver(this, 3))
        viewModel.fuelTypesResult.observe(this, FuelFillingFieldObserver(this, 3))
        viewModel.paymentTypesResult.observe(this, FuelFillingValueObserver(this, 4))
        viewModel.submitResult.observe(this, FuelFillingFieldObserver(this, 4))
        viewModel.saveResult.observe(this, FuelFillingValueObserver(this, 5))
        // Values worked out from the fields, and their checks.
        viewModel.distanceLive.observe(this, FuelFillingFieldObserver(this, 1))
        viewModel.mileageLive.observe(this, FuelFillingValueObserver(this, 1))
        viewModel.totalCostLive.observe(this, FuelFillingValueObserver(this, 2))
        viewModel.litresValid.observe(this, FuelFillingFieldObserver(this, 0))
        viewModel.mileageValid.observe(this, FuelFillingFieldObserver(this, 9))
        viewModel.rateValid.observe(this, FuelFillingValueObserver(this, 8))
        viewModel.odometerValid.observe(this, FuelFillingValueObserver(this, 6))
        viewModel.odometerIncreased.observe(this, FuelFillingValueObserver(this, 7))
        viewModel.expiryValid.observe(this, FuelFillingFieldObserver(this, 6))
        viewModel.otherFuelSelected.observe(this, FuelFillingFieldObserver(this, 10))
        viewModel.vehicleNumberLive.observe(this, FuelFillingValueObserver(this, 0))
        viewModel.submitEnabled.observe(this, FuelFillingFieldObserver(this, 7))
        viewModel.uploadResult.observe(this, FuelFillingFieldObserver(this, 5))

        // The odometer photo: tap to take or pick one, long press on it to remove it.
        findViewById<TextView>(R.id.txtAddImages).setOnClickListener(FuelFillingClickListener(this, 1))
        findViewById<ImageView>(R.id.imgReportOdometer).setOnLongClickListener(FuelLongClickListener(2, this))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(FuelFillingClickListener(this, 2))
    }

    /**
     * 101 is the camera's thumbnail, 102 a picture from the gallery; either is kept in one file
     * whose path becomes the odometer photo.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty result leaves the current photo as it is.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // One fixed file in the app's own pictures folder; each new photo overwrites the last one.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "fuel_odometer.jpg")
        when (requestCode) {
            101 -> {
                // Only the thumbnail bitmap in the "data" extra is used, and a missing or
                // non-bitmap extra ends here. The bitmap is written as JPEG at quality 90.
                val bitmap = data.extras?.get("data") as? Bitmap ?: return
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            102 -> {
                val uri = data.data ?: return
                // openInputStream may return null, and ?: return then skips the update. use closes
                // both streams even if copying throws.
                contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                } ?: return
            }
            else -> return
        }
        // Reached only after one of the two branches has written the file.
        viewModel.setInvoiceNumber(file.path)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fires on every change, setText included. Callers always get a non-null, trimmed string: "
     * 12 " arrives as "12", and a null sequence arrives as an empty string.
     */
    private fun TextInputEditText.addTextListener(onChanged: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onChanged(s?.toString()?.trim() ?: "")
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
