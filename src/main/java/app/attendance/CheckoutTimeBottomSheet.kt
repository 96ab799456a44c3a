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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brisazo.newmhemsapp.R
import java.util.Calendar

/**
 * onCreate copies the constructor values into the view model. onResult(true) fires only after a
 * successful submit.
 */
class CheckoutTimeBottomSheet(
    private val checkInId: String,
    private val position: Int,
    private val onResult: (Boolean) -> Unit
) : BottomSheetDialogFragment() {

    lateinit var viewModel: CheckoutTimeViewModel

    lateinit var hostActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        viewModel = ViewModelProvider(this)[CheckoutTimeViewModel::class.java]
        viewModel.checkInId = checkInId
        viewModel.position = position
        hostActivity = activity!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(
            R.layout.attendance_checkout_time_bottomsheet, container,
            false
        )

        view.findViewById<Button>(IdResources.btnSubmit).setOnClickListener {
            dismiss()
        }

        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based but CalendarDay.from takes 1-12, so March (2) becomes 3.
        // Today is the minimum, so past days can't be picked.
        view.findViewById<MaterialCalendarView>(IdResources.calendarCheckoutDate).state()
            .edit().setMinimumDate(
                CalendarDay.from(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            ).commit()

        view.findViewById<MaterialCalendarView>(IdResources.calendarCheckoutDate)
            .setOnDateChangedListener { _, date, selected ->
                viewModel.selectedDate = date
                // Deselecting a day sets active to false, so the view model can tell a cleared
                // choice from a kept one.
                viewModel.active = selected
            }

        viewModel.dateLiveData.observe(this) {
            view.findViewById<MaterialButton>(IdResources.btnCheckoutTime).text = it.toString()
        }

        viewModel.validLiveData.observe(this) {
            // While the date is valid the calendar stays hidden; the edit icon below can reopen
            // it.
            view.findViewById<MaterialCalendarView>(IdResources.calendarCheckoutDate).visibility =
                if (it) View.GONE else View.VISIBLE
        }

        view.findViewById<MaterialButton>(IdResources.btnCheckoutTime).setOnClickListener {
            // Stores the button's label, which dateLiveData keeps set to the chosen date.
            viewModel.checkoutDate = (it as MaterialButton).text.toString()
        }

        viewModel.enabledLiveData.observe(this) {
            view.findViewById<Button>(IdResources.btnSubmit).isEnabled = it
        }

        // On success the caller is told before the sheet closes. On failure the sheet stays open
        // and shows the error.
        viewModel.resultLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            it.onSuccess {
                onResult(true)
                dismiss()
            }.onFailure { error ->
                Snackbar.make(view, error.message.orEmpty(), Snackbar.LENGTH_SHORT).show()
            }
        }

        view.findViewById<MaterialButton>(IdResources.btnCheckoutTime).setOnClickListener {
            viewModel.sendAttendance()
        }

        view.findViewById<ImageView>(IdResources.imgEditCheckoutDateTime).setOnClickListener {
            view.findViewById<MaterialCalendarView>(IdResources.calendarCheckoutDate).visibility =
                View.VISIBLE
        }

        return view

    }
}
