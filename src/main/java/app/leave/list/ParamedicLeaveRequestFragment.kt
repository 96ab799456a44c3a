/*
 * Paramedic variant of the leave request sheet: it fixes the user type to PARAMEDIC instead of
 * reading the stored login, fetches the list on every resume, and closes itself once a cancel
 * result arrives that is no longer loading. It uses the same layout and LeaveListViewModel as the
 * other sheet but wires a different row listener and button router.
 */
package app.leave.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import app.equipment.receive.ClickRouter
import app.model.RoleModel
import app.res.IdResources
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ParamedicLeaveRequestFragment : BottomSheetDialogFragment() {

    lateinit var viewModel: LeaveListViewModel
    lateinit var adapter: SimpleLeaveAdapter
    lateinit var ctxt: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = requireActivity()
        viewModel = ViewModelProvider(this)[LeaveListViewModel::class.java]
        // leaveType is never set here, so getLeavesList passes the default -1 to the repository.
        viewModel.userType = RoleModel.Role.PARAMEDIC.ordinal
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

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SimpleLeaveAdapter(DistrictSelectedListener(this))
        requireView().findViewById<RecyclerViewExtended>(IdResources.recLeaveRequest).apply {
            layoutManager = LinearLayoutManager(requireContext())
            setupHandlers()
        }
        viewModel.leavesList.observe(this, Observer { result ->
            result.data?.let { adapter.setItems(it) }
            requireView().findViewById<RecyclerViewExtended>(IdResources.recLeaveRequest).adapter = adapter
        })

        viewModel.cancelResult.observe(this, Observer {
            // Dismisses on any finished result, success or failure, because only the loading flag
            // is checked.
            if (!it.loading) dismiss()
        })

        requireView().findViewById<Button>(IdResources.btnSubmitLeaveRequest).setOnClickListener {
            ClickRouter(25, this).onClick(it)
        }


    }




    /**
     * Returns null whenever the fragment has no view, before onCreateView or after onDestroyView.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
