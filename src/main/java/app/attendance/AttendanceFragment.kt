package app.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.observers.CloseListener
import app.res.IdResources
import briritro.ScreenClickListener
import com.brisazo.newmhemsapp.R
import util.ViewInflater

/**
 * Check-in / check-out of one role (the userType argument). The attendance state and the
 * check-in result both arrive on viewModel.resultLive, which CloseListener kind 3 renders: it
 * enables the one button that applies and opens the checkout-time sheet when the last check-out
 * is missing. The role is kept in viewModel.selectedIndex, which that sheet receives as its
 * position.
 */
class AttendanceFragment : Fragment() {

    companion object {
        const val DEFAULT_USER_TYPE = 1

        /**
         * onCreate reads userType back under this same key.
         */
        fun newInstance(userType: Int): AttendanceFragment {
            val fragment = AttendanceFragment()
            val bundle = Bundle()
            bundle.putInt("userType", userType)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var viewModel: CheckoutViewModel

    lateinit var ctxt: FragmentActivity

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = requireActivity()
        viewModel = ViewModelProvider(this)[CheckoutViewModel::class.java]
        // The default applies only when there is no arguments bundle.
        viewModel.selectedIndex = arguments?.getInt("userType") ?: DEFAULT_USER_TYPE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.attendance_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLive.observe(viewLifecycleOwner, CloseListener(3, this))
        // Check-in; check-out goes through the checkout-time sheet.
        view.findViewById<Button>(IdResources.btnCheckIn).setOnClickListener(ScreenClickListener(2, this))
        view.findViewById<Button>(IdResources.btnCheckOut).setOnClickListener {
            CheckoutTimeBottomSheet(viewModel.query, viewModel.selectedIndex, CheckInButtonToggle(this))
                .show(childFragmentManager, "CheckoutTimeBS")
        }
        ViewInflater.setLoading(true, viewModel.resultLive)
        viewModel.getAttendanceData()
    }
}
