/*
 * Bottom sheet that lets the user pick an ambulance status from a radio group and hands the chosen
 * text to a callback. When the view is built, the button matching the previous status is
 * preselected. A RadioCheckListener writes each new choice into a shared Ref.ObjectRef. The submit
 * row's ActionClickListener reads that holder, checks it is not empty and calls onStatusSelected
 * before dismissing; the cancel row has its own listener.
 */
package app.ambulance.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import briritro.ScreenClickListener;

import com.brisazo.newmhemsapp.R;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.ComplaintAndReplacement;

import app.res.IdResources;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class AmbulanceStatusSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Cleared in onDestroyView; no code in this class puts entries into it.
     */
    public LinkedHashMap cache;
    public final String previousStatus;
    public final Function1<String, Unit> onStatusSelected;

    public AmbulanceStatusSheet(String previousSelectedValue, Function1 onStatusSelected) {
        cache = new LinkedHashMap<>();
        this.previousStatus = previousSelectedValue;
        this.onStatusSelected = onStatusSelected;
    }

    /** Used when Android recreates the sheet; with no caller to hand a status to, it then closes. */
    public AmbulanceStatusSheet() {
        this(null, null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // dismissAllowingStateLoss is used because this runs while the fragment is being restored,
        // when dismissing must not depend on the saved-state check.
        if (bundle != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.ambulance_status_bottom_sheet, container, false);
        ((RadioGroup) view.findViewById(IdResources.rGroupStatus)).clearCheck();
        // The same holder goes to the radio listener and the submit listener, which is how the
        // submit click sees the latest choice.
        Ref.ObjectRef selectedValue = new Ref.ObjectRef<>();
        selectedValue.element = this.previousStatus;
        String str = this.previousStatus;
        // Matching uses the enum constant's name, so previousStatus must equal that name exactly
        // for a button to be preselected.
        if (Intrinsics.areEqual(str, ComplaintAndReplacement.ComplaintStatus.Available.name())) {
            ((RadioGroup) view.findViewById(IdResources.rGroupStatus)).check(R.id.rBtbAvailable);
        } else if (Intrinsics.areEqual(str, ComplaintAndReplacement.ComplaintStatus.Pending.name())) {
            ((RadioGroup) view.findViewById(IdResources.rGroupStatus)).check(R.id.rBtbPending);
        }
        ((RadioGroup) view.findViewById(IdResources.rGroupStatus)).setOnCheckedChangeListener(new RadioCheckListener(0, view, selectedValue));
        ((LinearLayout) view.findViewById(IdResources.lytCancel)).setOnClickListener(new ScreenClickListener(9, this));
        ((LinearLayout) view.findViewById(IdResources.lytSubmit)).setOnClickListener(new ActionClickListener(selectedValue, view, this, 0));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }
}
