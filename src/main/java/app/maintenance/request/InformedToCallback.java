/*
 * Applies a new "informed to" selection: the list replaces the view model's informedTo, form
 * validity is re-posted, and the informed-to field is rewritten as either "Select" or the names
 * joined through ViewInflater.appendItem.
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

public final class InformedToCallback extends Lambda implements Function1 {
    public final BreakdownRequestActivity activity;

    public InformedToCallback(BreakdownRequestActivity breakdownRequestActivity) {
        super(1);
        this.activity = breakdownRequestActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // A null list fails this check; elements are later cast to ServerModel, so a list of other
        // types fails there.
        ArrayList list = (ArrayList) o;
        Intrinsics.checkNotNullParameter(list, "it");
        BreakdownRequestActivity breakdownRequestActivity = this.activity;
        // Throws UninitializedPropertyAccessException if the activity has not yet set viewModel.
        BreakdownRequestViewModel breakdownRequestViewModel = breakdownRequestActivity.viewModel;
        if (breakdownRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // updateFormValidity does not read informedTo, so this call only re-posts the result
        // derived from the other fields.
        breakdownRequestViewModel.informedTo = list;
        breakdownRequestViewModel.updateFormValidity();
        BreakdownRequestActivity currentActivity = this.activity;
        BreakdownRequestViewModel currentViewModel = currentActivity.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ArrayList<ServerModel> informedTo = currentViewModel.informedTo;
        // An empty list shows "Select".
        if (informedTo.isEmpty()) {
            TextInputEditText etxtInformedTo = (TextInputEditText) currentActivity.findCachedView(IdResources.etxtInformedTo);
            etxtInformedTo.setText("Select");
        } else {
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(informedTo, 10));
            Iterator<ServerModel> iterator = informedTo.iterator();
            String text = "";
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Only reached if the counter wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ServerModel serverModel = (ServerModel) next;
                // The first name gets no separator and each later name is preceded by " , "; two
                // entries use "" then " , ".
                text = ViewInflater.appendItem(new StringBuilder(text), index > 0 ? " , " : "", serverModel);
                results.add(Unit.INSTANCE);
                index = nextIndex;
            }
            TextInputEditText etxtInformedTo = (TextInputEditText) currentActivity.findCachedView(IdResources.etxtInformedTo);
            etxtInformedTo.setText(text);
        }
        return Unit.INSTANCE;
    }
}
