/*
 * Closure form for a ComplaintAndReplacement received as the parcelable extra complaintObject. It
 * shows the complaint's numbers and date, copies every edited field into TelriRixViewModel, and
 * calls updateSubmitEnabled after each change. Two RecyclerViewExtended lists each get their own
 * ConsumableBreakdownAdapter, and the adapters' callbacks recompute the submit state too.
 * AddImagesFragment sends picked image paths back through onImagesSelected. Observers and
 * listeners receive this activity plus an int that selects their behaviour, so viewModel and both
 * adapters must be assigned before any of them is attached.
 */
package com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.repository.ClickDispatcher
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import app.telririx.ClosureClickListener
import app.telririx.ClosurePartsObserver
import app.telririx.ClosureUiObserver
import app.telririx.TelriRixViewModel
import app.telririx.ConsumableBreakdownAdapter
import app.informed.AddImagesFragment
import app.informed.SelectionCallback
import app.model.ComplaintAndReplacement
import app.odometer.attendees.ActionTouchListener
import app.res.IdResources
import app.ambulance.ui.SheetTouchListener
import app.ui.DateUtils

class TelriRixActivity : AppCompatActivity(),
    SelectionCallback {
    /**
     * Memoizes findViewById results by id; an id that resolved to null is looked up again on the
     * next call, because getOrPut treats a null value as missing.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }


    /**
     * Self-reference, assigned at the start of onCreate.
     */
    lateinit var context: TelriRixActivity
    /**
     * Stays null when the intent carries no complaintObject extra.
     */
    @JvmField var complaint: ComplaintAndReplacement? = null

    lateinit var viewModel: TelriRixViewModel
    /**
     * After onCreate this holds the breakdown-parts adapter, not the last one created.
     */
    lateinit var adapter: ConsumableBreakdownAdapter
    /**
     * Holds the material-parts adapter once onCreate has sorted the two adapters out.
     */
    lateinit var materialAdapter: ConsumableBreakdownAdapter

    /**
     * Replaces the view model's remarks with the full list of image paths each time the fragment
     * reports a selection.
     */
    override fun onImagesSelected(selectedImgsPath: ArrayList<String>) {
        viewModel.remarks = selectedImgsPath
    }

    /**
     * Index passed to the observer of completed parts.
     */
    companion object { const val DEFAULT_INDEX = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complaint_closure_activity)

        this.context = this

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        this.complaint = intent.getParcelableExtra("complaintObject")

        this.viewModel = ViewModelProvider(this)[TelriRixViewModel::class.java]
        // Falls back to an empty ComplaintAndReplacement, so partCounter is never null even
        // without an extra.
        viewModel.partCounter = complaint ?: ComplaintAndReplacement()

        val recBreakdownParts = findViewById<RecyclerViewExtended>(IdResources.recBreakdownPartSendRequired)
        recBreakdownParts.layoutManager = LinearLayoutManager(this)
        // The lambda calls updateSubmitEnabled, so whatever the adapter reports re-evaluates the
        // submit state.
        adapter = ConsumableBreakdownAdapter { viewModel.updateSubmitEnabled() }
        recBreakdownParts.setupHandlers()
        recBreakdownParts.hideLoading()
        recBreakdownParts.adapter = adapter

        val recMaterials = findViewById<RecyclerViewExtended>(IdResources.recMaterialParts)
        recMaterials.layoutManager = LinearLayoutManager(this)
        // The adapter field is reused briefly for the material list; the two lines that follow put
        // each adapter in its proper field.
        adapter = ConsumableBreakdownAdapter { viewModel.updateSubmitEnabled() }
        recMaterials.setupHandlers()
        recMaterials.hideLoading()
        recMaterials.adapter = adapter
        // Each list keeps its own adapter: materialAdapter for the material parts, adapter for the breakdown parts.
        materialAdapter = adapter
        // The cast gets back the first adapter, which is the one still attached to the breakdown
        // list.
        adapter = recBreakdownParts.adapter as ConsumableBreakdownAdapter


        val fragTransaction = supportFragmentManager.beginTransaction()
        val fragment = AddImagesFragment()
        // The fragment is found later by tag "UploadImagesFrag"; it sends picked images back
        // through onImagesSelected.
        // After a recreation the fragment is restored with the activity, so it is added only once.
        if (savedInstanceState == null)
            fragTransaction.add(R.id.frameAddImages, fragment, "UploadImagesFrag")
        // Commits in both cases; after a recreation the transaction is empty.
        fragTransaction.commit()

        // A null complaint leaves these three fields empty, because TextView shows null text as
        // blank.
        findViewById<TextView>(IdResources.txtRequestNumber).text = complaint?.breakdownId
        findViewById<TextView>(IdResources.txtAmbulanceNumber).text = complaint?.ambulanceNumber
        // The date is formatted only when it is non-null.
        findViewById<TextView>(IdResources.txtRequestDate).text=complaint?.complaintDateTime?.let {  DateUtils.formatDmy(it)   }

        findViewById<TextInputEditText>(IdResources.etxtRemark).addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or cleared text is stored as an empty string, not as null.
                if (s.isNullOrEmpty()) {
                    viewModel.remarksText = ""
                    viewModel.updateSubmitEnabled()
                } else {
                    viewModel.remarksText = s.toString()
                    viewModel.updateSubmitEnabled()
                }
            }
        })

        findViewById<TextInputEditText>(IdResources.eTxtTotalAmount).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.totalCostB = 0.0
                    viewModel.updateSubmitEnabled()
                } else {
                    // Text that is not a Double, such as "." or "-", stores 0.0, as empty text
                    // does; "12.5" stores 12.5.
                    viewModel.totalCostB = s.toString().toDoubleOrNull() ?: 0.0
                    viewModel.updateSubmitEnabled()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<TextInputEditText>(IdResources.etxtEndOdometer).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.inverterIssueId = 0
                    viewModel.updateSubmitEnabled()
                } else {
                    // The end odometer text goes into inverterIssueId; toInt() throws
                    // NumberFormatException on text that is not an Int, such as a value above
                    // 2147483647.
                    viewModel.inverterIssueId = s.toString().toInt()
                    viewModel.updateSubmitEnabled()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<TextInputEditText>(IdResources.eTxtLabourCost).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same rules as the total amount: empty gives 0.0, and any other text must parse
                // as a Double, or it gives 0.0 too.
                if (s.isNullOrEmpty()) {
                    viewModel.totalCostA = 0.0
                    viewModel.updateSubmitEnabled()
                } else {
                    viewModel.totalCostA = s.toString().toDoubleOrNull() ?: 0.0
                    viewModel.updateSubmitEnabled()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<TextInputEditText>(IdResources.eTxtNumberOfDays).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.pendingReasonId = 0
                    viewModel.updateSubmitEnabled()
                } else {
                    // The number of days is stored in pendingReasonId and parsed with toInt(),
                    // which has the same throwing rule as the odometer field.
                    viewModel.pendingReasonId = s.toString().toInt()
                    viewModel.updateSubmitEnabled()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<TextInputEditText>(IdResources.eTxtBillNumber).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.referenceText = ""
                    viewModel.updateSubmitEnabled()
                } else {
                    // Bill number text is kept as-is in referenceText.
                    viewModel.referenceText = s.toString()
                    viewModel.updateSubmitEnabled()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // All four observers are tied to this activity's lifecycle, and each int picks what it
        // updates.
        viewModel.completedParts.observe(this, ClosurePartsObserver(this, DEFAULT_INDEX))
        viewModel.breakdownParts.observe(this, ClosurePartsObserver(this, 1))
        viewModel.currentStatus.observe(this, ClosureUiObserver(this, 1))
        viewModel.pendingReasonLive.observe(this, ClosurePartsObserver(this, 2))

        // Touching the current-status field opens a handler in mode 2 rather than typing.
        findViewById<TextInputEditText>(IdResources.etxtCurrentStatus).setOnTouchListener(
            SheetTouchListener(2, this)
        )
        findViewById<TextInputEditText>(IdResources.etxtPendingReason).setOnTouchListener(
            ActionTouchListener(1, this)
        )

        // Adds material parts through ClickDispatcher with code 10.
        val addMaterialListener =ClickDispatcher(10, this)
        findViewById<Button>(IdResources.btnAddMaterialPart).setOnClickListener(addMaterialListener)

        val viewAddSparePartListener = ClosureClickListener(this, 0)
        findViewById<Button>(IdResources.btnAddSparePartUsed).setOnClickListener(viewAddSparePartListener)

        // Registered after every watcher and adapter callback is in place, so each later change is
        // reflected in the button state.
        viewModel.submitEnabled.observe(this, ClosureUiObserver(this, 2))

        val submitClickListener = ClosureClickListener(this, 1)
        findViewById<Button>(IdResources.btnSubmit).setOnClickListener(submitClickListener)

        // The submit result is observed after the submit listener is attached.
        viewModel.submitResult.observe(this, ClosureUiObserver(this, 0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is treated as back before the default handling runs.
        if (item.itemId == android.R.id.home) { onBackPressed() }
        return super.onOptionsItemSelected(item)
    }
}
