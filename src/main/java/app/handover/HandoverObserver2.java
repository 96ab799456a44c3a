/*
 * Reacts to three LiveData streams of the patient handover issue fragment, with the type given at
 * construction choosing which one this instance serves. Type 0 takes a Boolean that shows or hides
 * the start time picker and its button. Type 1 takes the ApiResult of loading a saved handover
 * issue and fills the form from it. Any other type takes the selected reason and writes its name
 * into the selection label. Views are reached through the fragment's view cache, so the fragment's
 * view must exist when a value arrives.
 */
package app.handover;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Date;

import api2.ApiError;
import api2.ApiResult;
import constants.Constants;
import app.model.HandoverIssue;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.DateUtils;
import app.ui.ErrorBottomSheet;
import util.ViewInflater;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HandoverObserver2 implements Observer {
    /**
     * Selects the stream. The cast in each branch only fits the value type of that stream, so a
     * value of another type throws ClassCastException.
     */
    public final int type;
    public final PatientHandoverIssueFragment fragment;

    public HandoverObserver2(PatientHandoverIssueFragment patientHandoverIssueFragment, int i) {
        this.type = i;
        this.fragment = patientHandoverIssueFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                PatientHandoverIssueFragment patientHandoverIssueFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = PatientHandoverIssueFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(patientHandoverIssueFragment, "this$0");
                // A null Boolean is ignored. Otherwise the invalid-count flag is reset to FALSE
                // and the busy flag is posted as null before the visibility change; both posts are
                // skipped when the fragment has no view model.
                if (bool != null) {
                    boolean visible = bool.booleanValue();
                    HandoverViewModel2 handoverViewModel2 = patientHandoverIssueFragment.viewModel;
                    if (handoverViewModel2 != null) {
                        handoverViewModel2.isInvalidCount.postValue(Boolean.FALSE);
                        handoverViewModel2.isBusy.postValue(null);
                    }
                    // TRUE maps to View.VISIBLE (0) and FALSE to View.GONE (8), and the result is
                    // applied to the picker and its button alike.
                    int i2 = visible ? 0 : 8;
                    ((TimePickerExtended) patientHandoverIssueFragment.findCachedView(IdResources.pickerStartTime)).setVisibility(i2);
                    ((MaterialButton) patientHandoverIssueFragment.findCachedView(IdResources.btnSetStartTime)).setVisibility(i2);
                    return;
                }
                return;
            case 1:
                PatientHandoverIssueFragment patientHandoverIssueFragment2 = this.fragment;
                ApiResult apiResult = (ApiResult) obj;
                int i3 = PatientHandoverIssueFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(patientHandoverIssueFragment2, "this$0");
                // While the result is loading, the progress bar takes the place of the next
                // button. Any other state, error or data, shows the button again.
                if (apiResult.loading) {
                    ((ProgressBar) patientHandoverIssueFragment2.findCachedView(IdResources.progressHandover)).setVisibility(0);
                    ((Button) patientHandoverIssueFragment2.findCachedView(IdResources.btnNext)).setVisibility(8);
                } else {
                    ((ProgressBar) patientHandoverIssueFragment2.findCachedView(IdResources.progressHandover)).setVisibility(8);
                    ((Button) patientHandoverIssueFragment2.findCachedView(IdResources.btnNext)).setVisibility(0);
                }
                ApiError apiError = apiResult.error;
                // An error ends handling here, so a result that carries both an error and data
                // never fills the form. A null message is shown as empty text.
                if (apiError != null) {
                    String string = patientHandoverIssueFragment2.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = apiError.message;
                    new ErrorBottomSheet(string, str == null ? "" : str, false, false, null, null, null, null, null, null, 2040).show(patientHandoverIssueFragment2.getParentFragmentManager(), "ErrorBSDialog");
                    return;
                }
                HandoverIssue handoverIssue = (HandoverIssue) apiResult.data;
                // A null payload, as in a plain loading result, leaves the form untouched.
                if (handoverIssue != null) {
                    HandoverViewModel2 handoverViewModel22 = patientHandoverIssueFragment2.viewModel;
                    if (handoverViewModel22 != null) {
                        // Marks the reason list as loading and starts HandoverReasonsFetchJob in
                        // the view model's scope, so the fetch is cancelled together with the view
                        // model.
                        ViewInflater.setLoading(true, handoverViewModel22.listResult);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(handoverViewModel22), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandoverReasonsFetchJob(handoverViewModel22, null));
                    }
                    // The comparison is case-sensitive and null-safe. Exactly "yes" clicks the yes
                    // layout, while "Yes", null or any other value clicks the no layout, which
                    // runs whatever click handling that layout has.
                    String patientHandoverIssue = handoverIssue.getPatientHandoverIssue();
                    ((LinearLayout) patientHandoverIssueFragment2.findCachedView(StringsKt.equals(patientHandoverIssue, "yes", false) ? IdResources.lytYes : IdResources.lytNo)).performClick();
                    String opdNo = handoverIssue.getOpdNo();
                    // Each text field is written only when the server value is non-empty, so an
                    // empty or null value leaves whatever the field already holds.
                    if (opdNo != null && opdNo.length() > 0) {
                        ((TextInputEditText) patientHandoverIssueFragment2.findCachedView(IdResources.eTxtOpdNumber)).setText(handoverIssue.getOpdNo());
                    }
                    String hospPersonName = handoverIssue.getHospPersonName();
                    if (hospPersonName != null && hospPersonName.length() > 0) {
                        ((TextInputEditText) patientHandoverIssueFragment2.findCachedView(IdResources.eTxtHospitalPersonName)).setText(handoverIssue.getHospPersonName());
                    }
                    String hospCommHosp = handoverIssue.getHospCommHosp();
                    if (hospCommHosp != null && hospCommHosp.length() > 0) {
                        ((TextInputEditText) patientHandoverIssueFragment2.findCachedView(IdResources.eTxtCommunicationWithHospital)).setText(handoverIssue.getHospCommHosp());
                    }
                    String hospRemark = handoverIssue.getHospRemark();
                    if (hospRemark != null && hospRemark.length() > 0) {
                        ((TextInputEditText) patientHandoverIssueFragment2.findCachedView(IdResources.eTxtRemark)).setText(handoverIssue.getHospRemark());
                    }
                    HandoverViewModel2 handoverViewModel23 = patientHandoverIssueFragment2.viewModel;
                    if (handoverViewModel23 != null) {
                        ServerModel patientHandoverIssueReason = handoverIssue.getPatientHandoverIssueReason();
                        // A missing reason is replaced by a fresh default ServerModel. It is then
                        // stored, canSave is recomputed, and the reason is posted to
                        // selectedOption for its observers.
                        if (patientHandoverIssueReason == null) {
                            patientHandoverIssueReason = new ServerModel(0, null, 7);
                        }
                        handoverViewModel23.selectedResult = patientHandoverIssueReason;
                        handoverViewModel23.updateCanSave();
                        handoverViewModel23.selectedOption.postValue(handoverViewModel23.selectedResult);
                    }
                    HandoverViewModel2 handoverViewModel24 = patientHandoverIssueFragment2.viewModel;
                    if (handoverViewModel24 != null) {
                        // The corrective action date is copied even when it is null, which clears
                        // any earlier value. The field then shows it formatted by
                        // DateUtils.formatDateTime12, or no text when the date is absent.
                        handoverViewModel24.correctiveActionDate = handoverIssue.getHospCorrDateTime();
                        handoverViewModel24.updateCanSave();
                    }
                    TextInputEditText textInputEditText = (TextInputEditText) patientHandoverIssueFragment2.findCachedView(IdResources.eTxtCorrectiveActionDateTime);
                    Date hospCorrDateTime = handoverIssue.getHospCorrDateTime();
                    textInputEditText.setText(hospCorrDateTime != null ? DateUtils.formatDateTime12(hospCorrDateTime) : null);
                    return;
                }
                return;
            default:
                PatientHandoverIssueFragment patientHandoverIssueFragment3 = this.fragment;
                ServerModel serverModel = (ServerModel) obj;
                int i5 = PatientHandoverIssueFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(patientHandoverIssueFragment3, "this$0");
                // A reason without a name shows the " Select" placeholder, leading space included.
                TextView textView = (TextView) patientHandoverIssueFragment3.findCachedView(IdResources.txtSelect);
                String name = serverModel.getName();
                textView.setText(name == null ? " Select" : name);
                return;
        }
    }
}
