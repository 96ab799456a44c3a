/*
 * Serves as one of three LiveData observers on the oxygen filling form, chosen by the type given
 * at construction. Type 0 follows the submit request. While it loads, a progress bar replaces the
 * submit button. On error a dialog is shown. On success the returned requestId is saved in shared
 * preferences, a toast confirms the request, and the activity finishes. Type 1 shows or clears the
 * current odometer error. Any other type takes the remark options list into the view model.
 */
package app.oxygen;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import app.domain.RequestParams;
import app.res.IdResources;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class OxygenFillingResponseObserver implements Observer {
    /** Selects which of the activity's observers this instance acts as. */
    public final int type;
    public final OxygenFillingActivity activity;

    public OxygenFillingResponseObserver(OxygenFillingActivity oxygenFillingActivity, int i) {
        this.type = i;
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JsonNode data;
        int i = this.type;
        String str = null;
        OxygenFillingActivity host = this.activity;
        // str stays null unless case 1 needs an error message.
        switch (i) {
            case 0:
                ApiResult it = (ApiResult) obj;
                int i2 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                boolean z = it.loading;
                String str2 = "context";
                // Visibility 0 is VISIBLE and 8 is GONE. While loading, the submit button is
                // hidden, so it cannot be pressed again until the request settles.
                if (z) {
                    ((ProgressBar) host.findCachedView(IdResources.progressDetails)).setVisibility(0);
                    ((Button) host.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) host.findCachedView(IdResources.progressDetails)).setVisibility(8);
                    ((Button) host.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                }
                // On error the dialog is shown and the activity stays open, so the user can
                // resubmit.
                ApiError apiError = it.error;
                if (apiError != null) {
                    FragmentManager supportFragmentManager = host.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    OxygenFillingActivity context = host.activity;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(apiError, supportFragmentManager, context, "", "");
                    return;
                } else if (it.data != null && (data = (JsonNode) it.data) != null && data instanceof RequestParams) {
                    RequestParams asRequestParams = data.asJsonObject();
                    Context context2 = host.activity;
                    if (context2 != null) {
                        JsonNode param = asRequestParams.get("requestId");
                        // A missing "requestId" key stores -1.
                        int requestId = param != null ? param.asInt() : -1;
                        // Mode 0 is Context.MODE_PRIVATE. The value lands under
                        // "oxygenFillingRequestId" in the "generalPref" file.
                        SharedPreferences sharedPreferences = context2.getSharedPreferences("generalPref", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                        SharedPreferences.Editor editSharedPreferences = sharedPreferences.edit();
                        editSharedPreferences.putInt("oxygenFillingRequestId", requestId);
                        // apply() writes to disk asynchronously, while the in-memory value is
                        // visible at once to later reads.
                        editSharedPreferences.apply();
                        OxygenFillingActivity context3 = host.activity;
                        if (context3 != null) {
                            // Duration 1 is Toast.LENGTH_LONG. finish() closes the form once the
                            // request has been recorded.
                            Toast.makeText(context3, host.getString(R.string.on_road_off_road_request_sent, host.getString(R.string.oxygen_filling)), 1).show();
                            host.finish();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str2);
                    throw null;
                } else {
                    return;
                }
            case 1:
                Boolean isValid = (Boolean) obj;
                int i3 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // A null flag leaves any earlier error on the current odometer field untouched,
                // unlike the year observer, which treats null as missing input.
                if (isValid != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) host.findCachedView(IdResources.tillCurrentOdometer);
                    if (isValid.booleanValue()) {
                        str = null;
                    } else {
                        str = host.getString(R.string.select_valid_current_odometer);
                    }
                    textInputLayout.setError(str);
                    return;
                }
                return;
            // A null apiResult is tolerated here, unlike the other two cases, which dereference
            // their value directly.
            default:
                ApiResult apiResult = (ApiResult) obj;
                int i4 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (apiResult != null) {
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager supportFragmentManager2 = host.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                        // host itself is the context for the dialog, rather than its context
                        // field.
                        ApiErrorMessagesKt.showErrorDialog(error, supportFragmentManager2, host, "", "");
                    }
                }
                // Data is taken even when an error dialog was just shown for the same result.
                if (!(apiResult == null || apiResult.data == null)) {
                    List data2 = (List) apiResult.data;
                    OxygenViewModel oxygenViewModel = host.viewModel;
                    if (oxygenViewModel != null) {
                        // The payload must be an ArrayList, or this cast throws
                        // ClassCastException. It replaces the options that
                        // OxygenDropdownTouchListener shows in its remark sheet.
                        oxygenViewModel.remarkOptions = (ArrayList) data2;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }
}
