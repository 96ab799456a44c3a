/*
 * Collects an oxygen filling entry. onCreate wires each text field to an OxygenViewModel property,
 * several fields to dropdown or picker touch listeners, and six LiveData streams to observers,
 * then attaches the submit handler. Typed values flow into the view model on every text change.
 * Most watchers then call updateSubmitState, and submitEnabled reports the recomputed result back
 * through its observer. The view model is the shared state behind all of this, so it is obtained
 * before any listener or observer is attached.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen

import android.view.View
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.click.ClickHandler
import app.oxygen.OxygenDropdownTouchListener
import app.oxygen.OxygenFillingFieldObserver
import app.oxygen.OxygenFillingResponseObserver
import app.oxygen.OxygenPickerTouchListener
import app.oxygen.OxygenViewModel
import app.res.IdResources
import app.obdemex.ActionClickListener
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R

class OxygenFillingActivity : AppCompatActivity() {
    /**
     * Backs findCachedView and keeps its entries for as long as this activity instance lives.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut treats a stored null as missing, so an id with no matching view is searched again
     * on every call.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var activity: OxygenFillingActivity? = null
    lateinit var viewModel: OxygenViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.equipment_oxygen_filling_activity)
        // Set only here, so the field stays null until onCreate runs.
        activity = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this).get(OxygenViewModel::class.java)

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(ActionClickListener(5, this))

        // Dropdown and picker listeners are numbered separately. In this method dropdowns take 0
        // to 3 and pickers take 0 to 2, so the same number appears with both types.
        findViewById<TextInputEditText>(IdResources.eTxtCardExpiryYear).setOnTouchListener(
            OxygenDropdownTouchListener(
                this,
                0
            )
        )
        findViewById<TextInputEditText>(IdResources.eTxtCardExpiryMonth).setOnTouchListener(
            OxygenPickerTouchListener(
                this,
                0
            )
        )
        // In each watcher below, only onTextChanged does any work; the before and after callbacks
        // are empty.
        findViewById<TextInputEditText>(IdResources.etxtOxygenAmount).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.setQuantity(0.0)
                } else {
                    if (s.toString() != ".") {
                        // Unlike the other watchers, this one does not call updateSubmitState
                        // itself.
                        viewModel.setQuantity(s.toString().toDouble())
                    } else {
                        viewModel.setQuantity(0.0)
                    }
                }
            }
        })
        findViewById<TextInputEditText>(IdResources.eTxtOxygenQuantity).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field resets pendingCount to 0; any non-empty text is parsed with
                // toInt.
                if (s.isNullOrEmpty()) {
                    viewModel.pendingCount = 0
                    viewModel.updateSubmitState()
                } else {
                    viewModel.pendingCount = s.toString().toInt()
                    viewModel.updateSubmitState()
                }
            }
        })
        findViewById<TextInputEditText>(IdResources.etxtCurrentOdometer).addTextChangedListener(
            object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // An empty field counts as 0. formValidState is true only when the reading is
                    // strictly above limitText: 1500 against "1200" gives true, while 1200 against
                    // "1200" gives false.
                    if (s.isNullOrEmpty()) {
                        viewModel.limit = 0
                        // postValue hands the value to the main thread later. Observers of
                        // formValidState therefore see it only after updateSubmitState below has
                        // already run.
                        viewModel.formValidState.postValue(viewModel.limit > viewModel.limitText.toInt())
                        viewModel.updateSubmitState()
                    } else {
                        viewModel.limit = s.toString().toInt()
                        viewModel.formValidState.postValue(viewModel.limit > viewModel.limitText.toInt())
                        viewModel.updateSubmitState()
                    }
                }
            })
        findViewById<TextInputEditText>(IdResources.eTxtRemark).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A cleared remark is stored as "" rather than null, so otherRemarkText always
                // holds a string.
                if (s.isNullOrEmpty()) {
                    viewModel.otherRemarkText = ""
                    viewModel.updateSubmitState()
                } else {
                    viewModel.otherRemarkText = s.toString()
                    viewModel.updateSubmitState()
                }
            }
        })
        findViewById<TextInputEditText>(IdResources.eTxtPaymentModeOther).addTextChangedListener(
            object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Follows the same pattern as the remark field, but writes to
                    // otherRemarkDetail.
                    if (s.isNullOrEmpty()) {
                        viewModel.otherRemarkDetail = ""
                        viewModel.updateSubmitState()
                    } else {
                        viewModel.otherRemarkDetail = s.toString()
                        viewModel.updateSubmitState()
                    }
                }
            })
        findViewById<TextInputEditText>(IdResources.etxtCylinder).setOnTouchListener(
            OxygenDropdownTouchListener(
                this,
                1
            )
        )
        findViewById<TextInputEditText>(IdResources.eTxtOxygenStation).setOnTouchListener(
            OxygenPickerTouchListener(
                this,
                1
            )
        )
        findViewById<TextInputEditText>(IdResources.eTxtPaymentMode).setOnTouchListener(
            OxygenDropdownTouchListener(
                this,
                2
            )
        )
        findViewById<TextInputEditText>(IdResources.etxtDistrictManager).setOnTouchListener(
            OxygenPickerTouchListener(
                this,
                2
            )
        )
        findViewById<TextInputEditText>(IdResources.etxtStandardRemark).setOnTouchListener(
            OxygenDropdownTouchListener(
                this,
                3
            )
        )
        // Response and field observers are numbered separately, 0 to 2 each, with one new instance
        // per stream.
        viewModel.remarkListState.observe(this, OxygenFillingResponseObserver(this, 2))
        viewModel.vehicleInfoState.observe(this, OxygenFillingFieldObserver(this, 2))
        viewModel.vehicleFetchState.observe(this, OxygenFillingResponseObserver(this, 0))
        viewModel.dateValid.observe(this, OxygenFillingFieldObserver(this, 0))
        viewModel.formValidState.observe(this, OxygenFillingResponseObserver(this, 1))
        viewModel.submitEnabled.observe(this, OxygenFillingFieldObserver(this, 1))
        // Registered last, once every input listener and observer is in place.
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(ClickHandler(15, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
