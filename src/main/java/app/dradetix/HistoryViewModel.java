/*
 * Holds a screen's state as public fields: a CommonRepository, LiveData holders for API results, a
 * loading flag, the last-update time and grouped HistoryEntry lists, plus plain lists of
 * AmbulanceStockDetails and a selection index. Only the constructor has code, so other classes
 * read and write these fields directly and must set or post to the LiveData holders for observers
 * to hear of a change.
 */
package app.dradetix;

import app.repository.CommonRepository;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.domain.JsonNode;

import api2.ApiResult;

import app.model.AmbulanceStockDetails;
import app.model.AmbulanceStockRequestDetailsModel;

import app.model.list.HistoryEntry;

// [CLASS] 대상: HistoryViewModel (AndroidViewModel, API2 기반)
public final class HistoryViewModel extends AndroidViewModel {

    public CommonRepository repository;
    public final ArrayList<HistoryEntry> history;
    public MutableLiveData<ApiResult<JsonNode>> resultState;

    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Date> lastUpdated;

    public ArrayList<AmbulanceStockDetails> pendingItems;
    public ArrayList<AmbulanceStockDetails> selectedItems;
    public ArrayList<AmbulanceStockDetails> filteredItems;
    public ArrayList<AmbulanceStockDetails> sortedItems;

    public MutableLiveData<ApiResult<AmbulanceStockRequestDetailsModel>> searchResults;
    public MutableLiveData<List<HistoryEntry>> groups;
    public int selectedIndex;

    public HistoryViewModel(Application application) {
        super(application);

        // Each holder is created without a value, so getValue() returns null and no observer runs
        // until something sets one.
        this.searchResults = new MutableLiveData<>();
        this.repository = new CommonRepository();
        this.resultState = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        // 사용되지 않는 LiveData 인스턴스
        new MutableLiveData<>();
        this.lastUpdated = new MutableLiveData<>();
        // 사용되지 않는 LiveData 인스턴스
        new MutableLiveData<>();
        // The four item lists start empty and are plain ArrayLists, so changing them notifies
        // nobody.
        this.pendingItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.sortedItems = new ArrayList<>();
        this.groups = new MutableLiveData<>();
        this.history = new ArrayList<>();
        // -1 is not a valid index into any list, so indexing with selectedIndex before a real
        // index is stored would throw.
        this.selectedIndex = -1;
    }
}
