/*
 * Drives the complaint list screen from its view model: type 0 handles a page of results, type 2
 * shows a chosen from-date, and any other type sets the submit button and the clear-filter link. A
 * page result appends rows to the activity's ComplaintRequestAdapter, decides whether more pages
 * remain, attaches the adapter on the first success and marks loading finished. As a calendar
 * listener it stores the picked from-date, resets the to-date to null and posts both. These paths
 * need the activity's viewModel, and for results its adapter, to be assigned first.
 */
package app.ambulance.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api2.ApiResult;
import app.res.IdResources;
import app.ui.DateUtils;
import util.PreferenceUtils;
import util.ViewInflater;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintListObserver implements Observer, OnDateSelectedListener {
    // Selects which observed value this instance handles.
    public final int type;
    public final ComplaintReplacementListActivity activity;

    public ComplaintListObserver(ComplaintReplacementListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        int type = this.type;
        // Stays null and only serves as the comparison value in the error check below.
        Unit missing = null;
        // 0 is VISIBLE; the default branch changes it to 8 (GONE) when the submit check returns
        // false.
        int visibility = 0;
        switch (type) {
            case 0: {
                ComplaintReplacementListActivity activity = this.activity;
                ApiResult apiResult = (ApiResult) object;
                int n = ComplaintReplacementListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (apiResult != null && apiResult.error != null) {
                    int recComplaintList = IdResources.recComplaintList;
                    // The error view is only shown while the list has no adapter yet.
                    if ((((RecyclerViewExtended) activity.findCachedView(recComplaintList)).getAdapter() != null ? Unit.INSTANCE : missing)
                            == null) {
                        ((RecyclerViewExtended) activity.findCachedView(recComplaintList)).showError();
                    }
                } else {
                    // A result with no error and null data returns before any view changes, so
                    // setLoaded is not reached.
                    List list = (List) apiResult.data;
                    if (list == null) {
                        return;
                    }
                    ((TextView) activity.findCachedView(IdResources.txtShowHide)).setText(activity.getString(R.string.show_filter));
                    // After a successful page the filter panel collapses: the toggle reads
                    // show_filter, the extra filters are hidden, and the clear-filter link shows
                    // only while the submit button is enabled.
                    if (((Button) activity.findCachedView(IdResources.btnSubmit)).isEnabled()) {
                        ((TextView) activity.findCachedView(IdResources.txtClearFilter)).setVisibility(0);
                    } else {
                        ((TextView) activity.findCachedView(IdResources.txtClearFilter)).setVisibility(8);
                    }
                    ((LinearLayout) activity.findCachedView(IdResources.layoutMoreFilter)).setVisibility(8);
                    RecyclerViewExtended.StateAdapter listAdapter;
                    // Rows are appended, not replaced, so each page extends the list. setItemCount
                    // then brings the adapter's count in line with the list it shares with the row
                    // click listener.
                    if (!list.isEmpty()) {
                        ComplaintRequestAdapter adapter = activity.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        adapter.complaints.addAll(list);
                        adapter.setItemCount(adapter.complaints.size());
                        // With a page size of 10, a page of 7 rows calls showNoData after
                        // appending, while a full page of 10 leaves paging open for the next
                        // request.
                        int size = list.size();
                        ComplaintReplacementListViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A page shorter than the limit means there is nothing more to load.
                        if (size < viewModel.requestParams.getPageSize()) {
                            listAdapter = activity.adapter;
                            if (listAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            listAdapter.showNoData();
                        }
                    } else {
                        // An empty page always ends paging through showNoData below.
                        RecyclerViewExtended.StateAdapter currentAdapter = activity.adapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // When the adapter reports exactly one item, its count is set back to the
                        // size of complaints before the no-data state is shown.
                        if (currentAdapter.getItemCount() == 1) {
                            ComplaintRequestAdapter adapter = activity.adapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            ArrayList emptyList = new ArrayList<>();
                            adapter.complaints.addAll(emptyList);
                            adapter.setItemCount(adapter.complaints.size());
                        }
                        listAdapter = activity.adapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        listAdapter.showNoData();
                    }
                    // The adapter is attached only on the first successful result and later pages
                    // reuse it; the error check above depends on this.
                    int recComplaintList = IdResources.recComplaintList;
                    if (((RecyclerViewExtended) activity.findCachedView(recComplaintList)).getAdapter() == null) {
                        RecyclerViewExtended recyclerView = (RecyclerViewExtended) activity.findCachedView(recComplaintList);
                        ComplaintRequestAdapter adapter = activity.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerView.setAdapter(adapter);
                    }
                    // setLoaded runs for every result with non-null data, empty or not, after the
                    // rows and the end-of-data state are settled.
                    RecyclerViewExtended.StateAdapter loadedAdapter = activity.adapter;
                    if (loadedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    loadedAdapter.setLoaded();
                }
                Unit result = Unit.INSTANCE;
                return;
            }
            case 2: {
                ComplaintReplacementListActivity activity = this.activity;
                Date date = (Date) object;
                int n = ComplaintReplacementListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Unit result;
                // A posted from-date fills the field, collapses its calendar and enables the
                // to-date edit icon; the to-date calendar's lower bound is then updated.
                if (date != null) {
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtFromDate)).setText(DateUtils.formatSlashDate(date));
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarFromDate)).setVisibility(8);
                    ((ImageView) activity.findCachedView(IdResources.imgEditToDate)).setEnabled(true);
                    ComplaintReplacementListViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date fromDate = viewModel.fromDate;
                    // The bound comes from the view model's stored fromDate, or from the current
                    // time when that is null.
                    long millis = fromDate != null ? fromDate.getTime() : Calendar.getInstance().getTimeInMillis();
                    Date minimumDate = new Date(millis);
                    // The to-date calendar must not allow dates before the from-date.
                    MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) activity.findCachedView(IdResources.calendarToDate)).state().edit();
                    Locale locale = Locale.getDefault();
                    // Year, month and day are read by formatting the bound in the default locale
                    // and converting each part to an int.
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), minimumDate,
                            "SimpleDateFormat(\"yyyy\",\u2026fault()).format(fromDate)");
                    Locale locale1 = Locale.getDefault();
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale1), minimumDate,
                            "SimpleDateFormat(\"M\", Lo\u2026fault()).format(fromDate)");
                    Locale locale2 = Locale.getDefault();
                    int day = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale2), minimumDate,
                            "SimpleDateFormat(\"dd\", L\u2026fault()).format(fromDate)");
                    // The "M" pattern gives a month counted from 1, so a from-date in March
                    // formats as 3 and is passed as 2, the zero-based index also used with
                    // Calendar.MONTH.
                    stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, day));
                    stateBuilder.commit();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // A null from-date only clears the field's error; the text and the calendar bound
                // are left unchanged.
                if (result == null) {
                    ((TextInputLayout) activity.findCachedView(IdResources.tilFromDate)).setError(null);
                }
                return;
            }
            default: {
                ComplaintReplacementListActivity activity = this.activity;
                Boolean enabled = (Boolean) object;
                int n = ComplaintReplacementListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View view;
                // The helper's boolean result decides the clear-filter link: visible when true,
                // GONE when false.
                if (PreferenceUtils.setButtonEnabled(enabled, "it", (Button) activity.findCachedView(IdResources.btnSubmit))) {
                    view = (TextView) activity.findCachedView(IdResources.txtClearFilter);
                } else {
                    view = (TextView) activity.findCachedView(IdResources.txtClearFilter);
                    visibility = 8;
                }
                view.setVisibility(visibility);
                return;
            }
        }
    }

    @Override
    public final void onDateSelected(MaterialCalendarView calendarView, CalendarDay calendarDay, boolean selected) {
        ComplaintReplacementListActivity complaintReplacementListActivity = this.activity;
        int n = ComplaintReplacementListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(complaintReplacementListActivity, "this$0");
        Intrinsics.checkNotNullParameter(calendarView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        // Built from the epoch, so only the picked year, month and day set the stored date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0L);
        calendar.set(1, calendarDay.getYear());
        calendar.set(2, calendarDay.getMonth());
        calendar.set(5, calendarDay.getDay());
        ComplaintReplacementListViewModel viewModel = complaintReplacementListActivity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // fromDate is stored and posted before toDate is cleared, and updateSearchEnabled runs
        // after each change so search availability reflects both steps.
        viewModel.fromDate = calendar.getTime();
        viewModel.updateSearchEnabled();
        viewModel.getFromDateLiveData().postValue(viewModel.fromDate);
        // A new from-date clears the previously chosen to-date.
        viewModel.toDate = null;
        viewModel.updateSearchEnabled();
        viewModel.getToDateLiveData().postValue(viewModel.toDate);
    }
}
