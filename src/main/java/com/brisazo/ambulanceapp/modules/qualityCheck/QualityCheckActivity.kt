/*
 * Sets up the quality-check screen: it inflates the layout, gets the activity's
 * QualityCheckViewModel, gives the list a vertical LinearLayoutManager and its handlers, creates
 * an adapter with an empty item callback, and observes the view model's results through
 * ActivityObserver.
 */
package com.brisazo.ambulanceapp.modules.qualityCheck

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import app.maintenance.offroad.ActivityObserver
import app.quality.QualityAdapter
import app.quality.QualityCheckViewModel
import app.res.IdResources

class QualityCheckActivity : AppCompatActivity() {

    private lateinit var viewModel: QualityCheckViewModel
    lateinit var adapter: QualityAdapter

    // Cache for findViewById results
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        if (!viewCache.containsKey(id) || viewCache[id] == null) {
            viewCache[id] = findViewById(id)
        }
        return viewCache[id]
    }
    /**
     * This is a second name for the same cached lookup, and both share viewCache.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quality_check_activity)

        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes, so results survive rotation.
        viewModel = ViewModelProvider(this).get(QualityCheckViewModel::class.java)

        // Setup the quality check list
        (findCachedView(IdResources.recQualityCheckList) as RecyclerViewExtended)
            .layoutManager = LinearLayoutManager(this)

        (findCachedView(IdResources.recQualityCheckList) as RecyclerViewExtended)
            .setupHandlers()

        adapter = QualityAdapter { }

        // Observation is tied to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        viewModel.results.observe(this, ActivityObserver(11, this))
    }
}
