/*
 * Shows the error layout and hands submit-button clicks to ClickDispatcher with code 0; pressing
 * back closes the screen.
 */
package com.brisazo.ambulanceapp.modules

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.brisazo.newmhemsapp.R
import app.repository.ClickDispatcher
import app.res.IdResources

class ErrorActivity : AppCompatActivity() {

    companion object{
        const val defaultCode = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this@ErrorActivity.finish()
    }

    private val viewCache = mutableMapOf<Int,View>()

    fun findCachedView(id: Int): View? {
        // The non-local return skips storing a missing view, so later calls look it up again,
        // while found views are reused without another findViewById.
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the lookup below; otherwise it returns null and the cast
        // to Button throws.
        setContentView(R.layout.error_activity)
        (findCachedView (IdResources.btnErrorSubmit) as Button).setOnClickListener(ClickDispatcher(0, this))
    }
}
