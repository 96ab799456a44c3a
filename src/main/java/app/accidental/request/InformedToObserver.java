/*
 * Applies a new informed-to selection. It stores the list on the view model, recomputes form
 * validity and fills the informed-to field with the items joined by " , ", or shows "Select" when
 * the list is empty. Unlike the district manager handler, it publishes nothing through LiveData,
 * so only this field shows the change. If the activity's view model is unset, it throws
 * UninitializedPropertyAccessException.
 */
package app.accidental.request;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import java.util.ArrayList;

import app.model.ServerModel;
import app.res.IdResources;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles informed to selection
 */
public final class InformedToObserver extends Lambda implements Function1 {
    
    public final AccidentalRequestActivity activity;
    
    public InformedToObserver(AccidentalRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object o) {
        ArrayList<ServerModel> arrayList = (ArrayList<ServerModel>) o;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        
        AccidentalRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        
        // The list is stored as given, without a copy, so later changes the caller makes to it
        // appear in the view model.
        viewModel.selectedInformedTo = arrayList;
        viewModel.updateFormValidity();
        
        // Update UI
        AccidentalRequestViewModel viewModel2 = activity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ArrayList<ServerModel> managers = viewModel2.selectedInformedTo;
        if (managers.isEmpty()) {
            ((TextInputEditText) activity.findCachedView(IdResources.etxtInformedTo)).setText("Select");
        } else {
            ArrayList<Unit> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(managers, 10));
            String str = "";
            int i = 0;
            // Items follow list order, and the separator goes before every item except the first,
            // so a single selection shows with no separator.
            for (ServerModel manager : managers) {
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str2 = i > 0 ? " , " : "";
                str = ViewInflater.appendItem(new StringBuilder(str), str2, manager);
                arrayList2.add(Unit.INSTANCE);
                i++;
            }
            ((TextInputEditText) activity.findCachedView(IdResources.etxtInformedTo)).setText(str);
        }
        
        return Unit.INSTANCE;
    }
}
