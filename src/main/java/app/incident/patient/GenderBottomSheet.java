/*
 * Bottom sheet for picking a patient's gender as "M", "F" or "O". onCreateView preselects the
 * radio button that matches the previous value. It keeps the current pick in a Ref holder, and
 * passes that same holder to both the radio-change listener and the submit listener. The cancel
 * and submit rows get listeners that are given this sheet, whose onGenderSelected holds the
 * callback passed at construction.
 */
package app.incident.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.brisazo.newmhemsapp.R;

import java.util.LinkedHashMap;

import app.equipment.receive.ClickRouter;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class GenderBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX;
    public final Function1<String, Unit> onGenderSelected;
    public final String previousValue;
    public LinkedHashMap optionCache;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * previousSelectedValue must be non-null, because onCreateView calls hashCode and equals on
     * it.
     */
    public GenderBottomSheet(@NonNull final String previousSelectedValue, final Function1<String, Unit> onGenderSelected) {
        super();
        this.optionCache = new LinkedHashMap();
        this.previousValue = previousSelectedValue;
        this.onGenderSelected = onGenderSelected;
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    public GenderBottomSheet() {
        this("", null);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme applies to it.
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        View rootView = inflater.inflate(R.layout.patient_gender_bottom_sheet, viewGroup, false);
        ((RadioGroup) rootView.findViewById(IdResources.rGroupGender)).clearCheck();
        // The Ref holder gives both listeners one mutable slot, and it starts out holding the
        // previous value.
        final Ref.ObjectRef<String> selectedValue = new Ref.ObjectRef<String>();
        selectedValue.element = this.previousValue;
        // The hash code of a one-letter string equals the letter's character code, so 70, 77 and
        // 79 are "F", "M" and "O", and the equals calls confirm each match. For example, "M"
        // hashes to 77, passes the first test, fails the second and reaches the else branch that
        // checks rBtbMale.
        final int hashCode = this.previousValue.hashCode();
        if (hashCode != 70) {
            if (hashCode != 77) {
                if (hashCode == 79) {
                    if (this.previousValue.equals("O")) {
                        ((RadioGroup) rootView.findViewById(IdResources.rGroupGender)).check(R.id.rBtbOther);
                    }
                }
            } else if (this.previousValue.equals("M")) {
                ((RadioGroup) rootView.findViewById(IdResources.rGroupGender)).check(R.id.rBtbMale);
            }
        } else if (this.previousValue.equals("F")) {
            ((RadioGroup) rootView.findViewById(IdResources.rGroupGender)).check(R.id.rBtbFemale);
        }
        ((RadioGroup) rootView.findViewById(IdResources.rGroupGender)).setOnCheckedChangeListener(new RadioSelectionListener(rootView, selectedValue, 1));
        ((LinearLayout) rootView.findViewById(IdResources.lytCancel)).setOnClickListener(new ClickRouter(21, this));
        ((LinearLayout) rootView.findViewById(IdResources.lytSubmit)).setOnClickListener(new ActionClickListener(selectedValue, rootView, this, 2));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.optionCache.clear();
    }
}
