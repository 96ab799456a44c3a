/*
 * Shows the paramedic's visitors with the same layout and list as the add tab, but fixes the user
 * type to PARAMEDIC instead of reading preferences. onCreate sets the type, and onResume fetches
 * the list each time the fragment resumes. onViewCreated sets up the list and hands the rendering
 * of each result to an ActivityObserver tied to this fragment.
 */
package app.visitors

import app.model.VisitorDetails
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
import app.maintenance.offroad.ActivityObserver

class VisitorsParamedicFragment : Fragment() {

    companion object {
        val DEFAULT_INDEX = 0
    }
    private lateinit var viewModel: VisitorsListViewModel
    lateinit var adapter: VisitorsAdapter
    private lateinit var ctxt: FragmentActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.visitors_add_frag, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity
        viewModel = ViewModelProvider(this).get(VisitorsListViewModel::class.java)
        // Set in onCreate so it is in place before the first fetch in onResume; onViewCreated gets
        // this same fragment-scoped view model.
        viewModel.selctedUserType = Role.PARAMEDIC.ordinal
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Looks up a view by id in the fragment's current view, giving null when there is no view,
     * before onCreateView or after the view is destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onResume() {
        super.onResume()
        viewModel.getVisitorList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(VisitorsListViewModel::class.java)

        // A tapped visitor goes to EditConfirmDialogLambda, which is built with this fragment.
        adapter = VisitorsAdapter(EditConfirmDialogLambda(this) as (VisitorDetails) -> Unit)
        requireView().findViewById<RecyclerViewExtended>(R.id.recVisitors).apply {
            layoutManager = LinearLayoutManager(this@VisitorsParamedicFragment.context, RecyclerView.VERTICAL, false)
        }.setupHandlers()
        // ActivityObserver's default branch renders the list (loading, error, visitors).
        viewModel.resVisitors.observe(viewLifecycleOwner, ActivityObserver(17, this))
    }
}
