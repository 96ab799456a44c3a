/*
 * An image view that scales itself through its own scaleX and scaleY. A ScaleGestureDetector that
 * sees every touch event drives the scaling.
 */
package com.brisazo.ambulanceapp.business

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of a PDF page (pdf_page_cell) that the user can pinch to zoom, from 1x up to 4x.
 */
class TouchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each factor multiplies the current scale, and the result is clamped: at 3.5, a
            // factor of 1.5 gives 5.25, which is held at 4.
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            // Returning true makes the detector measure the next factor from this span, so the
            // factors compound smoothly.
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Taking the whole gesture lets the detector see the second finger; the list still scrolls.
        return scaleDetector.onTouchEvent(event)
    }
}
