/*
 * Collects a rating and a comment and submits them through FeedbackViewModel. Each text edit
 * writes the trimmed comment into the view model and asks it to recompute whether submitting is
 * allowed. The view model's canSubmit and submitResult LiveData are observed by a
 * ScreenStateObserver and a CloseListener bound to this activity. Rating changes and both buttons
 * go to listener objects that also receive this activity, so viewModel is assigned before any of
 * them are attached.
 */
package com.brisazo.ambulanceapp.modules.feedback

import briritro.ScreenClickListener
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R
import app.feedback.FeedbackButtonListener
import app.feedback.FeedbackViewModel
import app.feedback.RatingChangeListener
import app.observers.CloseListener
import app.res.IdResources
import app.observers2.ScreenStateObserver
import app.ui.DateUtils

class FeedbackActivity : AppCompatActivity() {
    companion object {
        const val CODE = 0
    }


     /**
      * Assigned in onCreate before any listener is attached; reading it earlier throws
      * UninitializedPropertyAccessException.
      */
     lateinit var viewModel: FeedbackViewModel
     /**
      * Both this and context are set to this activity in onCreate; this nullable one stays null
      * until then.
      */
     var activity : FeedbackActivity ? = null
     lateinit var context: FeedbackActivity

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          setContentView(R.layout.feedback_activity)

          activity = this
          context = this

          // Scoped to this activity, so the same view model instance, and the comment it holds,
          // survive configuration changes.
          viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)

          val btnSubmit = findViewById<MaterialButton>(IdResources.btnSubmit)
          btnSubmit.background = ContextCompat.getDrawable(this,
               R.drawable.app_general_button_gradient
          )
          findViewById<TextView>(IdResources.txtActivityTitle).text = "Feedback"
          findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ScreenClickListener(20,this))
          // The icon and the submit button both use FeedbackButtonListener, told apart by the
          // second constructor argument (0 here, 1 below).
          findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(FeedbackButtonListener(this, 0))

          val eTxtDesc = findViewById<TextInputEditText>(IdResources.eTxtDesc)
          DateUtils.addTextListener(eTxtDesc){
               // Trimming strips leading and trailing whitespace, so "  ok " is stored as "ok" and
               // whitespace-only input is stored as an empty string.
               val trimmedDesc = it.trim().toString()
               viewModel.comment = trimmedDesc
               viewModel.updateSubmitState()
          }

          // Observed with this activity as lifecycle owner, so updates arrive only while it is
          // started and the observers are removed on destroy.
          viewModel.submitResult.observe(this, CloseListener(11, this))
          viewModel.canSubmit.observe(this, ScreenStateObserver(17, this))

          findViewById<RatingBar>(IdResources.feedbackRating).onRatingBarChangeListener = RatingChangeListener(this)

          btnSubmit.setOnClickListener(FeedbackButtonListener(this, 1))

     }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
          if (item.itemId == android.R.id.home){
               onBackPressed()
          }
          return super.onOptionsItemSelected(item)
     }

    /**
     * Looks the view up again on every call; nothing is cached.
     */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)
}
