/*
 * Shows a list screen fed by CompletedCallViewModel. onCreate obtains the view model scoped to
 * this fragment, and onCreateView inflates the layout. onViewCreated builds the adapter and puts
 * the recycler list in its loading state. It then attaches a CloseListener to welreTec and starts
 * the fetch, so results reach the screen only through that observer.
 */
package app.welretec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.IncidentListAdapter
import app.observers.CloseListener
import app.res.IdResources
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class WelreTecFragment : Fragment() {

    private lateinit var viewModel: CompletedCallViewModel

    private var adapter: IncidentListAdapter? = null

    private var activity: FragmentActivity? = null

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CompletedCallViewModel::class.java]
        // The !! throws if the fragment is not attached to an activity at this point.
        activity = getActivity()!!
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.driver_completed_calls_activity, parent, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        adapter = IncidentListAdapter()

        requireView().findViewById<RecyclerViewExtended>(IdResources.recWelreTec).apply {
            val layoutManager = LinearLayoutManager(this@WelreTecFragment.context)
            setLayoutManager(layoutManager)
            this.setupHandlers()
            showLoading()
        }

        // The fragment itself, not its view, is the lifecycle owner here.
        viewModel.welreTec.observe(this, CloseListener(7, this))

        viewModel.fetchWelreTec()
    }

    /**
     * Looks the id up in the current view on every call and returns null before onCreateView or
     * after the view is destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Null until onViewCreated has run.
     */
    val completedCallAdapter: IncidentListAdapter? get() = adapter
}
