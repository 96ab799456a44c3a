/*
 * Observes two streams for the checkout sheet, chosen by kind, which only the constructor overload
 * sets. For a picked date, it moves the sheet from the calendar to the time picker and writes a
 * prompt containing that date into the text field. For the submit result, it swaps the progress
 * bar and the submit button while loading and shows an error dialog if the call failed. On success
 * it shows a toast, reports true through the sheet's onResult and dismisses the sheet.
 */
package app.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.domain.JsonNode;

import app.res.IdResources;

import app.ui.DateUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;



public final class CheckoutObserver implements Observer {
    /**
     * 0 handles the Date from the date stream; 1, set by the other constructor, falls to the
     * default branch, which handles an ApiResult.
     */
    public final int kind;
    public final View view;
    public final CheckoutTimeBottomSheet fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CheckoutTimeBottomSheet fragment = this.fragment;
                View view = this.view;
                Date date = (Date) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The date is formatted in slash form with a trailing space before it fills the
                // select_calendar_time string resource.
                if (date != null) {
                    ((TimePickerExtended) view.findViewById(IdResources.pickerCheckoutTime)).setVisibility(0);
                    ((MaterialButton) view.findViewById(IdResources.btnCheckoutTime)).setVisibility(0);
                    ((MaterialCalendarView) view.findViewById(IdResources.calendarCheckoutDate)).setVisibility(8);
                    ((TextInputEditText) view.findViewById(IdResources.eTxtCheckoutDateTime)).setText(fragment.formatString(R.string.select_calendar_time, DateUtils.formatSlashDate(date) + " "));
                    ((MaterialCalendarView) view.findViewById(IdResources.calendarCheckoutDate)).setVisibility(8);
                } else {
                    ((TextInputLayout) view.findViewById(IdResources.tilCheckoutDateTime)).getError();
                }
                return;
            }
            default: {
                View rootView = this.view;
                CheckoutTimeBottomSheet sheet = this.fragment;
                ApiResult<JsonNode> result = (ApiResult<JsonNode>) obj;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Visibility codes are View constants, 0 for VISIBLE and 8 for GONE, so exactly
                // one of the progress bar and the submit button shows.
                if (result.loading) {
                    ((ProgressBar) rootView.findViewById(IdResources.progress)).setVisibility(0);
                    ((Button) rootView.findViewById(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) rootView.findViewById(IdResources.progress)).setVisibility(8);
                    ((Button) rootView.findViewById(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError error = result.error;
                // An error is handled before data and returns, so a result carrying both never
                // reaches the success path. A missing activity throws instead of showing the
                // dialog.
                if (error != null) {
                    FragmentManager fragmentManager = sheet.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    FragmentActivity ctxt = sheet.activity;
                    if (ctxt != null) {
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, ctxt, "", "");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                }
                JsonNode data = result.data;
                if (data != null) {
                    FragmentActivity ctxt = sheet.activity;
                    if (ctxt != null) {
                        // Toast duration 1 is LENGTH_LONG. onResult runs before dismiss, so the
                        // callback fires while the sheet is still showing.
                        Toast.makeText(ctxt, sheet.getString(R.string.check_out_successfully), 1).show();
                        sheet.onResult.invoke(Boolean.TRUE);
                        sheet.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                }
                return;
            }
        }
    }

    /**
     * Date-stream observer, kind 0.
     */
    public CheckoutObserver(CheckoutTimeBottomSheet this$0, View view) {
        this.kind = 0;
        this.fragment = this$0;
        this.view = view;
    }

    /**
     * Submit-result observer, kind 1.
     */
    public CheckoutObserver(View view, CheckoutTimeBottomSheet checkoutTimeBottomSheet) {
        this.kind = 1;
        this.view = view;
        this.fragment = checkoutTimeBottomSheet;
    }
}
