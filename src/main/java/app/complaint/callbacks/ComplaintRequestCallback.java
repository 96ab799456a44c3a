/*
 * Routes date-picker selections and LiveData values from a complaint-request screen into its view
 * model and views, choosing one branch by the int type given at construction. Three calendars form
 * a chain. Type 7 stores the breakdown day, type 0 the start-from-base day, and any other type the
 * at-scene day. Each clears the values chosen after it and attaches a time listener. The remaining
 * types observe API lists, chosen lookups, odometer data, the submit state and three visibility
 * flags. Every branch reads the activity's viewModel, so the activity must assign it before any
 * callback fires.
 */
package app.complaint.callbacks;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import util.PreferenceUtils;
import util.ViewInflater;
import app.model.BreakdownAmbulanceModel;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.DateUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves both listener interfaces, so the activity can register several instances that
 * differ only in type; which interface method is called, together with the type, picks the single
 * branch that runs.
 */
public final class ComplaintRequestCallback implements OnDateSelectedListener, Observer {
    /**
     * Drives both switch statements. Values 0 and 7 have their own date branches, and 1 to 6 and 8
     * to 16 have their own observer branches. Any other value runs the default of whichever method
     * is called.
     */
    public final int type;
    /**
     * Screen that owns the viewModel, the cached views, the string resources and the fragment
     * manager used for error dialogs; every branch reads from it.
     */
    public final ComplaintRequestActivity activity;

