/*
 * Shows a bottom sheet that lists leave requests of one type and lets the user approve or reject
 * them. onCreate sets the view model's role and leave type. onResume launches a list load into
 * viewModel.job, and onStop cancels it. The leavesState observer fills the adapter. The
 * actionState observer shows an error dialog, or reloads the list through onResume once an action
 * succeeds.
 */
package app.leave2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.leave.list.LeaveRequestAdapter
import app.model.RoleModel
import com.brisazo.newmhemsapp.R
import android.widget.Button
import com.calbetra.recyclerextended.RecyclerViewExtended
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util.ViewInflater
import api2.ApiErrorMessagesKt

class LeaveRequestFragment : BottomSheetDialogFragment() {
    private val btnSubmitLeaveRequest: Button get() = requireView().findViewById(R.id.btnSubmitLeaveRequest)
    private val recLeaveRequest: RecyclerViewExtended get() = requireView().findViewById(R.id.recLeaveRequest)

    companion object Factory {

        const val DEFAULT_INDEX = 0

        // The type is stored under "LeaveType" and read back in onCreate as pendingPosition.
        fun newInstance(type: Int): LeaveRequestFragment {
            return LeaveRequestFragment().also {
                it.arguments = Bundle().apply {
                    putInt("LeaveType", type)
                }
            }
        }
    }

    lateinit var viewModel: LeaveViewModel
    lateinit var adapter: LeaveRequestAdapter
    lateinit var ctxt: FragmentActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this).get(LeaveViewModel::class.java)
        // Users with both roles start out on the driver role
        viewModel.selectedPosition = when(ctxt.getSharedPreferences("generalPref",0).getInt(
            "loginType", -1)){
             RoleModel.Role.BOTH.ordinal-> RoleModel.Role.DRIVER.ordinal
            else -> ctxt.getSharedPreferences("generalPref",0).getInt(
                "loginType", -1)
        }
        // Falls back to 1 only when there are no arguments at all; if the arguments lack the key,
        // getInt returns 0.
        viewModel.pendingPosition = arguments?.getInt("LeaveType") ?: 1
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops a list load that is still running once the fragment is no longer
        // visible; onResume starts a fresh one.
        viewModel.job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        ViewInflater.setLoading(true, viewModel.leavesState)
        viewModel.job = viewModel.viewModelScope.launch { LeaveListLoadCoroutine(viewModel)() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btnSubmitLeaveRequest.visibility = View.GONE
        adapter = LeaveRequestAdapter(LeaveActionHandler(this))
        recLeaveRequest.layoutManager = LinearLayoutManager(
            context
        )
        recLeaveRequest
            .setupHandlers()
        viewModel.leavesState.observe(this, Observer {
            if (it.loading) recLeaveRequest.showLoading() else recLeaveRequest.hideLoading()
            if (it.error != null) {
                // An error shows the error view only before the first list arrives, since the
                // adapter is attached only in the success branch below; after that the old list
                // stays on screen.
                if (recLeaveRequest.adapter == null) recLeaveRequest.showError()
            } else it.data?.let { leaves ->
                viewModel.leaves = leaves
                adapter.leaves = leaves
                // -1 clears any selection carried over from the previous list.
                adapter.selectedPosition = -1
                adapter.notifyDataSetChanged()
                recLeaveRequest.adapter = adapter
            }
        })

        viewModel.actionState.observe(
            this,
            Observer { itemId ->
                val actionResponse = itemId.second
                adapter.isUpdating = actionResponse.loading
                if (actionResponse.error != null) {
                    ApiErrorMessagesKt.showErrorDialog(actionResponse.error!!, childFragmentManager, requireContext(), "", "")
                } else if (actionResponse.data != null) {
                    // Approved or rejected: the list is loaded again without it.
                    onResume()
                }
            }
        )


        btnSubmitLeaveRequest.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.leave_request_frag,
            container, false
        )
    }

    /**
     * Looks the view up on every call and returns null before the view exists or after it is
     * destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
