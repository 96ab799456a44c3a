/*
 * Sets up a VideoView with a MediaController anchored to it and starts playback straight away in
 * onCreate.
 */
package com.brisazo.ambulanceapp.modules.tellaRio

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.repository.ClickDispatcher
import briritro.ScreenClickListener
import com.brisazo.newmhemsapp.R

/** Plays the video of a CQ message from its "videoUrl" extra. */
class VideoViewActivity : AppCompatActivity() {
    companion object {
        const val BACK_CLICK = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_view_activity)

        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(ScreenClickListener(15, this))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(ClickDispatcher(18, this))

        val videoView = findViewById<VideoView>(R.id.videoView)
        val controller = MediaController(this)
        // Anchoring to the video view places the control bar over it.
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        // Without the extra, no URI is set and start has nothing to play.
        intent.getStringExtra("videoUrl")?.let { videoView.setVideoURI(Uri.parse(it)) }
        // VideoView keeps the start request and begins playing once the source is prepared, so
        // calling it right after setVideoURI works.
        videoView.start()
    }
}
