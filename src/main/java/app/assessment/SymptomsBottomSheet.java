/*
 * Shows a bottom sheet where the user picks one symptom from a radio-style list or types an
 * "other" entry, and keeps both choices until the sheet closes. onCreate must run first, because
 * it creates the IncidentViewModel that onCreateView reads and writes. A tap in the list replaces
 * currentSymptoms, and each edit of the text field is copied into viewModel.incidentId. The cancel
 * and submit rows hand their clicks to ClickRouter and ScreenClickListener, which receive this
 * sheet. The sheet also observes historyState through UiStateObserver for as long as it is alive.
 */
package app.assessment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.LinkedHashMap;

import briritro.ScreenClickListener;
import app.equipment.receive.ClickRouter;
import app.model.ServerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SymptomsBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int INITIAL_STATE = 0;
    public RadioSelectionAdapter adapter;
    public IncidentViewModel viewModel;
    /**
     * Holds the pick while the sheet is open. onCreateView resets it to selectedSymptoms, and each
     * tap in the list replaces it.
     */
    public ServerModel currentSymptoms = new ServerModel(0, null, 7);
    public final String otherSelected;
    /**
     * Can be null: the no-argument constructor passes null here.
     */
    public final Function2<String, ServerModel, Unit> onSymptomsChanged;
    public final ServerModel selectedSymptoms;
    /**
     * Maps a view id to the view already found for it. findCachedView fills it, and onDestroyView
     * clears it so that views from a destroyed layout are never returned.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.patient_symptoms_bottom_sheet, container, false);
        // The user cannot close the sheet with back or an outside tap, so it stays open until code
        // dismisses it.
        setCancelable(false);
        // Starts the working pick from the caller's value each time the view is built, so a
        // rebuilt view does not keep an earlier tap.
        this.currentSymptoms = this.selectedSymptoms;
        RecyclerViewExtended recyclerViewExtended = (RecyclerViewExtended) view.findViewById(R.id.recSymptomsList);
        recyclerViewExtended.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Keeps track of the symptom picked in the list
        this.adapter = new RadioSelectionAdapter(this.selectedSymptoms.getId(), (Function1<ServerModel, Unit>) selected -> {
            Intrinsics.checkNotNullParameter(selected, "it");
            // Only the local field changes; nothing is sent to onSymptomsChanged at this point.
            SymptomsBottomSheet.this.currentSymptoms = selected;
            return Unit.INSTANCE;
        });
        ((RecyclerViewExtended) view.findViewById(R.id.recSymptomsList)).setupHandlers();
        IncidentViewModel incidentViewModel = this.viewModel;
        // onCreate sets viewModel, and a Fragment runs onCreate before onCreateView, so this
        // branch fires only if that order breaks.
        if (incidentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Seeds incidentId with the prefilled text so that it matches the field even if the user
        // never types.
        incidentViewModel.incidentId = this.otherSelected;
        ((LinearLayout) view.findViewById(R.id.lytCancel)).setOnClickListener(new ClickRouter(13, this));
        ((TextInputEditText) view.findViewById(R.id.eTxtOtherIntervention)).setText(this.otherSelected);
        ((TextInputEditText) view.findViewById(R.id.eTxtOtherIntervention)).setSelection(this.otherSelected.length());
        ((TextInputEditText) view.findViewById(R.id.eTxtOtherIntervention)).addTextChangedListener(new TextWatcher() {

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies every edit into incidentId, and stores "" for a null or empty sequence so
                // the field is never null. For example, typing "fever" stores "fever" and clearing
                // the field stores "".
                boolean hasText = false;
                if (!(s == null || s.length() == 0)) {
                    hasText = true;
                }
                if (hasText) {
                    IncidentViewModel incidentViewModel = SymptomsBottomSheet.this.viewModel;
                    if (incidentViewModel != null) {
                        incidentViewModel.incidentId = s.toString();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    IncidentViewModel incidentViewModel = SymptomsBottomSheet.this.viewModel;
                    if (incidentViewModel != null) {
                        incidentViewModel.incidentId = "";
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }
        });
        ((LinearLayout) view.findViewById(R.id.lytSubmit)).setOnClickListener(new ScreenClickListener(28, this));
        // Observes with this fragment as the lifecycle owner, so updates stop when the sheet is
        // destroyed.
        IncidentViewModel stateViewModel = this.viewModel;
        if (stateViewModel != null) {
            stateViewModel.historyState.observe(this, new UiStateObserver(0, this));
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Returns the cached view when there is one; otherwise it searches the current root view. It
     * returns null when there is no root view yet or the id is not found. Misses are not cached,
     * so a call made before the layout exists can succeed later.
     */
    public final View findCachedView(int resInt) {
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(resInt);
        View view = (View) cache.get(key);
        if (view == null) {
            View rootView = getView();
            if (rootView == null || (view = rootView.findViewById(resInt)) == null) {
                return null;
            }
            this.viewCache.put(key, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to this sheet, so the view model and its incidentId last only as
        // long as the sheet does.
        this.viewModel = new ViewModelProvider(this).get(IncidentViewModel.class);
        // A non-null bundle means the sheet was recreated through the no-argument constructor and
        // has no caller to report to, so it closes. The state-loss variant does not fail when
        // state has already been saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the layout that was just destroyed.
        this.viewCache.clear();
    }

    /**
     * The selection and the other text must be non-null, and both checks throw on null; the
     * callback may be null.
     */
    public SymptomsBottomSheet(ServerModel selectedSymptoms, String otherSelected, Function2<String, ServerModel, Unit> onSymptomsChanged) {
        Intrinsics.checkNotNullParameter(selectedSymptoms, "selectedSymptoms");
        Intrinsics.checkNotNullParameter(otherSelected, "otherSelected");
        this.selectedSymptoms = selectedSymptoms;
        this.otherSelected = otherSelected;
        this.onSymptomsChanged = onSymptomsChanged;
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    public SymptomsBottomSheet() {
        this(new ServerModel(0, null, 7), "", null);
    }
}
