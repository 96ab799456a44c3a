/*
 * Shows a documents screen whose content area holds one fragment at a time, switched by a tab bar.
 * onCreate sets the header title and the icon click handlers, then puts a DocumentFragment2 into
 * the container. It then registers a tab listener that builds a new fragment for tab 0 or 1 and
 * passes it to showFragment, which replaces whatever the container holds. No fragment is kept
 * between switches, so each tab change creates a fresh instance and drops the old one's state.
 */
package com.brisazo.ambulanceapp.modules.document

import briritro.ScreenClickListener
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.brisazo.newmhemsapp.R
import app.document.DocumentFragment
import app.document.DocumentFragment2
import app.repository.ClickDispatcher
import app.res.IdResources

class DocumentListActivity : AppCompatActivity() {

     /**
      * Uses replace, so the container only ever holds the newest fragment, and every call reuses
      * the tag "frag1". commit() schedules the transaction rather than running it at once.
      */
     fun showFragment(fragment: Fragment) {
          val fragmentManager = supportFragmentManager
          val fragmentTransaction = fragmentManager.beginTransaction()
          fragmentTransaction.replace(R.id.fragDocument, fragment,"frag1").commit()
     }

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          setContentView(R.layout.document_list_activity)

          findViewById<TextView>(IdResources.txtActivityTitle).text = "Documents"
          findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ClickDispatcher(22,this))
          findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(ScreenClickListener(19,this))

          // Shown directly because the tab listener is registered only afterwards and is not
          // called for a tab that is already selected. This fills the container with the
          // position-0 fragment before any tap.
          val document2Fragment = DocumentFragment2()
          showFragment(document2Fragment)

          val tabLayout = findViewById<TabLayout>(IdResources.tabsRole)
          tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
               override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab or any position other than 0 or 1 gives null. In that case
                    // nothing is replaced, so a third tab would leave the current fragment on
                    // screen.
                    val fragment = when {
                         tab?.position == 0 -> {
                              DocumentFragment2()
                         }
                         tab?.position == 1 -> {
                              DocumentFragment()
                         }
                         else -> {
                              null
                         }
                    }

                    fragment?.let { showFragment(it) }
               }

               override fun onTabUnselected(tab: TabLayout.Tab?) {}

               // Reselecting does nothing, so tapping the current tab keeps its existing fragment.
               override fun onTabReselected(tab: TabLayout.Tab?) {}
          })
     }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
          // The action bar's up arrow is treated as back. super is still called, and its result is
          // returned.
          if (item.itemId == android.R.id.home){
               onBackPressed()
          }
          return super.onOptionsItemSelected(item)
     }


     companion object {
          const val TAB_INDEX_DEFAULT = 0
     }
}
