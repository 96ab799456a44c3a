package com.brisazo.ambulanceapp.modules.document

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.document.DocumentFragment2
import app.repository.CommonRepository
import com.brisazo.ambulanceapp.modules.document.pdfViewer.PdfViewerActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.tabs.TabLayout
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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

    private fun openList(): Pair<DocumentListActivity, (String) -> View?> {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(DocumentListActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerDocuments)
        val row = { name: String -> (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.txtDocumentName).text == name } }
        until("document list") { row("Driving licence") != null && row("ID card") != null }
        return screen to row
    }

    @Test
    fun uploadedDocumentIsKeptAndMarkedUploaded() {
        LoggedIn.crew()
        val (screen, row) = openList()
        assertEquals(View.GONE, row("Driving licence")!!.findViewById<View>(R.id.imgViewDocument).visibility)

        // The row's upload button opens the system file picker, whose temp file Robolectric puts outside
        // the FileProvider's cache root; the picked file comes back as a picker returns it: a content uri.
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<DocumentFragment2>().single()
        tab.viewModel.selectedVehicle = tab.viewModel.documentList.single { it.documentName == "Driving licence" }
        val pdf = File(screen.cacheDir, "picked-licence.pdf").apply { writeText("%PDF-1.4 licence") }
        val picked = FileProvider.getUriForFile(screen, screen.packageName + ".fileprovider", pdf)
        tab.onActivityResult(42, Activity.RESULT_OK, Intent().setData(picked))
        until("upload") { row("Driving licence")!!.findViewById<View>(R.id.imgViewDocument).visibility == View.VISIBLE }

        val kept = BackendServer.shared().backend().records("document").single()
        assertEquals(1, kept["documentId"].asInt)
        assertEquals(pdf.length().toInt(), kept["size"].asInt)

        screen.findViewById<TabLayout>(R.id.tabsRole).getTabAt(1)!!.select() // the ambulance's documents
        shadowOf(Looper.getMainLooper()).idle()
        val vehicle = screen.findViewById<RecyclerView>(R.id.recyclerDocuments)
        until("vehicle documents") { (0 until vehicle.childCount).any { vehicle.getChildAt(it).findViewById<TextView>(R.id.txtDocumentName).text == "Registration certificate" } }
    }

    @Test
    fun twoUploadedPdfsOfOneFileNameEachOpenAsThemselvesInTheViewer() {
        LoggedIn.crew()
        val sent = listOf(1 to "%PDF-1.4 licence", 2 to "%PDF-1.4 identity card").associate { (id, text) ->
            val pdf = File(java.nio.file.Files.createTempDirectory("doc$id").toFile(), "VehicleDocument.pdf").apply { writeText(text) }
            runBlocking { CommonRepository().uploadDocument(pdf.path, ApplicationProvider.getApplicationContext(), 1, id) }
            id to pdf
        }
        val (screen, row) = openList()
        for ((id, name) in listOf(1 to "Driving licence", 2 to "ID card")) {
            row(name)!!.findViewById<View>(R.id.imgViewDocument).performClick()
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(PdfViewerActivity::class.java.name, next.component!!.className)
            val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, next).setup().get()
            // The viewer downloads the server's copy into its cache, named by the url's last segment; its pages are drawn
            // by the platform's native PDF engine (PdfRenderer), which Robolectric does not have.
            val uri = BackendServer.shared().backend().records("document").single { it["documentId"].asInt == id }["uri"].asString
            val copy = File(viewer.cacheDir, uri.substringAfterLast('/'))
            until("download of $name") { copy.length() == sent.getValue(id).length() }
            assertArrayEquals(sent.getValue(id).readBytes(), copy.readBytes())
        }
    }
}
