/*
 * Receives the "informed to" list chosen in the bottom sheet that RequestTouchListener opens in
 * mode 0, stores it on the activity's view model, and redraws the informed-to field from it. It
 * takes the same steps as the district manager callback but posts the list to no LiveData, so only
 * updateState and the field see the change. The activity's viewModel must be set first, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.maintenance.offroad2;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.ServerModel;


import app.res.IdResources;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Stores the chosen "informed to" entries and shows them joined by " , ".
public final class InformedToUpdater extends Lambda implements Function1 {
    public final OffroadRequestActivity activity;

    public InformedToUpdater(OffroadRequestActivity offroadRequestActivity) {
        super(1);
        this.activity = offroadRequestActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ArrayList arrayList = (ArrayList) o;
        OffroadRequestViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Assigned by reference, and updateState runs only after the field holds the new list.
        viewModel.informedTo = arrayList;
        viewModel.updateState();
        OffroadRequestActivity offroadRequestActivity = this.activity;
        OffroadRequestViewModel viewModel2 = offroadRequestActivity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ArrayList<ServerModel> informedTo = viewModel2.informedTo;
        // No entries means the field shows the "Select" placeholder.
        if (informedTo.isEmpty()) {
            ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtInformedTo)).setText("Select");
        } else {
            ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(informedTo, 10));
            int i = 0;
            Iterator<ServerModel> iterator = informedTo.iterator();
            String str = "";
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = i + 1;
                // Throws if the index counter has wrapped past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ServerModel serverModel = (ServerModel) next;
                // The first item gets an empty separator and each later item gets " , ", so no
                // separator leads the text; two items pass "" and then " , ".
                str = ViewInflater.appendItem(new StringBuilder(str), i > 0 ? " , " : "", serverModel);
                results.add(Unit.INSTANCE);
                i = nextIndex;
            }
            ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtInformedTo)).setText(str);
        }
        return Unit.INSTANCE;
    }
}
