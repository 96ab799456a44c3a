/*
 * Handles the pick of an ambulance on the inventory list screen and returns Unit. It writes the
 * picked model's name into the ambulance field and stores the model as the view model's
 * selectedAmbulance. When its id is not -1, it copies the name into vehicleNumber and asks the
 * view model to load the inventory list. Last, it reads the stored selection again and either
 * shows its name or clears both the text and the hint of the field.
 */
package app.inventory;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;

import kotlin.Unit;

import app.model.ServerModel;

import app.res.IdResources;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmbulanceSelectListener extends Lambda implements Function1 {
    public final InventoryListActivity activity;

    public AmbulanceSelectListener(InventoryListActivity inventoryListActivity) {
        super(1);
        this.activity = inventoryListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ServerModel serverModel2 = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(serverModel2, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtSelectAmbulance)).setText(serverModel2.getName());
        InventoryViewModel viewModel = this.activity.viewModel;
        // The view model is a late-initialised property; calling this before it is set throws, and
        // throw null is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.selectedAmbulance = serverModel2;
        // An id of -1 means no ambulance is selected
        if (!(serverModel2.getId() == -1)) {
            String name = viewModel.selectedAmbulance.getName();
            // A missing name becomes an empty string, so vehicleNumber is never set to null here.
            if (name == null) {
                name = "";
            }
            viewModel.vehicleNumber = name;
        }
        // selectedAmbulance was just set to serverModel2, so this gives the same result as the
        // check above; a load starts only for a real ambulance.
        if (!(viewModel.selectedAmbulance.getId() == -1)) {
            viewModel.getInventoryList();
        }
        InventoryListActivity inventoryListActivity = this.activity;
        InventoryViewModel currentViewModel = inventoryListActivity.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ServerModel selectedAmbulance = currentViewModel.selectedAmbulance;
        // For id -1, the name set at the top is cleared again, and the hint goes too, so the field
        // ends up blank.
        if (!(selectedAmbulance.getId() == -1)) {
            ((TextInputEditText) inventoryListActivity.findCachedView(IdResources.etxtSelectAmbulance)).setText(selectedAmbulance.getName());
        } else {
            ((TextInputEditText) inventoryListActivity.findCachedView(IdResources.etxtSelectAmbulance)).setText("");
            ((TextInputEditText) inventoryListActivity.findCachedView(IdResources.etxtSelectAmbulance)).setHint("");
        }
        return Unit.INSTANCE;
    }
}
