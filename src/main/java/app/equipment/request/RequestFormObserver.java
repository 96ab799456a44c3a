/*
 * One Observer class shared by several LiveData streams of the equipment request form, with mode
 * fixing how each incoming value is cast and shown. Mode 0 fills the equipment list, 1 shows or
 * flags the expected date, 2 stores the remark options from an API result, and any other mode
 * prints the selected district managers. Because values arrive as Object, each mode must be
 * attached only to data of the shape it casts to, or a ClassCastException follows.
 */
package app.equipment.request;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api2.ApiResult;
import app.model.ServerModel;
import app.res.IdResources;
import app.tuple.Pair;
import app.ui.DateUtils;
import util.ViewInflater;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class RequestFormObserver implements Observer<Object> {

    /**
     * Chooses the branch in onChanged and is set once in the constructor.
     */
    public final int mode;
    public final EquipmentRequestFormActivity activity;

    public RequestFormObserver(EquipmentRequestFormActivity view, int i) {
        this.mode = i;
        this.activity = view;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                EquipmentRequestFormActivity formActivity = this.activity;
                List list = (List) obj;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                // A null or empty list changes nothing: the adapter keeps its previous rows and
                // the list's visibility stays as it was.
                if ((list != null && !list.isEmpty())) {
                    ConsumableUnitAdapter consumableUnitAdapter = formActivity.adapter;
                    if (consumableUnitAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The adapter gets the same list object, so later edits to its items through
                    // the row handlers change this list too.
                    consumableUnitAdapter.units = list;
                    // Needed because the whole list was swapped without per-item notices.
                    consumableUnitAdapter.notifyDataSetChanged();
                    ((RecyclerViewExtended) formActivity.findCachedView((int) IdResources.recAmbulanceStock)).setVisibility(View.VISIBLE);

                }
            }
            return;
            case 1: {
                EquipmentRequestFormActivity formActivity = this.activity;
                // Expects the (flag, Date) Pair shape that setExpectedDate publishes.
                Pair pair = (Pair) obj;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                Boolean bool = (Boolean) pair.first;
                if (bool != null) {
                    bool.booleanValue();
                    // A true flag writes the date with DateUtils.formatSlashDate and hides the
                    // calendar. A false flag, as for a cleared date, shows "Select Expected Date"
                    // on the field's layout.
                    if (Intrinsics.areEqual(pair.first, (Object) true)) {
                        TextInputEditText textInputEditText = (TextInputEditText) formActivity.findCachedView((int) IdResources.eTxtExpectedDate);
                        Date date = (Date) pair.second;
                        textInputEditText.setText((date == null) ? null : DateUtils.formatSlashDate(date));
                        ((MaterialCalendarView) formActivity.findCachedView((int) IdResources.calendarStockExpectedDate)).setVisibility(View.GONE);

                    } else {

                        ((TextInputLayout) formActivity.findCachedView((int) IdResources.tilExpectedDate)).setError("Select Expected Date");

                    }
                } else {

                    ((TextInputLayout) formActivity.findCachedView((int) IdResources.tilExpectedDate)).getError();

                }
            }
            return;
            case 2: {
                EquipmentRequestFormActivity formActivity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                if (apiResult != null) {
                    // Stored only when both the result and its data are non-null, and the data
                    // must be an ArrayList because it is cast to one for remarkOptions.
                    List data = (List) apiResult.data;
                    if (data != null) {
                        EquipmentRequestViewModel equipmentRequestViewModel = formActivity.viewModel;
                        if (equipmentRequestViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Later remark sheets open with this list.
                        equipmentRequestViewModel.remarkOptions = (ArrayList) data;

                    }
                }
            }
            return;
            default: {
                EquipmentRequestFormActivity formActivity = this.activity;
                // Unlike mode 0, this branch needs a non-null list.
                List managers = (List) obj;
                int defaultValue = EquipmentRequestFormActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                // With no managers, "Select" is shown in place of names.
                if (managers.isEmpty()) {

                    ((TextView) formActivity.findCachedView((int) IdResources.txtDistrictManager)).setText("Select");

                } else {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(managers, 10));
                    // joins the selected managers, separated by " , "
                    String names = "";
                    // Index 0 gets an empty separator and every later index gets " , ", so three
                    // managers get two separators.
                    int index = 0;
                    for (Object item : (Iterable) managers) {
                        int nextIndex = index + 1;
                        // index turns negative only after overflowing int, and then
                        // throwCountOverflow throws.
                        if (index >= 0) {
                            ServerModel serverModel = (ServerModel) item;
                            StringBuilder asText = new StringBuilder(names);
                            String separator;
                            if (index > 0) {
                                separator = " , ";
                            } else {
                                separator = "";
                            }
                            // names is rebuilt from a new StringBuilder at each step, carrying the
                            // text built so far.
                            names = ViewInflater.appendItem(asText, separator, serverModel);
                            results.add(Unit.INSTANCE);
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }

                    ((TextView) formActivity.findCachedView((int) IdResources.txtDistrictManager)).setText(names);

                }
            }
            return;
        }
    }
}
