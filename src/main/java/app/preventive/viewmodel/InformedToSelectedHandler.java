/*
 * Takes the list of managers picked for the "informed to" field, stores it on the request
 * activity's view model and re-runs the submit check. It then writes display text into the
 * informed-to text field. An empty list shows the literal "Select". Otherwise the entries are
 * joined in list order through ViewInflater.appendItem, with " , " placed before every entry
 * except the first. The activity's viewModel must be initialized before invoke runs, or an
 * uninitialized-property exception is thrown.
 */
package app.preventive.viewmodel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;

import java.util.ArrayList;

import app.model.ServerModel;
import app.res.IdResources;

import util.ViewInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;


public final class InformedToSelectedHandler extends Lambda implements Function1 {
    public final PreventiveRequestActivity activity;

    public InformedToSelectedHandler(PreventiveRequestActivity preventiveRequestActivity) {
        super(1);
        this.activity = preventiveRequestActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        PreventiveRequestViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The list is stored before updateSubmitState so the submit check sees the new selection;
        // the display text is then built from the value read back out of the view model.
        viewModel.managers = arrayList;
        viewModel.updateSubmitState();
        ArrayList<ServerModel> managers = viewModel.managers;
        if (managers.isEmpty()) {
            ((TextInputEditText) this.activity.findCachedView(IdResources.etxtInformedTo)).setText("Select");
        } else {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(managers, 10));
            String str = "";
            int i = 0;
            // Joins the selected managers with " , "
            for (ServerModel serverModel : managers) {
                // i is the zero-based position, and only position 0 gets the empty separator; for
                // three managers the separators are "", " , ", " , ".
                int i2 = i + 1;
                String str2 = "";
                // A negative i can only come from the counter wrapping past Integer.MAX_VALUE,
                // which is reported as an index overflow.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (i > 0) {
                    str2 = " , ";
                }
                // Each step replaces str with what appendItem returns when given a builder seeded
                // with the text so far, the separator and the current model.
                str = ViewInflater.appendItem(new StringBuilder(str), str2, serverModel);
                arrayList3.add(Unit.INSTANCE);
                i = i2;
            }
            ((TextInputEditText) this.activity.findCachedView(IdResources.etxtInformedTo)).setText(str);
        }
        return Unit.INSTANCE;
    }
}
