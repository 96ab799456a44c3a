/*
 * Kotlin callback run when districts are picked on the preventive request screen. It stores the
 * picked list in the activity's view model, recomputes the submit state and posts the list to the
 * vehicles LiveData. It then rewrites the district field from the stored list. A missing view
 * model raises an uninitialized-property exception instead of returning.
 */
package app.preventive.viewmodel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.ServerModel;
import app.res.IdResources;
import util.ViewInflater;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DistrictSelectionHandler extends Lambda implements Function1 {
    public final PreventiveRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ArrayList selection = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(selection, "it");
        PreventiveRequestViewModel preventiveRequestViewModel = this.activity.viewModel;
        if (preventiveRequestViewModel != null) {
            // The list reference itself is stored, so later changes made through the caller's list
            // show through here.
            preventiveRequestViewModel.districts = selection;
            preventiveRequestViewModel.updateSubmitState();
            preventiveRequestViewModel.vehicles.postValue(preventiveRequestViewModel.districts);
            PreventiveRequestActivity preventiveRequestActivity = this.activity;
            PreventiveRequestViewModel preventiveRequestViewModel2 = preventiveRequestActivity.viewModel;
            if (preventiveRequestViewModel2 != null) {
                ArrayList<ServerModel> districts = preventiveRequestViewModel2.districts;
                // An empty selection resets the field to the placeholder "Select".
                if (districts.isEmpty()) {
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.etxtDistrictManager)).setText("Select");
                } else {
                    ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districts, 10));
                    Iterator<ServerModel> it = districts.iterator();
                    String str = "";
                    int i = 0;
                    // joins the selected districts into one " , " separated label
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = i + 1;
                        // The counter goes negative only after int overflow, and in that case the
                        // Kotlin index-overflow error is raised.
                        if (i >= 0) {
                            ServerModel serverModel = (ServerModel) next;
                            // No separator precedes the first item and " , " precedes each later
                            // one, so picks A and B use the separators "" and then " , ".
                            str = ViewInflater.appendItem(new StringBuilder(str), i > 0 ? " , " : "", serverModel);
                            results.add(Unit.INSTANCE);
                            i = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.etxtDistrictManager)).setText(str);
                }
                return Unit.INSTANCE;
            }
            // Reached if viewModel is null at the second read; both null branches end in an
            // exception and never return.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public DistrictSelectionHandler(PreventiveRequestActivity preventiveRequestActivity) {
        super(1);
        this.activity = preventiveRequestActivity;
    }
}
