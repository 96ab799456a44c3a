package app.preventive.viewmodel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.collections.CollectionUtils;
import app.model.ServerModel;
import app.res.IdResources;
import util.ViewInflater;
import kotlin.collections.CollectionsKt;

public final class DistrictSelectionHandler extends vc.h_2 implements uc.l_2 {
    public final PreventiveRequestActivity activity;

    @Override
    public final Object g(Object obj) {
        // Runs when a district selection is delivered. The list becomes the view model's
        // districts, and the label is rebuilt from it.
        ArrayList selection = (ArrayList) obj;
        vc.g_2.f(selection, "it");
        PreventiveRequestViewModel preventiveRequestViewModel = this.activity.viewModel;
        // A null viewModel at either check ends in a throw, so it must be set before this handler
        // fires.
        if (preventiveRequestViewModel != null) {
            preventiveRequestViewModel.districts = selection;
            preventiveRequestViewModel.updateSubmitState();
            // The vehicles live data receives the same district list that was just stored.
            preventiveRequestViewModel.vehicles.j(preventiveRequestViewModel.districts);
            PreventiveRequestActivity preventiveRequestActivity = this.activity;
            PreventiveRequestViewModel preventiveRequestViewModel2 = preventiveRequestActivity.viewModel;
            if (preventiveRequestViewModel2 != null) {
                // This reads the list stored above, so the label always matches the new selection.
                // An empty list shows "Select".
                ArrayList<ServerModel> districts = preventiveRequestViewModel2.districts;
                if (districts.isEmpty()) {
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.etxtDistrictManager)).setText("Select");
                } else {
                    ArrayList results = new ArrayList<>(CollectionUtils.P0(districts));
                    Iterator<ServerModel> it = districts.iterator();
                    String str = "";
                    int i = 0;
                    // joins the selected districts into one " , " separated label
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = i + 1;
                        if (i >= 0) {
                            ServerModel serverModel = (ServerModel) next;
                            // A separator goes only before the second and later entries, so n
                            // districts give n−1 " , " separators.
                            str = ViewInflater.appendItem(new StringBuilder(str), i > 0 ? " , " : "", serverModel);
                            results.add(kc.j_2.a);
                            i = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.etxtDistrictManager)).setText(str);
                }
                return kc.j_2.a;
            }
            vc.g_2.l("viewModel");
            throw null;
        }
        vc.g_2.l("viewModel");
        throw null;
    }

    public DistrictSelectionHandler(PreventiveRequestActivity preventiveRequestActivity) {
        super(1);
        this.activity = preventiveRequestActivity;
    }
}
