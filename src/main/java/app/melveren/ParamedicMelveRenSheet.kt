/*
 * Shows one crew member's demo and training list. onCreate binds the view model and hands it the
 * role, and onViewCreated builds the adapter and starts observing the list result. Every onResume
 * asks the view model to fetch again, so the rows refresh whenever the screen comes back to the
 * front.
 */
package app.melveren

import app.model.TrainingDemoDetails
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.maintenance.offroad.ActivityObserver
import app.model.RoleModel
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended

/**
 * The demos and trainings logged by the paramedic of this ambulance (the driver's tab extends
 * it). The list is fetched on every resume; tapping a row asks whether to edit it.
 */
open class ParamedicMelveRenSheet : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreate, so it is null before then.
     */
    @JvmField
    var activity: FragmentActivity? = null
    lateinit var viewModel: MelveRenListViewModel
    lateinit var adapter: TrainingAdapter

    /**
     * Its ordinal becomes the view model's userType; DriverMelveRenSheet overrides it.
     */
    open val role: Int get() = RoleModel.Role.PARAMEDIC.ordinal

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    fun launch(intent: Intent) = startActivity(intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = requireActivity()
        viewModel = ViewModelProvider(this).get(MelveRenListViewModel::class.java)
        // Set before the first onResume fetch, so that request already carries the role.
        viewModel.userType = role
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.demo_training_list_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TrainingAdapter(EditConfirmationDialog(this) as (TrainingDemoDetails) -> Unit)
        view.findViewById<RecyclerViewExtended>(R.id.recTraining).run {
            layoutManager = LinearLayoutManager(requireContext())
            setupHandlers()
        }
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again with the next view.
        viewModel.listResult.observe(viewLifecycleOwner, ActivityObserver(14, this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMelveRenList()
    }
}
