/*
 * Shows a bottom sheet of choices in a two-column grid, with the caller's earlier pick marked, and
 * lets the user confirm one. onCreate obtains the view model before onCreateView reads it, so the
 * lifecycle order matters. onCreateView builds an adapter whose callback writes each tap into a
 * shared selection holder, observes the view model's reasons data, and hands that same holder to
 * the submit listener. A sheet restored from saved state closes itself in onCreate.
 */
package app.incident.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.LinkedHashMap;

import app.equipment.receive.ClickRouter;
import app.informed.ScreenObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.model.ServerModel;
import app.res.IdResources;

public final class BloodGroupSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
   /**
    * Set in onCreate; onCreateView throws if it is still unset when the view is built.
    */
   public IncidentReasonViewModel viewModel;
   public LevelSelectionAdapter adapter;
   public final ServerModel previousSelected;
   /**
    * May be null, because the no-argument constructor passes null.
    */
   public final Function1<ServerModel, Unit> onSelected;
   public LinkedHashMap viewCache = new LinkedHashMap();

   public BloodGroupSheet(ServerModel previousSelectedValue, Function1<ServerModel, Unit> onSelected) {
      super();
      // A null previous value throws here, while onSelected is stored without any check.
      Intrinsics.checkNotNullParameter(previousSelectedValue, "previousSelectedValue");
      this.previousSelected = previousSelectedValue;
      this.onSelected = onSelected;
   }

   /** Used when Android recreates the sheet; with no caller to hand a pick to, it then closes. */
   public BloodGroupSheet() {
      this(new ServerModel(), null);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.general_recyclerview_bottom_sheet, container, false);
      // Mutable holder shared by the adapter callback and the submit listener, so both see the
      // same current pick. It starts at the previous selection, so a submit with no tap still
      // finds the earlier pick in it.
      final Ref.ObjectRef<ServerModel> selection = new Ref.ObjectRef<>();
      selection.element = this.previousSelected;
      RecyclerView contentList = (RecyclerViewExtended)view.findViewById(IdResources.recPatientContentList);
      // Two items per row.
      contentList.setLayoutManager(new GridLayoutManager(getContext(), 2));
      ((RecyclerViewExtended)view.findViewById(IdResources.recPatientContentList)).setupHandlers();
      ServerModel previous = this.previousSelected;
      SelectionCallback callback = new SelectionCallback(selection);
      this.adapter = new LevelSelectionAdapter(previous, callback);
      ((RecyclerViewExtended)view.findViewById(IdResources.recPatientContentList)).setAdapter(this.adapter);
      ((TextView)view.findViewById(IdResources.txtTitle)).setText((CharSequence)this.getString(R.string.select_blood_group));
      IncidentReasonViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
      // destroyed.
      viewModel.reasonsLiveData.observe(this, new ScreenObserver(2, view, this));
      ((LinearLayout)view.findViewById(IdResources.lytCancel)).setOnClickListener(new ClickRouter(20, this));
      ((LinearLayout)view.findViewById(IdResources.lytSubmit)).setOnClickListener(new ActionClickListener(selection, view, this, 1));
      return view;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
      // Scoped to this fragment; the first call here constructs IncidentReasonViewModel, whose
      // constructor starts the reason load.
      this.viewModel = (IncidentReasonViewModel)(new ViewModelProvider(this)).get(IncidentReasonViewModel.class);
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
    * Adapter callback that records each tapped item into the shared holder; a null item throws
    * before anything is stored.
    */
   public static final class SelectionCallback extends Lambda implements Function1 {
      public final Ref.ObjectRef<ServerModel> selection;

      public SelectionCallback(Ref.ObjectRef<ServerModel> selection) {
         super(1);
         this.selection = selection;
      }

      @Override
      public Object invoke(Object value) {
         ServerModel it = (ServerModel)value;
         Intrinsics.checkNotNullParameter(it, "it");
         this.selection.element = it;
         return Unit.INSTANCE;
      }
   }
}
