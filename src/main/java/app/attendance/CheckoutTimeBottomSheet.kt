package app.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.res.IdResources
import briritro.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R

/**
 * Asks for the missed check-out date and time. The day comes from the calendar
 * (CheckoutCalendarHandler), the time from the picker (ClickHandler kind 0); the submit
 * (ScreenClickListener kind 3) sends them for [checkInId] and [position], and
 * CheckoutObserver calls [onResult] with true after a successful check-out.
 */
class CheckoutTimeBottomSheet(
    private val checkInId: String,
    private val position: Int,
    @JvmField val onResult: (Boolean) -> Unit
) : BottomSheetDialogFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /** Used when Android recreates the sheet; with no caller to hand a result to, it then closes. */
    constructor() : this("", 0, { _ -> })

    lateinit var viewModel: OnRoadTimeViewModel

    // Views looked up once by ClickDispatcher, keyed by id.
    val viewCache = HashMap<Int, View>()

    @JvmField
    var activity: FragmentActivity? = null

    fun formatString(id: Int, vararg args: Any?): String = getString(id, *args)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        activity = requireActivity()
        viewModel = ViewModelProvider(this)[OnRoadTimeViewModel::class.java]
        viewModel.selectedValue = checkInId
        viewModel.selectedIndex = position
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.attendance_checkout_time_bottomsheet, container, false)

        // Today is the earliest day that can be picked until a time has been chosen.
        val calendar = view.findViewById<MaterialCalendarView>(IdResources.calendarCheckoutDate)
        calendar.state().edit().setMinimumDate(CalendarDay.today()).commit()
        calendar.setOnDateChangedListener(CheckoutCalendarHandler(this, view))

        viewModel.dateLiveData.observe(this, CheckoutObserver(this, view))
        viewModel.validLiveData.observe(this, CheckoutCalendarHandler(view, this))
        viewModel.enabledLiveData.observe(this, SubmitButtonObserver(0, view))
        viewModel.resultLiveData.observe(this, CheckoutObserver(view, this))

        view.findViewById<MaterialButton>(IdResources.btnCheckoutTime).setOnClickListener(ClickHandler(0, this, view))
        view.findViewById<ImageView>(IdResources.imgEditCheckoutDateTime).setOnClickListener(ViewClickHandler(0, view))
        view.findViewById<Button>(IdResources.btnSubmit).setOnClickListener(ScreenClickListener(3, this))
        return view
    }
}
