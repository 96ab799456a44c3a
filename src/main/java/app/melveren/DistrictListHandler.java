/*
 * Runs as a one-argument callback that receives the districts the user picked. It stores the list
 * in the activity's view model, posts it through the districts live data and recomputes form
 * validity. It then rebuilds the district field text from the stored list, and shows "Select" when
 * the list is empty. If the view model was never set, it throws an uninitialized-property
 * exception instead of returning.
 */
package app.melveren;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;

import java.util.ArrayList;

import util.ViewInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import app.res.IdResources;
import kotlin.collections.CollectionsKt;

public final class DistrictListHandler extends Lambda implements Function1 {
    public final AddDemoAndTrainingActivity activity;

    public DistrictListHandler(AddDemoAndTrainingActivity addDemoAndTrainingActivity) {
        super(1);
        this.activity = addDemoAndTrainingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // A null list fails here with an exception, before the view model is touched.
        Intrinsics.checkNotNullParameter(arrayList, "it");
        MelveRenViewModel melveRenViewModel = this.activity.viewModel;
        if (melveRenViewModel != null) {
            melveRenViewModel.selectedDistricts = arrayList;
            melveRenViewModel.districts.postValue(arrayList);
            melveRenViewModel.updateFormValidity();
            AddDemoAndTrainingActivity addDemoAndTrainingActivity = this.activity;
            MelveRenViewModel melveRenViewModel2 = addDemoAndTrainingActivity.viewModel;
            if (melveRenViewModel2 != null) {
                ArrayList<ServerModel> arrayList2 = melveRenViewModel2.selectedDistricts;
                if (arrayList2.isEmpty()) {
                    ((TextInputEditText) addDemoAndTrainingActivity.findView(IdResources.etxtDistrictManager)).setText("Select");
                } else {
                    // Sized to the district count. It only gains one Unit per district, while the
                    // visible text builds up in str.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    int i = 0;
                    String str = "";
                    for (Object next : arrayList2) {
                        int i2 = i + 1;
                        // The index only grows from zero, so this branch is reached only if it
                        // overflows past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ServerModel serverModel = (ServerModel) next;
                        // The separator is empty for the first district and " , " for each later
                        // one. For three districts the separators are "", " , ", " , ", so they
                        // fall only between entries.
                        str = ViewInflater.appendItem(new StringBuilder(str), i > 0 ? " , " : "", serverModel);
                        arrayList3.add(Unit.INSTANCE);
                        i = i2;
                    }
                    ((TextInputEditText) addDemoAndTrainingActivity.findView(IdResources.etxtDistrictManager)).setText(str);
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
