/*
 * Fills the About screen: it sets and justifies the body text and the title. It shows the reach-us
 * row and each social icon only when the matching link string is non-empty. It attaches
 * AboutUsLinkClickListener or AboutUsNavClickListener instances with index codes to the icons and
 * the back arrow. The toolbar home item is routed to back navigation.
 */
package com.brisazo.ambulanceapp.modules.aboutUs

import app.aboutus.AboutUsLinkClickListener
import app.aboutus.AboutUsNavClickListener
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brisazo.newmhemsapp.R
import android.graphics.text.LineBreaker
import app.res.IdResources

class AboutUsActivity : AppCompatActivity() {
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity : AboutUsActivity
    companion object{
        const val defaultCode = 0
    }

    /**
     * Stores only views that are found, so a missing id is looked up again on each call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every lookup below depends on this layout; an id absent from it makes the following cast
        // throw.
        setContentView(R.layout.about_us_activity)
        activity = this
        (findCachedView(IdResources.txtAboutUs) as TextView).text =
            getString(R.string.about_us_body1)
        // LineBreaker and its constant exist only from Android Q, so older versions keep the
        // default text alignment.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            (findCachedView(IdResources.txtAboutUs) as TextView).justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
        }

        (findCachedView(IdResources.lytReachUs) as LinearLayout).visibility =
            if ("https://twitter.com/ExampleHealth/".isNotEmpty() && "https://www.facebook.com/ExampleHealth/".isNotEmpty() && "https://www.youtube.com/watch?v=exampleVideo".isNotEmpty()) View.VISIBLE else View.GONE
        (findCachedView(IdResources.imgTwitter) as ImageView).visibility =
            if ("https://twitter.com/ExampleHealth/".isNotEmpty()) View.VISIBLE else View.GONE
        (findCachedView(IdResources.imgFacebook) as ImageView).visibility =
            if ("https://www.facebook.com/ExampleHealth/".isNotEmpty()) View.VISIBLE else View.GONE
        (findCachedView(IdResources.imgTwitter) as ImageView).setOnClickListener(AboutUsLinkClickListener(this,0))
        (findCachedView(IdResources.txtActivityTitle) as TextView).text =
            getString(R.string.activity_title_about_us)
        (findCachedView(IdResources.imgBackArrow) as ImageView).setOnClickListener(
            AboutUsNavClickListener(this,0)
        )
        (findCachedView(IdResources.DIDDetailsIcon) as ImageView).setOnClickListener(
            AboutUsLinkClickListener(this,1)
        )
        (findCachedView(IdResources.imgFacebook) as ImageView).setOnClickListener(
            AboutUsNavClickListener(this,1)
        )
        (findCachedView (IdResources.imgYouTube) as ImageView).setOnClickListener(AboutUsLinkClickListener(this,2))

    }


    /**
     * Only the Up button is handled here; any other item goes straight to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // After going back it still returns the superclass result rather than true.
                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
