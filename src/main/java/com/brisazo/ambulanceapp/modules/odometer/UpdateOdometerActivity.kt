/*
 * Lets the user enter an end odometer reading and a remark, pushes each edit into
 * UpdateOdometerViewModel, and re-checks the reading against the previous one. The end-reading
 * watcher parses its text into setEndOdometer. The remark watcher stores the remark text and
 * recomputes maxDifferenceError from endOdometer, previousOdometer and odometerDifference. Five
 * LiveData fields of the ViewModel are observed through UpdateOdometerObserver and
 * OdometerSubmitObserver, and the registrations differ only by an integer argument. The submit
 * button goes to ActionClickListener with code 3. The ViewModel must be obtained before the label
 * and watchers are set up, because both read from it.
 */
package com.brisazo.ambulanceapp.modules.odometer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R

import app.odometer.OdometerSubmitObserver
import app.odometer.UpdateOdometerObserver
import app.odometer.UpdateOdometerViewModel

import app.obdemex.ActionClickListener

class UpdateOdometerActivity : AppCompatActivity() {
    @JvmField var viewModel: UpdateOdometerViewModel? = null

    /**
     * Does a fresh findViewById lookup on each call and caches nothing despite the name; it
     * returns null when no view in the current layout has that id.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_odometer_activity)
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // ViewModelProvider returns the same instance across configuration changes, so the
        // readings and LiveData survive rotation.
        viewModel = ViewModelProvider(this).get(UpdateOdometerViewModel::class.java)
        (findViewById<View>(R.id.txtMaxAllowedValue) as TextView).setText(
            getString(
                R.string.max_difference_allowed,
                viewModel?.odometerDifference
            )
        )
        (findViewById<View>(R.id.eTxtRemark) as TextInputEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The flag is set only while the end reading is above the previous one and within the allowed difference
                    if (p0 != null && p0!!.length > 0) {
                        // Returns without touching any state when the ViewModel has not been
                        // assigned.
                        if (viewModel == null) {
                            return
                        }
                        // The remark text is written into vehicleNumber; the emptied-field branch
                        // below writes an empty string instead.
                        viewModel!!.vehicleNumber = p0!!.toString()
                        val endOdometer: Int = viewModel!!.endOdometer
                        val previousOdometer: Int = viewModel!!.previousOdometer
                        // Example: end 120, previous 100 and difference 50 give 20 < 50, so true.
                        // End 180 gives 80, so false. An end equal to the previous reading, or -1
                        // after clearing, also gives false.
                        if (endOdometer > previousOdometer && endOdometer - previousOdometer < viewModel!!.odometerDifference) {
                            viewModel!!.maxDifferenceError.value = true
                        } else {
                            viewModel!!.maxDifferenceError.value = false
                        }
                    } else {
                        if (viewModel == null) {
                            return
                        }
                        viewModel!!.vehicleNumber = ""
                        val endOdometer: Int = viewModel!!.endOdometer
                        val previousOdometer: Int = viewModel!!.previousOdometer
                        // Same check as the non-empty branch, so clearing the remark still
                        // refreshes the flag from the current readings.
                        if (endOdometer > previousOdometer && endOdometer - previousOdometer < viewModel!!.odometerDifference) {
                            viewModel!!.maxDifferenceError.value = true
                        } else {
                            viewModel!!.maxDifferenceError.value = false
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
        (findViewById<View>(R.id.etxtEndOdometer) as EditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every edit, including clearing the field, pushes a new end reading, so the
                // ViewModel does not keep the value from before the edit.
                if (p0 != null && p0!!.length > 0) {
                    if (viewModel != null) {
                        // -1, as for a cleared end reading, is stored for text that is not a decimal
                        // integer within Int range.
                        viewModel!!.setEndOdometer(p0!!.toString().toIntOrNull() ?: -1)
                    }
                } else {
                    if (viewModel != null) {
                        viewModel!!.setEndOdometer(-1)
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        if (viewModel != null) {
            if (viewModel!!.validEndOdometer != null) {
                // Observers are registered with this activity as lifecycle owner, so they get
                // updates only while it is started and are removed when it is destroyed.
                viewModel!!.validEndOdometer!!.observe(
                    this,
                    UpdateOdometerObserver(
                        this,
                        0
                    )
                )
            }
        }
        if (viewModel != null) {
            if (viewModel!!.exceededDifference != null) {
                // OdometerSubmitObserver gets code 0 here and code 1 for submitResult below; the
                // two registrations differ only in that integer and the LiveData they watch.
                viewModel!!.exceededDifference!!.observe(
                    this,
                    OdometerSubmitObserver(
                        this,
                        0
                    )
                )
            }
        }
        if (viewModel != null) {
            if (viewModel!!.odometerLiveData != null) {
                viewModel!!.odometerLiveData.observe(
                    this,
                    UpdateOdometerObserver(
                        this,
                        1
                    )
                )
            }
        }
        if (viewModel != null) {
            if (viewModel!!.submitResult != null) {
                viewModel!!.submitResult.observe(
                    this,
                    OdometerSubmitObserver(
                        this,
                        1
                    )
                )
            }
        }
        if (viewModel != null) {
            if (viewModel!!.maxDifferenceError != null) {
                // Watches the flag that the remark watcher sets, with UpdateOdometerObserver code
                // 2.
                viewModel!!.maxDifferenceError.observe(
                    this,
                    UpdateOdometerObserver(
                        this,
                        2
                    )
                )
            }
        }
        (findViewById<View>(R.id.btnSubmit) as Button).setOnClickListener(ActionClickListener(3, this))
    }

    /**
     * Handles the up arrow by going back, then still returns the superclass result rather than
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
