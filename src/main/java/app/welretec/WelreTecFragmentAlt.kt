/*
 * Shows the same list screen as WelreTecFragment, but a ScreenStateObserver handles the results.
 * onCreate obtains the fragment-scoped view model. onViewCreated creates the adapter and sets up
 * the recycler list in its loading state. It then registers the observer on welreTec and triggers
 * the fetch.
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
import app.observers2.ScreenStateObserver
import app.res.IdResources
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

class WelreTecFragmentAlt : Fragment() {

    private lateinit var viewModel: CompletedCallViewModel

    /**
     * A new IncidentListAdapter replaces this each time the view is created, and it stays null
     * until then.
     */
    var adapter: IncidentListAdapter? = null

    private var activity: FragmentActivity? = null

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CompletedCallViewModel::class.java]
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

        // requireView() returns the view produced by onCreateView, because onViewCreated is called
        // after it.
        requireView().findViewById<RecyclerViewExtended>(IdResources.recWelreTec).apply {
            val layoutManager = LinearLayoutManager(this@WelreTecFragmentAlt.context)
            setLayoutManager(layoutManager)
            this.setupHandlers()
            showLoading()
        }

        // The observer is registered before fetchWelreTec, so it is in place when values are
        // posted. The lifecycle owner is the fragment rather than its view.
        viewModel.welreTec.observe(this, ScreenStateObserver(10, this))

        viewModel.fetchWelreTec()
    }
}
