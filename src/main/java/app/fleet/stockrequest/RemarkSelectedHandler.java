/*
 * Applies a standard remark chosen in the picker. It shows the remark's name, stores it on the
 * view model, republishes it, and then recomputes whether submit is allowed.
 */
package app.fleet.stockrequest;

import android.widget.TextView;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;

import app.model.ServerModel;
import app.res.IdResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemarkSelectedHandler extends Lambda<Unit> implements Function1<ServerModel, Unit> {
    public final StockRequestFormActivity activity;

    @Override
    public final Unit invoke(ServerModel selectedItem) {
        ((TextView) activity.findCachedViewById(IdResources.txtSelectStandardRemark)).setText(selectedItem.getName());
        QuantityViewModel viewModel = activity.viewModel;
        // selectedItem is what submit reads for stndRemark; selectedOption is what the observer
        // reacts to.
        viewModel.selectedItem = selectedItem;
        viewModel.selectedOption.setValue(selectedItem);
        viewModel.updateSubmitState();
        return Unit.INSTANCE;
    }

    public RemarkSelectedHandler(StockRequestFormActivity activity) {
        super(1);
        this.activity = activity;
    }
}
