/*
 * Hosts a PdfViewerFragment under a toolbar that shows an up arrow. onCreate copies the "pdf_url"
 * extra from the launching intent into the fragment's arguments under the same key. It then
 * replaces the framePdfFragment container with that fragment. onOptionsItemSelected routes the up
 * arrow to back navigation.
 */
package com.brisazo.ambulanceapp.modules.document.pdfViewer

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brisazo.newmhemsapp.R
import app.pdf.PdfViewerFragment
import app.res.IdResources

class PdfViewerActivity : AppCompatActivity() {

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          setContentView(R.layout.pdf_viewer_activity)

          // The toolbar must become the support action bar first; otherwise supportActionBar is
          // null and the two calls below are skipped.
          setSupportActionBar(findViewById<Toolbar>(IdResources.toolbar))
          supportActionBar?.setDisplayHomeAsUpEnabled(true)
          supportActionBar?.setDisplayShowHomeEnabled(true)

          val fragmentManager: FragmentManager = supportFragmentManager
          val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
          // Create an instance of the PdfViewerFragment
          val pdfViewerFragment = PdfViewerFragment().apply {
               // Pass the PDF URL as an argument
               val args = Bundle().apply {
                    // A missing extra gives an empty string instead of null, so the fragment
                    // always finds a String under "pdf_url".
                    putString("pdf_url", intent?.getStringExtra("pdf_url") ?: "")
               }
               arguments = args
          }
          fragmentTransaction.replace(R.id.framePdfFragment, pdfViewerFragment, null).commit()
     }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
          if (item.itemId == android.R.id.home){
               onBackPressed()
          }
          return super.onOptionsItemSelected(item)
     }

}
