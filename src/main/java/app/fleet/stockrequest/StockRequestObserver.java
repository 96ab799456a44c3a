/*
 * Reacts to the form view model's LiveData, with one instance per stream chosen by type. It
 * renders the district manager label and toggles the submit button. It starts either a server load
 * of existing stock details or a local item load. It reports the submit outcome by swapping
 * progress and button visibility and then showing an error dialog or returning to the request
 * list. It also renders the chosen remark together with its free-text field.
 */
package app.fleet.stockrequest;

import app.domain.RequestParams;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListDriverParamedicActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import util.PreferenceUtils;
import util.ViewInflater;
import app.model.ServerModel;
import app.res.IdResources;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class StockRequestObserver implements Observer<Object> {
    // 0: district managers, 1: submit enabled, 2: stock details load, 3: submit result, otherwise remark
    public final int type;
    public final StockRequestFormActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                {
                    // A null list leaves the label untouched, and an empty one resets it to
                    // Select.
                    ArrayList<ServerModel> districtManagers = (ArrayList<ServerModel>) value;
                    if (districtManagers != null) {
                        if (districtManagers.isEmpty()) {
                            ((TextView) activity.findCachedViewById(IdResources.txtDistrictManager)).setText("Select");
                        } else {
                            // Each manager goes through ViewInflater.appendItem with the text
                            // built so far. From the second manager on, the separator " , " is
                            // passed, and the result becomes the new text.
                            String text = "";
                            int index = 0;
                            for (ServerModel districtManager : districtManagers) {
                                text = ViewInflater.appendItem(new StringBuilder(text),
                                        index > 0 ? " , " : "", districtManager);
                                index++;
                            }
                            ((TextView) activity.findCachedViewById(IdResources.txtDistrictManager)).setText(text);
                        }
                    }
                    return;
                }
            case 1:
                {
                    // The value is passed as-is to setButtonEnabled for btnSubmit.
                    Boolean enabled = (Boolean) value;
                    PreferenceUtils.setButtonEnabled(enabled, "it",
                            (Button) activity.findCachedViewById(IdResources.btnSubmit));
                    return;
                }
            case 2:
                {
                    Boolean loadDetails = (Boolean) value;
                    // A null value would throw NullPointerException when it is unboxed here.
                    boolean booleanValue = loadDetails;
                    QuantityViewModel viewModel = activity.viewModel;
                    // true fetches saved details for selectedTab from the server, marking
                    // requestResult as loading before the launch. false loads the items locally
                    // through loadItems.
                    if (booleanValue) {
                        JsonObject params = new JsonObject();
                        params.addProperty("requestId", viewModel.selectedTab);
                        ViewInflater.setLoading(true, viewModel.requestResult);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetStockDetailsCoroutine(viewModel, new RequestParams(params), null));
                    } else {
                        viewModel.loadItems();
                    }
                    return;
                }
            case 3:
                {
                    ApiResult result = (ApiResult) value;
                    // While loading, the progress bar replaces the submit button, so the form
                    // cannot be submitted again until a result arrives.
                    if (result.loading) {
                        ((ProgressBar) activity.findCachedViewById(IdResources.progressStockRequest))
                                .setVisibility(View.VISIBLE);
                        ((Button) activity.findCachedViewById(IdResources.btnSubmit)).setVisibility(View.GONE);
                    } else {
                        ((ProgressBar) activity.findCachedViewById(IdResources.progressStockRequest))
                                .setVisibility(View.GONE);
                        ((Button) activity.findCachedViewById(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                    }
                    ApiError error = result.error;
                    // An error takes priority over data. With neither, as in the loading state,
                    // only the visibility changes above take effect.
                    if (error != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, activity, "", "");
                    } else if (result.data != null) {
                        Intent intent = new Intent(activity, StockRequestListDriverParamedicActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing list
                        // activity in the task, including this form, instead of stacking a new
                        // list on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        // The success toast is shown with the form activity as its context right
                        // after the list is started.
                        Toast.makeText(activity, activity.getString(R.string.stock_request_submitted_successfully),
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            default:
                {
                    ServerModel remark = (ServerModel) value;
                    // Id -1 is treated as no selection: the label resets to Select, and
                    // eTxtRemark's visibility is left as it is.
                    if (remark.getId() != -1) {
                        ((TextView) activity.findCachedViewById(IdResources.txtSelectStandardRemark))
                                .setText(remark.getName());
                        // A case-insensitive match on Other shows the free-text remark field; any
                        // other remark hides it.
                        if (StringsKt.equals(remark.getName(), "Other", false)) {
                            ((TextInputEditText) activity.findCachedViewById(IdResources.eTxtRemark))
                                    .setVisibility(View.VISIBLE);
                        } else {
                            ((TextInputEditText) activity.findCachedViewById(IdResources.eTxtRemark))
                                    .setVisibility(View.GONE);
                        }
                    } else {
                        ((TextView) activity.findCachedViewById(IdResources.txtSelectStandardRemark)).setText("Select");
                    }
                    return;
                }
        }
    }

    public StockRequestObserver(StockRequestFormActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
