/*
 * Bottom sheet that lists leave requests for the logged-in role and the leave type passed in its
 * arguments. onCreate configures a LeaveListViewModel, onResume starts the fetch, and
 * onViewCreated binds observers that feed the adapter and fetch again after a cancel. Because the
 * fetch runs in onResume, the list reloads each time the sheet resumes.
 */
package app.leave.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import app.model.RoleModel
import app.res.IdResources
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LeaveRequestFragment : BottomSheetDialogFragment() {

    lateinit var viewModel: LeaveListViewModel
    lateinit var adapter: SimpleLeaveAdapter
    lateinit var ctxt: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = requireActivity()
        // Scoped to this fragment, so each sheet instance has its own list and cancel state; the
        // userType below comes from the stored loginType, and a missing preference gives -1.
        viewModel = ViewModelProvider(this)[LeaveListViewModel::class.java]
        // Users logged in with both roles see the driver's leaves
        viewModel.userType = (if (ctxt.getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("loginType", -1) == RoleModel.Role.BOTH.ordinal)
                RoleModel.Role.DRIVER.ordinal
            else
                ctxt.getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("loginType", -1))
        // With no arguments the type is 1; with arguments that lack the key, Bundle.getInt gives
        // 0, and newInstance always supplies the key.
        viewModel.leaveType = arguments?.getInt("LeaveType") ?: 1



    }

    override fun onResume() {
        super.onResume()
        viewModel.getLeavesList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.leave_request_frag, container, false)
    }

    companion object Factory {
        const val DEFAULT_VALUE = 0

        /**
         * Stores the leave type under the key that onCreate reads, so newInstance(2) leads to
         * getLeaveList(userType, 2, ...).
         */
        fun newInstance(leaveType: Int): LeaveRequestFragment {
            val fragment = LeaveRequestFragment()
            Bundle().apply {
                putInt("LeaveType", leaveType);
            }.let { fragment.arguments = it }
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SimpleLeaveAdapter(LeaveActionDialogHandler(this))
        requireView().findViewById<RecyclerViewExtended>(IdResources.recLeaveRequest).apply {
            layoutManager = LinearLayoutManager(requireContext())
            setupHandlers()
        }
        viewModel.leavesList.observe(this, Observer {
            val list = requireView().findViewById<RecyclerViewExtended>(IdResources.recLeaveRequest)
            // Each emission sets the spinner from the loading flag and replaces items only when
            // data is non-null, so a result without data leaves the current rows; the adapter is
            // attached again every time.
            if (it.loading) list.showLoading() else list.hideLoading()
            it.data?.let { leaves -> adapter.setItems(leaves) }
            list.adapter = adapter
        })

        // After a successful cancel the list is fetched again.
        viewModel.cancelResult.observe(this, Observer {
            if (it.data != null) viewModel.getLeavesList()
        })

        // This button opens the form for a new leave request.
        requireView().findViewById<Button>(IdResources.btnSubmitLeaveRequest).setOnClickListener {
            app.incident.details.ClickDispatcher(9, this).onClick(it)
        }


    }

}
