/*
 * Holds the state of a consumable screen: the full item list, unit and non-unit sublists, a
 * selected index, LiveData slots for the stock-list and submit API results, and two check flags.
 * The two setters each store one flag and post the logical OR of both to submitEnabled, so its
 * observers see true while either kind of consumable is marked.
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

public final class ConsumableViewModel extends AndroidViewModel {
    public boolean nonUnitChecked;

    public IncidentRepository repository = new IncidentRepository();

    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();

    public MutableLiveData<ApiResult<StockListModel>> consumableResource = new MutableLiveData<>();

    public MutableLiveData<ApiResult<JsonNode>> submitResource = new MutableLiveData<>();

    public ArrayList<AmbulanceStockDetails> items;

    public List<AmbulanceStockDetails> unitItems;

    public boolean unitChecked;

    /**
     * Starts at -1, before any index is assigned.
     */
    public int selectedIndex = -1;

    public List<AmbulanceStockDetails> nonUnitItems;

    public ConsumableViewModel(Application application) {
        super(application);
        this.items = new ArrayList<>();
        this.unitItems = new ArrayList<>();
        this.nonUnitItems = new ArrayList<>();
    }

    public final void setUnitChecked(boolean z) {
        this.unitChecked = z;
        // postValue delivers on the main thread later, and if several posts happen first only the
        // last one reaches observers. Example: unit true and non-unit false posts true;
        // setUnitChecked(false) then posts false.
        this.submitEnabled.postValue(z || this.nonUnitChecked);
    }

    public final void setNonUnitChecked(boolean z) {
        this.nonUnitChecked = z;
        this.submitEnabled.postValue(this.unitChecked || z);
    }
}
