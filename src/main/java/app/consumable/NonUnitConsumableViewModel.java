/*
 * View-model state for the unit consumable fragment, with the same fields as ConsumableViewModel
 * but no setters. SubmitEnabledHandler writes unitChecked and posts submitEnabled itself, and the
 * unit query and close listeners read items to refill the adapter.
 */
package app.consumable;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import api2.ApiResult;
import app.domain.JsonNode;
import app.model.AmbulanceStockDetails;
import app.model.StockListModel;
import app.repository.IncidentRepository;

public final class NonUnitConsumableViewModel extends AndroidViewModel {
    public boolean nonUnitChecked;

    public IncidentRepository repository = new IncidentRepository();

    public int selectedIndex = -1;

    /**
     * Posted as unitChecked OR nonUnitChecked by SubmitEnabledHandler; nothing in this class
     * writes it.
     */
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();

    public MutableLiveData<ApiResult<StockListModel>> consumableResource = new MutableLiveData<>();

    public MutableLiveData<ApiResult<JsonNode>> submitResource = new MutableLiveData<>();

    public ArrayList<AmbulanceStockDetails> items;
    public boolean unitChecked;

    public List<AmbulanceStockDetails> unitItems;

    public List<AmbulanceStockDetails> nonUnitItems;

    public NonUnitConsumableViewModel(Application application) {
        super(application);
        this.items = new ArrayList<>();
        this.unitItems = new ArrayList<>();
        this.nonUnitItems = new ArrayList<>();
    }
}
