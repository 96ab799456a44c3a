/*
 * Shows the privacy document in a WebView, with a progress bar while it loads and an error text if
 * it fails, and wires the header back arrow and call icon to click handlers. onCreate inflates the
 * layout, sets the title, shows the spinner and WebView, starts the load and then installs a
 * WebViewClient. That client hides the spinner when a page finishes, swaps the WebView for the
 * error text only when the main frame fails, and allows navigation only to URLs that begin with
 * the document's address. Every view lookup goes through a per-activity id cache.
 */
package com.brisazo.ambulanceapp.modules.policy

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.res.IdResources
import app.click.ClickHandler
import app.obdemex.ActionClickListener

class PolicyActivity : LocationHandlingBaseActivity() {

    // Cache for findViewById results
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Looks up a view once and reuses it afterwards; a stored null is looked up again on the next
     * call, so an early miss is retried rather than kept. Callers cast the result to a non-null
     * widget type, so an id missing from the layout ends in a cast exception.
     */
    fun findCachedView(id: Int): View? {
        if (!viewCache.containsKey(id) || viewCache[id] == null) {
            viewCache[id] = findViewById(id)
        }
        return viewCache[id]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any findCachedView call, since lookups made before the layout is
        // set find nothing.
        setContentView(R.layout.policy_activity)
        (findCachedView(IdResources.txtActivityTitle) as TextView).text = getString(R.string.drawer_privacy)

        (findCachedView(IdResources.imgBackArrow) as ImageView).setOnClickListener(ActionClickListener(6, this))

        // The call icon opens the call dialog (ClickHandler kind 17 is this screen's).
        (findCachedView(IdResources.DIDDetailsIcon) as ImageView).setOnClickListener(ClickHandler(17, this))

        // Show progress bar
        (findCachedView(IdResources.progressPolicy) as ProgressBar).visibility = View.VISIBLE

        // Show WebView and hide error message
        (findCachedView(IdResources.webView) as WebView).visibility = View.VISIBLE
        (findCachedView(IdResources.txtError) as TextView).visibility = View.GONE

        // Load the URL
        (findCachedView(IdResources.webView) as WebView).loadUrl("http://docs.example/api/documents/privacy.html")

        // Configure WebViewClient
        (findCachedView(IdResources.webView) as WebView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                (findCachedView(IdResources.progressPolicy) as ProgressBar).visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images leave the page on screen; a null request
                // is treated as not main-frame.
                if (request?.isForMainFrame != true) return
                (findCachedView(IdResources.progressPolicy) as ProgressBar).visibility = View.GONE
                (findCachedView(IdResources.txtError) as TextView).visibility = View.VISIBLE
                (findCachedView(IdResources.webView) as WebView).visibility = View.GONE
            }

            // The match is a case-insensitive prefix test, so any URL that begins with the
            // document address, even with an extra path or query, is allowed; returning true stops
            // the WebView from loading everything else.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Only allow URLs that start with the specific address
                return if (url.startsWith("http://docs.example/api/documents/privacy.html", true)) {
                    false // Allow loading
                } else {
                    true // Block loading
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back is triggered here, but the item is still passed to super, and super's
                // result is returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
