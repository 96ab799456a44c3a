/*
 * When invoked, reads the form activity's QuantityViewModel and calls loadItems on it. It fails
 * with an uninitialized-property error if the model has not been set yet.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.fleet.stockrequest.QuantityViewModel;

public final class SubmitStockRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final StockRequestFormActivity activity;

    public SubmitStockRequestAction(StockRequestFormActivity stockRequestFormActivity) {
        super(0);
        this.activity = stockRequestFormActivity;
    }

    @Override
    public final Unit invoke() {
        QuantityViewModel quantityViewModel = this.activity.viewModel;
        // A null viewModel means the lateinit field was never assigned. Kotlin's helper then
        // throws, and the following throw null only tells Java that control ends here.
        if (quantityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        quantityViewModel.loadItems();
        return Unit.INSTANCE;
    }
}