    /**
     * Each branch turns the picked day into a Date at a fixed time of day and stores it in the
     * view-model field for that calendar. It then clears the dependent later value, posts false to
     * a visibility flag and attaches a time listener. The selected flag is never read, so a
     * deselection is handled the same way as a selection.
     */
    @Override
    public final void onDateSelected(MaterialCalendarView calendarView, CalendarDay date, boolean selected) {
        switch (this.type) {
            case 0: {
                ComplaintRequestActivity this$0 = this.activity;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                // These runtime checks throw for a null activity, calendar view or day before any
                // state changes.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(calendarView, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(date, "date");
                Calendar instance = Calendar.getInstance();
                // Resetting to epoch millis first gives every date built here the same hour,
                // minute, second and millisecond, so two picks of the same day compare equal in
                // the compareTo checks below.
                instance.setTimeInMillis(0L);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The day's month
                // goes into the zero-based MONTH field unchanged, which is the same zero-based
                // numbering the month - 1 conversion in onChanged relies on.
                instance.set(1, date.getYear());
                instance.set(2, date.getMonth());
                instance.set(5, date.getDay());
                ComplaintRequestViewModel viewModel = this$0.viewModel;
                // viewModel is assigned late by the activity. Reading it earlier throws
                // UninitializedPropertyAccessException from the helper, so the throw null after it
                // is never reached.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The start-from-base day lives in endDateCandidateAlt; the at-scene branch below
                // compares its own day against this field.
                viewModel.endDateCandidateAlt = instance.getTime();
                // The start-from-base time is cleared so a time chosen for an earlier day is not
                // kept with the new one. postValue delivers false to endDateVisible observers
                // later on the main thread, not during this call.
                viewModel.setStartDate(null);
                viewModel.endDateVisible.postValue(Boolean.FALSE);
                // A new StartTimeHandler is built on every day selection and handed to the
                // start-from-base time picker.
                int pickerStartFromBaseTime = IdResources.pickerStartFromBaseTime;
                ((TimePickerExtended) this$0.findCachedView(pickerStartFromBaseTime)).setListener(new StartTimeHandler(this$0));
                ComplaintRequestViewModel viewModel2 = this$0.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Date startDateCandidate = viewModel2.startDateCandidate;
                boolean b;
                // compareTo returns 0 only when both Dates hold the same millis. Since both were
                // built at the same time of day, that means the same calendar day. A breakdown day
                // that was never picked counts as a different day.
                if (startDateCandidate != null && startDateCandidate.compareTo(viewModel2.endDateCandidateAlt) == 0) {
                    b = true;
                } else {
                    b = false;
                }
                if (b) {
                    // Same day as the breakdown: the time must be at least one minute after the breakdown time
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTime(((TimePickerExtended) this$0.findCachedView(IdResources.pickerBreakdownTime)).getSelectedTime());
                    // Field 12 is MINUTE. A breakdown time of 10:59 gives a minimum
                    // start-from-base time of 11:00, and add carries into the hour when the minute
                    // passes 59.
                    instance2.add(12, 1);
                    ((TimePickerExtended) this$0.findCachedView(pickerStartFromBaseTime)).setMinTime(instance2);
                } else {
                    ((TimePickerExtended) this$0.findCachedView(pickerStartFromBaseTime)).setMinTime(null);
                }
                return;
            }
            case 7: {
                ComplaintRequestActivity this$0 = this.activity;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(calendarView, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(date, "date");
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(0L);
                instance.set(1, date.getYear());
                instance.set(2, date.getMonth());
                instance.set(5, date.getDay());
                ComplaintRequestViewModel viewModel = this$0.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The breakdown day goes into startDateCandidate, the field the start-from-base
                // branch checks for the same-day rule.
                viewModel.startDateCandidate = instance.getTime();
                // Changing the breakdown day resets the trip end date and posts false to
                // returnVisible, so values chosen against the old day must be entered again.
                viewModel.setTripEndDate(null);
                viewModel.returnVisible.postValue(Boolean.FALSE);
                ((TimePickerExtended) this$0.findCachedView(IdResources.pickerBreakdownTime)).setListener(new BreakdownTimeListener(this$0));
                return;
            }
            default: {
                ComplaintRequestActivity this$0 = this.activity;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(calendarView, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(date, "date");
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(0L);
                instance.set(1, date.getYear());
                instance.set(2, date.getMonth());
                instance.set(5, date.getDay());
                ComplaintRequestViewModel viewModel = this$0.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The at-scene day goes into startDateTime. endDateTime and the end-date override
                // are cleared so the at-scene time has to be chosen again for this day.
                viewModel.startDateTime = instance.getTime();
                viewModel.endDateTime = null;
                viewModel.setEndDateOverride(null);
                // startVisible is posted false, following the same pattern as the other two
                // calendars.
                viewModel.startVisible.postValue(Boolean.FALSE);
                int pickerAtSceneTime = IdResources.pickerAtSceneTime;
                ((TimePickerExtended) this$0.findCachedView(pickerAtSceneTime)).setListener(new SceneTimeListener(this$0));
                ComplaintRequestViewModel viewModel2 = this$0.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Date endDateCandidateAlt = viewModel2.endDateCandidateAlt;
                boolean b;
                // This is the same-day test as in the start-from-base branch, now between the
                // start-from-base day in endDateCandidateAlt and the at-scene day just stored.
                if (endDateCandidateAlt != null && endDateCandidateAlt.compareTo(viewModel2.startDateTime) == 0) {
                    b = true;
                } else {
                    b = false;
                }
                if (b) {
                    // Same day as the start from base: the time must be at least one minute after that time
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTime(((TimePickerExtended) this$0.findCachedView(IdResources.pickerStartFromBaseTime)).getSelectedTime());
                    // If the start-from-base time is 08:30, the at-scene picker's minimum becomes
                    // 08:31 on the same day.
                    instance2.add(12, 1);
                    ((TimePickerExtended) this$0.findCachedView(pickerAtSceneTime)).setMinTime(instance2);
                } else {
                    ((TimePickerExtended) this$0.findCachedView(pickerAtSceneTime)).setMinTime(null);
                }
                return;
            }
        }
    }

    /**
     * Each branch casts the emitted Object to the class it expects, and a value of another class
     * throws ClassCastException. Branches 2, 3, 4, 8, 9, 11 and 12 share one shape: show any
     * ApiError in a dialog, then store a non-null list. A result carrying both an error and data
     * therefore does both.
     */
    @Override
    public final void onChanged(Object o) {
        // Fallback label for the date fields when the date it would format is missing. The
        // visibility branches write this empty string in that case.
        String text = "";
        switch (this.type) {
            case 1: {
                ComplaintRequestActivity this$0 = this.activity;
                Boolean valid = (Boolean) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null emission leaves the odometer field untouched.
                if (valid != null) {
                    TextInputLayout textInputLayout;
                    String error = null;
                    if (valid) {
                        textInputLayout = (TextInputLayout) this$0.findCachedView(IdResources.tilCurrentOdometer);
                    } else {
                        textInputLayout = (TextInputLayout) this$0.findCachedView(IdResources.tilCurrentOdometer);
                        error = this$0.getString(R.string.select_valid_current_odometer);
                    }
                    // TextInputLayout.setError with null removes any shown error, so true clears
                    // the message and false shows the invalid-odometer text.
                    textInputLayout.setError(error);
                }
                return;
            }
            case 2: {
                ComplaintRequestActivity this$0 = this.activity;
                ApiResult apiResult = (ApiResult) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (apiResult != null) {
                    // The error check and the data check are independent, so the dialog appears
                    // first and any list in the same result is still stored.
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, this$0, "", "");
                    }
                }
                if (apiResult != null) {
                    // The payload must be an ArrayList at runtime for the cast at the assignment.
                    // A null payload keeps the earlier list.
                    List list = (List) apiResult.data;
                    if (list != null) {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The view model keeps this same list object, not a copy, and it replaces
                        // whatever state list was held before.
                        viewModel.stateItems = (ArrayList) list;
                    }
                }
                return;
            }
            case 3: {
                ComplaintRequestActivity this$0 = this.activity;
                ApiResult apiResult = (ApiResult) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (apiResult != null) {
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, this$0, "", "");
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // This branch has the same shape as the state list, storing the result
                        // into equipmentNameFiltered.
                        viewModel.equipmentNameFiltered = (ArrayList) list;
                    }
                }
                return;
            }
            case 4: {
                ComplaintRequestActivity this$0 = this.activity;
                ApiResult apiResult = (ApiResult) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (apiResult != null) {
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, this$0, "", "");
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Same shape again; a successful result replaces districtItems, and an
                        // error-only result leaves the old list.
                        viewModel.districtItems = (ArrayList) list;
                    }
                }
                return;
            }
            case 5: {
                ComplaintRequestActivity this$0 = this.activity;
                ServerModel serverModel = (ServerModel) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((TextInputEditText) this$0.findCachedView(IdResources.etxtDistrict)).setText(serverModel.getName());
                return;
            }
            case 6: {
                ComplaintRequestActivity this$0 = this.activity;
                ServerModel serverModel = (ServerModel) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((TextInputEditText) this$0.findCachedView(IdResources.etxtEmt)).setText(serverModel.getName());
                return;
            }
            case 8: {
                ComplaintRequestActivity this$0 = this.activity;
                ApiResult apiResult = (ApiResult) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (apiResult != null) {
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, this$0, "", "");
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The service centre list follows the shared error-then-store shape into
                        // serviceCenterItems.
                        viewModel.serviceCenterItems = (ArrayList) list;
                    }
                }
                return;
            }
            case 9: {
                ComplaintRequestActivity this$0 = this.activity;
                ApiResult apiResult = (ApiResult) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (apiResult != null) {
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, this$0, "", "");
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Vehicle lists are stored into vehicleItems under the same rules.
                        viewModel.vehicleItems = (ArrayList) list;
                    }
                }
                return;
            }
            case 10: {
                ComplaintRequestActivity this$0 = this.activity;
                BreakdownAmbulanceModel breakdownAmbulanceModel = (BreakdownAmbulanceModel) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((TextInputEditText) this$0.findCachedView(IdResources.etxtAmbType)).setText(breakdownAmbulanceModel.getAmbType());
                ((TextInputEditText) this$0.findCachedView(IdResources.etxtBaseLocation)).setText(breakdownAmbulanceModel.getBaselocation());
                ((TextInputEditText) this$0.findCachedView(IdResources.etxtAmbNumber)).setText(breakdownAmbulanceModel.getNumber());
                return;
            }
            case 11: {
                ComplaintRequestActivity this$0 = this.activity;
                ApiResult apiResult = (ApiResult) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (apiResult != null) {
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, this$0, "", "");
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Filtered districts go into districtFiltered, kept apart from the full
                        // districtItems list.
                        viewModel.districtFiltered = (ArrayList) list;
                    }
                }
                return;
            }
            case 12: {
                ComplaintRequestActivity this$0 = this.activity;
                ApiResult apiResult = (ApiResult) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (apiResult != null) {
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, this$0, "", "");
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Filtered states go into stateFiltered, kept apart from the full
                        // stateItems list.
                        viewModel.stateFiltered = (ArrayList) list;
                    }
                }
                return;
            }
            case 13: {
                ComplaintRequestActivity this$0 = this.activity;
                ApiResult apiResult = (ApiResult) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Unlike the list branches, this one reads the result straight away, so the
                // emitted ApiResult must be non-null. An error shows the dialog and skips every
                // odometer update.
                ApiError error = apiResult.error;
                if (error != null) {
                    FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // The dialog here uses the activity's context field instead of the activity
                    // itself, so that field must also be assigned.
                    ComplaintRequestActivity context = this$0.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, context, "", "");
                } else {
                    // The payload is a JsonNode whose element holds the parsed JSON; a missing
                    // payload leaves data null.
                    JsonElement data = apiResult.data != null ? ((app.domain.JsonNode) apiResult.data).element : null;
                    // A payload that is not a JSON object, including a null one, falls through and
                    // leaves the text fields and the view model as they were.
                    if (data != null && data instanceof JsonObject) {
                        JsonObject json = data.getAsJsonObject();
                        JsonElement lastOdometer = json.get("lastodometer");
                        // A JSON null is read as a missing key, since getAsInt would throw on it.
                        if (lastOdometer != null && lastOdometer.isJsonNull()) lastOdometer = null;
                        int previousOdometer;
                        // A missing or JSON-null lastodometer defaults to 0, and a non-numeric
                        // value makes getAsInt throw. For example, a value of 1520 gives 1520 and
                        // a JSON null gives 0.
                        if (lastOdometer != null) {
                            previousOdometer = lastOdometer.getAsInt();
                        } else {
                            previousOdometer = 0;
                        }
                        // preveqpbreakodo gets the same handling, so a missing key and a JSON null
                        // both give 0.
                        JsonElement previousBreakdownOdometerElement = json.get("preveqpbreakodo");
                        if (previousBreakdownOdometerElement != null && previousBreakdownOdometerElement.isJsonNull()) previousBreakdownOdometerElement = null;
                        int previousBreakdownOdometer = 0;
                        if (previousBreakdownOdometerElement != null) {
                            previousBreakdownOdometer = previousBreakdownOdometerElement.getAsInt();
                        }
                        ((TextInputEditText) this$0.findCachedView(IdResources.etxtPreviousOdometer)).setText(String.valueOf(previousOdometer));
                        ((TextInputEditText) this$0.findCachedView(IdResources.etxtPreviousBreakdownOdometer)).setText(String.valueOf(previousBreakdownOdometer));
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The last odometer reading is stored in previousCount and the previous
                        // breakdown reading in selectedIndex. updateSubmitState runs only after
                        // both are assigned, so it sees the new pair together.
                        viewModel.previousCount = previousOdometer;
                        viewModel.selectedIndex = previousBreakdownOdometer;
                        viewModel.updateSubmitState();
                    }
                }
                return;
            }
            case 14: {
                ComplaintRequestActivity this$0 = this.activity;
                Boolean enabled = (Boolean) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The emitted flag, the label it and the submit button are handed to
                // PreferenceUtils.setButtonEnabled, which applies the flag to the button.
                PreferenceUtils.setButtonEnabled(enabled, "it", (Button) this$0.findCachedView(IdResources.btnSubmit));
                return;
            }
            case 15: {
                ComplaintRequestActivity this$0 = this.activity;
                Boolean visible = (Boolean) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null flag throws here, before any section or text changes.
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                if (visible) {
                    // The arguments 8 and 0 equal View.GONE and View.VISIBLE. A true flag sets all
                    // nine sections to 8.
                    this$0.setSectionVisibility(8, 8, 8, 8, 8, 8, 8, 8, 8);
                    TextView textView = (TextInputEditText) this$0.findCachedView(IdResources.eTxtBreakdownDate);
                    if (visible) {
                        StringBuilder sb = new StringBuilder();
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date startDateCandidate = viewModel.startDateCandidate;
                        // The label is the slash-formatted breakdown day, a space, then the
                        // locale-formatted time. StringBuilder appends a missing part as the text
                        // null.
                        StringBuilder append = sb.append(startDateCandidate != null ? DateUtils.formatSlashDate(startDateCandidate) : null).append(' ');
                        ComplaintRequestViewModel viewModel2 = this$0.viewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date endDateCandidate = viewModel2.endDateCandidate;
                        text = append.append(endDateCandidate != null ? DateUtils.formatTimeLocale(endDateCandidate) : null).toString();
                    } else {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        if (viewModel.startDateCandidate != null) {
                            Object[] args = new Object[1];
                            Date endDateCandidate = viewModel.endDateCandidate;
                            args[0] = endDateCandidate != null ? DateUtils.formatSlashDate(endDateCandidate) : null;
                            text = this$0.getString(R.string.select_calendar_time, args);
                            Intrinsics.checkNotNullExpressionValue(text, "getString(\n             \u2026g()\n                    )");
                        }
                    }
                    textView.setText(text);
                    ComplaintRequestViewModel viewModel = this$0.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date returnDate = viewModel.returnDate;
                    // The start-from-base calendar's lowest selectable day comes from returnDate,
                    // or from the current time when returnDate is null.
                    long time = returnDate != null ? returnDate.getTime() : Calendar.getInstance().getTimeInMillis();
                    Date minDate = new Date(time);
                    MaterialCalendarView.StateBuilder state = ((MaterialCalendarView) this$0.findCachedView(IdResources.calendarStartFromBaseDate)).state().edit();
                    // Year, month and day are formatted from the minimum date in the default
                    // locale and turned into ints for CalendarDay.
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", Locale.getDefault()), minDate,
                            "SimpleDateFormat(\"yyyy\",\u2026format(breakdownDateTime)");
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", Locale.getDefault()), minDate,
                            "SimpleDateFormat(\"M\", Lo\u2026format(breakdownDateTime)");
                    int day = ViewInflater.formatToInt(new SimpleDateFormat("dd", Locale.getDefault()), minDate,
                            "SimpleDateFormat(\"dd\", L\u2026format(breakdownDateTime)");
                    // Format M gives a one-based month while CalendarDay.from takes a zero-based
                    // one, so a formatted month of 3 becomes 2.
                    state.setMinimumDate(CalendarDay.from(year, month - 1, day));
                    // The edited state takes effect on the calendar only when commit runs, so the
                    // new minimum depends on this call.
                    state.commit();
                } else {
                    // A false flag shows the second and third sections and hides the other seven.
                    this$0.setSectionVisibility(8, 0, 0, 8, 8, 8, 8, 8, 8);
                    TextView textView = (TextInputEditText) this$0.findCachedView(IdResources.eTxtBreakdownDate);
                    ComplaintRequestViewModel viewModel = this$0.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date startDateCandidate = viewModel.startDateCandidate;
                    // This shows the prompt filled with the breakdown day, or the empty fallback
                    // when no breakdown day is stored.
                    textView.setText(startDateCandidate != null ? this$0.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(startDateCandidate)) : text);
                }
                return;
            }
            case 16: {
                ComplaintRequestActivity this$0 = this.activity;
                Boolean visible = (Boolean) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                if (visible) {
                    // This branch mirrors type 15 for the off-road date field, which is built from
                    // the start-from-base day and time.
                    this$0.setSectionVisibility(8, 8, 8, 8, 8, 8, 8, 8, 8);
                    TextView textView = (TextInputEditText) this$0.findCachedView(IdResources.eTxtOffRoadDate);
                    if (visible) {
                        StringBuilder sb = new StringBuilder();
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date endDateCandidateAlt = viewModel.endDateCandidateAlt;
                        // The label is the start-from-base day from endDateCandidateAlt, a space,
                        // then the time in startDate; a missing part is appended as null.
                        StringBuilder append = sb.append(endDateCandidateAlt != null ? DateUtils.formatSlashDate(endDateCandidateAlt) : null).append(' ');
                        ComplaintRequestViewModel viewModel2 = this$0.viewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date startDate = viewModel2.startDate;
                        text = append.append(startDate != null ? DateUtils.formatTimeLocale(startDate) : null).toString();
                    } else {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        if (viewModel.endDateCandidateAlt != null) {
                            Object[] args = new Object[1];
                            Date startDate = viewModel.startDate;
                            args[0] = startDate != null ? DateUtils.formatSlashDate(startDate) : null;
                            text = this$0.getString(R.string.select_calendar_time, args);
                            Intrinsics.checkNotNullExpressionValue(text, "getString(\n             \u2026g()\n                    )");
                        }
                    }
                    textView.setText(text);
                    ComplaintRequestViewModel viewModel = this$0.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date endDateInternal = viewModel.endDateInternal;
                    // The at-scene calendar's minimum comes from endDateInternal, falling back to
                    // the current time when it is null.
                    long time = endDateInternal != null ? endDateInternal.getTime() : Calendar.getInstance().getTimeInMillis();
                    Date minDate = new Date(time);
                    MaterialCalendarView.StateBuilder state = ((MaterialCalendarView) this$0.findCachedView(IdResources.calendarAtSceneDate)).state().edit();
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", Locale.getDefault()), minDate,
                            "SimpleDateFormat(\"yyyy\",\u2026()).format(startFromBase)");
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", Locale.getDefault()), minDate,
                            "SimpleDateFormat(\"M\", Lo\u2026()).format(startFromBase)");
                    int day = ViewInflater.formatToInt(new SimpleDateFormat("dd", Locale.getDefault()), minDate,
                            "SimpleDateFormat(\"dd\", L\u2026()).format(startFromBase)");
                    // This uses the same one-based to zero-based month shift as the
                    // start-from-base calendar, so a formatted month of 12 becomes 11.
                    state.setMinimumDate(CalendarDay.from(year, month - 1, day));
                    state.commit();
                } else {
                    // A false flag shows the fifth and sixth sections and hides the rest.
                    this$0.setSectionVisibility(8, 8, 8, 8, 0, 0, 8, 8, 8);
                    TextView textView = (TextInputEditText) this$0.findCachedView(IdResources.eTxtOffRoadDate);
                    ComplaintRequestViewModel viewModel = this$0.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date endDateCandidateAlt = viewModel.endDateCandidateAlt;
                    // The prompt is filled with the start-from-base day, or the fallback is left
                    // empty when none is stored.
                    textView.setText(endDateCandidateAlt != null ? this$0.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(endDateCandidateAlt)) : text);
                }
                return;
            }
            default: {
                ComplaintRequestActivity this$0 = this.activity;
                // Any type without its own case reaches this branch, which drives the expected
                // on-road field from the at-scene day and time.
                Boolean visible = (Boolean) o;
                int unused = ComplaintRequestActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                TextView textView;
                if (visible) {
                    this$0.setSectionVisibility(8, 8, 8, 8, 8, 8, 8, 8, 8);
                    textView = (TextInputEditText) this$0.findCachedView(IdResources.eTxtExpOnRoadDate);
                    if (visible) {
                        StringBuilder sb = new StringBuilder();
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date startDateTime = viewModel.startDateTime;
                        // The label is the at-scene day from startDateTime, a space, then the time
                        // in endDateTime; a missing part is appended as null.
                        StringBuilder append = sb.append(startDateTime != null ? DateUtils.formatSlashDate(startDateTime) : null).append(' ');
                        ComplaintRequestViewModel viewModel2 = this$0.viewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date endDateTime = viewModel2.endDateTime;
                        text = append.append(endDateTime != null ? DateUtils.formatTimeLocale(endDateTime) : null).toString();
                    } else {
                        ComplaintRequestViewModel viewModel = this$0.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        if (viewModel.startDateTime != null) {
                            Object[] args = new Object[1];
                            Date endDateTime = viewModel.endDateTime;
                            args[0] = endDateTime != null ? DateUtils.formatSlashDate(endDateTime) : null;
                            text = this$0.getString(R.string.select_calendar_time, args);
                            Intrinsics.checkNotNullExpressionValue(text, "getString(\n             \u2026g()\n                    )");
                        }
                    }
                } else {
                    // A false flag shows the last two sections and hides the other seven. Unlike
                    // the other two visibility branches, this one sets no minimum date on any
                    // calendar.
                    this$0.setSectionVisibility(8, 8, 8, 8, 8, 8, 8, 0, 0);
                    textView = (TextInputEditText) this$0.findCachedView(IdResources.eTxtExpOnRoadDate);
                    ComplaintRequestViewModel viewModel = this$0.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date startDateTime = viewModel.startDateTime;
                    // With no at-scene day stored, text stays as the empty fallback.
                    if (startDateTime != null) {
                        text = this$0.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(startDateTime));
                    }
                }
                // setText runs after both paths, so it receives the built label when the flag is
                // true and the prompt or empty string when it is false.
                textView.setText(text);
                return;
            }
        }
    }

    /**
     * Any int is accepted, and values without a case run each method's default branch. A null
     * activity is stored as given, but every branch then fails its first null check.
     */
    public ComplaintRequestCallback(final ComplaintRequestActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
}
