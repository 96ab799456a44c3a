/*
 * Reacts to LiveData emissions for the login odometer sheet, and the kind picks one of three
 * behaviours over the same root view and host. Kind 0 takes a Boolean and styles the submit button
 * as enabled or disabled. Kind 1 takes the odometer lookup result and feeds the previous reading
 * into the host's LoginViewModel. Any other kind takes the submit result and, on success, closes
 * the sheet and reports completion through the host's callback. The host's ctxt, viewModel and
 * callback must be set before the matching emission arrives, because reading one that is still
 * unset throws an UninitializedPropertyAccessException.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import api2.ApiError;
import api2.ApiResult;
import app.dashboard.DashboardCallbacks;
import app.res.IdResources;
import util.PreferenceUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brisazo.newmhemsapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0, 1, or any other value. It is fixed when the observer is
     * constructed.
     */
    public final int kind;

    public final View view;

    public final LoginOdometerBottomSheet host;

    @Override
    public final void onChanged(Object p1) {
        View view = this.view;
        LoginOdometerBottomSheet host = this.host;
        switch (this.kind) {
            case 0:
        Boolean it = (Boolean) p1;
        int INITIAL_STATE = LoginOdometerBottomSheet.INITIAL_STATE;

        Intrinsics.checkNotNullParameter(host, "this$0");
        int btnSubmit = IdResources.btnSubmit;
        // setButtonEnabled receives the emitted flag and the submit button, and only the flag it
        // returns decides which gradient is drawn next.
        boolean enabled = PreferenceUtils.setButtonEnabled(it, "it", (Button) view.findViewById(btnSubmit));
        View submitButton = (Button) view.findViewById(btnSubmit);
        FragmentActivity ctxt = host.ctxt;
        int background;
        if (enabled) {
            // The helper throws UninitializedPropertyAccessException, so the throw null after it
            // only marks the branch as ending.
            if (ctxt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                throw null;
            }
            background = R.drawable.app_general_button_gradient;
        } else {
            if (ctxt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                throw null;
            }
            background = R.drawable.app_general_button_disabled_gradient;
        }
        submitButton.setBackground(ContextCompat.getDrawable(ctxt, background));
        return;
            case 1:
        final View view7 = view;
        ApiResult it7 = (ApiResult) p1;
        INITIAL_STATE = LoginOdometerBottomSheet.INITIAL_STATE;

        Intrinsics.checkNotNullParameter(host, "this$0");

        // Progress is shown while loading and hidden otherwise; if there is an error, it is hidden
        // again below whatever the loading flag says.
        if (it7.loading) {
            ((ProgressBar) view7.findViewById(IdResources.progress)).setVisibility(View.VISIBLE);
        } else {
            ((ProgressBar) view7.findViewById(IdResources.progress)).setVisibility(View.GONE);
        }
        final ApiError err = it7.error;
        if (err != null) {
            ((ProgressBar) view7.findViewById(IdResources.progress)).setVisibility(View.GONE);
            String title = host.getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error_title)");
            String description = err.message;
            if (description == null) {
                description = "";
            }
            // Mask 2040 sets every bit from 0x8 through 0x400, so the sheet shows a single Ok
            // button, cancels on outside touch and carries no callbacks.
            new ErrorBottomSheet(title, description, false, false, null, null, null, null, null, null, 2040)
            .show(host.getChildFragmentManager(), "ErrorBSDialog");
            return;
        } else {
            final JsonElement data = (JsonElement) it7.data;
            // A payload that is not an object, such as a JsonArray or JsonPrimitive, is ignored
            // and leaves prevOdometer unchanged.
            if (data == null || !(data instanceof JsonObject)) {
                return;
            }
            final JsonObject params = data.getAsJsonObject();
            LoginViewModel viewModel = host.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The response object must carry a numeric loginLogoutOdo. Example: 12345 stores
            // prevOdometer 12345 and posts true to odometerError, while -1 stores -1 and posts
            // false.
            int prevOdometerReading = viewModel.prevOdometer = params.get("loginLogoutOdo").getAsInt();
            viewModel.odometerError.postValue(prevOdometerReading != -1);
        }
            return;
            default:
        final View view8 = view;
        ApiResult it8 = (ApiResult) p1;
        INITIAL_STATE = LoginOdometerBottomSheet.INITIAL_STATE;

        Intrinsics.checkNotNullParameter(host, "this$0");

        // While submitting, the button is GONE and the spinner shows, so no second submit can be
        // tapped until loading ends and both flip back.
        if (it8.loading) {
            ((ProgressBar) view8.findViewById(IdResources.progress)).setVisibility(View.VISIBLE);
            ((Button) view8.findViewById(IdResources.btnSubmit)).setVisibility(View.GONE);
        } else {
            ((ProgressBar) view8.findViewById(IdResources.progress)).setVisibility(View.GONE);
            ((Button) view8.findViewById(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
        }
        ApiError err2 = it8.error;
        if (err2 != null) {
            String title = host.getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error_title)");
            String description = err2.message;
            if (description == null) {
                description = "";
            }
            new ErrorBottomSheet(title, description, false, false, null, null, null, null, null, null, 2040)
            .show(host.getChildFragmentManager(), "ErrorBSDialog");
        } else if ((JsonElement) it8.data != null) {
            host.dismiss();
            DashboardCallbacks callback = host.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
            callback.onComplete();
        }
            return;
        }
    }

    public ButtonObserver(View view, LoginOdometerBottomSheet host, int kind) {
        this.kind = kind;
        this.view = view;
        this.host = host;
    }
}
