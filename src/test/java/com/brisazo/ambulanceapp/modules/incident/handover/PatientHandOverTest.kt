package com.brisazo.ambulanceapp.modules.incident.handover

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.handover.PatientConditionFragment
import app.handover.PatientHandoverIssueFragment
import app.incident.report.ReportFragment
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.Calls
import testing.LoggedIn
import testing.freshViewModels
import testing.Patients
import testing.press

@RunWith(RobolectricTestRunner::class)
class PatientHandOverTest {

    @Test
    fun theConditionAndTheHandoverIssuesAreSavedThenTheReportTabAndTheNextPatientFollow() {
        freshViewModels()
        LoggedIn.crew()
        val screen = Patients.assessed("Hand", R.id.btnHandover) as PatientHandOverActivity
        val shown = { screen.supportFragmentManager.findFragmentByTag("frag1") as Fragment }
        val saved = { form: String -> BackendServer.shared().backend().records("patient").single().getAsJsonObject(form) }
        assertTrue(Patients.until { (shown() as PatientConditionFragment).viewModel.oxygenSaturationState.value?.loading == false })
        shown().requireView().findViewById<EditText>(R.id.eTxtSystolic).setText("130")
        shown().requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { shown() is PatientHandoverIssueFragment })
        assertEquals(130, saved("submitPatientHandoverCondition")["hcBpSysbpTxt"].asInt)

        Patients.until { (shown() as PatientHandoverIssueFragment).viewModel?.authResult?.value?.loading == false }
        shown().requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(Patients.until { shown() is ReportFragment })
        assertEquals(BackendServer.shared().backend().records("patient").single()["id"].asInt, saved("submitPatientHandoverIssue")["patientId"].asInt)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnNextPatient).visibility)
        press(screen.findViewById(R.id.btnNextPatient))
        assertEquals(PatientListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // the report: a photo from the camera, then Proceed; the stand-in keeps it on the patient's call
        val report = shown() as ReportFragment
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        press(report.requireView().findViewById(R.id.btnAdd))
        shadowOf(Looper.getMainLooper()).idle()
        val sources = (report.childFragmentManager.findFragmentByTag("ReportUploadPhotoBS") as DialogFragment).requireView()
            .findViewById<BottomNavigationView>(R.id.bottomNavUploadPhoto).getChildAt(0) as ViewGroup
        press(sources.getChildAt(0)) // the camera
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        press(report.requireView().findViewById(R.id.btnProceed))
        val call = { BackendServer.shared().backend().records("incident").single { it["incidentId"].asString == Calls.PENDING } }
        assertTrue(Patients.until { call().has("report") })
        assertEquals(BackendServer.shared().backend().records("patient").single()["id"].asInt, call().getAsJsonObject("report")["patientId"].asInt)
        assertEquals("1.png", call().getAsJsonObject("report").getAsJsonObject("uploadedimages[]")["file"].asString)
    }
}
