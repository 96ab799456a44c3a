/*
 * Uploads two PDFs through the crew's document list and checks that the backend kept them and that
 * each row's view icon appears. Each document is then opened in PdfViewerActivity, and its
 * downloaded cache copy is compared byte for byte with the file sent. Last, the list switches to
 * the ambulance's documents. Uploads answer the file picker with a FileProvider content uri, and
 * tmpdirInCache first adds the JVM's temp directory as a provider root so the upload's temp file
 * is inside a root.
 */
package com.brisazo.ambulanceapp.modules.document

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.document.pdfViewer.PdfViewerActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import java.io.File
import testing.press
import testing.until

/** The crew's documents, from the dashboard's Documents cell: uploaded by each row's button and opened in the viewer. */
@RunWith(RobolectricTestRunner::class)
class DocumentListTest {

    @Test
    fun uploadedDocumentsAreKeptMarkedUploadedAndEachOpensAsItselfInTheViewer() {
        LoggedIn.crew()
        // Storage reading is granted here on top of the permissions Dashboards.open grants.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val dashboard = Dashboards.open(shift = true)
        press(Dashboards.feature(dashboard, R.string.dash_documentation))
        val screen = Dashboards.next(dashboard) as DocumentListActivity
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerDocuments)
        // Scans only the attached rows and gives null when no shown row has that name.
        val row = { name: String -> (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.txtDocumentName).text == name } }
        until("document list") { row("Driving licence") != null && row("ID card") != null }
        // Before any upload, the row's view icon is gone.
        assertEquals(View.GONE, row("Driving licence")!!.findViewById<View>(R.id.imgViewDocument).visibility)

        // each goes up as the app names every upload (VehicleDocument.pdf)
        val sent = listOf(1 to "Driving licence", 2 to "ID card").associate { (id, name) ->
            val pdf = File(screen.cacheDir, "picked-$id.pdf").apply { writeText("%PDF-1.4 $name") }
            upload(screen, row(name)!!, pdf)
            until("upload of $name") { row(name)!!.findViewById<View>(R.id.imgViewDocument).visibility == View.VISIBLE }
            id to pdf
        }
        // The first kept document must be id 1, with the same size as the file written for it.
        val kept = BackendServer.shared().backend().records("document").first()
        assertEquals(1, kept["documentId"].asInt)
        assertEquals(sent.getValue(1).length().toInt(), kept["size"].asInt)

        for ((id, name) in listOf(1 to "Driving licence", 2 to "ID card")) {
            press(row(name)!!.findViewById(R.id.imgViewDocument))
            val viewer = Dashboards.next(screen) as PdfViewerActivity
            // The viewer downloads the server's copy into its cache, named by the url's last segment; its pages are drawn
            // by the platform's native PDF engine (PdfRenderer), which Robolectric does not have.
            val uri = BackendServer.shared().backend().records("document").single { it["documentId"].asInt == id }["uri"].asString
            val copy = File(viewer.cacheDir, uri.substringAfterLast('/'))
            // Waits until the copy's length matches the file sent before comparing the bytes.
            until("download of $name") { copy.length() == sent.getValue(id).length() }
            assertArrayEquals(sent.getValue(id).readBytes(), copy.readBytes())
        }

        press(screen.findViewById<TabLayout>(R.id.tabsRole).getTabAt(1)!!.view) // the ambulance's documents
        // The list is looked up again on every call after the tab switch.
        val vehicle = { screen.findViewById<RecyclerView>(R.id.recyclerDocuments) }
        until("vehicle documents") { (0 until vehicle().childCount).any { vehicle().getChildAt(it).findViewById<TextView>(R.id.txtDocumentName).text == "Registration certificate" } }
    }

    /** Presses the [row]'s upload button and hands [pdf] back from the file picker as a picker does: a content uri. */
    private fun upload(screen: DocumentListActivity, row: View, pdf: File) {
        // Runs before the upload button is pressed, because the button's temp file must already
        // fall inside a provider root.
        tmpdirInCache(screen)
        press(row.findViewById(R.id.imgUploadDocument))
        val picked = FileProvider.getUriForFile(screen, screen.packageName + ".fileprovider", pdf)
        // The picked uri is returned as the result of the intent the press started, as a picker
        // would.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(picked))
    }

    /**
     * Android points java.io.tmpdir at the app's cache, a root of the app's FileProvider, where the upload button makes its
     * temp file; the JVM keeps its own tmpdir, so the provider's roots are given that one too.
     */
    private fun tmpdirInCache(context: Context) {
        val authority = context.packageName + ".fileprovider"
        // The call makes the provider read its roots for this authority and cache them, so the
        // cached strategy exists below.
        FileProvider.getUriForFile(context, authority, File(context.cacheDir, "any")) // the provider reads its roots once
        // sCache maps each authority to its path strategy; the private addRoot is called to add a
        // "tmpdir" root at the JVM's temp directory, in canonical form.
        val strategy = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as Map<*, *>)[authority]!!
        strategy.javaClass.getDeclaredMethod("addRoot", String::class.java, File::class.java).apply { isAccessible = true }
            .invoke(strategy, "tmpdir", File(System.getProperty("java.io.tmpdir")).canonicalFile)
    }
}
