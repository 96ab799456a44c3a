/*
 * Takes the list chosen in the district manager bottom sheet, stores it in the view model and
 * shows it in the district manager field. invoke replaces viewModel.stations, re-evaluates submit
 * enablement and publishes the list through stationsLiveData. It then writes "Select" when the
 * list is empty, or otherwise builds the field text by passing each entry to
 * ViewInflater.appendItem. A new instance is created on each touch by mode 2 of
 * FuelFillingDropdownTouchListener and handed to DistrictManagerBottomSheet.
 */
package app.fuel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import util.ViewInflater;
import app.res.IdResources;
import kotlin.collections.CollectionsKt;

public final class DistrictManagerSelectedHandler extends Lambda implements Function1 {
    public final FuelFillingActivity activity;

    public DistrictManagerSelectedHandler(FuelFillingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ArrayList it = (ArrayList) value;
        FuelFillingViewModel viewModel = this.activity.viewModel;
        viewModel.stations = it;
        viewModel.updateSubmitEnabled();
        // setValue must run on the main thread, and it publishes the same list object that
        // stations now holds.
        viewModel.stationsLiveData.setValue(viewModel.stations);
        ArrayList<ServerModel> districtMgr = this.activity.viewModel.stations;
        TextInputEditText textInputET;
        if (districtMgr.isEmpty()) {
            textInputET = (TextInputEditText)this.activity.findCachedView(IdResources.etxtDistrictManager);
            textInputET.setText("Select");
        } else {
            String editTextStr = "";
            ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districtMgr, 10));
            int index = 0;
            Iterator<ServerModel> iterator = districtMgr.iterator();

            // joins the names of all selected managers with " , "
            while(iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index counts the entries seen so far. This check guards against int overflow
                // after Integer.MAX_VALUE items and does not trigger for normal list sizes.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                ServerModel dMgr = (ServerModel)item;
                // The separator passed is empty for index 0 and " , " for every later index, so no
                // separator comes before the first name.
                editTextStr = ViewInflater.appendItem(new StringBuilder(editTextStr), index > 0 ? " , " : "", dMgr);
                results.add(Unit.INSTANCE);
                index = nextIndex;
            }

            textInputET = (TextInputEditText)this.activity.findCachedView(IdResources.etxtDistrictManager);
            textInputET.setText(editTextStr);
        }

        return Unit.INSTANCE;
    }
}
