/*
 * Lets the user find and pick a hospital for the current incident from a list held in
 * HospitalListViewModel. onCreate gets the ViewModel, wires the search box, filter toggles and
 * buttons to listener objects, observes five LiveData streams, and starts
 * SelectedHospitalFetchTask with the stored incident id. Searching rebuilds the adapter through
 * setupHospitalAdapter and fills it from viewModel.hospitalList, either whole or narrowed by name.
 * The three select*Filter methods set viewModel.hospitalType, refetch only while viewModel.loading
 * is true, and restyle the All, Government and Private toggles so that only the chosen one is
 * highlighted.
 */
package com.brisazo.ambulanceapp.modules.incident.hospitalList

import api2.ApiResult
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Locale
import kotlinx.coroutines.launch
import app.domain.RequestParams
import app.model.HospitalDetails
import app.model.HospitalSelectedModel
import app.res.IdResources
import hospital.HospitalActionClickListener
import hospital.HospitalAdapter
import hospital.HospitalListCallback
import hospital.HospitalListClickListener
import hospital.HospitalListObserver
import hospital.HospitalListViewModel
import hospital.SelectedHospitalFetchTask

class HospitalListActivity : LocationHandlingBaseActivity() {

    /**
     * Assigned in onCreate right after setContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HospitalListViewModel
    /**
     * Exposed as a plain JVM field. It stays null until setupHospitalAdapter first runs, and the
     * text-change handler skips its work while it is null.
     */
    @JvmField
    var hospitalAdapter: HospitalAdapter? = null

    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id: Int): View? {
        // Views that are found are stored per id. A missing id returns null through the non-local
        // return and is not cached, so it is searched again on the next call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    /**
     * Detaches the current adapter and sets loading to whether a hospital is already selected. It
     * then builds a new HospitalAdapter around that selection, whose callback sets loading to true
     * only when passed true (null or false give false). The new adapter is not attached here;
     * callers fill it with setHospitals and then assign it to recHospitals.
     */
    fun setupHospitalAdapter() {
        (this.findCachedView(IdResources.recHospitals) as RecyclerViewExtended).adapter =
            null
        viewModel.setLoading(viewModel.selectedHospital != null)
        hospitalAdapter =
            HospitalAdapter(viewModel.selectedHospital) {
                viewModel.setLoading(it == true)
            }

        (this.findCachedView(IdResources.recHospitals) as RecyclerViewExtended).setupHandlers()
    }

    /**
     * The list is fetched again only if viewModel.loading is true at call time. The styling
     * changes either way: All gets the selected background and white text, and the other two get
     * the green-border background and textColor.
     */
    fun selectAllFilter() {
        viewModel.hospitalType = HospitalSelectedModel.HospitalType.all
        if (viewModel.loading) {
            viewModel.getHospitalList()
        }
        (this.findCachedView(IdResources.lytGovernment) as LinearLayout).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.rounded_rectangle_button_with_green_border
            )
        (this.findCachedView(IdResources.txtGovernment) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColor
            )
        )
        (this.findCachedView(IdResources.lytPrivate) as LinearLayout).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.rounded_rectangle_button_with_green_border
            )
        (this.findCachedView(IdResources.txtPrivate) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColor
            )
        )
        (this.findCachedView(IdResources.lytAll) as LinearLayout).background = ContextCompat.getDrawable(
            this,
            R.drawable.rounded_rectangle_with_bg_selected_yes
        )
        (this.findCachedView(IdResources.txtAll) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
    }

    /**
     * Same steps as selectAllFilter for govt, with Government highlighted and All and Private
     * plain.
     */
    fun selectGovernmentFilter() {
        viewModel.hospitalType = HospitalSelectedModel.HospitalType.govt
        if (viewModel.loading) {
            viewModel.getHospitalList()
        }
        (this.findCachedView(IdResources.lytGovernment) as LinearLayout).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.rounded_rectangle_with_bg_selected_yes
            )
        (this.findCachedView(IdResources.txtGovernment) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        (this.findCachedView(IdResources.lytPrivate) as LinearLayout).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.rounded_rectangle_button_with_green_border
            )
        (this.findCachedView(IdResources.txtPrivate) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColor
            )
        )
        (this.findCachedView(IdResources.lytAll) as LinearLayout).background = ContextCompat.getDrawable(
            this,
            R.drawable.rounded_rectangle_button_with_green_border
        )
        (this.findCachedView(IdResources.txtAll) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColor
            )
        )
    }

    /**
     * Same steps for pvt, with Private highlighted and the other two plain.
     */
    fun selectPrivateFilter() {
        viewModel.hospitalType = HospitalSelectedModel.HospitalType.pvt
        if (viewModel.loading) {
            viewModel.getHospitalList()
        }
        (this.findCachedView(IdResources.lytPrivate) as LinearLayout).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.rounded_rectangle_with_bg_selected_yes
            )
        (this.findCachedView(IdResources.txtPrivate) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        (this.findCachedView(IdResources.lytGovernment) as LinearLayout).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.rounded_rectangle_button_with_green_border
            )
        (this.findCachedView(IdResources.txtGovernment) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColor
            )
        )
        (this.findCachedView(IdResources.lytAll) as LinearLayout).background = ContextCompat.getDrawable(
            this,
            R.drawable.rounded_rectangle_button_with_green_border
        )
        (this.findCachedView(IdResources.txtAll) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColor
            )
        )
    }

    companion object {
        const val DEFAULT_CODE = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hospital_list_activity)
        // ViewModelProvider keyed on this activity returns the same ViewModel across configuration
        // changes, so the list, filter and selection survive while the views are rebuilt.
        viewModel = ViewModelProvider(this).get(HospitalListViewModel::class.java)

        (this.findCachedView(IdResources.btnSelect) as Button).background = ContextCompat.getDrawable(
            this, R.drawable.app_general_button_disabled_gradient
        )
        (this.findCachedView(IdResources.selectDistrict) as Button).background = ContextCompat.getDrawable(
            this,
            R.drawable.app_general_button_disabled_gradient
        )


        (this.findCachedView(IdResources.txtActivityTitle) as TextView).text =
            this.getString(R.string.activity_title_select_hospital)

        (this.findCachedView(IdResources.imgBackArrow) as ImageView).setOnClickListener(HospitalListClickListener(this,0))
        (this.findCachedView(IdResources.searchView) as SearchView).setIconifiedByDefault(true)
        (this.findCachedView(IdResources.searchView) as SearchView).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // A submit acts only on an empty query, putting the full list into a fresh adapter.
            // Returning false leaves the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (TextUtils.isEmpty(query)) {
                    setupHospitalAdapter()
                    this@HospitalListActivity.hospitalAdapter?.setHospitals(viewModel.hospitalList)
                    (this@HospitalListActivity.findCachedView(IdResources.recHospitals) as RecyclerViewExtended).adapter =
                        this@HospitalListActivity.hospitalAdapter
                }
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                if (TextUtils.isEmpty(query)) {
                    // Skipped until an adapter exists, so clearing the box before
                    // setupHospitalAdapter has ever run changes nothing.
                    if (hospitalAdapter != null) {
                        setupHospitalAdapter()
                        hospitalAdapter?.setHospitals(viewModel.hospitalList)
                        (this@HospitalListActivity.findCachedView(IdResources.recHospitals) as RecyclerViewExtended).adapter =
                            this@HospitalListActivity.hospitalAdapter
                    }
                } else {
                    if (hospitalAdapter != null) {
                        // Case-insensitive substring match on hospitalName, with both sides
                        // lowercased in the default locale. For example, the query "City" keeps
                        // "Central City Hospital" and drops "General Hospital". When nothing
                        // matches, the adapter is still rebuilt and shows an empty list.
                        val newList = mutableListOf<HospitalDetails>()
                        for (hospital in viewModel.hospitalList) {
                            if (hospital.hospitalName.lowercase(Locale.getDefault())
                                    .contains(query.lowercase(Locale.getDefault()))
                            ) {
                                newList.add(hospital)
                            }
                        }
                        if (newList.isNullOrEmpty()) {
                            setupHospitalAdapter()
                            hospitalAdapter?.setHospitals(newList)
                        } else {
                            setupHospitalAdapter()
                            hospitalAdapter?.setHospitals(newList)
                        }
                        (this@HospitalListActivity.findCachedView(IdResources.recHospitals) as RecyclerViewExtended).adapter =
                            this@HospitalListActivity.hospitalAdapter
                    }
                }
                return false
            }
        })

        (this.findCachedView(IdResources.searchView) as SearchView).setOnCloseListener(HospitalListCallback(this,0))
        (this.findCachedView(IdResources.recHospitals) as RecyclerViewExtended).setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        val sharedPref = getSharedPreferences("generalPref", MODE_PRIVATE)

        (this.findCachedView(IdResources.txtSkip) as TextView).visibility =
            when (sharedPref.getBoolean("isGovAmbulance", true)) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        // Each stream gets its own observer object, told apart by the index. Observing with this
        // activity as LifecycleOwner delivers values only while it is at least started, and
        // removes the observers when it is destroyed.
        viewModel.hospitalListLiveData.observe(this,HospitalListObserver(this,0))
        viewModel.hospitalLiveData.observe(this,HospitalListCallback(this,1))
        viewModel.selectedHospitalLiveData.observe(this,HospitalListObserver(this,1))
        viewModel.errorLiveData.observe(this,HospitalListCallback(this,2))
        viewModel.loadingLiveData.observe(this,HospitalListObserver(this,2))


        (this.findCachedView(IdResources.txtSkip) as TextView).setOnClickListener(HospitalActionClickListener(this,2))
        (this.findCachedView(IdResources.selectDistrict) as Button).setOnClickListener(HospitalListClickListener(this,3))
        (this.findCachedView(IdResources.btnSelect) as Button).setOnClickListener(HospitalActionClickListener(this,3))
        (this.findCachedView(IdResources.lytGovernment) as LinearLayout).setOnClickListener(HospitalActionClickListener(this,0))
        (this.findCachedView(IdResources.lytPrivate) as LinearLayout).setOnClickListener(HospitalListClickListener(this,1))
        (this.findCachedView(IdResources.lytAll) as LinearLayout).setOnClickListener(HospitalActionClickListener(this,1))
        // incidentId is read from the same generalPref file through the Application context, and
        // is "-1" when none is stored.
        val mParams = RequestParams()

        mParams.put("incidentId", viewModel.getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getString("incidentId", "-1"))


        // A loading result is posted before the fetch starts. postValue hands it to the main
        // thread, so hospitalLiveData's observer receives it after onCreate returns.
        viewModel.hospitalLiveData.postValue(ApiResult(loading = true))
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared but not
        // when the activity is only recreated. Every onCreate launches a new one.
        viewModel.viewModelScope.launch { SelectedHospitalFetchTask(viewModel, mParams).load() }

        (this.findCachedView(IdResources.DIDDetailsIcon) as ImageView)
            .setOnClickListener(HospitalListClickListener(this,2))
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // Returning true makes the inflated search menu appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The home item calls onBackPressed and then still falls through to super, whose result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

}
