/*
 * Builds the checklist sheet from three radio groups and a submit button, backed by a
 * FormViewModel scoped to this sheet. The radio and click listeners receive the inflated view and
 * this sheet. Two observers on the view model's validState and events update the same view, and
 * dismissal goes through onChecklistCompleted.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.click.ClickHandler
import app.informed.ScreenObserver
import app.location.tasks.UiUpdateListener
import com.brisazo.newmhemsapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ambulance.ui2.RadioCheckListener as ConsumableCheckListener

/**
 * Start-of-shift checklist on the dashboard, after the login odometer: equipment, consumables and
 * oxygen cylinder checked. Once sent, the dashboard does not ask again until the next login.
 */
class EquipmentChecklistBottomSheet : BottomSheetDialogFragment() {

    lateinit var viewModel: FormViewModel
    lateinit var ctxt: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this sheet rather than the activity, so each new sheet starts with a fresh
        // form.
        viewModel = ViewModelProvider(this).get(FormViewModel::class.java)
        // This is read in onCreate, when the fragment is attached, so activity is non-null here;
        // the cast fails for a host that is not a FragmentActivity.
        ctxt = activity as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.equipment_checklist_bottomsheet, container, false)
        // Equipment and cylinder share one listener class, told apart by 0 and 1; consumables use
        // the separately imported listener.
        view.findViewById<RadioGroup>(R.id.rdGroupEquipment).setOnCheckedChangeListener(RadioCheckListener(view, this, 0))
        view.findViewById<RadioGroup>(R.id.rdGroupConsumable).setOnCheckedChangeListener(ConsumableCheckListener(1, view, this))
        view.findViewById<RadioGroup>(R.id.rdGroupCylinder).setOnCheckedChangeListener(RadioCheckListener(view, this, 1))
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener(ClickHandler(19, this))
        // Submit follows the three answers; the send result closes the sheet (the observers'
        // checklist branches).
        viewModel.validState.observe(this, ScreenObserver(4, view, this))
        viewModel.events.observe(this, UiUpdateListener(0, view, this))
        return view
    }

    /** The checklist was sent: the sheet closes. */
    fun onChecklistCompleted() {
        dismiss()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
