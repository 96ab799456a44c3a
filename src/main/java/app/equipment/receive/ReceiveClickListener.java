/*
 * Handles three kinds of clicks on the receive-equipment screen, chosen by the action code given
 * at construction: 0 opens a remark picker, 1 builds and sends the receive request, and any other
 * value reads the received time. Each branch works on the activity's view model, which holds the
 * form state shared with ReceiveObserver and ReceiveEquipmentAdapter, and throws if that view
 * model has not been set yet. Submission reads the received quantities that the adapter writes
 * while binding rows and the date-time that the time branch derives, so those steps have to run
 * before it for the request to carry them.
 */
package app.equipment.receive;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Date;

import app.maintenance.filling.RemarkListBottomSheet;
import app.domain.RequestParams;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.DateUtils;
import util.PreferenceUtils;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import androidx.lifecycle.ViewModelKt;
import app.model.ServerModel;

public final class ReceiveClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 goes to the time branch.
     */
    public final int action;
    public final ReceiveEquipmentActivity activity;

    public ReceiveClickListener(ReceiveEquipmentActivity this$0, int i) {
        this.action = i;
        this.activity = this$0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ReceiveEquipmentActivity this$0 = this.activity;
                int i = ReceiveEquipmentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ReceiveEquipmentViewModel receiveEquipmentViewModel = this$0.viewModel;
                if (receiveEquipmentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList<ServerModel> arrayList = receiveEquipmentViewModel.remarks;
                ServerModel value = receiveEquipmentViewModel.selectedRemark;
                // The sheet is given the loaded remarks and the current selection; the chosen
                // remark is delivered to ReceiveEquipmentSelectionHandler, which is bound to this
                // activity.
                RemarkListBottomSheet remarkListBottomSheet = new RemarkListBottomSheet(arrayList, value, "Remark", "Select Remark", new ReceiveEquipmentSelectionHandler(this$0));
                remarkListBottomSheet.show(this$0.getSupportFragmentManager(), "CommonServerModelListBS");

                return;
            case 1:
                ReceiveEquipmentActivity this$02 = this.activity;
                int i2 = ReceiveEquipmentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ReceiveEquipmentViewModel receiveEquipmentViewModel2 = this$02.viewModel;
                if (receiveEquipmentViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                JsonObject requestParams = new JsonObject();
                Application application2 = receiveEquipmentViewModel2.getApplication();
                // The vehicle number is read from the generalPref shared preferences and falls
                // back to an empty string when not stored.
                requestParams.addProperty("vehicleNumber", PreferenceUtils.getString(application2, "getApplication()", "generalPref", 0, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
                // The date sent is receiveDateTime.
                requestParams.addProperty("dateTime", DateUtils.formatIsoDateTime(receiveEquipmentViewModel2.receiveDateTime));
                requestParams.addProperty("receiveRemark", receiveEquipmentViewModel2.selectedRemark.getValue());
                // loginType falls back to -1 when absent, so an unknown login type is sent as type
                // -1.
                requestParams.addProperty("type", PreferenceUtils.getIntPreference(application2, "getApplication()", "generalPref", 0, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)", "loginType", -1));
                JsonArray equipmentParamList = new JsonArray();
                // Each selected item becomes one object whose reccount is the receivedQuantity the
                // adapter set from the dispatched quantity; for example, an item dispatched as 4
                // is sent with reccount 4. An empty selection yields an empty array.
                for (AmbulanceStockDetails ambulanceStockDetails : receiveEquipmentViewModel2.selectedEquipment) {
                    JsonObject equipmentRequestParams = new JsonObject();
                    equipmentRequestParams.addProperty("id", ambulanceStockDetails.getId());
                    equipmentRequestParams.addProperty("name", ambulanceStockDetails.getName());
                    equipmentRequestParams.addProperty("reccount", ambulanceStockDetails.receivedQuantity);
                    equipmentRequestParams.addProperty("req", "EQP");
                    equipmentParamList.add(equipmentRequestParams);
                }
                requestParams.add("equipment", equipmentParamList);
                requestParams.addProperty("requestId",receiveEquipmentViewModel2.requestId);
                // equipmentResult is marked loading before the launch so its observers see the
                // pending state; the coroutine runs in viewModelScope and is cancelled if the view
                // model is cleared.
                ViewInflater.setLoading(true, receiveEquipmentViewModel2.equipmentResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(receiveEquipmentViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendReceivedCoroutine(receiveEquipmentViewModel2, new RequestParams(requestParams), null));

                return;
            default:
                ReceiveEquipmentActivity this$03 = this.activity;
                int i3 = ReceiveEquipmentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ReceiveEquipmentViewModel receiveEquipmentViewModel3 = this$03.viewModel;
                if (receiveEquipmentViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The picker's current selection is read at the moment the button is clicked.
                Date selectedTime = ((TimePickerExtended) this$03.findCachedView(IdResources.pickerReceivedTime)).getSelectedTime();
                receiveEquipmentViewModel3.selectedTime = selectedTime;
                // receiveDateTime is cleared and submit recomputed first, so a null selection
                // leaves submit disabled instead of keeping an older date-time.
                receiveEquipmentViewModel3.receiveDateTime = null;
                receiveEquipmentViewModel3.updateSubmitEnabled();
                if (selectedTime != null) {
                    Date date = receiveEquipmentViewModel3.receiveDate;
                    // Without a receive date the date-time stays null even though a time was
                    // picked, so submit stays off, yet timeSelectedFlag is still posted true
                    // below.
                    receiveEquipmentViewModel3.receiveDateTime = date != null ? DateUtils.copyTime(date, selectedTime) : null;
                    receiveEquipmentViewModel3.updateSubmitEnabled();
                    MutableLiveData<Boolean> mutableLiveData2 = receiveEquipmentViewModel3.timeSelectedFlag;
                    Boolean TRUE = Boolean.TRUE;
                    mutableLiveData2.postValue(TRUE);
                }
                return;
        }
    }
}
