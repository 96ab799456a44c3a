/*
 * Receives the district managers chosen in the picker sheet and stores them on the form's view
 * model.
 */
package app.fleet.stockrequest;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;

import java.util.ArrayList;

import app.model.ServerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DistrictManagerSelectedHandler extends Lambda<Unit>
        implements Function1<ArrayList<ServerModel>, Unit> {
    public final StockRequestFormActivity activity;

    @Override
    public final Unit invoke(ArrayList<ServerModel> selectedDistrictManagers) {
        QuantityViewModel viewModel = activity.viewModel;
        // The new list replaces the old selection outright. Submit state is recomputed, and then
        // the options LiveData is set, which drives the observer that rewrites the district
        // manager label.
        viewModel.selectedOptions = selectedDistrictManagers;
        viewModel.updateSubmitState();
        viewModel.options.setValue(viewModel.selectedOptions);
        return Unit.INSTANCE;
    }

    public DistrictManagerSelectedHandler(StockRequestFormActivity activity) {
        super(1);
        this.activity = activity;
    }
}
