package app.maintenance.offroad2;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.ServerModel;

import r5.bg;

import app.res.IdResources;
import util.ViewInflater;

// Stores the chosen "informed to" entries and shows them joined by " , ".
public final class InformedToUpdater extends vc.h_2 implements uc.l_2 {
    public final OffroadRequestActivity activity;

    public InformedToUpdater(OffroadRequestActivity offroadRequestActivity) {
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
        // The state is recomputed right after the list is stored, before the field text is
        // rebuilt.
        viewModel.informedTo = arrayList;
        viewModel.updateState();
        OffroadRequestActivity offroadRequestActivity = this.activity;
        OffroadRequestViewModel viewModel2 = offroadRequestActivity.viewModel;
        if (viewModel2 == null) {
            vc.g_2.l("viewModel");
            throw null;
        }
        ArrayList<ServerModel> informedTo = viewModel2.informedTo;
        // An empty selection shows the placeholder "Select" rather than an empty field.
        if (informedTo.isEmpty()) {
            ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtInformedTo)).setText("Select");
        } else {
            ArrayList results = new ArrayList<>(lc.e_2.P0(informedTo));
            int i = 0;
            Iterator<ServerModel> iterator = informedTo.iterator();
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
            ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtInformedTo)).setText(str);
        }
        return kc.j_2.a;
    }
}
