/*
 * One click listener class for several form buttons, with clickId choosing the action: 0 goes
 * back, 1 opens the call dialog, 2 opens the district manager sheet, 3 submits, and any other
 * value opens the expected-date calendar. The submit branch reads everything from the form's view
 * model, flattens it into RequestParams and starts a coroutine that sends it, after first marking
 * submitResult as loading. The sheet branch passes a DistrictSelectionCallback so the selection
 * flows back into the same view model.
 */
package app.equipment.request;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import app.district.DistrictManagerBottomSheet;
import app.domain.RequestParams;
import app.domain.RequestParamList;
import app.model.AmbulanceStockDetails;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.DateUtils;
import util.PreferenceUtils;
import util.ViewInflater;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RequestFormClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so each button needs its own instance with its own id.
     */
    public final int clickId;
    public final EquipmentRequestFormActivity activity;

    public RequestFormClickListener(EquipmentRequestFormActivity view, int i) {
        this.clickId = i;
        this.activity = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickId) {
            case 0: {
                EquipmentRequestFormActivity formActivity = this.activity;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                formActivity.onBackPressed();

            }
            return;
            case 1: {
                EquipmentRequestFormActivity formActivity = this.activity;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                CallDialogHelper.showCallDialog(formActivity);

            }
            return;
            case 2: {
                EquipmentRequestFormActivity formActivity = this.activity;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                // Each branch that uses viewModel needs it assigned first; otherwise
                // UninitializedPropertyAccessException is thrown before anything is shown or sent.
                EquipmentRequestViewModel viewModel = formActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList<ServerModel> districtManagers = viewModel.districtManagers;
                DistrictSelectionCallback selectionCallback = new DistrictSelectionCallback(viewModel);
                // The current manager list is handed to the sheet, and the sheet reports a new
                // list through the callback.
                new DistrictManagerBottomSheet(districtManagers, selectionCallback).show(formActivity.getSupportFragmentManager(), "DistrictManagerBS");

            }
            return;
            case 3: {
                EquipmentRequestFormActivity formActivity = this.activity;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                EquipmentRequestViewModel viewModel = formActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                RequestParams params = new RequestParams();
                // vehicleNumber and type come from PreferenceUtils lookups keyed "vehicleNumber"
                // and "loginType", with the fallbacks "" and -1 passed here.
                params.put("vehicleNumber", PreferenceUtils.getString(viewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
                params.put("type", PreferenceUtils.getIntPreference(viewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "loginType", -1));
                Date date = viewModel.expectedDate;
                // A missing date is sent as null rather than left out; a set date goes through
                // DateUtils.formatIsoDate.
                params.put("expectedDate", (date == null) ? null : DateUtils.formatIsoDate(date));
                // The standard remark is sent by its value and the free text as remarkText; both
                // are sent even when only one applies.
                params.put("stndRemark", viewModel.selectedRemark.getValue());
                params.put("otherRemark", viewModel.remarkText);
                // Each manager becomes an object holding only its id; for example, managers 3 and
                // 8 give [{id:3},{id:8}].
                RequestParamList managerList = new RequestParamList();
                Iterator<ServerModel> it = viewModel.districtManagers.iterator();
                while (it.hasNext()) {
                    ServerModel next = it.next();
                    RequestParams managerParams = new RequestParams();
                    managerParams.put("id", next.getId());
                    managerList.add(managerParams);
                }
                params.put("distManager", managerList);
                RequestParamList equipmentParams = new RequestParamList();
                // Uses the same count > 0 filter as updateSubmitEnabled, so only items that
                // enabled submit are sent: with A at 2 and B at 0, only A goes out.
                ArrayList withCount = new ArrayList<>();
                for (Object element : viewModel.equipmentList) {
                    AmbulanceStockDetails item = (AmbulanceStockDetails) element;
                    if (item.getCount() > 0 ? true : false) {
                        withCount.add(element);
                    }
                }
                for (AmbulanceStockDetails next : (ArrayList<AmbulanceStockDetails>) withCount) {
                    RequestParams itemParams = new RequestParams();
                    itemParams.put("id", next.getId());
                    itemParams.put("name", next.getName());
                    itemParams.put("count", next.getCount());
                    itemParams.put("req", "EQP");
                    equipmentParams.add(itemParams);
                }
                params.put("equipment", equipmentParams);
                params.put("requestId", viewModel.requestId);
                // submitResult is marked loading first; the launch below only starts the send.
                ViewInflater.setLoading(true, viewModel.submitResult);
                // Runs in viewModelScope, so the send is cancelled if the view model is cleared;
                // params is handed over whole and not read again here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEquipmentRequestDetailsContinuation(viewModel, params, null));

            }
            return;
            default: {
                EquipmentRequestFormActivity formActivity = this.activity;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                ((MaterialCalendarView) formActivity.findCachedView((int) IdResources.calendarStockExpectedDate)).setVisibility(View.VISIBLE);
                CharSequence text = ((TextInputEditText) formActivity.findCachedView((int) IdResources.eTxtExpectedDate)).getText();
                // A null text is left alone. An empty field gets a single space so it is no longer
                // empty, and a field that already shows a date keeps it.
                if (text != null && text.length() == 0) {

                    ((TextInputEditText) formActivity.findCachedView((int) IdResources.eTxtExpectedDate)).setText(" ");

                }
            }
            return;
        }
    }
}
