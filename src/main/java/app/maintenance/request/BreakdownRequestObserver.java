/*
 * Reacts to the breakdown-request screen's calendar and to several of its LiveData streams, and
 * kind picks what onChanged does. A calendar pick sets the day as startDate, clears the end and
 * expected dates and attaches a fresh time-picker listener, so a time is meaningful only after a
 * day. Kind 1 stores the standard remarks list and shows load errors. Kind 2 follows the
 * submission: it toggles the progress bar and shows an error dialog, or on success shows a toast
 * and closes the screen. Kind 3 toggles the other-accidental-type field, and other kinds fill the
 * expected date-time text once their flag is true.
 */
package app.maintenance.request;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.ServerModel;

import app.res.IdResources;

import app.ui.DateUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;






public final class BreakdownRequestObserver implements OnDateSelectedListener, Observer {
    public final BreakdownRequestActivity activity;
    public final int kind;

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        BreakdownRequestActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(widget, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(date, "date");
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The time of day comes from
        // millisecond 0 in the default time zone, not from the current moment.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(0L);
        instance.set(1, date.getYear());
        instance.set(2, date.getMonth());
        instance.set(5, date.getDay());
        BreakdownRequestViewModel viewModel = context.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // The end and expected dates are cleared so a time chosen for an earlier day is not paired
        // with the new day.
        Date selectedDate = instance.getTime();
        viewModel.startDate = selectedDate;
        viewModel.dateLiveData.postValue(selectedDate);
        viewModel.endDate = null;
        viewModel.expectedDate = null;
        viewModel.updateFormValidity();
        ((TimePickerExtended) context.findCachedView(IdResources.pickerExpectedOnRoadTime)).setListener(new TimePickerListener(context));
    }


    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 1 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike kind 2, this branch tolerates a null result, and an error and data are
                // handled independently.
                ApiResult<List<ServerModel>> result = (ApiResult<List<ServerModel>>) t;
                BreakdownRequestViewModel viewModel;
                if (result != null) {
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, activity, null, 12);
                    }
                }

                if (result != null) {
                    List<ServerModel> remarks = result.data;
                    if (remarks != null) {
                        viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // The cast requires the delivered list to be an ArrayList; any other List
                        // type throws ClassCastException here.
                        viewModel.standardRemarks = (ArrayList<ServerModel>) remarks;
                    }
                }
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ApiResult<JsonElement> response = (ApiResult<JsonElement>) t;

                // The response must be non-null. Submit is hidden while the request is loading, so
                // it cannot be pressed again until a result arrives.
                if (response.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(View.GONE);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                }

                // An error takes precedence; the success path runs only when there is no error and
                // data is non-null.
                if (response.error != null) {
                    ApiError error = response.error;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    BreakdownRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, context, null, 12);
                } else if (response.data != null) {
                    BreakdownRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    String omdString = activity.getString(R.string.breakdown_maintenance);
                    // The breakdown label is placed into the shared on-road/off-road message
                    // template.
                    String message = activity.getString(R.string.on_road_off_road_request_sent, omdString);

                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    // The screen closes right after the toast; the toast uses the stored context,
                    // so it stays visible.
                    activity.finish();
                }
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean it = (Boolean) t;
                TextInputLayout otherAccidentalType = (TextInputLayout) activity.findCachedView(IdResources.tilOtherAccidentalType);

                // A null flag fails this check; true shows the field and false hides it.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                otherAccidentalType.setVisibility(!it.booleanValue() ? View.GONE : View.VISIBLE);
            }
            default -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean it = (Boolean) t;
                // areEqual accepts null, so a null or false value does nothing.
                if (Intrinsics.areEqual(it, Boolean.TRUE)) {
                    TimePickerExtended pickerTime = (TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime);
                    pickerTime.setVisibility(View.GONE);
                    MaterialButton btn = (MaterialButton) activity.findCachedView(IdResources.btnExpectedOnRoadTime);
                    btn.setVisibility(View.GONE);
                    TextInputEditText eTxt = (TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime);

                    StringBuilder builder = new StringBuilder();
                    BreakdownRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    Date startDate = viewModel.startDate;
                    // A missing part is appended as the literal text "null" by StringBuilder. With
                    // both dates set, the text is the slash-formatted day, a space, then the
                    // locale time.
                    String dateText = startDate != null ? DateUtils.formatSlashDate(startDate) : null;
                    StringBuilder dateBuilder = builder.append(dateText).append(' ');
                    BreakdownRequestViewModel currentViewModel = activity.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    Date endDate = currentViewModel.endDate;
                    String timeText = endDate != null ? DateUtils.formatTimeLocale(endDate) : null;

                    String text = dateBuilder.append(timeText).toString();
                    eTxt.setText(text);
                    ((TextInputLayout) activity.findCachedView(IdResources.tilExpectedOnRoadDateTime)).setError(null);
                }
            }
        }
    }

    public BreakdownRequestObserver(BreakdownRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
