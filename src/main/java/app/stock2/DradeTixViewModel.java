/*
 * Holds screen state: a selected index, the list of stock items, a repository and three LiveData
 * holders for a stock request result, a JSON response and a loading flag. The constructor creates
 * every holder without a value.
 */
package app.stock2;

import app.model.AmbulanceEquipmentRequestDetails;
import app.model.AmbulanceStockDetails;
import app.repository.CommonRepository;

import android.app.Application;

import api2.ApiResult;

import java.util.ArrayList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;



public final class DradeTixViewModel extends AndroidViewModel {
	/**
	 * Starts at -1, which lies outside every list index, so it can mean that nothing is selected.
	 */
	public int selectedIndex = -1;
	public ArrayList<AmbulanceStockDetails> stockItems;
	public MutableLiveData<ApiResult<AmbulanceEquipmentRequestDetails>> stockRequests;
	public CommonRepository repository;
	public MutableLiveData<ApiResult<JsonElement>> responseLiveData;
	public MutableLiveData<Boolean> loading;
	public DradeTixViewModel(Application application) {
		super(application);
		stockRequests = new MutableLiveData<>();
		this.repository = new CommonRepository();
		responseLiveData = new MutableLiveData<>();
		loading = new MutableLiveData<>();
		stockItems = new ArrayList<>();
	}
}
