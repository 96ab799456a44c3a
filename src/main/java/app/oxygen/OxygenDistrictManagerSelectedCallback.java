/*
 * Receives the full list of district managers chosen in the DistrictManagerBottomSheet that
 * OxygenPickerTouchListener opens. It replaces the view model's remarks with that list, rechecks
 * the submit state, and publishes the list through remarksState. It then writes the selected
 * names, joined by " , ", into the district manager field. An empty list shows "Select" instead.
 */
package app.oxygen;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;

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

public final class OxygenDistrictManagerSelectedCallback extends Lambda implements Function1 {
    public final OxygenFillingActivity activity;

    public OxygenDistrictManagerSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList data = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(data, "it");
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            // The incoming list replaces any earlier selection rather than adding to it. It is
            // also the list passed back into the sheet on the next opening.
            oxygenViewModel.remarks = data;
            oxygenViewModel.updateSubmitState();
            // postValue hands the list to remarksState observers on the main thread, and it does
            // so after this call returns.
            oxygenViewModel.remarksState.postValue(oxygenViewModel.remarks);
            OxygenFillingActivity oxygenFillingActivity = this.activity;
            OxygenViewModel oxygenViewModel2 = oxygenFillingActivity.viewModel;
            if (oxygenViewModel2 != null) {
                ArrayList<ServerModel> arrayList = oxygenViewModel2.remarks;
                // With no managers selected the field falls back to the "Select" prompt instead of
                // an empty string.
                if (arrayList.isEmpty()) {
                    ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.etxtDistrictManager)).setText("Select");
                } else {
                    // Joins the selected names with " , "
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    // The index i decides the separator. The first item gets "" and each later
                    // item gets " , ", so three items give item1 , item2 , item3 with no leading
                    // separator.
                    Iterator<ServerModel> it = arrayList.iterator();
                    String str = "";
                    int i = 0;
                    while (it.hasNext()) {
                        int i2 = i + 1;
                        // i can only go negative after int overflow, in which case
                        // throwIndexOverflow throws.
                        if (i >= 0) {
                            str = ViewInflater.appendItem(new StringBuilder(str), i > 0 ? (String) " , " : (String) "", it.next());
                            arrayList2.add(Unit.INSTANCE);
                            i = i2;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.etxtDistrictManager)).setText(str);
                }
                return Unit.INSTANCE;
            }
            // This and the outer throw are reached only when viewModel is unset.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
