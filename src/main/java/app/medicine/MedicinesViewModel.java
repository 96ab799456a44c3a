/*
 * Holds the medicines screen's state as public mutable fields read and written directly by the
 * fragment and its listeners. These are the full, shown and pending item lists, LiveData for two
 * API results and for submit being enabled, and the selectAll and hasSelection flags.
 * MedicinesVisibilityHandler combines the two flags into submitEnabled.
 */
package app.medicine;

import android.app.Application;

import api2.ApiResult;
import app.model.AmbulanceStockDetails;
import app.model.StockListModel;
import app.repository.IncidentRepository;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.domain.JsonNode;
import kotlin.jvm.internal.Intrinsics;

public final class MedicinesViewModel extends AndroidViewModel {
	public ArrayList<AmbulanceStockDetails> allItems;
	public MutableLiveData<ApiResult<JsonNode>> consumableResult;
	public List<AmbulanceStockDetails> displayedItems;
	public MutableLiveData<ApiResult<StockListModel>> medicinesResult;
	public List<AmbulanceStockDetails> pendingItems;
	public IncidentRepository repository;
	public int selectedIndex;
	/**
	 * Final, so observers registered on it stay attached for the view model's lifetime.
	 */
	public final MutableLiveData<Boolean> submitEnabled;
	public boolean selectAll = false;
	public boolean hasSelection = false;

	public MedicinesViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		repository = new IncidentRepository();
		submitEnabled = new MutableLiveData<>();
		medicinesResult = new MutableLiveData<>();
		consumableResult = new MutableLiveData<>();
		allItems = new ArrayList<>();
		displayedItems = new ArrayList();
		pendingItems = new ArrayList();
		// -1 is below every list index, so no position is selected at start.
		selectedIndex = -1;
	}
}
