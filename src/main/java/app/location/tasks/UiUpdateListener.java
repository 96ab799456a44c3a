/*
 * Connects two kinds of asynchronous result to screens: the outcome of a location-settings check,
 * and observed API results whose handling is picked by the kind given to the constructor. For the
 * settings task, success runs a supplied callback, and a resolvable failure opens the system's
 * resolution dialog from a supplied activity. For observed results, each branch first mirrors the
 * result's loading flag onto a progress view. It then either reports the error or pushes the
 * returned data into the target screen's adapters, view model, text fields and calendars. The
 * target and arg objects are untyped and cast inside each branch, so the constructor arguments
 * must match the kind the instance is used with.
 */
package app.location.tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.domain.JsonNode;
import app.consumable.ConsumableUnitFragment;
import app.consumable.NonUnitConsumableViewModel;
import app.consumable.UnitAdapter;
import app.district.DistrictManagerBottomSheet;
import app.district.DistrictSelectionAdapter;
import app.district.DistrictViewModel;
import app.incident.closure.IncidentClosureViewModel;
import app.medicine.MedicinesViewModel;
import app.medicine.NonUnitMedicinesAdapter;
import app.medicine.NonUnitMedicinesFragment;
import app.model.AmbulanceStockDetails;
import app.model.DriverParametersModel;
import app.model.StockListModel;
import app.res.IdResources;
import app.ui.DateUtils;
import app.ui.EquipmentChecklistBottomSheet;
import app.ui.ErrorBottomSheet;
import api2.ApiError;
import api2.ApiResult;
import assessment.CheckboxAdapter;
import assessment.InjuryMatrixBottomSheet;
import assessment.SelectionViewModel;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.Observer;
import com.google.android.gms.common.internal.Preconditions;
import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Shared callback: handles the location settings check result and observes the
 * API results of several screens, selected by {@link #kind}.
 */
public final class UiUpdateListener implements OnCompleteListener<LocationSettingsResponse>, Observer<Object> {
    /**
     * Stores the branch selector and the two objects that each branch casts back. The code expects
     * these pairs. For onComplete, target is a Function0 callback and arg an Activity. For
     * onChanged, kind 1 takes ConsumableUnitFragment and UnitAdapter, 2 DistrictManagerBottomSheet
     * and SearchView, 3 InjuryMatrixBottomSheet and SearchView, 4 IncidentClosureActivity and
     * Calendar, 5 NonUnitMedicinesFragment and NonUnitMedicinesAdapter. Any other value takes a
     * View and an EquipmentChecklistBottomSheet. A mismatched pair fails with ClassCastException
     * on the first callback, not here.
     */
    public UiUpdateListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Chooses the onChanged branch; every value outside 1 to 5 falls to the checklist branch, and
     * onComplete does not read it.
     */
    public final int kind;
    /**
     * Main object a branch updates; its expected type differs for each kind.
     */
    public final Object target;
    /**
     * Second object a branch needs, such as a second adapter, a search box, a reference calendar
     * or the activity that launches a resolution.
     */
    public final Object arg;

    /**
     * Runs when the location settings check finishes. getResult with ApiException.class rethrows a
     * failure of that type, so it can be split by status code; a failure of any other type is not
     * caught here. The callback runs only on success, so a caller waiting for it after a
     * resolution must pick up the outcome in the activity's onActivityResult.
     */
    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        // Both casts happen before the task is read, so a wrong target or arg throws even when the
        // check succeeded.
        Function0<?> callback = (Function0<?>) this.target;
        Activity activity = (Activity) this.arg;
        try {
            LocationSettingsResponse response = task.getResult(ApiException.class);
            // Reached only when getResult returned without throwing.
            callback.invoke();
        } catch (ApiException apiException) {
            // Status 6 tries a resolution, 8502 only reaches the log line at the end, and any
            // other code returns with nothing logged.
            int statusCode = apiException.getStatusCode();
            // 6: resolution required, 8502: settings change unavailable
            if (statusCode != 6) {
                if (statusCode != 8502) {
                    return;
                }
            } else {
                try {
                    // A status-6 failure is expected to be a ResolvableApiException; if it is not,
                    // the cast throws ClassCastException, which the catch below turns into the
                    // fall-through log.
                    ResolvableApiException resolvableApiException = (ResolvableApiException) apiException;
                    Log.d("FusedLocationObject", "");
                    PendingIntent pendingIntent = resolvableApiException.getResolution();
                    // Without a resolution intent there is nothing to show, so the method returns
                    // without logging.
                    if (!(pendingIntent != null)) {
                        return;
                    }
                    Preconditions.checkNotNull(pendingIntent);
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    // Opens the system dialog; the user's answer comes back to this activity's
                    // onActivityResult with request code 10001, which that handler has to match.
                    // The three zeros mean no fill-in intent flags, no flag values and no extra
                    // flags.
                    activity.startIntentSenderForResult(intentSender, 10001, null, 0, 0, 0);
                    // Returning here keeps the log line below for failures only.
                    return;
                } catch (IntentSender.SendIntentException | ClassCastException ignored) {}
            }
            // Reached for status 8502, and for a status 6 whose resolution could not be started or
            // cast.
            Log.d("FusedLocationObject", "");
        }
    }

    /**
     * Dispatches each observed value by kind. Every branch casts the value to ApiResult and
     * toggles loading views from its loading flag. It then handles the error before the data: an
     * error skips the data path, and a result with neither error nor data only changes the loading
     * state. The data paths write into the target's views, adapters and view model, so those views
     * must already exist when the observer fires.
     */
    @Override
    public final void onChanged(Object obj) {
        // Set to Unit when the list already has an adapter
        Object adapterSet = null;
        switch (kind) {
            // Checklist branch, also taken for kind 0 and any unlisted kind; target is the sheet's
            // root view and arg is the sheet itself.
            default:
                View sheetView = (View) this.target;
                EquipmentChecklistBottomSheet checklistSheet = (EquipmentChecklistBottomSheet) this.arg;
                ApiResult apiResult = (ApiResult) obj;
                int defaultCode = EquipmentChecklistBottomSheet.DEFAULT_CODE;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. While the request runs, the
                // progress bar replaces the submit button, so the button cannot be pressed until
                // loading ends.
                if (apiResult.loading) {
                    ((ProgressBar) sheetView.findViewById(IdResources.progress)).setVisibility(0);
                    ((Button) sheetView.findViewById(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) sheetView.findViewById(IdResources.progress)).setVisibility(8);
                    ((Button) sheetView.findViewById(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError apiError = apiResult.error;
                // Errors open a modal sheet through the checklist sheet's parent fragment manager,
                // under the tag ErrorBSDialog; a null message is shown as an empty string.
                if (apiError != null) {
                    String errorTitle = checklistSheet.getString(R.string.error_title);
                    String message = apiError.message;
                    String errorMessage = message == null ? "" : message;
                    ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(errorTitle, errorMessage, false, false, null, null, null, null, null, null, 2040);
                    FragmentManager parentFragmentManager = checklistSheet.getParentFragmentManager();
                    errorBottomSheet.show(parentFragmentManager, "ErrorBSDialog");
                } else {
                    // The cast requires the data to be a JsonNode when present; only its presence
                    // matters, and its contents are never read.
                    JsonNode jsonNode = (JsonNode) apiResult.data;
                    if (jsonNode != null) {
                        Context ctxt = checklistSheet.ctxt;
                        // Mode 0 is Context.MODE_PRIVATE.
                        SharedPreferences sharedPreferences = ctxt.getSharedPreferences("generalPref", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isChecklistDisplayed", true);
                        // apply updates the in-memory preferences at once and writes to disk
                        // later. Setting the flag before the callback means code run by
                        // onChecklistCompleted already reads isChecklistDisplayed as true.
                        editor.apply();
                        checklistSheet.onChecklistCompleted();
                    }
                }
                break;
            // Consumables screen with two lists. The fragment's own adapter shows the main list on
            // recConsumable, and the adapter passed as arg shows the other list on
            // recConsumableOther.
            case 1:
                ConsumableUnitFragment consumableUnitFragment = (ConsumableUnitFragment) this.target;
                UnitAdapter unitAdapter = (UnitAdapter) this.arg;
                ApiResult apiResult2 = (ApiResult) obj;
                int defaultValue = ConsumableUnitFragment.DEFAULT_VALUE;
                // The loader is toggled on the list view itself rather than on a separate progress
                // bar.
                if (apiResult2.loading) {
                    ((RecyclerViewExtended) consumableUnitFragment.findViewCached(IdResources.recConsumable)).showLoading();
                } else {
                    ((RecyclerViewExtended) consumableUnitFragment.findViewCached(IdResources.recConsumable)).hideLoading();
                }
                ApiError apiError2 = apiResult2.error;
                // On error, the list's error state appears only when no adapter is attached yet,
                // so a failed refresh after a good load leaves the earlier rows on screen.
                // adapterSet is a local, so it starts as null on every call.
                if (apiError2 != null) {
                    int recConsumable = IdResources.recConsumable;
                    RecyclerViewExtended recyclerViewExtended = (RecyclerViewExtended) consumableUnitFragment.findViewCached(recConsumable);
                    if (recyclerViewExtended.getAdapter() != null) {
                        adapterSet = Unit.INSTANCE;
                    }
                    if (adapterSet == null) {
                        ((RecyclerViewExtended) consumableUnitFragment.findViewCached(recConsumable)).showError();
                    }
                } else {
                    // A null main list becomes an empty one, so the adapter is cleared rather than
                    // left holding old rows. If the fragment has no adapter, setAdapter below
                    // attaches null.
                    StockListModel stockListModel = (StockListModel) apiResult2.data;
                    if (stockListModel != null) {
                        UnitAdapter unitAdapter2 = consumableUnitFragment.adapter;
                        if (unitAdapter2 != null) {
                            // Example: a model with 3 main items and a null other list puts 3 rows
                            // in this adapter and none in the other one.
                            ArrayList<AmbulanceStockDetails> list = stockListModel.getList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            unitAdapter2.items = list;
                            unitAdapter2.notifyDataSetChanged();
                        }
                        // The adapter is attached on every successful load, and that is what later
                        // makes the error path skip showError.
                        RecyclerViewExtended recyclerViewExtended2 = (RecyclerViewExtended) consumableUnitFragment.findViewCached(IdResources.recConsumable);
                        UnitAdapter unitAdapter3 = consumableUnitFragment.adapter;
                        recyclerViewExtended2.setAdapter(unitAdapter3);
                        // The other list goes into the adapter passed as arg and is attached to
                        // its own list view.
                        ArrayList<AmbulanceStockDetails> otherList = stockListModel.getOtherList();
                        if (otherList == null) {
                            otherList = new ArrayList<>();
                        }
                        unitAdapter.items = otherList;
                        unitAdapter.notifyDataSetChanged();
                        RecyclerViewExtended recyclerViewExtended3 = (RecyclerViewExtended) consumableUnitFragment.findViewCached(IdResources.recConsumableOther);
                        recyclerViewExtended3.setAdapter(unitAdapter);
                        ArrayList<AmbulanceStockDetails> otherList2 = stockListModel.getOtherList();
                        // True only for a non-null list of size zero. An empty list hides the view
                        // and one item shows it. A null other list leaves the view visible with no
                        // rows.
                        boolean otherListEmpty = !(otherList2 == null || otherList2.size() != 0);
                        RecyclerViewExtended recyclerViewExtended4 = (RecyclerViewExtended) consumableUnitFragment.findViewCached(IdResources.recConsumableOther);
                        if (otherListEmpty) {
                            recyclerViewExtended4.setVisibility(8);
                        } else {
                            recyclerViewExtended4.setVisibility(0);
                        }
                        // The view model receives the main list, with null again replaced by an
                        // empty list, and only when a view model is set.
                        NonUnitConsumableViewModel nonUnitConsumableViewModel = consumableUnitFragment.viewModel;
                        if (nonUnitConsumableViewModel != null) {
                            ArrayList<AmbulanceStockDetails> list2 = stockListModel.getList();
                            if (list2 == null) {
                                list2 = new ArrayList<>();
                            }
                            nonUnitConsumableViewModel.items = list2;
                        }
                    }
                    break;
                }
                break;
            // District manager picker; target is the sheet and arg is its search box.
            case 2:
                DistrictManagerBottomSheet districtManagerBottomSheet = (DistrictManagerBottomSheet) this.target;
                SearchView searchView = (SearchView) this.arg;
                ApiResult apiResult3 = (ApiResult) obj;
                int defaultFlag = DistrictManagerBottomSheet.DEFAULT_FLAG;
                if (apiResult3.loading) {
                    ((RecyclerViewExtended) districtManagerBottomSheet.findViewCached(IdResources.recDistrictManager)).showLoading();
                } else {
                    ((RecyclerViewExtended) districtManagerBottomSheet.findViewCached(IdResources.recDistrictManager)).hideLoading();
                }
                ApiError apiError3 = apiResult3.error;
                // Same rule as the consumables branch: the error state appears only when no
                // adapter is attached yet.
                if (apiError3 != null) {
                    int recDistrictManager = IdResources.recDistrictManager;
                    RecyclerViewExtended recyclerViewExtended5 = (RecyclerViewExtended) districtManagerBottomSheet.findViewCached(recDistrictManager);
                    if (recyclerViewExtended5.getAdapter() != null) {
                        adapterSet = Unit.INSTANCE;
                    }
                    if (adapterSet == null) {
                        ((RecyclerViewExtended) districtManagerBottomSheet.findViewCached(recDistrictManager)).showError();
                    }
                } else {
                    // The raw List cast does not check element types, so the adapter gets whatever
                    // the request produced.
                    List list3 = (List) apiResult3.data;
                    if (list3 != null) {
                        // A missing adapter skips setItems, but setAdapter below still runs and
                        // attaches null.
                        DistrictSelectionAdapter districtSelectionAdapter = districtManagerBottomSheet.getDistrictAdapter();
                        if (districtSelectionAdapter != null) {
                            districtSelectionAdapter.setItems(list3);
                        }
                        ((RecyclerViewExtended) districtManagerBottomSheet.findViewCached(IdResources.recDistrictManager)).setAdapter(districtManagerBottomSheet.getDistrictAdapter());
                        DistrictViewModel districtViewModel = districtManagerBottomSheet.viewModel;
                        // The cast requires the data to be an ArrayList; any other List type
                        // throws ClassCastException. viewModel is read without a null check, so it
                        // must be set before data arrives.
                        districtViewModel.selectedManagers = (ArrayList) list3;
                        // Search is offered only when there is something to search: an empty list
                        // hides the box, and one or more entries show it.
                        searchView.setVisibility(!list3.isEmpty() ? 0 : 8);
                        break;
                    }
                }
                break;
            // Injury picker, laid out like the district branch. It reads its list view through the
            // same id, recDistrictManager, and stores the list in selectedItems.
            case 3:
                InjuryMatrixBottomSheet injuryMatrixBottomSheet = (InjuryMatrixBottomSheet) this.target;
                SearchView searchView2 = (SearchView) this.arg;
                ApiResult apiResult4 = (ApiResult) obj;
                int injuryDefaultFlag = InjuryMatrixBottomSheet.DEFAULT_FLAG;
                if (apiResult4.loading) {
                    ((RecyclerViewExtended) injuryMatrixBottomSheet.findViewCached(IdResources.recDistrictManager)).showLoading();
                } else {
                    ((RecyclerViewExtended) injuryMatrixBottomSheet.findViewCached(IdResources.recDistrictManager)).hideLoading();
                }
                ApiError apiError4 = apiResult4.error;
                if (apiError4 != null) {
                    int recInjuryList = IdResources.recDistrictManager;
                    RecyclerViewExtended recyclerViewExtended6 = (RecyclerViewExtended) injuryMatrixBottomSheet.findViewCached(recInjuryList);
                    if (recyclerViewExtended6.getAdapter() != null) {
                        adapterSet = Unit.INSTANCE;
                    }
                    if (adapterSet == null) {
                        ((RecyclerViewExtended) injuryMatrixBottomSheet.findViewCached(recInjuryList)).showError();
                    }
                } else {
                    // Same raw List handling as the district branch; elements are passed to the
                    // checkbox adapter unchecked.
                    List list4 = (List) apiResult4.data;
                    if (list4 != null) {
                        CheckboxAdapter checkboxAdapter = injuryMatrixBottomSheet.adapter;
                        if (checkboxAdapter != null) {
                            checkboxAdapter.setItems(list4);
                        }
                        ((RecyclerViewExtended) injuryMatrixBottomSheet.findViewCached(IdResources.recDistrictManager)).setAdapter(injuryMatrixBottomSheet.adapter);
                        SelectionViewModel selectionViewModel = injuryMatrixBottomSheet.viewModel;
                        // Same requirements as the district branch: the data must be an ArrayList
                        // and viewModel must be non-null.
                        selectionViewModel.selectedItems = (ArrayList) list4;
                        searchView2.setVisibility(!list4.isEmpty() ? 0 : 8);
                        break;
                    }
                }
                break;
            // Incident closure form. Fills stage times and odometer readings from the returned
            // driver parameters, sets the acknowledge time picker from a saved time, then caps
            // seven date calendars using the Calendar passed as arg.
            case 4:
                IncidentClosureActivity incidentClosureActivity = (IncidentClosureActivity) this.target;
                Calendar calendar = (Calendar) this.arg;
                ApiResult apiResult5 = (ApiResult) obj;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // While loading, the whole form's scroll view is removed and the progress bar
                // shown; both flip back once loading is false.
                if (apiResult5.loading) {
                    ((ProgressBar) incidentClosureActivity.findCachedView(IdResources.progress)).setVisibility(0);
                    ((ScrollView) incidentClosureActivity.findCachedView(IdResources.scrollClosure)).setVisibility(8);
                } else {
                    ((ProgressBar) incidentClosureActivity.findCachedView(IdResources.progress)).setVisibility(8);
                    ((ScrollView) incidentClosureActivity.findCachedView(IdResources.scrollClosure)).setVisibility(0);
                }
                ApiError apiError5 = apiResult5.error;
                // Errors use the same sheet as the checklist branch, shown on the activity's
                // support fragment manager.
                if (apiError5 != null) {
                    String closureErrorTitle = incidentClosureActivity.getString(R.string.error_title);
                    String closureErrorMessage = apiError5.message;
                    if (closureErrorMessage == null) {
                        closureErrorMessage = "";
                    }
                    ErrorBottomSheet errorBottomSheet2 = new ErrorBottomSheet(closureErrorTitle, closureErrorMessage, false, false, null, null, null, null, null, null, 2040);
                    FragmentManager supportFragmentManager = incidentClosureActivity.getSupportFragmentManager();
                    errorBottomSheet2.show(supportFragmentManager, "ErrorBSDialog");
                } else {
                    DriverParametersModel driverParametersModel = (DriverParametersModel) apiResult5.data;
                    // Each stage takes the same two steps: the view model, when present, receives
                    // the raw value, and then the matching field shows it. Dates are formatted by
                    // DateUtils.formatDateTime24 or cleared with null. Odometers appear as decimal
                    // text or an empty string, and the view model gets -1 for a missing reading,
                    // so a reading of -1 cannot be told apart from a missing one.
                    if (driverParametersModel != null) {
                        IncidentClosureViewModel incidentClosureViewModel = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel != null) {
                            // The incident start time is stored but shown in no field; the
                            // midnight check below reads it again from the model.
                            incidentClosureViewModel.incidentStartDate = driverParametersModel.getInDateTime();
                        }
                        IncidentClosureViewModel incidentClosureViewModel2 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel2 != null) {
                            incidentClosureViewModel2.setAcknowledgeDate(driverParametersModel.getAcknowledge());
                        }
                        TextInputEditText textInputEditText = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.eTxtAcknowledge);
                        Date acknowledge = driverParametersModel.getAcknowledge();
                        // A null date passes null to setText, which empties the field.
                        textInputEditText.setText(acknowledge != null ? DateUtils.formatDateTime24(acknowledge) : null);
                        IncidentClosureViewModel incidentClosureViewModel3 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel3 != null) {
                            Integer acknowledgeKm = driverParametersModel.getAcknowledgeOdometer();
                            // Example: an odometer of 15230 gives 15230 in the view model and
                            // "15230" in the field; null gives -1 and an empty field.
                            incidentClosureViewModel3.updateAcknowledgeKm(acknowledgeKm != null ? acknowledgeKm.intValue() : -1);
                        }
                        TextInputEditText textInputEditText2 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.etxtAcknowledgeOdometer);
                        Integer acknowledgeKm2 = driverParametersModel.getAcknowledgeOdometer();
                        String acknowledgeOdometer = acknowledgeKm2 == null ? null : acknowledgeKm2.toString();
                        // Declared early and filled only in the back-to-base step, so a missing
                        // back-to-base reading leaves that field empty.
                        String backToBaseOdometer = "";
                        if (acknowledgeOdometer == null) {
                            acknowledgeOdometer = "";
                        }
                        textInputEditText2.setText(acknowledgeOdometer);
                        IncidentClosureViewModel incidentClosureViewModel4 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel4 != null) {
                            incidentClosureViewModel4.setStartFromBaseDate(driverParametersModel.getStartFromBaseLocation());
                        }
                        TextInputEditText textInputEditText3 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.eTxtStartFromBase);
                        Date startFromBaseLocation = driverParametersModel.getStartFromBaseLocation();
                        textInputEditText3.setText(startFromBaseLocation != null ? DateUtils.formatDateTime24(startFromBaseLocation) : null);
                        IncidentClosureViewModel incidentClosureViewModel5 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel5 != null) {
                            Integer startFromBaseLocKm = driverParametersModel.getStartFromBaseOdometer();
                            incidentClosureViewModel5.setStartFromBaseKm(startFromBaseLocKm != null ? startFromBaseLocKm.intValue() : -1);
                        }
                        TextInputEditText textInputEditText4 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.etxtStartFromBaseOdometer);
                        Integer startFromBaseLocKm2 = driverParametersModel.getStartFromBaseOdometer();
                        String startFromBaseOdometer = startFromBaseLocKm2 == null ? null : startFromBaseLocKm2.toString();
                        if (startFromBaseOdometer == null) {
                            startFromBaseOdometer = "";
                        }
                        textInputEditText4.setText(startFromBaseOdometer);
                        IncidentClosureViewModel incidentClosureViewModel6 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel6 != null) {
                            incidentClosureViewModel6.setAtSceneDate(driverParametersModel.getAtScene());
                        }
                        TextInputEditText textInputEditText5 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.eTxtAtScene);
                        Date atScene = driverParametersModel.getAtScene();
                        textInputEditText5.setText(atScene != null ? DateUtils.formatDateTime24(atScene) : null);
                        IncidentClosureViewModel incidentClosureViewModel7 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel7 != null) {
                            Integer atSceneKm = driverParametersModel.getAtSceneOdometer();
                            incidentClosureViewModel7.updateAtSceneKm(atSceneKm != null ? atSceneKm.intValue() : -1);
                        }
                        TextInputEditText textInputEditText6 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.etxtAtSceneOdometer);
                        Integer atSceneKm2 = driverParametersModel.getAtSceneOdometer();
                        String atSceneOdometer = atSceneKm2 == null ? null : atSceneKm2.toString();
                        if (atSceneOdometer == null) {
                            atSceneOdometer = "";
                        }
                        textInputEditText6.setText(atSceneOdometer);
                        IncidentClosureViewModel incidentClosureViewModel8 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel8 != null) {
                            incidentClosureViewModel8.setFromSceneDate(driverParametersModel.getFromScene());
                        }
                        TextInputEditText textInputEditText7 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.eTxtFromScene);
                        Date fromScene = driverParametersModel.getFromScene();
                        textInputEditText7.setText(fromScene != null ? DateUtils.formatDateTime24(fromScene) : null);
                        IncidentClosureViewModel incidentClosureViewModel9 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel9 != null) {
                            Integer fromSceneKm = driverParametersModel.getFromSceneOdometer();
                            incidentClosureViewModel9.updateFromSceneKm(fromSceneKm != null ? fromSceneKm.intValue() : -1);
                        }
                        TextInputEditText textInputEditText8 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.etxtFromSceneOdometer);
                        Integer fromSceneKm2 = driverParametersModel.getFromSceneOdometer();
                        String fromSceneOdometer = fromSceneKm2 == null ? null : fromSceneKm2.toString();
                        if (fromSceneOdometer == null) {
                            fromSceneOdometer = "";
                        }
                        textInputEditText8.setText(fromSceneOdometer);
                        IncidentClosureViewModel incidentClosureViewModel10 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel10 != null) {
                            incidentClosureViewModel10.setAtHospitalDate(driverParametersModel.getAtHospital());
                        }
                        TextInputEditText textInputEditText9 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.eTxtAtHospital);
                        Date atHospital = driverParametersModel.getAtHospital();
                        textInputEditText9.setText(atHospital != null ? DateUtils.formatDateTime24(atHospital) : null);
                        IncidentClosureViewModel incidentClosureViewModel11 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel11 != null) {
                            Integer atHospitalKm = driverParametersModel.getAtHospitalOdometer();
                            incidentClosureViewModel11.updateAtHospitalKm(atHospitalKm != null ? atHospitalKm.intValue() : -1);
                        }
                        TextInputEditText textInputEditText10 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.etxtAtHospitalOdometer);
                        Integer atHospitalKm2 = driverParametersModel.getAtHospitalOdometer();
                        String atHospitalOdometer = atHospitalKm2 == null ? null : atHospitalKm2.toString();
                        if (atHospitalOdometer == null) {
                            atHospitalOdometer = "";
                        }
                        textInputEditText10.setText(atHospitalOdometer);
                        IncidentClosureViewModel incidentClosureViewModel12 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel12 != null) {
                            incidentClosureViewModel12.setPatientHandoverDate(driverParametersModel.getPatientHandover());
                        }
                        TextInputEditText textInputEditText11 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.eTxtHanover);
                        Date patientHandover = driverParametersModel.getPatientHandover();
                        textInputEditText11.setText(patientHandover != null ? DateUtils.formatDateTime24(patientHandover) : null);
                        IncidentClosureViewModel incidentClosureViewModel13 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel13 != null) {
                            Integer patientHandoverKm = driverParametersModel.getHandoverOdometer();
                            incidentClosureViewModel13.updatePatientHandoverKm(patientHandoverKm != null ? patientHandoverKm.intValue() : -1);
                        }
                        TextInputEditText textInputEditText12 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.etxtHandoverOdometer);
                        Integer patientHandoverKm2 = driverParametersModel.getHandoverOdometer();
                        String handoverOdometer = patientHandoverKm2 == null ? null : patientHandoverKm2.toString();
                        if (handoverOdometer == null) {
                            handoverOdometer = "";
                        }
                        textInputEditText12.setText(handoverOdometer);
                        IncidentClosureViewModel incidentClosureViewModel14 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel14 != null) {
                            incidentClosureViewModel14.setBackToBaseDate(driverParametersModel.getBackToBaseLocation());
                        }
                        TextInputEditText textInputEditText13 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.eTxtBackToBase);
                        Date backToBaseLocation = driverParametersModel.getBackToBaseLocation();
                        textInputEditText13.setText(backToBaseLocation == null ? null : DateUtils.formatDateTime24(backToBaseLocation));
                        IncidentClosureViewModel incidentClosureViewModel15 = incidentClosureActivity.viewModel;
                        if (incidentClosureViewModel15 != null) {
                            Integer backToBaseLocKm = driverParametersModel.getBackToBaseOdometer();
                            incidentClosureViewModel15.updateBackToBaseKm(backToBaseLocKm != null ? backToBaseLocKm.intValue() : -1);
                        }
                        TextInputEditText textInputEditText14 = (TextInputEditText) incidentClosureActivity.findCachedView(IdResources.etxtBackToBaseOdometer);
                        Integer backToBaseLocKm2 = driverParametersModel.getBackToBaseOdometer();
                        // Written as a nested check rather than the fallback used by the earlier
                        // stages, with the same result: the reading as text, or an empty string.
                        if (backToBaseLocKm2 != null) {
                            String backToBaseKmText = backToBaseLocKm2.toString();
                            if (backToBaseKmText != null) {
                                backToBaseOdometer = backToBaseKmText;
                            }
                        }
                        textInputEditText14.setText(backToBaseOdometer);
                        // The acknowledge picker starts from the time saved under incidentTime in
                        // generalPref, not from the returned data.
                        Calendar incidentCalendar = Calendar.getInstance();
                        SharedPreferences sharedPreferences2 = incidentClosureActivity.getSharedPreferences("generalPref", 0);
                        // getLong returns the default 0L when the key is absent. That sets the
                        // calendar to the epoch, so the picker then shows the epoch's hour and
                        // minute in the device time zone.
                        Long incidentTime = sharedPreferences2.getLong("incidentTime", 0L);
                        incidentCalendar.setTimeInMillis(incidentTime != null ? incidentTime.longValue() : Calendar.getInstance().getTimeInMillis());
                        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the
                        // picker receives a 0 to 23 hour and a 0 to 59 minute.
                        int pickerAcknowledgeTime = IdResources.pickerAcknowledgeTime;
                        ((TimePicker) incidentClosureActivity.findCachedView(pickerAcknowledgeTime)).setCurrentHour(incidentCalendar.get(11));
                        ((TimePicker) incidentClosureActivity.findCachedView(pickerAcknowledgeTime)).setCurrentMinute(incidentCalendar.get(12));
                        // Turns the start time into hours with the minutes as a two-digit
                        // fraction: 23:45 becomes 23.45 and 7:05 becomes 7.05. Locale.US keeps the
                        // decimal point a dot, so parseDouble accepts the text. A null start time
                        // leaves 0.0.
                        Date inDateTime = driverParametersModel.getInDateTime();
                        double inTimeOfDay = 0.0;
                        if (inDateTime != null) {
                            int dateUtilsValue = DateUtils.DEFAULT_VALUE;
                            Locale locale = Locale.getDefault();
                            String hourMinute = new SimpleDateFormat("HH.mm", Locale.US).format(inDateTime);
                            inTimeOfDay = Double.parseDouble(hourMinute);
                        }
                        // In the last hour of the day the calendars move to the next day, unless the month ends
                        boolean nearMidnight = 24.0 - inTimeOfDay <= 1.0;
                        // Each of the seven calendars gets the same maximum date, taken from the
                        // arg calendar. Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The +1
                        // and -1 on the month cancel, so CalendarDay.from receives Calendar's own
                        // zero-based month.
                        MaterialCalendarView.StateBuilder selection = ((MaterialCalendarView) incidentClosureActivity.findCachedView(IdResources.calendarAcknowledge)).state().edit();
                        int acknowledgeYear = calendar.get(1);
                        int acknowledgeMonth = calendar.get(2) + 1;
                        // The day moves forward by one only near midnight and not on the month's
                        // last day, so the cap never rolls into the next month. Example: for 14
                        // March near midnight the cap is 15 March, and for 31 March it stays 31
                        // March; at any other time it is the arg calendar's day.
                        int acknowledgeDay = nearMidnight && calendar.get(5) != calendar.getActualMaximum(5) ? calendar.get(5) + 1 : calendar.get(5);
                        selection.setMaximumDate(CalendarDay.from(acknowledgeYear, acknowledgeMonth - 1, acknowledgeDay));
                        // The edited state takes effect only once it is committed, so each
                        // calendar is committed right after its maximum is set.
                        selection.commit();
                        MaterialCalendarView.StateBuilder selection2 = ((MaterialCalendarView) incidentClosureActivity.findCachedView(IdResources.calendarStartFromBaseDate)).state().edit();
                        int startFromBaseYear = calendar.get(1);
                        int startFromBaseMonth = calendar.get(2) + 1;
                        int startFromBaseDay = nearMidnight && calendar.get(5) != calendar.getActualMaximum(5) ? calendar.get(5) + 1 : calendar.get(5);
                        selection2.setMaximumDate(CalendarDay.from(startFromBaseYear, startFromBaseMonth - 1, startFromBaseDay));
                        selection2.commit();
                        MaterialCalendarView.StateBuilder selection3 = ((MaterialCalendarView) incidentClosureActivity.findCachedView(IdResources.calendarAtSceneDate)).state().edit();
                        int atSceneYear = calendar.get(1);
                        int atSceneMonth = calendar.get(2) + 1;
                        int atSceneDay = nearMidnight && calendar.get(5) != calendar.getActualMaximum(5) ? calendar.get(5) + 1 : calendar.get(5);
                        selection3.setMaximumDate(CalendarDay.from(atSceneYear, atSceneMonth - 1, atSceneDay));
                        selection3.commit();
                        MaterialCalendarView.StateBuilder selection4 = ((MaterialCalendarView) incidentClosureActivity.findCachedView(IdResources.calendarFromSceneDate)).state().edit();
                        int fromSceneYear = calendar.get(1);
                        int fromSceneMonth = calendar.get(2) + 1;
                        int fromSceneDay = nearMidnight && calendar.get(5) != calendar.getActualMaximum(5) ? calendar.get(5) + 1 : calendar.get(5);
                        selection4.setMaximumDate(CalendarDay.from(fromSceneYear, fromSceneMonth - 1, fromSceneDay));
                        selection4.commit();
                        MaterialCalendarView.StateBuilder selection5 = ((MaterialCalendarView) incidentClosureActivity.findCachedView(IdResources.calendarAtHospitalDate)).state().edit();
                        int atHospitalYear = calendar.get(1);
                        int atHospitalMonth = calendar.get(2) + 1;
                        int atHospitalDay = nearMidnight && calendar.get(5) != calendar.getActualMaximum(5) ? calendar.get(5) + 1 : calendar.get(5);
                        selection5.setMaximumDate(CalendarDay.from(atHospitalYear, atHospitalMonth - 1, atHospitalDay));
                        selection5.commit();
                        MaterialCalendarView.StateBuilder selection6 = ((MaterialCalendarView) incidentClosureActivity.findCachedView(IdResources.calendarHandoverDate)).state().edit();
                        int handoverYear = calendar.get(1);
                        int handoverMonth = calendar.get(2) + 1;
                        int handoverDay = nearMidnight && calendar.get(5) != calendar.getActualMaximum(5) ? calendar.get(5) + 1 : calendar.get(5);
                        selection6.setMaximumDate(CalendarDay.from(handoverYear, handoverMonth - 1, handoverDay));
                        selection6.commit();
                        MaterialCalendarView.StateBuilder selection7 = ((MaterialCalendarView) incidentClosureActivity.findCachedView(IdResources.calendarBackToBaseDate)).state().edit();
                        int backToBaseYear = calendar.get(1);
                        int backToBaseMonth = calendar.get(2) + 1;
                        int backToBaseDay = nearMidnight && calendar.get(5) != calendar.getActualMaximum(5) ? calendar.get(5) + 1 : calendar.get(5);
                        selection7.setMaximumDate(CalendarDay.from(backToBaseYear, backToBaseMonth - 1, backToBaseDay));
                        // Last of the seven calendars; all of them share nearMidnight and the same
                        // arg calendar, so their caps move together.
                        selection7.commit();
                    }
                    break;
                }
                break;
            // Medicines screen, built like the consumables branch. The fragment's adapter takes
            // the main list on recMedicines, and the adapter passed as arg takes the other list on
            // recMedicinesOther.
            case 5:
                NonUnitMedicinesFragment nonUnitMedicinesFragment = (NonUnitMedicinesFragment) this.target;
                NonUnitMedicinesAdapter nonUnitMedicinesAdapter = (NonUnitMedicinesAdapter) this.arg;
                ApiResult apiResult6 = (ApiResult) obj;
                int medicinesDefaultValue = NonUnitMedicinesFragment.DEFAULT_VALUE;
                if (apiResult6.loading) {
                    ((RecyclerViewExtended) nonUnitMedicinesFragment.findCachedView(IdResources.recMedicines)).showLoading();
                } else {
                    ((RecyclerViewExtended) nonUnitMedicinesFragment.findCachedView(IdResources.recMedicines)).hideLoading();
                }
                ApiError apiError6 = apiResult6.error;
                // The error state appears only when no adapter is attached, as in the other list
                // branches, so a failed refresh keeps earlier rows.
                if (apiError6 != null) {
                    int recMedicines = IdResources.recMedicines;
                    RecyclerViewExtended recyclerViewExtended7 = (RecyclerViewExtended) nonUnitMedicinesFragment.findCachedView(recMedicines);
                    if (recyclerViewExtended7.getAdapter() != null) {
                        adapterSet = Unit.INSTANCE;
                    }
                    if (adapterSet == null) {
                        ((RecyclerViewExtended) nonUnitMedicinesFragment.findCachedView(recMedicines)).showError();
                    }
                } else {
                    StockListModel stockListModel2 = (StockListModel) apiResult6.data;
                    if (stockListModel2 != null) {
                        NonUnitMedicinesAdapter nonUnitMedicinesAdapter2 = nonUnitMedicinesFragment.adapter;
                        if (nonUnitMedicinesAdapter2 != null) {
                            ArrayList<AmbulanceStockDetails> list5 = stockListModel2.getList();
                            if (list5 == null) {
                                list5 = new ArrayList<>();
                            }
                            // A null main list becomes an empty one, so the adapter drops old rows
                            // instead of keeping them.
                            nonUnitMedicinesAdapter2.items = list5;
                            nonUnitMedicinesAdapter2.notifyDataSetChanged();
                        }
                        RecyclerViewExtended recyclerViewExtended8 = (RecyclerViewExtended) nonUnitMedicinesFragment.findCachedView(IdResources.recMedicines);
                        NonUnitMedicinesAdapter nonUnitMedicinesAdapter3 = nonUnitMedicinesFragment.adapter;
                        // Attaching on every success also makes a later error skip showError on
                        // this list.
                        recyclerViewExtended8.setAdapter(nonUnitMedicinesAdapter3);
                        ArrayList<AmbulanceStockDetails> otherList3 = stockListModel2.getOtherList();
                        if (otherList3 == null) {
                            otherList3 = new ArrayList<>();
                        }
                        nonUnitMedicinesAdapter.items = otherList3;
                        nonUnitMedicinesAdapter.notifyDataSetChanged();
                        RecyclerViewExtended recyclerViewExtended9 = (RecyclerViewExtended) nonUnitMedicinesFragment.findCachedView(IdResources.recMedicinesOther);
                        recyclerViewExtended9.setAdapter(nonUnitMedicinesAdapter);
                        ArrayList<AmbulanceStockDetails> otherList4 = stockListModel2.getOtherList();
                        // Hidden only for a non-null empty list; a null other list keeps the view
                        // visible with no rows.
                        boolean otherMedicinesEmpty = !(otherList4 == null || otherList4.size() != 0);
                        RecyclerViewExtended recyclerViewExtended10 = (RecyclerViewExtended) nonUnitMedicinesFragment.findCachedView(IdResources.recMedicinesOther);
                        if (otherMedicinesEmpty) {
                            recyclerViewExtended10.setVisibility(8);
                        } else {
                            recyclerViewExtended10.setVisibility(0);
                        }
                        MedicinesViewModel medicinesViewModel = nonUnitMedicinesFragment.viewModel;
                        if (medicinesViewModel != null) {
                            ArrayList<AmbulanceStockDetails> list6 = stockListModel2.getList();
                            if (list6 == null) {
                                list6 = new ArrayList<>();
                            }
                            // The view model stores the main list as allItems, null replaced by an
                            // empty list, only when a view model is set.
                            medicinesViewModel.allItems = list6;
                        }
                        break;
                    }
                }
                break;
        }
    }
}
