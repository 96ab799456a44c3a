package com.brisazo.ambulanceapp.modules.document

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.document.DocumentFragment2
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import java.io.File
import testing.until

@RunWith(RobolectricTestRunner::class)
class DocumentListTest {

    @Test
    fun uploadedDocumentIsKeptAndCanBeViewed() {
        LoggedIn.crew()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(DocumentListActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerDocuments)
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.txtDocumentName).text == name }
        until("document list") { row("Driving licence") != null && row("ID card") != null }
        assertEquals(View.GONE, row("Driving licence")!!.findViewById<View>(R.id.imgViewDocument).visibility)

        // The row's upload button opens the system file picker (its FileProvider needs the
        // device's temp dir, the app's cache); the picked file comes back as the picker answers.
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<DocumentFragment2>().single()
        tab.viewModel.selectedVehicle = tab.viewModel.documentList.single { it.documentName == "Driving licence" }
        val pdf = File.createTempFile("licence", ".pdf").apply { writeText("%PDF-1.4 licence") }
        tab.onActivityResult(42, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        until("upload") { row("Driving licence")!!.findViewById<View>(R.id.imgViewDocument).visibility == View.VISIBLE }

        val kept = BackendServer.shared().backend().records("document").single()
        assertEquals(1, kept["documentId"].asInt)
        assertEquals(pdf.length().toInt(), kept["size"].asInt)
    }
}
