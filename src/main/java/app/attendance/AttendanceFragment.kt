package app.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.res.IdResources
import com.google.android.material.snackbar.Snackbar
import com.brisazo.newmhemsapp.R
import util.ViewInflater

class AttendanceFragment : Fragment() {

    lateinit var viewModel: AttendanceViewModel

    lateinit var hostActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so the checkout sheet can be shown on the activity's fragment manager.
        hostActivity = activity!!
        viewModel = ViewModelProvider(this)[AttendanceViewModel::class.java]
        // The default applies only when there is no arguments bundle; a bundle without the key
        // makes getInt return 0.
        val userType = arguments?.getInt("userType") ?: DEFAULT_USER_TYPE
        viewModel.userType = userType
        ViewInflater.setLoading(true, viewModel.attendanceLiveData)
        viewModel.getAttendanceData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null response leaves both buttons as they are. Otherwise exactly one button is
        // enabled: check-in before checking in, check-out after.
        viewModel.attendanceLiveData.observe(this) {
            val response = it ?: return@observe
            view.findViewById<Button>(IdResources.btnCheckIn).isEnabled = !response.isCheckIn
            view.findViewById<Button>(IdResources.btnCheckOut).isEnabled = response.isCheckIn
        }
        viewModel.resultLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            // A failure without a message shows an empty snackbar.
            it.onSuccess { message ->
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }.onFailure { error ->
                Snackbar.make(view, error.message.orEmpty(), Snackbar.LENGTH_SHORT).show()
            }
        }
        view.findViewById<Button>(IdResources.btnCheckIn).setOnClickListener {
            viewModel.sendAttendance()
        }
        view.findViewById<Button>(IdResources.btnCheckOut).setOnClickListener {
            // The sheet receives query as its check-in id and userType as its position.
            CheckoutTimeBottomSheet(viewModel.query, viewModel.userType) { checkedOut ->
                if (checkedOut) {
                    // This disables only check-out. Check-in keeps the state from the last
                    // attendance response.
                    view.findViewById<Button>(IdResources.btnCheckOut).isEnabled = false
                }
            }.show(hostActivity.supportFragmentManager, "CheckoutTimeBottomSheet")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.attendance_frag, container, false)
    }

    companion object {
        private const val DEFAULT_USER_TYPE = 1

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


}
