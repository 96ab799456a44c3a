/*
 * Backs the stock quantity request screen. loadItems flattens the four item lists into rows, with
 * a header before each section, and publishes them through rowsLiveData. updateSubmitState then
 * derives canSubmit from the selected options, the reason fields, the item counts in rows and
 * selectedDate. Because the check scans rows, it only sees items after loadItems has run, and it
 * has to be called again after options, reason or counts change.
 */
package app.fleet.stockrequest;

import android.app.Application;

import api2.ApiResult;
import app.model.AmbulanceStockDetails;
import app.model.AmbulanceStockRequestDetailsModel;
import app.model.ServerModel;
import app.repository.CommonRepository;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.section.SectionListHeader;
import app.model.list.HistoryEntry;
import app.model.list.ItemType;
import requestlist.RequestListType;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class QuantityViewModel extends AndroidViewModel {

    public MutableLiveData<ApiResult<JsonElement>> requestStatus = new MutableLiveData<>();

    public CommonRepository dateFormatter = new CommonRepository();

    public int selectedTab;

    public MutableLiveData<ApiResult<AmbulanceStockRequestDetailsModel>> requestResult = new MutableLiveData<>();

    public ArrayList<AmbulanceStockDetails> medicineUnitItems = new ArrayList<>();
    public ArrayList<AmbulanceStockDetails> medicineNonUnitItems = new ArrayList<>();
    public ArrayList<AmbulanceStockDetails> consumableUnitItems = new ArrayList<>();
    public ArrayList<AmbulanceStockDetails> consumableNonUnitItems = new ArrayList<>();

    public MutableLiveData<List<HistoryEntry>> rowsLiveData = new MutableLiveData<>();

    public MediatorLiveData<Pair<Boolean, Date>> dateSelection = new MediatorLiveData<>();

    public MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<ArrayList<ServerModel>> options = new MutableLiveData<>();

    public MutableLiveData<ApiResult<List<ServerModel>>> optionsResult = new MutableLiveData<>();
    public MutableLiveData<ServerModel> selectedOption = new MutableLiveData<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();

    /**
     * Change this through setSelectedDate, which also refreshes canSubmit and dateSelection; a
     * direct assignment updates neither.
     */
    public Date selectedDate;
    /**
     * rowsLiveData is given this same list object, so a later loadItems clears and refills what
     * observers already hold.
     */
    public final ArrayList<HistoryEntry> rows = new ArrayList<>();

    public ArrayList<ServerModel> allOptions = new ArrayList<>();
    public ArrayList<ServerModel> selectedOptions = new ArrayList<>();

    public ServerModel selectedItem = new ServerModel(0, null, 7);
    /**
     * Only consulted when the selected item is named Other.
     */
    public String searchText = "";

    public QuantityViewModel(Application application) {
        super(application);
    }

    // Submitting needs selected options, a reason ("Other" requires search text), at least one item with a count and a date
    public final void updateSubmitState() {
        boolean reasonOk;
        // The name test is case-sensitive. "Other" with searchText "abc" passes and "Other" with
        // empty text fails. "Battery" passes whatever the text, and a null or empty name fails.
        if (StringsKt.equals(selectedItem.getName(), "Other", false) && searchText.length() > 0) {
            reasonOk = true;
        } else {
            String name = selectedItem.getName();
            reasonOk = name != null && name.length() > 0 && !StringsKt.equals(selectedItem.getName(), "Other", false);
        }
        List<HistoryEntry> filledItems = new ArrayList<>();
        for (HistoryEntry entry : rows) {
            boolean hasCount;
            // Headers never count. An item row counts only when its item is present with a count
            // above 0, so a row at 0 is ignored.
            if (entry.type != ItemType.HEADER) {
                AmbulanceStockDetails item = entry.item;
                hasCount = (item != null ? item.getCount() : 0) > 0;
            } else {
                hasCount = false;
            }
            if (hasCount) {
                filledItems.add(entry);
            }
        }

        // filledItems is only checked for emptiness. A null or empty selectedOptions also blocks
        // submission.
        boolean result = selectedOptions != null && !selectedOptions.isEmpty() && reasonOk
                && !filledItems.isEmpty() && selectedDate != null;
        // postValue lets this run off the main thread; observers get the latest value on the main
        // thread.
        canSubmit.postValue(result);
    }

    public final void loadItems() {

        // Clearing first makes repeated calls rebuild the list instead of appending to it.
        rows.clear();
        // Sections always come in the order medicine unit, medicine non-unit, consumable unit,
        // consumable non-unit. Each header is added even for an empty list, so two medicine unit
        // items and three empty lists give 4 headers plus 2 items, 6 rows.
        rows.add(new HistoryEntry(
                ItemType.HEADER,
                null,
                new SectionListHeader(
                        getApplication().getString(R.string.medicine_unit_list_quantity),
                        RequestListType.MEDICINE_UNIT_LIST
                )));
        // The helper sizes the buffer to the list's length.
        List<HistoryEntry> medicineUnitRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.medicineUnitItems, 10));
        for (AmbulanceStockDetails item : this.medicineUnitItems) {
            medicineUnitRows.add(new HistoryEntry(ItemType.ITEM, item, null));
        }
        rows.addAll(medicineUnitRows);
        rows.add(new HistoryEntry(
                ItemType.HEADER,
                null,
                new SectionListHeader(
                        getApplication().getString(R.string.medicine_non_unit_list_quantity),
                        RequestListType.MEDICINE_NON_UNIT_LIST
                )));
        List<HistoryEntry> medicineNonUnitRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.medicineNonUnitItems, 10));
        for (AmbulanceStockDetails item : this.medicineNonUnitItems) {
            medicineNonUnitRows.add(new HistoryEntry(ItemType.ITEM, item, null));
        }
        rows.addAll(medicineNonUnitRows);
        rows.add(new HistoryEntry(
                ItemType.HEADER,
                null,
                new SectionListHeader(
                        getApplication().getString(R.string.consumable_unit_quantity),
                        RequestListType.CONSUMABLE_UNIT_LIST
                )));
        List<HistoryEntry> consumableUnitRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.consumableUnitItems, 10));
        for (AmbulanceStockDetails item : this.consumableUnitItems) {
            consumableUnitRows.add(new HistoryEntry(ItemType.ITEM, item, null));
        }
        rows.addAll(consumableUnitRows);
        rows.add(new HistoryEntry(
                ItemType.HEADER,
                null,
                new SectionListHeader(
                        getApplication().getString(R.string.consumable_non_unit_quantity),
                        RequestListType.CONSUMABLE_NON_UNIT_LIST
                )));
        List<HistoryEntry> consumableNonUnitRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.consumableNonUnitItems, 10));
        for (AmbulanceStockDetails item : this.consumableNonUnitItems) {
            consumableNonUnitRows.add(new HistoryEntry(ItemType.ITEM, item, null));
        }
        rows.addAll(consumableNonUnitRows);

        // Submit state is recomputed after the rebuild because it counts items in rows.
        updateSubmitState();

        rowsLiveData.postValue(rows);
    }

    public final void setSelectedDate(Date date) {
        selectedDate = date;
        updateSubmitState();
        // Observers receive (true, date) for a set date and (false, null) when it is cleared.
        dateSelection.postValue(new Pair<>(selectedDate != null, selectedDate));
    }

}
