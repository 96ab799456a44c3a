/*
 * Reacts to LiveData changes on the receive-equipment screen, with the action code given at
 * construction deciding what the value is: 0 a remark list result, 1 the submission result, 2 the
 * equipment list, and any other value a date validity pair. Remark results fill the view model's
 * remarks, which ReceiveClickListener then hands to the remark sheet. A successful submission
 * opens EqRequestListDriverParamedicActivity, the equipment list is pushed into the activity's
 * adapter, and the pair switches the date and time views. Errors from either API result are shown
 * in a dialog through the activity's fragment manager.
 */
package app.equipment.receive;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.ui.DateUtils;
import util.PreferenceUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import app.model.ServerModel;

public final class ReceiveObserver implements Observer {
    public final int action;
    public final ReceiveEquipmentActivity activity;

    public ReceiveObserver(ReceiveEquipmentActivity this$0, int i) {
        this.action = i;
        this.activity = this$0;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null and is what gets passed on when the validity pair carries no date.
        String formatSlashDate = null;
        switch (this.action) {
            case 0:
                ReceiveEquipmentActivity this$0 = this.activity;
                ApiResult<List<ServerModel>> apiResult = (ApiResult) obj;
                int i = ReceiveEquipmentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null value is skipped before its error or data are read.
                if (apiResult == null) {
                    return;
                }
                ApiError error = apiResult.error;
                if (error != null) {
                    FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, this$0, null, 12);
                }
                // Data is applied even when an error was also reported, because the error branch
                // does not return.
                List<ServerModel> data2 = apiResult.data;
                if (data2 != null) {
                    ReceiveEquipmentViewModel receiveEquipmentViewModel = this$0.viewModel;
                    if (receiveEquipmentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Replaces the list instead of merging, so a later result discards earlier
                    // remarks.
                    receiveEquipmentViewModel.remarks = (ArrayList) data2;
                }

                return;
            case 1:
                Context context = this.activity;
                ApiResult<JsonElement> apiResult2 = (ApiResult) obj;
                int i2 = ReceiveEquipmentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // An error ends handling here after the dialog, so no navigation happens on
                // failure.
                if (apiResult2.error != null) {
                    ApiErrorMessagesKt.showErrorDialog$default(apiResult2.error, this.activity.getSupportFragmentManager(), this.activity, null, 12);
                    return;
                }
                // A result with neither error nor data leaves the screen unchanged.
                if (apiResult2.data == null) {

                    return;
                }
                Intent intent = new Intent(context, EqRequestListDriverParamedicActivity.class);
                intent.setFlags(67108864);
                context.startActivity(intent);
                return;
            case 2:
                ReceiveEquipmentActivity this$02= this.activity;
                List<AmbulanceStockDetails> list = (List) obj;
                int i3 = ReceiveEquipmentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ReceiveEquipmentAdapter receiveEquipmentAdapter = this$02.adapter;
                if (receiveEquipmentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The adapter keeps this list reference and redraws every row; binding then sets
                // each shown item's receivedQuantity.
                receiveEquipmentAdapter.items = list;
                receiveEquipmentAdapter.notifyDataSetChanged();
                return;
            default:
                ReceiveEquipmentActivity this$03 = this.activity;
                Pair<Boolean, Date> pair = (Pair) obj;
                int i4 = ReceiveEquipmentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The first value is the validity flag: true switches to the time step, false sets
                // an error on the date field, and null makes no visible change.
                Boolean first = pair.getFirst();
                if (first != null) {
                    first.booleanValue();
                    if (Intrinsics.areEqual(pair.getFirst(), Boolean.TRUE)) {
                        ((TimePickerExtended) this$03.findCachedView(IdResources.pickerReceivedTime)).setVisibility(0);
                        ((MaterialButton) this$03.findCachedView(IdResources.btnReceivedTime)).setVisibility(0);
                        ((MaterialCalendarView) this$03.findCachedView(IdResources.calendarStockReceivedDate)).setVisibility(8);
                        TextInputEditText textInputEditText = (TextInputEditText) this$03.findCachedView(IdResources.eTxtReceivedDateTime);
                        Object[] objArr = new Object[1];
                        // The date text is built from the formatted second value and a space, or
                        // from null when the date is missing, and fills the select_calendar_time
                        // string.
                        objArr[0] = PreferenceUtils.appendAndBuild(new StringBuilder(), pair.component2() != null ? DateUtils.formatSlashDate(pair.getSecond()) : formatSlashDate, ' ');
                        textInputEditText.setText(this$03.getString(R.string.select_calendar_time, objArr));
                        ((MaterialCalendarView) this$03.findCachedView(IdResources.calendarStockReceivedDate)).setVisibility(8);
                    } else {
                        ((TextInputEditText) this$03.findCachedView(IdResources.eTxtReceivedDateTime)).setError("Select Received Date and Time");
                    }
                } else {
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtReceivedDateTime)).getError();
                }
                return;
        }
    }
}
