/*
 * Holds the stock item picker's state: the item list, the chosen list type and position, a
 * LiveData for the stock request details result and an IncidentRepository. It defines no methods
 * beyond its constructor.
 */
package app.fleet.stockrequest;

import android.app.Application;

import api2.ApiResult;
import app.model.AmbulanceStockDetails;
import app.model.AmbulanceStockRequestDetailsModel;
import app.repository.IncidentRepository;

import java.util.ArrayList;

import requestlist.RequestListType;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ItemPickerViewModel extends AndroidViewModel {

    public MutableLiveData<ApiResult<AmbulanceStockRequestDetailsModel>> itemStatus = new MutableLiveData<>();
    public IncidentRepository itemRepository = new IncidentRepository();
    public ArrayList<AmbulanceStockDetails> items;
    public RequestListType selectedType;

    /**
     * -1 means no item is picked yet.
     */
    public int selectedIndex = -1;

    public ItemPickerViewModel(Application application) {
        super(application);
    }

}
