/*
 * A non-cancelable bottom sheet for picking interventions, plus a free-text "other" entry.
 * onCreate obtains an InterventionViewModel scoped to this fragment, and onCreateView depends on
 * it. onCreateView inflates the layout, builds a checklist adapter over the caller's selected list
 * and seeds the view model's otherText from the prefilled text. It then keeps otherText in step
 * with the text field, wires the cancel and submit rows to listener objects, and observes the view
 * model's loaded list. The caller's choice can come back through selectionCallback, which is null
 * when the sheet is rebuilt by the system.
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
import app.observers.CloseListener;
import app.equipment.receive.ClickRouter;
import briritro.ScreenClickListener;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

//-----Bottom sheet for intervention list selection-----
public final class InterventionBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Prefill for the other-intervention field; it is copied into viewModel.otherText and set as
     * the field's text, with the cursor placed at its end.
     */
    public final String otherIntervention;
    /**
     * The caller's list object itself, not a copy, is handed to the adapter. A row shows as
     * checked when this list contains its item.
     */
    public final ArrayList<ServerModel> selectedInterventions;
    /**
     * Takes the other text and the selected list. It is null when the no-argument constructor was
     * used.
     */
    public final Function2<String, ArrayList<ServerModel>, Unit> selectionCallback;
    /**
     * A new adapter is created on every onCreateView, around the same selectedInterventions list.
     */
    public InterventionCheckAdapter adapter;
    /**
     * Assigned in onCreate through ViewModelProvider, so it survives configuration changes of this
     * fragment. Each read below throws an uninitialized-property exception if onCreate has not run
     * yet.
     */
    public InterventionViewModel viewModel;
    /**
     * Maps view ids to views already found by findViewCached. It is emptied in onDestroyView so
     * views from a destroyed layout are not handed out.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.patient_intervention_bottom_sheet, viewGroup, false);
        // Back press and outside taps no longer dismiss the sheet, so it stays open until code
        // dismisses it.
        setCancelable(false);
        RecyclerView recyclerView = (RecyclerViewExtended) inflate.findViewById(IdResources.recInterventionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.adapter = new InterventionCheckAdapter(this.selectedInterventions);
        ((RecyclerViewExtended) inflate.findViewById(IdResources.recInterventionList)).setupHandlers();
        InterventionViewModel trackingWrapper = this.viewModel;
        if (trackingWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // otherText is seeded before the text watcher is attached. The view model therefore
        // already holds the prefill even if the user never types.
        String str = this.otherIntervention;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        trackingWrapper.otherText = str;
        ((LinearLayout) inflate.findViewById(IdResources.lytCancel)).setOnClickListener(new ScreenClickListener(26, this));
        ((TextInputEditText) inflate.findViewById(IdResources.eTxtOtherIntervention)).setText(this.otherIntervention);
        ((TextInputEditText) inflate.findViewById(IdResources.eTxtOtherIntervention)).setSelection(this.otherIntervention.length());
        ((TextInputEditText) inflate.findViewById(IdResources.eTxtOtherIntervention)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Each edit replaces viewModel.otherText, and cleared text stores "". Because this
            // listener is added after setText, the prefill itself is not delivered here.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence == null || charSequence.length() <= 0) {
                    InterventionViewModel trackingWrapper3 = InterventionBottomSheet.this.viewModel;
                    if (trackingWrapper3 != null) {
                        trackingWrapper3.otherText = "";
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    InterventionViewModel trackingWrapper2 = InterventionBottomSheet.this.viewModel;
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
        ((LinearLayout) inflate.findViewById(IdResources.lytSubmit)).setOnClickListener(new ClickRouter(11, this));
        // The observer is registered with the fragment as lifecycle owner and receives this sheet,
        // so it can act on the loaded intervention list.
        InterventionViewModel trackingWrapper2 = this.viewModel;
        if (trackingWrapper2 != null) {
            trackingWrapper2.resultLiveData.observe(this, new CloseListener(17, this));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Looks up a view by id in the current layout and memoises hits. It returns null, and caches
     * nothing, when there is no layout yet or the id is absent, so a later call looks again.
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
        // A non-null bundle means the system is restoring the sheet. It then closes at once;
        // dismissAllowingStateLoss is used because a plain dismiss throws once the fragment's
        // state has been saved.
        this.viewModel = new ViewModelProvider(this).get(InterventionViewModel.class);
        if (bundle != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed layout, so they must not survive into the next
        // onCreateView.
        this.viewCache.clear();
    }

    /**
     * The list and the prefill text are checked for null here, but the callback is not, so
     * selectionCallback may be null.
     */
    public InterventionBottomSheet(ArrayList<ServerModel> arrayList, String str, SelectedListUpdater selectedListUpdater) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "selectedList");
        Intrinsics.checkNotNullParameter(str, "otherSelected");
        this.selectedInterventions = arrayList;
        this.otherIntervention = str;
        this.selectionCallback = selectedListUpdater;
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    public InterventionBottomSheet() {
        this(new ArrayList<>(), "", null);
    }

    /**
     * Plain alias of findViewCached with the same caching and null behaviour.
     */
    public final View _$_findCachedViewById(int id) { return findViewCached(id); }
}
