package app.stock2;

import app.model.AmbulanceEquipmentRequestDetails;
import app.model.AmbulanceStockDetails;
import app.repository.CommonRepository;

import android.app.Application;

import api2.ApiResult;

import java.util.ArrayList;

import s1.a_2;
import s1.n_2;

import app.domain.JsonNode;

public final class DradeTixViewModel extends a_2 {
	/**
	 * Starts at -1, which lies before any valid list index.
	 */
	public int selectedIndex = -1;
	public ArrayList<AmbulanceStockDetails> stockItems;
	public n_2<ApiResult<AmbulanceEquipmentRequestDetails>> stockRequests;
	public CommonRepository repository;
	public n_2<ApiResult<JsonNode>> responseLiveData;
	public n_2<Boolean> loading;
	/**
	 * Every holder and the list are created here, so none of these fields starts out null.
	 */
	public DradeTixViewModel(Application application) {
		super(application);
		stockRequests = new n_2<>();
		this.repository = new CommonRepository();
		responseLiveData = new n_2<>();
		loading = new n_2<>();
		stockItems = new ArrayList<>();
	}
}
