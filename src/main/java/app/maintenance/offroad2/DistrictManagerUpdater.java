/*
 * Receives the list of district managers picked on the off-road request screen and feeds it into
 * the activity's view model, then redraws the district manager field from it. The list replaces
 * viewModel.districts, updateState runs, and districtLiveData is posted the same list before the
 * field is rebuilt from the view model's copy. The activity's viewModel must be assigned before
 * invoke runs, or an UninitializedPropertyAccessException is thrown.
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

// Stores the chosen district managers and shows them joined by " , ".
public final class DistrictManagerUpdater extends Lambda implements Function1 {
    public final OffroadRequestActivity activity;

    public DistrictManagerUpdater(OffroadRequestActivity offroadRequestActivity) {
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
        // The incoming list is assigned as is, so viewModel.districts and the caller's list are
        // the same object.
        viewModel.districts = arrayList;
        viewModel.updateState();
        viewModel.districtLiveData.postValue(viewModel.districts);
        OffroadRequestActivity offroadRequestActivity = this.activity;
        OffroadRequestViewModel viewModel2 = offroadRequestActivity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ArrayList<ServerModel> districts = viewModel2.districts;
        // An empty selection puts the "Select" placeholder back rather than leaving the field
        // blank.
        if (districts.isEmpty()) {
            ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtDistrictManager)).setText("Select");
        } else {
            ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districts, 10));
            int i = 0;
            Iterator<ServerModel> iterator = districts.iterator();
            String str = "";
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = i + 1;
                // Guard against the index counter wrapping past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ServerModel serverModel = (ServerModel) next;
                // The separator argument is "" at index 0 and " , " from index 1 on, so three
                // items pass "", " , ", " , " in turn; each pass builds on the string the previous
                // pass returned.
                str = ViewInflater.appendItem(new StringBuilder(str), i > 0 ? " , " : "", serverModel);
                results.add(Unit.INSTANCE);
                i = nextIndex;
            }
            ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtDistrictManager)).setText(str);
        }
        return Unit.INSTANCE;
    }
}
