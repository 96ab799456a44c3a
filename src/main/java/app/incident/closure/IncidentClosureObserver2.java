/*
 * Reacts to the incident closure screen's LiveData emissions. One class serves fourteen numbered
 * handlers plus a default, and the integer passed at construction picks which one runs. Network
 * results (ApiResult) either raise an error dialog or bottom sheet, or copy fields of the JSON
 * reply into the activity's IncidentClosureViewModel and its views. Boolean emissions unlock the
 * next time-entry step, set field errors or switch layout visibility. Every branch reaches the
 * views through activity.findCachedView and reaches the shared view model, which may be null; when
 * it is null, model updates are skipped. Each instance casts the emitted value to the type its
 * branch expects, so it must be registered only on a LiveData of that type.
 */
package app.incident.closure;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import app.domain.JsonNode;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;
import com.brisazo.newmhemsapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.model.ServerModel;
import app.ui.DateUtils;
import app.ui.ErrorBottomSheet;
import util.PreferenceUtils;
import util.ViewInflater;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Observer of the incident closure screen's live data; {@link #branch} selects
 * which of the screen's observers this instance acts as.
 */
public final class IncidentClosureObserver2 implements Observer {
    /**
     * Screen whose views and view model every branch reads; each branch checks it for null before
     * doing anything else.
     */
    public final IncidentClosureActivity activity;
    /**
     * Selects the handler in onChanged: values 0 to 13 map to their own cases, and any other value
     * falls through to the submit-button styling branch.
     */
    public final int branch;

    public IncidentClosureObserver2(IncidentClosureActivity activity, int branch) {
        this.activity = activity;
        this.branch = branch;
    }

