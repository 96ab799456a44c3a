/*
 * Applies a new district manager selection: the list replaces selectedDistrictManagers, validity
 * is recomputed, the list is posted to districtManagersLiveData, and the district manager field is
 * rewritten as either "Select" or the names joined through ViewInflater.appendItem.
 */
package app.maintenance.request;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.ViewInflater;
import kotlin.collections.CollectionsKt;

public final class DistrictManagerCallback extends Lambda implements Function1 {
    public final BreakdownRequestActivity activity;

    public DistrictManagerCallback(BreakdownRequestActivity breakdownRequestActivity) {
        super(1);
        this.activity = breakdownRequestActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an ArrayList whose elements are later cast to ServerModel; a null
        // fails the check below.
        ArrayList list = (ArrayList) o;
        Intrinsics.checkNotNullParameter(list, "it");
        BreakdownRequestActivity breakdownRequestActivity = this.activity;
        BreakdownRequestViewModel breakdownRequestViewModel = breakdownRequestActivity.viewModel;
        if (breakdownRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The list is stored as passed, not copied, so later changes by the caller are seen by the
        // view model.
        breakdownRequestViewModel.selectedDistrictManagers = list;
        breakdownRequestViewModel.updateFormValidity();
        // Validity is recomputed before the post; an empty list makes the form invalid.
        breakdownRequestViewModel.districtManagersLiveData.postValue(breakdownRequestViewModel.selectedDistrictManagers);
        BreakdownRequestActivity currentActivity = this.activity;
        BreakdownRequestViewModel currentViewModel = currentActivity.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ArrayList<ServerModel> districtManagers = currentViewModel.selectedDistrictManagers;
        // An empty selection shows "Select" rather than a blank field.
        if (districtManagers.isEmpty()) {
            TextInputEditText etxtDistrictManager = (TextInputEditText) currentActivity.findCachedView(IdResources.etxtDistrictManager);
            etxtDistrictManager.setText("Select");
        } else {
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(districtManagers, 10));
            Iterator<ServerModel> iterator = districtManagers.iterator();
            String text = "";
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Guards the running index against int overflow; it can only go negative past
                // Integer.MAX_VALUE items.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ServerModel serverModel = (ServerModel) next;
                // No separator before the first item and " , " before each later one; for three
                // managers the separators are "", " , ", " , ". The text is rebuilt from a fresh
                // StringBuilder on each pass.
                text = ViewInflater.appendItem(new StringBuilder(text), index > 0 ? " , " : "", serverModel);
                results.add(Unit.INSTANCE);
                index = nextIndex;
            }
            TextInputEditText etxtDistrictManager = (TextInputEditText) currentActivity.findCachedView(IdResources.etxtDistrictManager);
            etxtDistrictManager.setText(text);
        }
        return Unit.INSTANCE;
    }
}
