/*
 * Shows the CQ messages in a RecyclerViewExtended. The list is put in its loading state, the view
 * model's messages LiveData is observed and then the fetch starts, so the first result reaches an
 * observer that is already registered. Later reloads reuse the same view model and observer.
 */
package com.brisazo.ambulanceapp.modules.tellaRio

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.observers2.ScreenStateObserver
import app.repository.ClickDispatcher
import app.tellario.TellaRioAdapter
import app.tellario.TellaRioViewModel
import briritro.ScreenClickListener
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

/** The CQ messages, from the drawer or from a CQ push message. */
class CQMessageListActivity : AppCompatActivity() {
    companion object {
        const val CODE = 0
    }

    lateinit var ctxt: CQMessageListActivity

    /** The same screen, under the name the call-desk click reads. */
    lateinit var activity: CQMessageListActivity
    lateinit var cqMessageAdapter: TellaRioAdapter
    lateinit var viewModel: TellaRioViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cq_message_list_activity)
        ctxt = this
        activity = this
        viewModel = ViewModelProvider(this).get(TellaRioViewModel::class.java)

        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(ClickDispatcher(17, this))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(ScreenClickListener(14, this))

        cqMessageAdapter = TellaRioAdapter()
        val list = findViewById<RecyclerViewExtended>(R.id.recTellaRio)
        list.layoutManager = LinearLayoutManager(this)
        list.setupHandlers()
        list.showLoading()

        // The observer is registered before fetchMessages, and LiveData also delivers its latest
        // value on start, so a quick reply is not lost.
        viewModel.messages.observe(this, ScreenStateObserver(13, this))
        viewModel.fetchMessages()
    }

    /** A new CQ push message opens this screen again: the list reloads. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.fetchMessages()
    }
}
