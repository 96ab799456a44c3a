/*
 * Shows the visitor list for the logged-in role in a RecyclerViewExtended. onCreate picks the user
 * type from the stored login type, onResume asks the view model for the list, and the observer
 * from onViewCreated renders each result. The view model is keyed to this fragment, so onCreate
 * and onViewCreated get the same instance. The type set in onCreate is therefore still there when
 * the list is fetched.
 */
package app.visitors

import app.model.VisitorDetails
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.RoleModel.Role
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class VisitorsAddFragment : Fragment() {
    companion object {
        val DEFAULT_INDEX = 0
    }
    private lateinit var viewModel: VisitorsListViewModel
    private lateinit var adapter: VisitorsAdapter
    private lateinit var ctxt: FragmentActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.visitors_add_frag, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this).get(VisitorsListViewModel::class.java)
        val pref = ctxt.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        // A user logged in for both roles sees the driver's visitors
        viewModel.selctedUserType = if (pref.getInt("loginType", -1) == Role.BOTH.ordinal)
            Role.DRIVER.ordinal else ctxt.getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("loginType", -1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so coming back to this tab refreshes the list.
        viewModel.getVisitorList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(VisitorsListViewModel::class.java)
        // A tapped visitor goes to EditConfirmDialogAction, which is built with this fragment.
        adapter = VisitorsAdapter(EditConfirmDialogAction(this) as (VisitorDetails) -> Unit)
        requireView().findViewById<RecyclerViewExtended>(R.id.recVisitors).apply {
            layoutManager = LinearLayoutManager(this@VisitorsAddFragment.context, RecyclerView.VERTICAL, false)
        }.setupHandlers()
        // Rendered like the paramedic tab (ActivityObserver's default branch): loading on the
        // list, its error state only while nothing is shown, otherwise the visitors.
        viewModel.resVisitors.observe(viewLifecycleOwner) { result ->
            val list = view.findViewById<RecyclerViewExtended>(R.id.recVisitors)
            // Loading is cleared by any result whose loading flag is false, whether it carries an
            // error or data.
            if (result.loading) list.showLoading() else list.hideLoading()
            if (result.error != null) {
                if (list.adapter == null) list.showError()
            } else {
                result.data?.let { visitors ->
                    adapter.visitors = visitors
                    adapter.notifyDataSetChanged()
                    list.adapter = adapter
                }
            }
        }
    }
}
