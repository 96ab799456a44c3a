/*
 * Shows a yes/no bottom sheet whose buttons are styled and labelled in onCreateView, then routed
 * to shared click handlers: ClickHandler for No and ActionClickListener for Yes, each built with a
 * numeric code and this sheet. onCreate has to run first, because it stores the host activity that
 * onCreateView needs to load drawables. A sheet restored from saved state closes itself in
 * onCreate.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.click.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.brisazo.newmhemsapp.R
import app.obdemex.ActionClickListener
import app.res.IdResources

class IncidentStatusUpdateBottomSheet(
    message: String, title: String, val onYes: () -> Unit
) :
    BottomSheetDialogFragment() {


    private val cache = mutableMapOf<Any, Any?>()

    private val yesText: String? = "Yes"
    private val noText: String? = "No"
    val onNo: (() -> Unit)? = null
    /**
     * Set in onCreate and read in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctxt: FragmentActivity

    /** Used when Android recreates the sheet; with no caller to hand the answer to, it then closes. */
    constructor() : this("", "", {})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.incident_status_update_bottomsheet, container, false)

        view.findViewById<MaterialButton>(IdResources.btnNo).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_cancel_button_gradient)


        view.findViewById<MaterialButton>(IdResources.btnYes).background =
            ContextCompat.getDrawable(ctxt, R.drawable.app_general_button_gradient)

        view.findViewById<MaterialButton>(IdResources.btnYes).text = yesText
        view.findViewById<MaterialButton>(IdResources.btnNo).text = noText


        // No and Yes use different listener classes, each given its own code and this sheet rather
        // than a lambda.
        view.findViewById<MaterialButton>(IdResources.btnNo)
            .setOnClickListener(ClickHandler(21, this))

        view.findViewById<MaterialButton>(IdResources.btnYes)
            .setOnClickListener(ActionClickListener(11, this))

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctxt = activity as FragmentActivity

        // A non-null bundle means Android recreated the sheet through the no-argument constructor,
        // whose onYes does nothing, so the sheet is closed. The state-loss variant avoids the
        // exception a plain dismiss throws once state is saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    companion object {

        private const val INITIAL_STATE = 0

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached entries together with the view so none outlive it.
        cache.clear()
    }

}
