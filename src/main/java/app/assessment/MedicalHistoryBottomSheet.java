/*
 * A non-cancelable bottom sheet for picking medical-history entries, plus a free-text "other"
 * entry; it has the same flow as the intervention sheet. onCreate supplies a
 * MedicalHistoryViewModel scoped to this fragment, and onCreateView relies on it. onCreateView
 * inflates the layout, wraps the caller's selected list in a MedicalHistoryCheckAdapter and seeds
 * otherText. It then mirrors the text field into the view model, attaches cancel and submit
 * listeners, and observes the loaded list. selectionCallback is null when the sheet is rebuilt by
 * the system.
 */
package app.assessment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.model.ServerModel;
import app.res.IdResources;
import app.observers2.ScreenStateObserver;
import app.equipment.receive.ClickRouter;
import briritro.ScreenClickListener;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MedicalHistoryBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Prefill for the other-entry field, copied into viewModel.otherText and into the field with
     * the cursor at its end.
     */
    public final String otherIntervention;
    /**
     * The caller's list object, shared with the adapter rather than copied. A row is ticked when
     * this list contains its model.
     */
    public final ArrayList<ServerModel> selectedInterventions;
    /**
     * Receives the other text and the selected list. It is null after the no-argument constructor.
     */
    public final Function2<String, ArrayList<ServerModel>, Unit> selectionCallback;
    /**
     * Rebuilt on every onCreateView around selectedInterventions.
     */
    public MedicalHistoryCheckAdapter adapter;
    /**
     * Caches views found by id for findViewCached. It is cleared in onDestroyView so stale views
     * are not returned.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Set in onCreate; every access below throws an uninitialized-property exception if it is
     * still unset.
     */
    public MedicalHistoryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the view to its own window.
        View inflate = layoutInflater.inflate(R.layout.patient_medical_history_bottom_sheet, viewGroup, false);
        // Back press and outside taps cannot dismiss the sheet; only code can close it.
        setCancelable(false);
        RecyclerView recyclerView = (RecyclerViewExtended) inflate.findViewById(IdResources.recInterventionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.adapter = new MedicalHistoryCheckAdapter(this.selectedInterventions);
        ((RecyclerViewExtended) inflate.findViewById(IdResources.recInterventionList)).setupHandlers();
        MedicalHistoryViewModel trackingWrapper = this.viewModel;
        if (trackingWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // otherText is seeded before the watcher is attached, so it holds the prefill even with no
        // typing.
        String str = this.otherIntervention;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        trackingWrapper.otherText = str;
        ((LinearLayout) inflate.findViewById(IdResources.lytCancel)).setOnClickListener(new ClickRouter(12, this));
        ((TextInputEditText) inflate.findViewById(IdResources.eTxtOtherIntervention)).setText(this.otherIntervention);
        ((TextInputEditText) inflate.findViewById(IdResources.eTxtOtherIntervention)).setSelection(this.otherIntervention.length());
        ((TextInputEditText) inflate.findViewById(IdResources.eTxtOtherIntervention)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Watcher: propagates other intervention text into the view model
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Empty or null text stores "", so otherText is never set to null here. The
                // earlier setText ran before this listener existed and does not arrive here.
                if (charSequence == null || charSequence.length() <= 0) {
                    MedicalHistoryViewModel trackingWrapper3 = MedicalHistoryBottomSheet.this.viewModel;
                    if (trackingWrapper3 != null) {
                        trackingWrapper3.otherText = "";
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    MedicalHistoryViewModel trackingWrapper2 = MedicalHistoryBottomSheet.this.viewModel;
                    if (trackingWrapper2 != null) {
                        String obj = charSequence.toString();
                        Intrinsics.checkNotNullParameter(obj, "<set-?>");
                        trackingWrapper2.otherText = obj;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ((LinearLayout) inflate.findViewById(IdResources.lytSubmit)).setOnClickListener(new ScreenClickListener(27, this));
        // The observer is tied to the fragment's lifecycle and receives this sheet, so it can
        // react to the loaded list.
        MedicalHistoryViewModel trackingWrapper2 = this.viewModel;
        if (trackingWrapper2 != null) {
            trackingWrapper2.resultLiveData.observe(this, new ScreenStateObserver(29, this));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Returns the view with this id, caching each successful lookup. With no layout or an unknown
     * id it returns null and caches nothing.
     */
    public final View findViewCached(int i) {
        View view;
        Map<Integer, View> map = this.viewCache;
        View view2 = map.get(Integer.valueOf(i));
        if (view2 != null) {
            return view2;
        }
        View view3 = getView();
        if (view3 == null || (view = view3.findViewById(i)) == null) {
            return null;
        }
        map.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle marks a system restore, and the sheet closes at once.
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises after state has
        // been saved.
        this.viewModel = new ViewModelProvider(this).get(MedicalHistoryViewModel.class);
        if (bundle != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed layout so a new layout starts with an empty cache.
        this.viewCache.clear();
    }

    /**
     * The list and the text are null-checked, but the handler is not, so selectionCallback can be
     * null.
     */
    public MedicalHistoryBottomSheet(ArrayList<ServerModel> arrayList, String str, HistorySelectionHandler selectionHandler) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "selectedList");
        Intrinsics.checkNotNullParameter(str, "otherSelected");
        this.selectedInterventions = arrayList;
        this.otherIntervention = str;
        this.selectionCallback = selectionHandler;
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    public MedicalHistoryBottomSheet() {
        this(new ArrayList<>(), "", null);
    }
}
