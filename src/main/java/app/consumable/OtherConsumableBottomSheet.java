/*
 * Lets the user type a free-text medicine or consumable entry in a bottom sheet. The two flags
 * fixed at construction choose the field's hint and whether the count field is shown, and the
 * result callback is held in onSubmit. Each edit to the entry text is sent to the
 * ValidationViewModel created in onCreate, which runs before the view exists. Cancel and submit
 * taps are handed to separate listener classes.
 */
package app.consumable;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ambulance.ui2.ActionClickListener;
import briritro.ScreenClickListener;
import app.model.AmbulanceStockDetails;
import app.res.IdResources;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.newmhemsapp.R;

import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class OtherConsumableBottomSheet extends BottomSheetDialogFragment {

    public final boolean isMedicine;
    public final boolean showCount;
    /**
     * Receives the finished AmbulanceStockDetails; null when the sheet was built through the
     * no-argument constructor.
     */
    public final Function1<AmbulanceStockDetails, Unit> onSubmit;

    public ValidationViewModel viewModel;

    public OtherConsumableBottomSheet(boolean isMedicine, boolean showCount, Function1<? super AmbulanceStockDetails, Unit> onSubmit) {
        this.isMedicine = isMedicine;
        this.showCount = showCount;
        // Function1 is declared with a wildcard parameter here, so the cast narrows it to the
        // field's exact type.
        this.onSubmit = (Function1<AmbulanceStockDetails, Unit>) onSubmit;
    }

    /** Used when Android recreates the sheet; with no caller to hand an entry to, it then closes. */
    public OtherConsumableBottomSheet() {
        this(false, false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ValidationViewModel.class);
        // A non-null bundle means the framework restored the sheet through the no-argument
        // constructor, so both flags are false; allowing state loss avoids an exception if state
        // has already been saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        entries.clear();
    }

    public LinkedHashMap entries = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        // Taps outside the sheet do not close it, so it is left through the cancel or submit
        // controls or the back button.
        if (dialog != null) dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.other_consumable_bottom_sheet, container, false);
        if (view == null) return view;
        (((LinearLayout) view.findViewById(IdResources.lytCancel))).setOnClickListener(new ScreenClickListener(13,this));
        ((TextInputLayout) (isMedicine ? view.findViewById(IdResources.tilConsumableUnit) : view.findViewById(IdResources.tilConsumableUnit))).setHint(getString(isMedicine ? R.string.medicines : R.string.consumable));
        // A visibility of 0 (View.VISIBLE) shows the count field; 8 (View.GONE) removes it, so
        // with showCount false it takes no space.
        if (showCount) {
            ((TextInputEditText) view.findViewById(IdResources.eTxtOtherConsumableCount)).setVisibility(0);
        } else {
            ((TextInputEditText) view.findViewById(IdResources.eTxtOtherConsumableCount)).setVisibility(8);
        }
        ((LinearLayout) view.findViewById(IdResources.lytSubmit)).setOnClickListener(new ActionClickListener(this,view,view,1));
        ((TextInputEditText) view.findViewById(IdResources.eTxtOtherConsumable)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }


            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Null or empty text is sent as "", so the model always gets a non-null string;
                // other text passes through as typed, whitespace included.
                if (charSequence != null && charSequence.length() > 0) {
                    ValidationViewModel validationViewModel = OtherConsumableBottomSheet.this.viewModel;

                    if (validationViewModel != null) {
                        validationViewModel.validate(charSequence.toString());
                    }
                } else {
                    ValidationViewModel validationViewModel = OtherConsumableBottomSheet.this.viewModel;
                    if (validationViewModel != null) {
                        validationViewModel.validate("");
                    }
                }

            }


            public void afterTextChanged(Editable editable) {
            }

        });
        return view;
    }

    public static final int DEFAULT_FLAG = 0;
}
