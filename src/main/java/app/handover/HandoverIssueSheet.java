/*
 * Presents handover issue reasons in a bottom sheet and lets the user choose one. onCreate gets a
 * HandoverViewModel scoped to the sheet. onCreateView then builds the list and seeds a shared
 * selection holder with the issue passed in; SelectionCallback overwrites the holder on each row
 * pick, and the same holder goes to the submit listener. Views fetched by id are cached until
 * onDestroyView.
 */
package app.handover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ambulance.ui2.ActionClickListener;
import app.assessment.UiStateObserver;
import app.incident.details.ClickDispatcher;
import app.maintenance.selection.RadioSelectionAdapter;
import app.model.ServerModel;
import app.res.IdResources;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HandoverIssueSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Receives the chosen issue; it is null when the no-argument constructor built the sheet.
     */
    public final Function1<ServerModel, Unit> onIssueSelected;
    public HandoverViewModel viewModel;
    public final ServerModel handoverIssue;
    public RadioSelectionAdapter adapter;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public HandoverIssueSheet(ServerModel handoverIssue, IssueSelectedHandler onIssueSelected) {
        super();
        this.handoverIssue = handoverIssue;
        this.onIssueSelected = onIssueSelected;
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    public HandoverIssueSheet() {
        this(new ServerModel(), null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) ties the view model to this sheet rather than to its activity.
        viewModel = new ViewModelProvider(this).get(HandoverViewModel.class);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View v = inflater.inflate(R.layout.general_recyclerview_bottom_sheet, container, false);

        View titleView = v.findViewById(IdResources.txtTitle);
        ((TextView) titleView).setText(getString(R.string.select_handover_issue_reason_title));

        View searchIcon = v.findViewById(IdResources.imgSearch);
        ((ImageView) searchIcon).setVisibility(8);

        // The currently chosen issue, updated by the list and read on submit
        Ref.ObjectRef<ServerModel> selection = new Ref.ObjectRef<>();
        // Holds the constructor's issue until a row is tapped.
        selection.element = handoverIssue;

        View listView = v.findViewById(IdResources.recPatientContentList);
        ((RecyclerViewExtended) listView).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerViewExtended) v.findViewById(IdResources.recPatientContentList)).setupHandlers();

        // The adapter gets the starting issue, and SelectionCallback writes each tapped row into
        // the same holder.
        adapter = new RadioSelectionAdapter(handoverIssue, new SelectionCallback(selection));

        HandoverViewModel handoverViewModel = viewModel;
        // Throws UninitializedPropertyAccessException if onCreate has not set the view model.
        if (handoverViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // The sheet itself is the lifecycle owner, so this observer follows the fragment's
        // lifecycle rather than its view's.
        handoverViewModel.handoverIssues.observe(this, new UiStateObserver(1, this));

        View cancelLayout = v.findViewById(IdResources.lytCancel);
        ((LinearLayout) cancelLayout).setOnClickListener(new ClickDispatcher(1, this));

        View submitLayout = v.findViewById(IdResources.lytSubmit);
        ((LinearLayout) submitLayout).setOnClickListener(new ActionClickListener(selection, v, this, 2));

        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing the cache keeps them from being
        // returned once the view is recreated.
        _$_findViewCache.clear();
    }

    /**
     * Returns the cached view for id i, or looks it up under getView() and caches it. It returns
     * null when no view exists yet or the id is absent, and it never caches null, so a later call
     * tries again.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = _$_findViewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                view = null;
            } else {
                view = view1.findViewById(i);
                if (view == null) {
                    view = null;
                } else {
                    linkedHashMap.put(i, view);
                }
            }
        }
        return view;
    }
    public static final int NO_VALUE = 0;
}
