/*
 * Bottom sheet for picking a reason from a list, with an added remark field. onCreate obtains
 * ReasonListViewModel, whose constructor starts loading reasons, before onCreateView reads it.
 * onCreateView inflates the layout into sheetView and keeps remark in step with the remark field.
 * It then builds an OtherReasonAdapter seeded with the earlier pick and a callback that ignores
 * validity reports, observes the view model's reasons, and wires cancel and submit. A sheet
 * restored from saved state closes itself in onCreate.
 */
package app.incident.patient;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.LinkedHashMap;

import app.assessment.UiStateObserver;
import app.equipment.receive.ClickRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.PatientAvailability;
import app.res.IdResources;

public final class OtherReasonSheet extends BottomSheetDialogFragment {
    /**
     * Earlier pick handed to the adapter; unlike the other sheets, the constructor stores it
     * without a null check.
     */
    public PatientAvailability previousSelected;
    public ReasonListViewModel viewModel;
    public View sheetView;
    /**
     * Null when built through the no-argument constructor.
     */
    public final Function1<PatientAvailability, Unit> onSelected;
    /**
     * Starts as "" and is reset from the remark field on every text change, going back to "" when
     * the field is emptied.
     */
    public String remark;
    public OtherReasonAdapter adapter;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public OtherReasonSheet(PatientAvailability previousSelectedValue, SelectedValueCallback onSelected) {
        super();
        this.previousSelected = previousSelectedValue;
        this.onSelected = onSelected;
        this.remark = "";
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    public OtherReasonSheet() {
        this(new PatientAvailability(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.patient_not_awailable_reason_bottom_sheet, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026_sheet, container, false)");
        // The rest of this method reads the view back from this field, each time checking that it
        // is set.
        this.sheetView = view;
        ((LinearLayout) view.findViewById(IdResources.lytCancel)).setOnClickListener(new DismissClickListener(this, 0));
        view = this.sheetView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBs");
            throw null;
        }

        ((TextInputEditText) view.findViewById(IdResources.eTxtRemark)).addTextChangedListener((TextWatcher) (new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    OtherReasonSheet.this.remark = s.toString();
                } else {
                    OtherReasonSheet.this.remark = "";
                }

            }
        }));
        view = this.sheetView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBs");
            throw null;
        }

        RecyclerView reasonList = (RecyclerViewExtended) view.findViewById(IdResources.recReasonList);
        // Vertical list, one reason per row.
        reasonList.setLayoutManager(new LinearLayoutManager(getContext()));
        view = this.sheetView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBs");
            throw null;
        }

        ((RecyclerViewExtended) view.findViewById(IdResources.recReasonList)).setupHandlers();
        // Validity reports from the adapter are discarded, so this sheet is not told whether the
        // adapter's other text is empty.
        NoOpBooleanCallback noOpCallback = NoOpBooleanCallback.INSTANCE;
        this.adapter = new OtherReasonAdapter(this.previousSelected, noOpCallback);
        ReasonListViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Observed with the fragment as lifecycle owner.
        viewModel.reasonsLiveData.observe(this, new UiStateObserver(4, this));
        view = this.sheetView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBs");
            throw null;
        }

        ((LinearLayout) view.findViewById(IdResources.lytCancel)).setOnClickListener(new DismissClickListener(this, 1));
        view = this.sheetView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBs");
            throw null;
        }

        ((LinearLayout) view.findViewById(IdResources.lytSubmit)).setOnClickListener(new ClickRouter(22, this));
        view = this.sheetView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBs");
            throw null;
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the view model here starts its reason load in onCreate, before the view exists.
        this.viewModel = (ReasonListViewModel) (new ViewModelProvider(this)).get(ReasonListViewModel.class);
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any views cached for the destroyed layout.
        this.viewCache.clear();
    }

    /**
     * Singleton one-argument callback that takes a Boolean validity report and ignores it.
     */
    public static final class NoOpBooleanCallback extends Lambda implements Function1 {
        public static final OtherReasonSheet.NoOpBooleanCallback INSTANCE = new OtherReasonSheet.NoOpBooleanCallback();

        public NoOpBooleanCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            Boolean it = (Boolean) value;
            return Unit.INSTANCE;
        }
    }
}
