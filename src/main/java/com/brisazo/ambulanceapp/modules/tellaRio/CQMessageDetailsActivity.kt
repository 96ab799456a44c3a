/*
 * Reads a TellaRioModel from the "cqMessage" extra and builds the whole screen from it in
 * onCreate. It shows the text, inflates one Glide-loaded image per link, and sets up a video icon
 * that hands the URL on to VideoViewActivity.
 */
package com.brisazo.ambulanceapp.modules.tellaRio

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model.TellaRioModel
import app.repository.ClickDispatcher
import com.brisazo.newmhemsapp.R
import com.bumptech.glide.Glide

/** One CQ message: its text, its images and, when it has one, its video. */
class CQMessageDetailsActivity : AppCompatActivity() {
    lateinit var ctxt: CQMessageDetailsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cq_message_details_activity)
        ctxt = this

        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(ClickDispatcher(16, this))

        // Without the extra, the screen still opens with a default-constructed model instead of
        // failing.
        val message = intent.getParcelableExtra<TellaRioModel>("cqMessage") ?: TellaRioModel()
        findViewById<TextView>(R.id.txtTellaRio).text = message.message

        val images = findViewById<LinearLayout>(R.id.lytImages)
        for (url in message.imgLink) {
            // The image is inflated without attaching, so its layout params come from lytImages;
            // addView then adds each image once, in link order.
            val image = layoutInflater.inflate(R.layout.cq_message_image, images, false) as ImageView
            Glide.with(this).load(url).placeholder(R.drawable.default_image).into(image)
            images.addView(image)
        }

        val video = findViewById<ImageView>(R.id.imgTellaRio)
        // A null or empty URL hides the video icon. Otherwise a tap passes the URL under the
        // "videoUrl" key that VideoViewActivity reads.
        if (message.videoUrl.isNullOrEmpty()) {
            video.visibility = View.GONE
        } else {
            video.setOnClickListener {
                startActivity(Intent(this, VideoViewActivity::class.java).putExtra("videoUrl", message.videoUrl))
            }
        }
    }
}
