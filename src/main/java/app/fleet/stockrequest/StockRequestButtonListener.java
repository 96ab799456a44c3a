/*
 * Handles the stock request form's two buttons. Type 0 builds the submit payload as one JSON
 * object from stored preferences and from the view model's selections and item lists. It then
 * marks requestStatus as loading and launches SendStockRequestCoroutine on the view model's scope.
 * Any other type reveals the expected-date calendar.
 */
package app.fleet.stockrequest;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.domain.RequestParams;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;

import java.util.ArrayList;
import java.util.Date;

import util.PreferenceUtils;
import util.ViewInflater;
import app.model.AmbulanceStockDetails;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.DateUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StockRequestButtonListener implements View.OnClickListener {
    // 0: submit the request, otherwise open the expected date calendar
    public final int type;
    /**
     * The view model and the cached views are read through this activity at click time, so the
     * payload reflects the selections as they are when the button is pressed.
     */
    public final StockRequestFormActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    QuantityViewModel viewModel = activity.viewModel;
                    JsonObject params = new JsonObject();
                    // vehicleNumber comes from the generalPref preferences and falls back to an
                    // empty string. type is the stored loginType and falls back to -1.
                    params.addProperty("vehicleNumber",
                            PreferenceUtils.getString(viewModel.getApplication(), "getApplication()",
                            "generalPref", 0,
                            "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
                    params.addProperty("type",
                            PreferenceUtils.getIntPreference(viewModel.getApplication(), "getApplication()",
                            "generalPref", 0,
                            "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
                    // With no date chosen, Gson's addProperty stores expectedDate as JSON null
                    // rather than leaving the key out.
                    Date selectedDate = viewModel.selectedDate;
                    params.addProperty("expectedDate",
                            selectedDate != null ? DateUtils.formatIsoDate(selectedDate) : null);
                    // stndRemark carries the chosen remark's value field, not its name.
                    params.addProperty("stndRemark", viewModel.selectedItem.getValue());
                    // Each chosen manager is sent as an object holding only its id, for example
                    // [{"id":3},{"id":7}]; an empty selection sends an empty array.
                    JsonArray districtManagers = new JsonArray();
                    for (ServerModel districtManager : viewModel.selectedOptions) {
                        JsonObject districtManagerParams = new JsonObject();
                        districtManagerParams.addProperty("id", districtManager.getId());
                        districtManagers.add(districtManagerParams);
                    }
                    params.add("distManager", districtManagers);
                    // The list object groups four categories. Each category is filtered to items
                    // with a count above 0 and tagged with a req code: MCA for medicine units,
                    // MNCA for medicine non-units, CA for consumable units and NCA for consumable
                    // non-units.
                    JsonObject list = new JsonObject();
                    JsonArray medicineUnits = new JsonArray();
                    ArrayList<AmbulanceStockDetails> medicineUnitItems = new ArrayList<>();
                    // Only the count is tested, so a row left unchecked but holding a count is
                    // still sent, and counts of 0 or below are dropped.
                    for (AmbulanceStockDetails item : viewModel.medicineUnitItems) {
                        if (item.getCount() > 0) {
                            medicineUnitItems.add(item);
                        }
                    }
                    // Each entry carries id, name, count and the category's req code; the three
                    // loops below build their entries the same way.
                    for (AmbulanceStockDetails item : medicineUnitItems) {
                        JsonObject itemParams = new JsonObject();
                        itemParams.addProperty("id", item.getId());
                        itemParams.addProperty("name", item.getName());
                        itemParams.addProperty("count", item.getCount());
                        itemParams.addProperty("req", "MCA");
                        medicineUnits.add(itemParams);
                    }
                    list.add("medicineUnit", medicineUnits);
                    JsonArray medicineNonUnits = new JsonArray();
                    ArrayList<AmbulanceStockDetails> medicineNonUnitItems = new ArrayList<>();
                    for (AmbulanceStockDetails item : viewModel.medicineNonUnitItems) {
                        if (item.getCount() > 0) {
                            medicineNonUnitItems.add(item);
                        }
                    }
                    for (AmbulanceStockDetails item : medicineNonUnitItems) {
                        JsonObject itemParams = new JsonObject();
                        itemParams.addProperty("id", item.getId());
                        itemParams.addProperty("name", item.getName());
                        itemParams.addProperty("count", item.getCount());
                        itemParams.addProperty("req", "MNCA");
                        medicineNonUnits.add(itemParams);
                    }
                    list.add("medicineNonUnit", medicineNonUnits);
                    JsonArray consumableUnits = new JsonArray();
                    ArrayList<AmbulanceStockDetails> consumableUnitItems = new ArrayList<>();
                    for (AmbulanceStockDetails item : viewModel.consumableUnitItems) {
                        if (item.getCount() > 0) {
                            consumableUnitItems.add(item);
                        }
                    }
                    for (AmbulanceStockDetails item : consumableUnitItems) {
                        JsonObject itemParams = new JsonObject();
                        itemParams.addProperty("id", item.getId());
                        itemParams.addProperty("name", item.getName());
                        itemParams.addProperty("count", item.getCount());
                        itemParams.addProperty("req", "CA");
                        consumableUnits.add(itemParams);
                    }
                    // The keys comsumableUnit and comsumableNonUnit are sent exactly as spelled
                    // here; changing them changes the payload the server receives.
                    list.add("comsumableUnit", consumableUnits);
                    JsonArray consumableNonUnits = new JsonArray();
                    ArrayList<AmbulanceStockDetails> consumableNonUnitItems = new ArrayList<>();
                    for (AmbulanceStockDetails item : viewModel.consumableNonUnitItems) {
                        if (item.getCount() > 0) {
                            consumableNonUnitItems.add(item);
                        }
                    }
                    for (AmbulanceStockDetails item : consumableNonUnitItems) {
                        JsonObject itemParams = new JsonObject();
                        itemParams.addProperty("id", item.getId());
                        itemParams.addProperty("name", item.getName());
                        itemParams.addProperty("count", item.getCount());
                        itemParams.addProperty("req", "NCA");
                        consumableNonUnits.add(itemParams);
                    }
                    list.add("comsumableNonUnit", consumableNonUnits);
                    params.add("list", list);
                    // requestId is the view model's selectedTab value.
                    params.addProperty("requestId", viewModel.selectedTab);
                    // The status is marked as loading before the launch, so it already reads
                    // loading while the coroutine is still running.
                    ViewInflater.setLoading(true, viewModel.requestStatus);
                    // viewModelScope cancels this coroutine if the view model is cleared before
                    // the request completes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendStockRequestCoroutine(viewModel, new RequestParams(params), null));
                    return;
                }
            default:
                {
                    ((MaterialCalendarView) activity.findCachedViewById(IdResources.calendarStockExpectedDate))
                            .setVisibility(View.VISIBLE);
                    // After the calendar is revealed, an empty date field is given a single space
                    // so its text is no longer empty; a null text is left alone.
                    int eTxtExpectedDate = IdResources.eTxtExpectedDate;
                    CharSequence text = ((TextInputEditText) activity.findCachedViewById(eTxtExpectedDate)).getText();
                    if (text != null && text.length() == 0) {
                        ((TextInputEditText) activity.findCachedViewById(eTxtExpectedDate)).setText(" ");
                    }
                    return;
                }
        }
    }

    public StockRequestButtonListener(StockRequestFormActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
