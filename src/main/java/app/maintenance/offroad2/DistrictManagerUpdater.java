package app.maintenance.offroad2;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.ServerModel;

import r5.bg;

import app.res.IdResources;
import util.ViewInflater;

// Stores the chosen district managers and shows them joined by " , ".
public final class DistrictManagerUpdater extends vc.h_2 implements uc.l_2 {
    public final OffroadRequestActivity activity;

    public DistrictManagerUpdater(OffroadRequestActivity offroadRequestActivity) {
        super(1);
        this.activity = offroadRequestActivity;
    }

    @Override
    public final Object g(Object o) {
        ArrayList arrayList = (ArrayList) o;
        OffroadRequestViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        viewModel.districts = arrayList;
        // The state is recomputed before observers of districtLiveData receive the new list.
        viewModel.updateState();
        viewModel.districtLiveData.j(viewModel.districts);
        OffroadRequestActivity offroadRequestActivity = this.activity;
        OffroadRequestViewModel viewModel2 = offroadRequestActivity.viewModel;
        if (viewModel2 == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        ArrayList<ServerModel> districts = viewModel2.districts;
        // An empty selection shows the placeholder "Select" rather than an empty field.
        if (districts.isEmpty()) {
            ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtDistrictManager)).setText("Select");
        } else {
            ArrayList results = new ArrayList<>(lc.e_2.P0(districts));
            int i = 0;
            Iterator<ServerModel> iterator = districts.iterator();
            String str = "";
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = i + 1;
                // This guard can only trip after the index overflows past Integer.MAX_VALUE items.
                if (i < 0) {
                    bg.y0();
                    throw null;
                }
                ServerModel serverModel = (ServerModel) next;
                // The separator is passed only from the second item on, so nothing precedes the
                // first entry.
                str = ViewInflater.appendItem(new StringBuilder(str), i > 0 ? " , " : "", serverModel);
                results.add(kc.j_2.a);
                i = nextIndex;
            }
            ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtDistrictManager)).setText(str);
        }
        return kc.j_2.a;
    }
}
