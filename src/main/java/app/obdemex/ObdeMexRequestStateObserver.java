/*
 * Reacts to four kinds of LiveData value on ObdeMexRequestActivity, chosen by kind, and casts the
 * value to the type that kind expects. Kind 0 takes an ApiResult holding JSON and copies its
 * endOdometer into the previous-odometer field and the view model. Kind 1 takes a Boolean that
 * sets the submit button's enabled state, and kind 2 takes the chosen date and swaps the calendar
 * for the time picker. Any other kind takes an ApiResult holding the recipient list, and errors in
 * either result kind open an error dialog.
 */
package app.obdemex;

import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.domain.JsonNode;
import app.domain.RequestParams;
import app.res.IdResources;
import app.ui.DateUtils;

import util.PreferenceUtils;





import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ObdeMexRequestStateObserver implements Observer {

    /**
     * 0, 1 and 2 select their own branches; every other value is treated as the recipient-list
     * result.
     */
    public final int kind;
    public final ObdeMexRequestActivity activity;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Stays null unless a non-null date was handled, so kind 2 can tell when to clear the
        // field.
        Unit shown = null;
        // Used when the response has no endOdometer, so the field is emptied rather than left
        // holding an older value.
        String previousOdometer = "";
        switch (kind) {
            case 0: {
                ObdeMexRequestActivity activity = this.activity;
                ApiResult result = (ApiResult) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ApiError error = result.error;
                // An error result shows only the dialog; its data is not read in that case.
                if (error != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    ObdeMexRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog$default(error, fragmentManager, context, null, 12);
                } else {
                    JsonNode data = (JsonNode) result.data;
                    // Only a RequestParams payload is read; any other JSON node, or none, leaves
                    // the field and view model untouched.
                    if (data != null && data instanceof RequestParams) {
                        // For example, an endOdometer of 45210 in the response sets both the field
                        // and viewModel.previousOdometer to "45210", while a response without that
                        // key sets both to "".
                        JsonNode endOdometer = data.asJsonObject().get("endOdometer");
                        String endOdometerText;
                        if (endOdometer != null) {
                            endOdometerText = endOdometer.asString();
                        } else {
                            endOdometerText = null;
                        }
                        if (endOdometerText != null) {
                            previousOdometer = endOdometerText;
                        }
                        ((TextInputEditText) activity.findCachedView(IdResources.etxtPreviousOdometer)).setText(previousOdometer);
                        ObdeMexRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The view model keeps the same string that the field now shows.
                        viewModel.previousOdometer = previousOdometer;
                    }
                }
                return;
            }
            case 1: {
                ObdeMexRequestActivity activity = this.activity;
                Boolean enabled = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the submit button's enabled state changes; an unassigned view is looked up
                // through the activity's view cache.
                PreferenceUtils.setButtonEnabled(enabled, "it", (Button) activity.findCachedView(IdResources.btnSubmit));
                return;
            }
            case 2: {
                ObdeMexRequestActivity activity = this.activity;
                Date date = (Date) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE: once a date is chosen, the time
                // picker and its button appear and the calendar is removed from the layout.
                if (date != null) {
                    ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setVisibility(0);
                    ((MaterialButton) activity.findCachedView(IdResources.btnExpectedOnRoadTime)).setVisibility(0);
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(8);
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime))
                            .setText(activity.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(date) + " "));
                    shown = Unit.INSTANCE;
                }
                // A null date empties the field instead of leaving a previous date shown.
                if (shown == null) {
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime)).setText("");
                }
                return;
            }
            default: {
                ObdeMexRequestActivity activity = this.activity;
                ApiResult result = (ApiResult) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike kind 0, this result may be null, and a null value does nothing.
                if (result != null) {
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog$default(error, fragmentManager, activity, null, 12);
                    }
                }
                // Error and data are checked separately, so a result carrying both shows the
                // dialog and still stores the list.
                if (result != null) {
                    List data = (List) result.data;
                    if (data != null) {
                        ObdeMexRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Replaces the recipient list outright; the cast expects the payload to be
                        // an ArrayList.
                        viewModel.recipients = (ArrayList) data;
                    }
                }
                return;
            }
        }
    }

    public ObdeMexRequestStateObserver(ObdeMexRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