    /**
     * LiveData calls this with each new value, and obj is cast without checks, so a value of the
     * wrong type for this branch throws ClassCastException. Branches 2 to 5, 8, 9, 12 and 13
     * tolerate a null value; branches 0, 1, 6, 7, 10 and 11 dereference it and fail.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
            // At-scene time limit reply: derives the latest acceptable at-scene time and re-checks
            // any at-scene time that was already entered against it.
            case 0: {
                IncidentClosureActivity activity = this.activity;
                ApiResult<JsonNode> apiResult = (ApiResult) obj;
                int i = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ApiError error = apiResult.error;
                if (error != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // Any API error goes to the shared error dialog helper, and nothing in the
                    // view model changes.
                    ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, activity, null, 12);
                } else {
                    JsonElement component1 = apiResult.data != null ? apiResult.data.element : null;
                    // Replies that are not JSON objects are ignored, leaving maximumAtSceneTime
                    // and now unchanged.
                    if (component1 != null && (component1 instanceof JsonObject)) {
                        JsonObject asObject = component1.getAsJsonObject();
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        if (viewModel != null) {
                            JsonElement jsonNode = asObject.get("time");
                            // A missing "time" key yields a limit of 0 minutes, so now becomes the
                            // incident time itself with seconds cut off.
                            viewModel.maximumAtSceneTime = jsonNode != null ? jsonNode.getAsInt() : 0;
                            Calendar calendar = Calendar.getInstance();
                            Context context = viewModel.getApplication();
                            Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                            SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                            // The incident time is stored as epoch milliseconds in the
                            // "generalPref" file; when no value is stored, the default 0 is read.
                            Long l = sharedPreferences.getLong("incidentDate", 0L);
                            calendar.setTimeInMillis(l != null ? l.longValue() : Calendar.getInstance().getTimeInMillis());
                            // Fields 12, 13 and 14 are Calendar.MINUTE, SECOND and MILLISECOND:
                            // the limit is added in minutes, then seconds and milliseconds are
                            // zeroed. Example: an incident at 10:05:42.300 with time 30 gives now
                            // = 10:35:00.000.
                            calendar.add(12, viewModel.maximumAtSceneTime);
                            calendar.set(13, 0);
                            calendar.set(14, 0);
                            Date time = calendar.getTime();
                            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                            viewModel.now = time;
                            // The step times may have come first: judge the at-scene time again.
                            if (viewModel.atSceneDate != null) {
                                // Posts true when the entered at-scene time is later than the
                                // limit; postValue delivers on the main thread later, not during
                                // this call.
                                viewModel.atSceneFutureFlag.postValue(viewModel.atSceneDate.after(time));
                                viewModel.refreshClosureEnabled();
                            }
                        }
                    }
                }
                return;
            }
            // Previous-trip reply: shows the spinner while loading and an error sheet on failure.
            // With data, it both starts the driver parameters request and fills in the previous
            // odometer reading.
            case 1: {
                IncidentClosureActivity incidentClosureActivity = this.activity;
                ApiResult<JsonNode> apiResult2 = (ApiResult) obj;
                int i2 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity, "this$0");
                // While loading, the spinner replaces the form; within this branch only the error
                // path switches them back.
                if (apiResult2.loading) {
                    ((ProgressBar) incidentClosureActivity.findCachedView(R.id.progress)).setVisibility(0);
                    ((ScrollView) incidentClosureActivity.findCachedView(R.id.scrollClosure)).setVisibility(8);
                }
                ApiError error2 = apiResult2.error;
                if (error2 != null) {
                    ((ProgressBar) incidentClosureActivity.findCachedView(R.id.progress)).setVisibility(8);
                    ((ScrollView) incidentClosureActivity.findCachedView(R.id.scrollClosure)).setVisibility(0);
                    String string = incidentClosureActivity.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = error2.message;
                    // A null message is shown as an empty body rather than failing.
                    if (str == null) {
                        str = "";
                    }
                    new ErrorBottomSheet(string, str, false, false, null, null, null, null, null, null, 2040).show(incidentClosureActivity.getSupportFragmentManager(), "ErrorBSDialog");
                } else {
                    JsonElement e = apiResult2.data != null ? apiResult2.data.element : null;
                    // Any non-null element, object or not, triggers the driver parameters request;
                    // only JSON objects are parsed for the odometer.
                    if (e != null) {
                        IncidentClosureViewModel viewModel = incidentClosureActivity.viewModel;
                        if (viewModel != null) {
                            JsonObject requestParams = new JsonObject();
                            // The incident id is read from the "generalPref" preferences, with
                            // "-1" when none is stored, and is sent as the request's incidentId
                            // property.
                            requestParams.addProperty("incidentId", PreferenceUtils.getString(viewModel.getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
                            // Marks saveResult as loading before the launch, so its observers
                            // already see progress while the coroutine runs.
                            ViewInflater.setLoading(true, viewModel.saveResult);
                            // DriverParametersCoroutine runs in the view model's scope with
                            // default start, so clearing the view model cancels it.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DriverParametersCoroutine(viewModel, requestParams, null));
                        }
                        if (e instanceof JsonObject) {
                            JsonObject asObject2 = e.getAsJsonObject();
                            IncidentClosureViewModel viewModel2 = incidentClosureActivity.viewModel;
                            if (viewModel2 != null) {
                                // A missing "endOdometer" key throws NullPointerException, and
                                // non-integer text throws NumberFormatException from parseInt;
                                // neither is caught here.
                                String asString = asObject2.get("endOdometer").getAsString();
                                Intrinsics.checkNotNullExpressionValue(asString, "jsonObject.get(\"endOdometer\").asString");
                                viewModel2.startOdometer = Integer.parseInt(asString);
                            }
                            EditText editText = (EditText) incidentClosureActivity.findCachedView(R.id.etxtPreviousOdometer);
                            IncidentClosureViewModel viewModel3 = incidentClosureActivity.viewModel;
                            // Shows the stored start odometer as decimal text, or clears the field
                            // when there is no view model.
                            editText.setText(viewModel3 != null ? Integer.valueOf(viewModel3.startOdometer).toString() : null);
                        }
                    }
                }
                return;
            }
            // Acknowledge time check. True clears the error and unlocks the start-from-base entry;
            // false shows the error and locks that entry; null locks it and leaves the error text
            // as it was.
            case 2: {
                IncidentClosureActivity incidentClosureActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i3 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity2, "this$0");
                // The same flag is both the validity of this step and the enabled state of the
                // next step's icon and field.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    ((TextInputLayout) incidentClosureActivity2.findCachedView(R.id.tilAcknowledge)).setError(booleanValue ? null : "Acknowledge date time can not be small than Incident time.");
                    ((ImageView) incidentClosureActivity2.findCachedView(R.id.imgEditStartFromBase)).setEnabled(booleanValue);
                    ((TextInputEditText) incidentClosureActivity2.findCachedView(R.id.eTxtStartFromBase)).setEnabled(booleanValue);
                    Unit unit = Unit.INSTANCE;
                }
                if (bool == null) {
                    ((ImageView) incidentClosureActivity2.findCachedView(R.id.imgEditStartFromBase)).setEnabled(false);
                    ((TextInputEditText) incidentClosureActivity2.findCachedView(R.id.eTxtStartFromBase)).setEnabled(false);
                    return;
                }
                return;
            }
            // Start-from-base check, following the same pattern one step later: its result gates
            // the at-scene entry.
            case 3: {
                IncidentClosureActivity incidentClosureActivity3 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i4 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity3, "this$0");
                if (bool2 != null) {
                    boolean booleanValue2 = bool2.booleanValue();
                    ((TextInputLayout) incidentClosureActivity3.findCachedView(R.id.tilStartFromBase)).setError(booleanValue2 ? null : "Start From Base Date time can not be smaller than Acknowledge date time.");
                    ((ImageView) incidentClosureActivity3.findCachedView(R.id.imgEditStartAtScene)).setEnabled(booleanValue2);
                    ((TextInputEditText) incidentClosureActivity3.findCachedView(R.id.eTxtAtScene)).setEnabled(booleanValue2);
                    Unit unit2 = Unit.INSTANCE;
                }
                if (bool2 == null) {
                    ((ImageView) incidentClosureActivity3.findCachedView(R.id.imgEditStartAtScene)).setEnabled(false);
                    ((TextInputEditText) incidentClosureActivity3.findCachedView(R.id.eTxtAtScene)).setEnabled(false);
                    return;
                }
                return;
            }
            // At-scene check, gating the from-scene entry in the same way.
            case 4: {
                IncidentClosureActivity incidentClosureActivity4 = this.activity;
                Boolean bool3 = (Boolean) obj;
                int i5 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity4, "this$0");
                if (bool3 != null) {
                    boolean booleanValue3 = bool3.booleanValue();
                    ((TextInputLayout) incidentClosureActivity4.findCachedView(R.id.tilAtScene)).setError(booleanValue3 ? null : "At Scene Date Time can not be smaller than Start From Base Sate Time.");
                    ((ImageView) incidentClosureActivity4.findCachedView(R.id.imgEditFromScene)).setEnabled(booleanValue3);
                    ((TextInputEditText) incidentClosureActivity4.findCachedView(R.id.eTxtFromScene)).setEnabled(booleanValue3);
                    Unit unit3 = Unit.INSTANCE;
                }
                if (bool3 == null) {
                    ((ImageView) incidentClosureActivity4.findCachedView(R.id.imgEditFromScene)).setEnabled(false);
                    ((TextInputEditText) incidentClosureActivity4.findCachedView(R.id.eTxtFromScene)).setEnabled(false);
                    return;
                }
                return;
            }
            // From-scene check, the last step of the chain. It gates either the at-hospital entry
            // or the back-to-base entry, and null disables both and sets the empty-field error
            // from resources.
            case 5: {
                IncidentClosureActivity incidentClosureActivity5 = this.activity;
                Boolean bool4 = (Boolean) obj;
                int i6 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity5, "this$0");
                if (bool4 != null) {
                    boolean booleanValue4 = bool4.booleanValue();
                    ((TextInputLayout) incidentClosureActivity5.findCachedView(R.id.tilFromScene)).setError(booleanValue4 ? null : "From Scene Date Time can not be smaller than At Scene Date Time");
                    IncidentClosureViewModel viewModel5 = incidentClosureActivity5.viewModel;
                    // With isEligibleForClosure the next step is at-hospital. Otherwise, including
                    // when there is no view model, back-to-base is toggled and the at-hospital
                    // entry keeps its current state.
                    if (viewModel5 != null && viewModel5.isEligibleForClosure) {
                        ((ImageView) incidentClosureActivity5.findCachedView(R.id.imgEditAtHospital)).setEnabled(booleanValue4);
                        ((TextInputEditText) incidentClosureActivity5.findCachedView(R.id.eTxtAtHospital)).setEnabled(booleanValue4);
                    } else {
                        ((ImageView) incidentClosureActivity5.findCachedView(R.id.imgEditBackToBase)).setEnabled(booleanValue4);
                        ((TextInputEditText) incidentClosureActivity5.findCachedView(R.id.eTxtBackToBase)).setEnabled(booleanValue4);
                    }
                    Unit unit4 = Unit.INSTANCE;
                }
                if (bool4 == null) {
                    ((ImageView) incidentClosureActivity5.findCachedView(R.id.imgEditAtHospital)).setEnabled(false);
                    ((TextInputEditText) incidentClosureActivity5.findCachedView(R.id.eTxtAtHospital)).setEnabled(false);
                    ((ImageView) incidentClosureActivity5.findCachedView(R.id.imgEditBackToBase)).setEnabled(false);
                    ((TextInputEditText) incidentClosureActivity5.findCachedView(R.id.eTxtBackToBase)).setEnabled(false);
                    ((TextInputLayout) incidentClosureActivity5.findCachedView(R.id.tilFromScene)).setError(incidentClosureActivity5.getString(R.string.from_scene_empty_validation));
                    return;
                }
                return;
            }
            // Handover toggle, which throws on a null value via checkNotNullExpressionValue. True
            // changes two entries of the visibility mask, fills the handover field and bounds the
            // back-to-base calendar; false resets the mask and prompts with the closure date.
            case 6: {
                IncidentClosureActivity incidentClosureActivity6 = this.activity;
                Boolean bool5 = (Boolean) obj;
                int i7 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity6, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool5, "it");
                String str2 = "";
                if (bool5.booleanValue()) {
                    // Differs from the false branch only in the 8 values at the ninth and tenth
                    // mask positions; the trailing value is the same in both.
                    IncidentClosureActivity.applyVisibilityMask(incidentClosureActivity6, 0, 0, 0, 0, 0, 0, 0, 0, 8, 8, 0, 0, 0, 0, 2072575);
                    TextInputEditText editText2 = (TextInputEditText) incidentClosureActivity6.findCachedView(R.id.eTxtHanover);
                    if (bool5.booleanValue()) {
                        // Builds the date text, a space and the hour-minute text from
                        // patientHandoverDate; with no date, each missing part appends the word
                        // null.
                        StringBuilder sb = new StringBuilder();
                        StringBuilder sb2 = new StringBuilder();
                        IncidentClosureViewModel viewModel6 = incidentClosureActivity6.viewModel;
                        Date date = viewModel6 != null ? viewModel6.patientHandoverDate : null;
                        sb2.append(date != null ? DateUtils.formatSlashDate(date) : null);
                        sb2.append(' ');
                        IncidentClosureViewModel incidentClosureViewModel = incidentClosureActivity6.viewModel;
                        Date date2 = incidentClosureViewModel != null ? incidentClosureViewModel.patientHandoverDate : null;
                        sb2.append(date2 != null ? DateUtils.formatHourMinute(date2) : null);
                        sb.append(sb2.toString());
                        sb.append("");
                        str2 = sb.toString();
                    } else {
                        IncidentClosureViewModel viewModel6 = incidentClosureActivity6.viewModel;
                        Date patientHandoverDate = viewModel6 != null ? viewModel6.patientHandoverDate : null;
                        if (patientHandoverDate != null) {
                            str2 = incidentClosureActivity6.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(patientHandoverDate));
                            Intrinsics.checkNotNullExpressionValue(str2, "getString(\n             \u2026g()\n                    )");
                        }
                    }
                    editText2.setText(str2);
                    IncidentClosureViewModel vm = incidentClosureActivity6.viewModel;
                    Date date3 = vm != null ? vm.patientHandoverDate : null;
                    // Without a handover date, the calendar bound falls back to the current time.
                    long time = date3 != null ? date3.getTime() : Calendar.getInstance().getTimeInMillis();
                    Date handoverDate = new Date(time);
                    // The back-to-base calendar starts at the handover day
                    MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) incidentClosureActivity6.findCachedView(R.id.calendarBackToBaseDate)).state().edit();
                    // Year, month and day are obtained by formatting the date and parsing the text
                    // back to int, and the month is reduced by one before CalendarDay.from.
                    // Example: a handover in March formats as "3", so 2 is passed.
                    stateBuilder.setMinimumDate(CalendarDay.from(ViewInflater.formatToInt(new SimpleDateFormat("yyyy", Locale.getDefault()), handoverDate, "SimpleDateFormat(\"yyyy\",\u2026t()).format(handoverDate)"), ViewInflater.formatToInt(new SimpleDateFormat("M", Locale.getDefault()), handoverDate, "SimpleDateFormat(\"M\", Lo\u2026t()).format(handoverDate)") - 1, ViewInflater.formatToInt(new SimpleDateFormat("dd", Locale.getDefault()), handoverDate, "SimpleDateFormat(\"dd\", L\u2026t()).format(handoverDate)")));
                    // The new minimum date only takes effect once the StateBuilder is committed.
                    stateBuilder.commit();
                } else {
                    // Mask with every listed entry at 0, used when the handover toggle is off.
                    IncidentClosureActivity.applyVisibilityMask(incidentClosureActivity6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2072575);
                    TextInputEditText editText3 = (TextInputEditText) incidentClosureActivity6.findCachedView(R.id.eTxtHanover);
                    IncidentClosureViewModel viewModel7 = incidentClosureActivity6.viewModel;
                    Date closureDate = viewModel7 != null ? viewModel7.closureDate : null;
                    if (closureDate != null) {
                        // The prompt embeds the closure date through the select_calendar_time
                        // format; with no closure date, the field is set to an empty string.
                        str2 = incidentClosureActivity6.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(closureDate));
                    }
                    editText3.setText(str2);
                }
                return;
            }
            // Back-to-base toggle, mirroring the handover branch: true changes the eleventh and
            // twelfth mask positions and shows backToBaseDate with its time, while false resets
            // them. A null value throws.
            case 7: {
                IncidentClosureActivity incidentClosureActivity7 = this.activity;
                Boolean bool6 = (Boolean) obj;
                int i8 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity7, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool6, "it");
                String str3 = "";
                if (bool6.booleanValue()) {
                    IncidentClosureActivity.applyVisibilityMask(incidentClosureActivity7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8, 8, 0, 0, 1900543);
                    TextInputEditText editText4 = (TextInputEditText) incidentClosureActivity7.findCachedView(R.id.eTxtBackToBase);
                    if (bool6.booleanValue()) {
                        StringBuilder sb3 = new StringBuilder();
                        StringBuilder sb4 = new StringBuilder();
                        IncidentClosureViewModel viewModel8 = incidentClosureActivity7.viewModel;
                        Date date4 = viewModel8 != null ? viewModel8.backToBaseDate : null;
                        // Same text shape as the handover field; this branch sets no calendar
                        // bound.
                        sb4.append(date4 != null ? DateUtils.formatSlashDate(date4) : null);
                        sb4.append(' ');
                        IncidentClosureViewModel incidentClosureViewModel2 = incidentClosureActivity7.viewModel;
                        Date date5 = incidentClosureViewModel2 != null ? incidentClosureViewModel2.backToBaseDate : null;
                        sb4.append(date5 != null ? DateUtils.formatHourMinute(date5) : null);
                        sb3.append(sb4.toString());
                        sb3.append("");
                        str3 = sb3.toString();
                    } else {
                        IncidentClosureViewModel viewModel8 = incidentClosureActivity7.viewModel;
                        Date backToBaseDate = viewModel8 != null ? viewModel8.backToBaseDate : null;
                        if (backToBaseDate != null) {
                            str3 = incidentClosureActivity7.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(backToBaseDate));
                            Intrinsics.checkNotNullExpressionValue(str3, "getString(\n             \u2026g()\n                    )");
                        }
                    }
                    editText4.setText(str3);
                } else {
                    IncidentClosureActivity.applyVisibilityMask(incidentClosureActivity7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1900543);
                    TextInputEditText editText5 = (TextInputEditText) incidentClosureActivity7.findCachedView(R.id.eTxtBackToBase);
                    IncidentClosureViewModel viewModel9 = incidentClosureActivity7.viewModel;
                    Date recordDate = viewModel9 != null ? viewModel9.recordDate : null;
                    if (recordDate != null) {
                        // With the toggle off, recordDate rather than backToBaseDate seeds the
                        // prompt; a null recordDate leaves the field empty.
                        str3 = incidentClosureActivity7.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(recordDate));
                    }
                    editText5.setText(str3);
                }
                return;
            }
            // Hospital section visibility; a null value changes nothing.
            case 8: {
                IncidentClosureActivity incidentClosureActivity8 = this.activity;
                Boolean bool7 = (Boolean) obj;
                int i9 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity8, "this$0");
                if (bool7 != null) {
                    // Visibility 0 and 8 are View.VISIBLE and View.GONE: true shows the
                    // from-scene, at-hospital and handover layouts and marks the payment mode
                    // label as required.
                    if (bool7.booleanValue()) {
                        ((LinearLayout) incidentClosureActivity8.findCachedView(R.id.lytFromScene)).setVisibility(0);
                        ((LinearLayout) incidentClosureActivity8.findCachedView(R.id.lytStarAtHospital)).setVisibility(0);
                        ((LinearLayout) incidentClosureActivity8.findCachedView(R.id.lytHandover)).setVisibility(0);
                        TextView textView = (TextView) incidentClosureActivity8.findCachedView(R.id.txtPaymentModeLabel);
                        Intrinsics.checkNotNullExpressionValue(textView, "txtPaymentModeLabel");
                        DateUtils.markRequiredView(textView);
                    } else {
                        ((LinearLayout) incidentClosureActivity8.findCachedView(R.id.lytStarAtHospital)).setVisibility(8);
                        ((LinearLayout) incidentClosureActivity8.findCachedView(R.id.lytHandover)).setVisibility(8);
                        // Only the from-scene divider stays visible; when the flag is false, the
                        // from-scene layout and the payment label are left as they were.
                        incidentClosureActivity8.findCachedView(R.id.viewDivideFromScene).setVisibility(0);
                        incidentClosureActivity8.findCachedView(R.id.viewDivideAtHospital).setVisibility(8);
                        incidentClosureActivity8.findCachedView(R.id.viewDividedHandover).setVisibility(8);
                    }
                }
                return;
            }
            // Odometer tolerance breach: on true, shows an error sheet whose message embeds
            // odometerTolerance, with ClearAction and UnitAction passed as its callbacks; false or
            // null does nothing.
            case 9: {
                IncidentClosureActivity incidentClosureActivity9 = this.activity;
                Boolean bool8 = (Boolean) obj;
                int i10 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity9, "this$0");
                if (bool8 != null && bool8.booleanValue()) {
                    String string2 = incidentClosureActivity9.getString(R.string.error_title);
                    IncidentClosureViewModel viewModel4 = incidentClosureActivity9.viewModel;
                    // With no view model, the format argument for the tolerance is null.
                    String string3 = incidentClosureActivity9.getString(R.string.max_difference_allowed, viewModel4 != null ? Integer.valueOf(viewModel4.odometerTolerance) : null);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_title)");
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(\n             …                        )");
                    ClearAction clearAction = ClearAction.INSTANCE;
                    UnitAction secondaryAction = UnitAction.INSTANCE;
                    new ErrorBottomSheet(string2, string3, false, false, null, null, null, clearAction, secondaryAction, null, 1256).show(incidentClosureActivity9.getSupportFragmentManager(), "ErrorBSDialog");
                }
                return;
            }
            // Late-at-scene reason selection: "Others", an exact case-sensitive match, reveals the
            // free-text remark field. Any other name hides that field and becomes the label text,
            // and a null name resets the label to "Select". A null ServerModel throws.
            case 10: {
                IncidentClosureActivity incidentClosureActivity10 = this.activity;
                final ServerModel serverModel = (ServerModel) obj;
                int i11 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity10, "this$0");
                String name2 = serverModel.getName();
                if (name2 != null) {
                    // When "Others" is chosen, the label keeps whatever text it had before.
                    if (Intrinsics.areEqual(name2, "Others")) {
                        ((TextInputLayout) incidentClosureActivity10.findCachedView(R.id.tilOnSceneRemark)).setVisibility(0);
                    } else {
                        ((TextInputLayout) incidentClosureActivity10.findCachedView(R.id.tilOnSceneRemark)).setVisibility(8);
                        ((TextView) incidentClosureActivity10.findCachedView(R.id.txtSelectLateAtScene)).setText(name2);
                    }
                    Unit unit5 = Unit.INSTANCE;
                }
                if (name2 == null) {
                    ((TextView) incidentClosureActivity10.findCachedView(R.id.txtSelectLateAtScene)).setText("Select");
                    return;
                }
                return;
            }
            // Private hospital amount reply: mirrors loading state onto the spinner and form,
            // shows an error sheet on failure, and otherwise stores the "pvthospamount" value as
            // text.
            case 11: {
                IncidentClosureActivity incidentClosureActivity11 = this.activity;
                ApiResult<JsonNode> apiResult3 = (ApiResult) obj;
                int i12 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity11, "this$0");
                // Unlike branch 1, the spinner is also hidden when not loading, so a finished
                // reply always brings the form back.
                if (apiResult3.loading) {
                    ((ProgressBar) incidentClosureActivity11.findCachedView(R.id.progress)).setVisibility(0);
                    ((ScrollView) incidentClosureActivity11.findCachedView(R.id.scrollClosure)).setVisibility(8);
                } else {
                    ((ProgressBar) incidentClosureActivity11.findCachedView(R.id.progress)).setVisibility(8);
                    ((ScrollView) incidentClosureActivity11.findCachedView(R.id.scrollClosure)).setVisibility(0);
                }
                ApiError error3 = apiResult3.error;
                if (error3 != null) {
                    ((ProgressBar) incidentClosureActivity11.findCachedView(R.id.progress)).setVisibility(8);
                    ((ScrollView) incidentClosureActivity11.findCachedView(R.id.scrollClosure)).setVisibility(0);
                    String string4 = incidentClosureActivity11.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.error_title)");
                    String message = error3.message;
                    new ErrorBottomSheet(string4, message == null ? "" : message, false, false, null, null, null, null, null, null, 2040).show(incidentClosureActivity11.getSupportFragmentManager(), "ErrorBSDialog");
                    // Returning here keeps an error reply from touching vehicleNumber.
                    return;
                }
                JsonElement e2 = apiResult3.data != null ? apiResult3.data.element : null;
                if (e2 != null && (e2 instanceof JsonObject)) {
                    JsonObject asObject3 = e2.getAsJsonObject();
                    IncidentClosureViewModel incidentClosureViewModel3 = incidentClosureActivity11.viewModel;
                    if (incidentClosureViewModel3 != null) {
                        JsonElement jsonNode2 = asObject3.get("pvthospamount");
                        // A missing key gives an empty string, but a JSON null value makes
                        // getAsString throw.
                        String asString2 = jsonNode2 != null ? jsonNode2.getAsString() : null;
                        if (asString2 == null) {
                            asString2 = "";
                        }
                        incidentClosureViewModel3.vehicleNumber = asString2;
                        // The field is written before the LiveData, so readers of vehicleNumber
                        // and observers of vehicleNumberResult agree; setValue is allowed here
                        // because LiveData calls onChanged on the main thread.
                        incidentClosureViewModel3.vehicleNumberResult.setValue(asString2);
                        return;
                    }
                    return;
                }
                return;
            }
            // At-scene remark options: an error shows the dialog, and data present in the same
            // result is still stored.
            case 12: {
                IncidentClosureActivity incidentClosureActivity12 = this.activity;
                ApiResult<List<String>> apiResult4 = (ApiResult) obj;
                int i13 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity12, "this$0");
                if (apiResult4 != null) {
                    ApiError error4 = apiResult4.error;
                    if (error4 != null) {
                        FragmentManager supportFragmentManager2 = incidentClosureActivity12.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog$default(error4, supportFragmentManager2, incidentClosureActivity12, null, 12);
                    }
                }
                if (apiResult4 != null) {
                    List<String> data = apiResult4.data;
                    if (data != null) {
                        IncidentClosureViewModel incidentClosureViewModel4 = incidentClosureActivity12.viewModel;
                        if (incidentClosureViewModel4 != null) {
                            // The list is cast to ArrayList, so any other List implementation
                            // throws ClassCastException.
                            incidentClosureViewModel4.atSceneTimeRemarks = (ArrayList) data;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Private hospital payment modes, handled exactly like branch 12 but stored in
            // pvtHospPayModes.
            case 13: {
                IncidentClosureActivity incidentClosureActivity13 = this.activity;
                ApiResult<List<String>> apiResult5 = (ApiResult) obj;
                int i14 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(incidentClosureActivity13, "this$0");
                if (apiResult5 != null) {
                    ApiError error5 = apiResult5.error;
                    if (error5 != null) {
                        FragmentManager supportFragmentManager3 = incidentClosureActivity13.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog$default(error5, supportFragmentManager3, incidentClosureActivity13, null, 12);
                    }
                }
                if (apiResult5 != null) {
                    List<String> data2 = apiResult5.data;
                    if (data2 != null) {
                        IncidentClosureViewModel incidentClosureViewModel5 = incidentClosureActivity13.viewModel;
                        if (incidentClosureViewModel5 != null) {
                            incidentClosureViewModel5.pvtHospPayModes = (ArrayList) data2;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Any branch value outside 0 to 13 lands here and styles the submit button.
            default: {
                IncidentClosureActivity applyButtonStyle = this.activity;
                Boolean it = (Boolean) obj;
                int i15 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(applyButtonStyle, "this$0");
                int btnSubmit = R.id.btnSubmit;
                Button button;
                int background;
                // The helper receives the flag and the button, and its boolean result picks the
                // enabled or disabled gradient, which is loaded through the activity's ctxt.
                if (PreferenceUtils.setButtonEnabled(it, "it", (Button) applyButtonStyle.findCachedView(btnSubmit))) {
                    button = (Button) applyButtonStyle.findCachedView(btnSubmit);
                    background = R.drawable.app_general_button_gradient;
                } else {
                    button = (Button) applyButtonStyle.findCachedView(btnSubmit);
                    background = R.drawable.app_general_button_disabled_gradient;
                }
                button.setBackground(ContextCompat.getDrawable(applyButtonStyle.ctxt, background));
                return;
            }
        }
    }
}
