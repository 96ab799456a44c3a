package app.medicine;

import android.app.Application;

import api2.ApiResult;
import app.model.AmbulanceStockDetails;
import app.model.StockListModel;
import app.repository.IncidentRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * State for the non-unit medicines screen. allItems is the full list; filtering in a search
 * replaces the adapter's items, not this list.
 */
public final class MedicinesViewModel extends s1.a_2 {
	public ArrayList<AmbulanceStockDetails> allItems;
	public s1.n_2<ApiResult<x7.o_2>> consumableResult;
	public List<AmbulanceStockDetails> displayedItems;
	public s1.n_2<ApiResult<StockListModel>> medicinesResult;
	public List<AmbulanceStockDetails> pendingItems;
	public IncidentRepository repository;
	public int selectedIndex;
	public final s1.n_2<Boolean> submitEnabled;
	public boolean selectAll = false;
	public boolean hasSelection = false;

	public MedicinesViewModel(Application application) {
		super(application);
		vc.g_2.f(application, "application");
		repository = new IncidentRepository();
		submitEnabled = new s1.n_2<>();
		medicinesResult = new s1.n_2<>();
		consumableResult = new s1.n_2<>();
		allItems = new ArrayList<>();
		displayedItems = new ArrayList();
		pendingItems = new ArrayList();
		// Starts at -1, which is outside every valid index of the lists above.
		selectedIndex = -1;
	}
}
