/*
 * Bottom sheet listing reasons in a single column, titled "Select Reason", with the search icon
 * hidden. onCreate fetches IncidentDetailsViewModel before onCreateView reads it. onCreateView
 * builds an OtherReasonAdapter seeded with the caller's earlier pick and a callback that ignores
 * validity reports, observes the view model's incidentsState, and wires cancel and submit.
 * findCachedView memoises view lookups in viewCache, which onDestroyView empties so views from a
 * destroyed layout are not handed out. A sheet restored from saved state closes itself in
 * onCreate.
 */
package app.incident.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.LinkedHashMap;

import app.attendance.ClickHandler;
import app.equipment.receive.ClickRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.PatientAvailability;
import app.observers.CloseListener;
import app.res.IdResources;

public final class NotComingReasonSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public OtherReasonAdapter adapter;
    public IncidentDetailsViewModel viewModel;
    /**
     * Earlier pick passed in by the caller; the adapter is built from it so that choice shows as
     * selected.
     */
    public PatientAvailability previousSelected;
    /**
     * Null when the no-argument constructor is used.
     */
    public final Function1<PatientAvailability, Unit> onSelected;
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Takes a PatientOptionSelectListener but stores it as a plain function of the picked value.
     */
    public NotComingReasonSheet(PatientAvailability previousSelectedValue, PatientOptionSelectListener onSelected) {
        super();
        Intrinsics.checkNotNullParameter(previousSelectedValue, "previousSelectedValue");
        this.previousSelected = previousSelectedValue;
        this.onSelected = onSelected;
    }

    /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
    public NotComingReasonSheet() {
        this(new PatientAvailability(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.general_recyclerview_bottom_sheet, container, false);

        ((TextView) view.findViewById(IdResources.txtTitle)).setText((CharSequence) ("Select Reason"));
        RecyclerView contentList = (RecyclerViewExtended) view.findViewById(IdResources.recPatientContentList);
        // One item per row.
        contentList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        ((RecyclerViewExtended) view.findViewById(IdResources.recPatientContentList)).setupHandlers();
        PatientAvailability previous = this.previousSelected;
        // Validity reports from the adapter are dropped, so this sheet is not told whether the
        // adapter's other text is empty.
        NotComingReasonSheet.NotComingNoOpCallback noOpCallback = NotComingReasonSheet.NotComingNoOpCallback.INSTANCE;
        this.adapter = new OtherReasonAdapter(previous, noOpCallback);
        ((ImageView) view.findViewById(IdResources.imgSearch)).setVisibility(View.GONE);
        IncidentDetailsViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observed with this fragment as lifecycle owner.
        viewModel.incidentsState.observe(this, new CloseListener(19, this));
        ((LinearLayout) view.findViewById(IdResources.lytCancel)).setOnClickListener(new ClickRouter(23, this));
        ((LinearLayout) view.findViewById(IdResources.lytSubmit)).setOnClickListener(new ClickHandler(12, this, view));
        return view;
    }

    /**
     * Returns the view with this id, first from viewCache and otherwise by searching the current
     * root view and caching a hit. It returns null when there is no root yet or no match. Misses
     * are not cached, so a later call searches again.
     */
    public View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = (IncidentDetailsViewModel) (new ViewModelProvider(this)).get(IncidentDetailsViewModel.class);
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Singleton one-argument callback that takes a Boolean and ignores it.
     */
    public static final class NotComingNoOpCallback extends Lambda implements Function1 {
        public static final NotComingReasonSheet.NotComingNoOpCallback INSTANCE = new NotComingReasonSheet.NotComingNoOpCallback();

        public NotComingNoOpCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            // The cast throws ClassCastException if anything but a Boolean or null is passed.
            Boolean it = (Boolean) value;
            return Unit.INSTANCE;
        }
    }

    /**
     * Same lookup under a second name; both read and fill the same cache.
     */
    public final View _$_findCachedViewById(int id) { return findCachedView(id); }
}
