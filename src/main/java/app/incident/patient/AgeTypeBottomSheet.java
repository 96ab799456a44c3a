/*
 * Presents a bottom sheet for picking an age unit (year, month or days) and hands the chosen label
 * back through onValueSelected. When the view is built, the radio button whose label string equals
 * the previous value is checked. One ObjectRef is shared between a RadioSelectionListener in mode
 * 0, which writes the checked label, and an ActionClickListener in mode 0 on submit, which
 * validates and delivers it. A sheet restored from saved state closes itself at once.
 */
package app.incident.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.equipment.receive.ClickRouter;
import app.res.IdResources;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AgeTypeBottomSheet extends BottomSheetDialogFragment {

    public final String previousSelectedValue;

    /**
     * Called by the submit listener with the non-empty chosen label; null when the sheet is built
     * by the no-argument constructor.
     */
    public final Function1<String, Unit> onValueSelected;
    public LinkedHashMap selectionCache;

    public static final int $stable;

    static {
        $stable = 0;
    }

    public AgeTypeBottomSheet(String str, PatientStringSelectListener patientStringSelectListener) {
        super();
        this.selectionCache = new LinkedHashMap();
        this.previousSelectedValue = str;
        this.onValueSelected = patientStringSelectListener;
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    public AgeTypeBottomSheet() {
        this("", null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, com.brisazo.newmhemsapp.R.style.CustomBottomSheetDialogTheme);
        // A restored instance holds the empty previous value and null callback from the
        // no-argument constructor, so it is closed before its view can submit anything.
        if (bundle != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // After inflating, the group is cleared so that no button starts checked when the previous
        // value matches none of the three labels, for example an empty string.
        View inflate = layoutInflater.inflate(com.brisazo.newmhemsapp.R.layout.patient_age_type_bottom_sheet, viewGroup, false);
        ((RadioGroup) inflate.findViewById(IdResources.rGroupType)).clearCheck();
        // Seeding the shared holder with the previous value lets a submit without touching the
        // radios return that value again. Because the change listener is attached only after the
        // pre-check, the programmatic check does not fire it.
        ObjectRef selectedValue = new ObjectRef<String>();
        selectedValue.element = this.previousSelectedValue;
        // Pre-select the radio button matching the previous value
        if (Intrinsics.areEqual(selectedValue.element, getString(com.brisazo.newmhemsapp.R.string.age_year))) {
            ((RadioGroup) inflate.findViewById(IdResources.rGroupType)).check(com.brisazo.newmhemsapp.R.id.rBtnYear);
        } else if (Intrinsics.areEqual(selectedValue.element, getString(com.brisazo.newmhemsapp.R.string.age_month))) {
            ((RadioGroup) inflate.findViewById(IdResources.rGroupType)).check(com.brisazo.newmhemsapp.R.id.rBtnMonth);
        } else if (Intrinsics.areEqual(selectedValue.element, getString(com.brisazo.newmhemsapp.R.string.age_days))) {
            ((RadioGroup) inflate.findViewById(IdResources.rGroupType)).check(com.brisazo.newmhemsapp.R.id.rBtnDays);
        }
        ((RadioGroup) inflate.findViewById(IdResources.rGroupType)).setOnCheckedChangeListener(new RadioSelectionListener(inflate, selectedValue, 0));
        ((LinearLayout) inflate.findViewById(IdResources.lytCancel)).setOnClickListener(new ClickRouter(18, this));
        ((LinearLayout) inflate.findViewById(IdResources.lytSubmit)).setOnClickListener(new ActionClickListener(selectedValue, inflate, this, 0));
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.selectionCache.clear();
    }
}
