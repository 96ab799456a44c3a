/*
 * Runs the dashboard screen. It walks the user through runtime permissions in stages: the general
 * batch first, then fine location, then background location on Android 10 and later, and only then
 * starts LocationFetchingService and loads the call lists through DashboardViewModel. The
 * "isGpsEnabled" flag in the "generalPref" preferences is rewritten each time location permission
 * or GPS state is checked, from onResume, startLocationTracking and the GPS broadcast callback.
 * onCreate wires the drawer, role-dependent menu items and lists, and attaches observers to five
 * view-model states, while onResume and onPause register and unregister a provider-change
 * receiver. errorDialog keeps the last stored alert so that later steps can dismiss it.
 */
package com.brisazo.ambulanceapp.modules.dashboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.navigation.NavigationView
import com.brisazo.newmhemsapp.BuildConfig
import com.brisazo.newmhemsapp.R
import com.brisazo.ambulanceapp.business.GpsEnabledBroadcast
import com.brisazo.ambulanceapp.business.location.LocationFetchingService
import com.brisazo.ambulanceapp.modules.aboutUs.AboutUsActivity
import com.brisazo.ambulanceapp.modules.attendance.AttendanceActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity
import com.brisazo.ambulanceapp.modules.welreTec.CompletedIncidentsActivity
import com.brisazo.ambulanceapp.modules.tellaRio.CQMessageListActivity
import com.brisazo.ambulanceapp.modules.feedback.FeedbackActivity
import com.brisazo.ambulanceapp.modules.leave.list.LeavesListActivity
import com.brisazo.ambulanceapp.modules.odometer.UpdateOdometerActivity
import com.brisazo.ambulanceapp.modules.policy.PolicyActivity
import com.calbetra.recyclerextended.RecyclerViewExtended

import app.repository.ClickDispatcher
import app.ui.CallDialogHelper
import app.ui.EquipmentChecklistBottomSheet
import app.ui.ErrorBottomSheet
import app.ui.LoginOdometerBottomSheet
import app.ui.OdometerBottomSheet

import app.dashboard.DashboardCallback
import app.dashboard.DashboardCallbacks
import app.dashboard.DashboardFeatureAdapter
import app.dashboard.DashboardObserver
import app.dashboard.DashboardViewModel
import app.dashboard.IncidentListAdapter
import app.dashboard.OpenAppSettings

import callbacks.ActivityCallbacks
import app.location.requestGpsEnable
import app.model.RoleModel
import app.res.IdResources
import briritro.ScreenClickListener
import app.util.Coroutines

/**
 * Acts as its own drawer-item listener and as the callback object handed to the dashboard
 * observers, the GPS receiver and the settings helpers, so those objects reach back into this
 * activity.
 */
class DashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, DashboardCallbacks,
    ActivityCallbacks {
    /**
     * Every lateinit field here is assigned in onCreate, so touching one before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DashboardViewModel
    lateinit var drawerLayout: DrawerLayout
    /**
     * Two separate IncidentListAdapter instances, one for assigned calls and one for completed
     * calls, so the two lists never share item state.
     */
    lateinit var assignedCallsAdapter: IncidentListAdapter
    lateinit var completedCallAdapter: IncidentListAdapter
    lateinit var featureAdapter: DashboardFeatureAdapter
    /**
     * Points at this same activity once onCreate runs, and is used where the code needs a Context
     * value.
     */
    lateinit var context: DashboardActivity
    /**
     * Only sheets stored here can be dismissed later; the background-permission sheet and the
     * share error sheet are shown without being stored, so dismiss() never closes them.
     */
    var errorDialog: ErrorBottomSheet? = null

    /**
     * One receiver instance is reused across every resume/pause cycle, and its listener is
     * reassigned on each onResume.
     */
    var gpsReceiver = GpsEnabledBroadcast()
    /**
     * Separates the result of the general permission batch from the location requests, which use
     * the literal code 100.
     */
    val permissionRequestCode = 1001

    companion object {
        /**
         * Writing 0 to systemUiVisibility clears every system UI visibility flag, leaving the
         * status and navigation bars in their default visible state.
         */
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Advances the location chain by one stage per call, because it re-checks the grants each
     * time. For example, fine denied leads to a fine request with code 100; when that is granted,
     * the result handler calls this again; on Android 10+ without background access the alert
     * sheet appears; once that is granted too, the next call reaches startLocationTracking.
     */
    fun requestLocationPermission() {
        val fineLocationPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)

        // If fine location is granted, check if background location is also granted (for Android 10+)
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            // For Android 10 (Q) and above, request background location permission if not granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request background location permission
                // Mask 1784: every default but the OK action.
                ErrorBottomSheet(getString(R.string.alert), getString(R.string.allow_permission_all_time), false, false, null, null, null, {
                    // Runs when the sheet's action is tapped, and reuses code 100 so the answer
                    // comes back through the location branch of onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                        100
                    )
                }, null, null, 1784).show(supportFragmentManager, "ErrorBSDialog")

            } else {
                // Both fine and background (if Android 10+) are granted
                startLocationTracking()
            }
        } else {
            // Request ACCESS_FINE_LOCATION first; background location is asked on a later pass
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
                100
            )
        }
    }


    /**
     * Loads data and starts the service only when the GPS provider is on; otherwise it just
     * records false. The earlier permission or GPS sheet is dismissed first so it does not stay
     * over the dashboard.
     */
    fun startLocationTracking() {
        errorDialog?.dismiss()
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            viewModel.loadAssignedCalls()
            viewModel.loadWelreTec()

            // From Android 8.0 the service is started as a foreground service, which obliges the
            // service to call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, LocationFetchingService::class.java))
            } else {
                startService(Intent(this, LocationFetchingService::class.java))
            }
            // The core-ktx edit block commits with apply() by default, so this write is
            // asynchronous. The same key is also written by onGpsStateChanged and onResume, so it
            // holds whatever the latest check found.
            val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
            sharedPreferences.edit() {
                putBoolean("isGpsEnabled", true)
            }
        } else {
            val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
            sharedPreferences.edit() {
                putBoolean("isGpsEnabled", false)
            }
        }
    }


    /**
     * Called by gpsReceiver after onResume sets this activity as its listener. The old sheet is
     * dismissed first so that turning GPS off shows exactly one fresh non-cancelable sheet, while
     * turning it on only records the flag and closes the sheet.
     */
    override fun onGpsStateChanged(enabled: Boolean) {
        errorDialog?.dismiss()
        if (enabled) {
            val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
            sharedPreferences.edit() {
                putBoolean("isGpsEnabled", true)
            }
        } else {
            showGpsDisabledDialog()
            val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
            sharedPreferences.edit() {
                putBoolean("isGpsEnabled", false)
            }

        }
    }

    /**
     * Each menu id either opens a screen or a sheet. After the when block the drawer is closed and
     * true is returned for every id, including ids with no branch, so the item is treated as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.CallDesk -> {
                CallDialogHelper.showCallDialog(context)
            }

            R.id.drawerAbout -> {
                val intent = Intent(this, AboutUsActivity::class.java)
                startActivity(intent)
            }

            R.id.drawerLeaves -> {
                val intent = Intent(this, LeavesListActivity::class.java)
                intent.putExtra("LeaveType", 1)
                startActivity(intent)
            }

            R.id.drawerPolicy -> {
                val intent = Intent(this, PolicyActivity::class.java)
                startActivity(intent)
            }

            R.id.drawerComplaint -> {
                val intent = Intent(this, ComplaintReplacementListActivity::class.java)
                startActivity(intent)
            }

            R.id.drawerTellaRio -> {
                val intent = Intent(this, CQMessageListActivity::class.java)
                startActivity(intent)
            }

            R.id.drawerCompletedCall -> {
                val intent = Intent(this, CompletedIncidentsActivity::class.java)
                startActivity(intent)
            }

            R.id.drawerAttendance -> {
                val intent = Intent(this, AttendanceActivity::class.java)
                startActivity(intent)
            }

            R.id.drawerOdometer -> {
                val intent = Intent(this, UpdateOdometerActivity::class.java)
                startActivity(intent)
            }

            R.id.drawerFeedback -> {
                val intent = Intent(this, FeedbackActivity::class.java)
                startActivity(intent)
            }

            // For the logout entry this screen only shows OdometerBottomSheet; nothing else is
            // done here.
            R.id.drawerLogout -> {
                val errorBottomSheet = OdometerBottomSheet()
                errorBottomSheet.show(supportFragmentManager, "ErrorBSDialog")
            }

            R.id.drawerShare -> {
                // Closes the drawer before the chooser opens so that the drawer is already shut
                // when the user returns.
                val drawerLayout = findViewById<DrawerLayout>(IdResources.drawer_layout)
                drawerLayout.closeDrawers()  // Close the drawer first

                val sendIntent = Intent(Intent.ACTION_SEND)
                // The share text is filled from a format string using the app name and the
                // application id of this build.
                val shareBody = getString(
                    R.string.dashboard_share_app_link,
                    getString(R.string.app_name),
                    BuildConfig.APPLICATION_ID
                )
                sendIntent.setType("text/plain")
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)

                // resolveActivity returns null when no installed app accepts ACTION_SEND with
                // text/plain, and an error sheet is shown in that case instead.
                if (sendIntent.resolveActivity(context.packageManager) != null) {
                    // Show the share chooser if there are apps to handle the intent
                    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via))
                    startActivity(shareIntent)
                } else {
                    // No app available to handle the ACTION_SEND intent
                    val errorBottomSheet = ErrorBottomSheet(getString(R.string.error_title), getString(R.string.no_app_to_handle), false, false, null, null, null, null, null, null, 2040)
                    errorBottomSheet.show(supportFragmentManager, "ErrorBSDialog")
                }
            }
        }
        drawerLayout.close()
        return true
    }

    /**
     * Setup order: view model, permission requests, first-login sheet, drawer header, role-based
     * visibility, list setup, and finally the observers and listeners that feed the lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dashboard_activity)
        viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        context = this
        window.decorView.systemUiVisibility = DEFAULT_FLAG

        // Only permissions not yet granted are collected. If none remain, the location chain
        // starts at once; otherwise it starts from onRequestPermissionsResult once the batch is
        // answered, whatever the outcome. On Android 13 with the camera already granted, the
        // request holds phone state, notifications and the three media permissions.
        val permissionsToRequest = mutableListOf<String>()
        var requiredPermissions = mutableListOf<String>()
        requiredPermissions.add(Manifest.permission.CAMERA)

        requiredPermissions.add(Manifest.permission.READ_PHONE_STATE)

        requiredPermissions.add(Manifest.permission.POST_NOTIFICATIONS) //Display Notification

        // Android 13 replaced broad storage reads with per-media permissions, so older versions
        // ask for READ_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions.addAll(
                mutableListOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            )
        } else {

            requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        }

        requiredPermissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission)
            }
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), permissionRequestCode)
        } else {
            requestLocationPermission()
        }

        // This screen only reads isChecklistDisplayed. While it is false, every role except
        // OTHER_ROLE gets a LoginOdometerBottomSheet that cannot be dismissed by tapping outside
        // or pressing back.
        val sharedPreferences = Coroutines.getPreferences(this)
        val isChecklistDisplayed = sharedPreferences.getBoolean("isChecklistDisplayed", false)
        if (!isChecklistDisplayed) {
            // The role is stored as an int and compared with enum ordinals, so reordering the
            // RoleModel.Role constants would change which users match each branch.
            if (Coroutines.getUserType(context) != RoleModel.Role.OTHER_ROLE.ordinal) {
                val bottomsheet = LoginOdometerBottomSheet()
                bottomsheet.isCancelable = false
                bottomsheet.show(supportFragmentManager, "LoginOdometerBSDialog")
            }

        }

        val toolbar: Toolbar = findViewById(R.id.dashToolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        val navigationView: NavigationView = findViewById(R.id.navDashboard)
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            0,
            0
        )
        val headerView: View = navigationView.getHeaderView(0)
        val username = headerView.findViewById<TextView>(R.id.txtDrawerUserName)
        // Falls back to an empty name when no "userName" is stored.
        username.text = Coroutines.getPreferences(headerView.context).getString("userName", "")

        val truckNo = headerView.findViewById<TextView>(R.id.txtDrawerVehicleNumber)
        // Maps the role ordinal to a label resource. Any role without a label yields null, so text
        // becomes "" and loggedin_as is formatted with an empty argument; a DRIVER produces
        // "<driver label> - <vehicle number>".
        val textId: Int? = when (Coroutines.getUserType(headerView.context)) {
            RoleModel.Role.DRIVER.ordinal -> {
                R.string.driver
            }

            RoleModel.Role.PARAMEDIC.ordinal -> {
                R.string.paramedic
            }

            RoleModel.Role.BOTH.ordinal -> {
                R.string.both
            }

            else -> null
        }
        val text = if (textId != null) {
            "${headerView.context.getString(textId)} - ${Coroutines.getVehicleNumber(headerView.context)}"
        } else {
            ""
        }
        truckNo.text = getString(R.string.loggedin_as, text)
        val menu = navigationView.menu
        // OTHER_ROLE users lose leaves, completed calls and both call lists but gain the complaint
        // entry; every other role gets the opposite. Attendance and odometer items are hidden in
        // both branches.
        if (Coroutines.getUserType(context) == RoleModel.Role.OTHER_ROLE.ordinal) {
            menu.findItem(R.id.drawerLeaves).isVisible = false
            menu.findItem(R.id.drawerAttendance).isVisible = false
            menu.findItem(R.id.drawerOdometer).isVisible = false
            menu.findItem(R.id.drawerCompletedCall).isVisible = false
            findViewById<RecyclerViewExtended>(IdResources.recDashCompletedCall).visibility =
                View.GONE
            findViewById<RecyclerViewExtended>(IdResources.recDashAssignedCall).visibility =
                View.GONE
            findViewById<TextView>(IdResources.txtAssignedCalls).visibility = View.GONE
            menu.findItem(R.id.drawerComplaint).isVisible = true
        } else {
            menu.findItem(R.id.drawerLeaves).isVisible = true
            menu.findItem(R.id.drawerAttendance).isVisible = false
            menu.findItem(R.id.drawerOdometer).isVisible = false
            menu.findItem(R.id.drawerCompletedCall).isVisible = true
            findViewById<RecyclerViewExtended>(IdResources.recDashCompletedCall).visibility =
                View.VISIBLE
            findViewById<RecyclerViewExtended>(IdResources.recDashAssignedCall).visibility =
                View.VISIBLE
            findViewById<TextView>(IdResources.txtAssignedCalls).visibility = View.VISIBLE
            menu.findItem(R.id.drawerComplaint).isVisible = false
        }
        // With the drawer indicator disabled, the toggle no longer opens the drawer by itself;
        // clicks on the custom icon go to toolbarNavigationClickListener instead.
        toggle.isDrawerIndicatorEnabled = false

        toggle.setHomeAsUpIndicator(
            ResourcesCompat.getDrawable(
                resources, R.drawable.icon_drawer, theme
            )
        )

        toggle.toolbarNavigationClickListener = ScreenClickListener(16, this)
        // syncState runs after the listener is attached so the toolbar icon matches the drawer's
        // current open or closed state.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        featureAdapter = DashboardFeatureAdapter()

        // The feature list is laid out as a two-column grid.
        findViewById<RecyclerViewExtended>(IdResources.recDashFeatures).layoutManager =
            GridLayoutManager(context, 2)
        findViewById<RecyclerViewExtended>(IdResources.recDashFeatures).setupHandlers()

        completedCallAdapter = IncidentListAdapter()

        findViewById<RecyclerViewExtended>(IdResources.recDashCompletedCall).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerViewExtended>(IdResources.recDashCompletedCall).setupHandlers()

        // Both call lists start in their loading state and stay there until something replaces
        // their content.
        findViewById<RecyclerViewExtended>(IdResources.recDashCompletedCall).showLoading()

        findViewById<RecyclerViewExtended>(IdResources.recDashAssignedCall).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerViewExtended>(IdResources.recDashAssignedCall).setupHandlers()
        findViewById<RecyclerViewExtended>(IdResources.recDashAssignedCall).showLoading()

        assignedCallsAdapter = IncidentListAdapter()
        var rlytAcceptedCalls = findViewById<RelativeLayout>(IdResources.rlytAccepted_calls)
        rlytAcceptedCalls.requestFocus()

        // Each state gets a DashboardObserver or DashboardCallback built with this activity and an
        // index, and the same index values are reused across the two classes. The observation is
        // tied to this activity as lifecycle owner.
        viewModel.odometerDifferanceState.observe(
            this,
            DashboardObserver(this, 0)
        )
        viewModel.dashboardFeaturesState.observe(
            this,
            DashboardCallback(this, 0)
        )
        viewModel.assignedCallsState.observe(
            this,
            DashboardObserver(this, 1)
        )
        viewModel.welreTecState.observe(
            this,
            DashboardCallback(this, 1)
        )

        viewModel.didNumberState.observe(
            this,
            DashboardObserver(this, 2)
        )

        // Pull to refresh is handled by a DashboardCallback with index 2.
        findViewById<SwipeRefreshLayout>(IdResources.refreshDashboard).setOnRefreshListener(
            DashboardCallback(this, 2)
        )

        findViewById<ImageView>(IdResources.DIDNumberBtn).setOnClickListener(ClickDispatcher(19, this))

    }
    /**
     * Answers from both request codes lead back into the location chain. The general batch always
     * continues to requestLocationPermission. For code 100, the chain is re-entered if fine
     * location is held; if fine location was denied and the system will no longer show a
     * rationale, a settings sheet is stored in errorDialog; otherwise the request is simply made
     * again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            val deniedPermissions = mutableListOf<String>()

            requestLocationPermission()
            if (deniedPermissions.isNotEmpty()) {
                Log.d("Permissions", "Some permissions were denied: $deniedPermissions")
            }
        } else if (requestCode == 100) {  // Location permission result
            // Checking permissions.isNotEmpty() skips an interrupted request, where the platform
            // delivers empty arrays. A denied background request with fine location still granted
            // also takes this first branch.
            if (permissions.isNotEmpty() && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationPermission()
            } else {
                if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Check if the user has denied the location permission and won't be asked again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        // OpenAppSettings is built with this activity and runs on the sheet's
                        // action. Storing the sheet lets startLocationTracking dismiss it after
                        // the user grants access in settings.
                        errorDialog = ErrorBottomSheet(
                            getString(R.string.error_title),
                            getString(R.string.location_permission),
                            false,
                            false,
                            null, null, null,
                            OpenAppSettings(this),
                            null, null,
                            1784
                        )
                        errorDialog!!.show(supportFragmentManager, "ErrorBSDialog")
                    } else {
                        requestLocationPermission()
                    }
                }
            }
        }

    }

    /**
     * Registers on applicationContext on every resume; onPause must unregister from that same
     * context, or the receiver leaks and keeps calling back into a paused activity.
     */
    override fun onResume() {
        super.onResume()
        gpsReceiver.listener = this
        val filter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        applicationContext.registerReceiver(gpsReceiver, filter)

        // The content shown depends on both checks. Without fine location, an error text replaces
        // the scroll view and the flag is false. With permission but GPS off, content is shown and
        // the flag is false, and then the GPS sheet appears unless background access is still
        // missing on Android 10+. With GPS on, assigned calls reload and the flag is true.
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // First check if location permission is granted
        val fineLocationPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)

        // If permission is not granted, show an error
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            findViewById<TextView>(IdResources.txtError).visibility = View.VISIBLE
            findViewById<ScrollView>(IdResources.scrollView).visibility = View.GONE
            findViewById<TextView>(IdResources.txtError).text = getString(R.string.location_permission)
            val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
            sharedPreferences.edit() {
                putBoolean("isGpsEnabled", false)
            }
        } else {
            // If fine location is granted, check if GPS is enabled
            if (!isGpsEnabled) {
                findViewById<TextView>(IdResources.txtError).visibility = View.GONE
                findViewById<ScrollView>(IdResources.scrollView).visibility = View.VISIBLE
                val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
                sharedPreferences.edit() {
                    putBoolean("isGpsEnabled", false)
                }
                // On Android 10+ also check if background location permission is granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val backgroundLocationPermission = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    // Returns before the GPS sheet so that the background-location stage of the
                    // permission chain is not covered by a second sheet.
                    if (backgroundLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    errorDialog?.dismiss()
                } else {
                    errorDialog?.dismiss()
                }

                // If GPS is disabled, show dialog to enable GPS
                showGpsDisabledDialog()
            } else {
                viewModel.loadAssignedCalls()
                val sharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
                sharedPreferences.edit() {
                    putBoolean("isGpsEnabled", true)
                }
                findViewById<ScrollView>(IdResources.scrollView).visibility = View.VISIBLE
                findViewById<TextView>(IdResources.txtError).visibility = View.GONE
            }
        }


    }

    /**
     * Builds a sheet that cannot be dismissed by tapping outside or pressing back; its action
     * calls requestGpsEnable with a GpsSettingsCallback for this activity. It overwrites
     * errorDialog without dismissing the previous sheet, which is why onGpsStateChanged and
     * onResume dismiss it before calling here.
     */
    fun showGpsDisabledDialog() {
        errorDialog = ErrorBottomSheet(
            getString(R.string.alert),
            getString(R.string.turn_on_location),
            false,
            false,
            null, null, null,
            { requestGpsEnable(GpsSettingsCallback(this)) },
            null, null,
            1784
        )
        errorDialog!!.isCancelable = false
        errorDialog!!.show(supportFragmentManager, "ErrorBSDialog")
    }

    /**
     * The equipment checklist cannot be closed by tapping outside or pressing back; it is reached
     * through the DashboardCallbacks interface.
     */
    override fun showEquipmentChecklist() {
        val checklistDialog = EquipmentChecklistBottomSheet()
        checklistDialog.isCancelable = false
        checklistDialog.show(supportFragmentManager, "CheckEquipmentsBSDialog")
    }

    /**
     * A RESULT_OK under request code 10001 restarts the location chain, and a cancel is only
     * logged. Every result, including other request codes, still goes to super so fragments
     * receive their own results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10001) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    requestLocationPermission()
                }

                Activity.RESULT_CANCELED -> {
                    Log.d("DashboardActivity", "User denied to access location")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** The dashboard's views as its Java observers look them up. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** Pull to refresh: both call lists show loading until the new answers arrive. */
    fun prepareRefresh() {
        findViewById<RecyclerViewExtended>(IdResources.recDashAssignedCall).showLoading()
        findViewById<RecyclerViewExtended>(IdResources.recDashCompletedCall).showLoading()
    }

    /**
     * The back key closes an open drawer first; only a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (drawerLayout.isOpen) drawerLayout.close() else super.onBackPressed()
    }

    /**
     * When an intent is delivered to this existing instance, only the assigned calls reload. The
     * new intent's contents are not read, and getIntent keeps returning the intent that first
     * started the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.loadAssignedCalls()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Balances the registration made in onResume. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, so these two calls must stay paired.
     */
    override fun onPause() {
        super.onPause()
        applicationContext.unregisterReceiver(gpsReceiver)
    }
}
