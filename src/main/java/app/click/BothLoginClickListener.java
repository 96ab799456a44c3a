/*
 * Handles the two button clicks of the both-roles login screen, with the action code picking the
 * branch. One branch builds a JSON request from the view model's role, vehicle number, stored
 * device id and both mobile numbers, then starts an OTP coroutine. The other clears the saved
 * session cookie and starts a login coroutine with the stored device id. Each branch marks its
 * LiveData as loading before launching, and the view model is read fresh from the activity on
 * every click.
 */
package app.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.brisazo.ambulanceapp.business.networking.RetrofitObject;
import com.brisazo.ambulanceapp.modules.login.login.BothLoginWIthMobileNumberActivity;

import util.PreferenceUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewInflater;
import com.google.gson.JsonObject;
import kotlinx.coroutines.Dispatchers;


public final class BothLoginClickListener implements View.OnClickListener {
    // Selects which of the handlers below this instance runs.
    public final int action;
    public final BothLoginWIthMobileNumberActivity activity;

    public BothLoginClickListener(BothLoginWIthMobileNumberActivity bothLoginWIthMobileNumberActivity, int action) {
        this.action = action;
        this.activity = bothLoginWIthMobileNumberActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 requests an OTP; every other value, not just 1, falls through to the login
        // branch.
        switch (this.action) {
            case 0:
                BothLoginWIthMobileNumberActivity bothLoginWIthMobileNumberActivity = this.activity;
                BothLoginViewModel viewModel = bothLoginWIthMobileNumberActivity.getViewModel();
                JsonObject requestParams = new JsonObject();
                // The role is sent as its enum ordinal, so reordering the RoleModel.Role constants
                // changes what the server receives; the login observer saves the same ordinal
                // after success.
                requestParams.addProperty("type", viewModel.role.ordinal());
                requestParams.addProperty("vehicleNumber", viewModel.vehicleNumber);
                Integer deviceId = PreferenceUtils.getIntPreference(viewModel.getApplication(), "getApplication()", "generalPref", 0,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "deviceId", 0);
                // A missing stored device id is sent as 0 rather than left out.
                requestParams.addProperty("deviceId", deviceId != null ? deviceId.intValue() : 0);
                requestParams.addProperty("pilotMobile", viewModel.driverMobile);
                requestParams.addProperty("emtMobile", viewModel.paramedicMobile);
                ViewInflater.setLoading(true, viewModel.loginResult);
                // EmptyCoroutineContext adds nothing, so this coroutine runs on viewModelScope's
                // own dispatcher, while the login branch moves to Dispatchers.IO; the scope
                // cancels both when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileCallOtpCoroutine(viewModel, requestParams, null));
                return;
            default:
                BothLoginWIthMobileNumberActivity bothLoginWIthMobileNumberActivity2 = this.activity;
                // Wipes the saved cookie in the SERVER preferences and the in-memory extra headers
                // before logging in, so the request starts without an earlier session; the login
                // observer writes a new cookie back after success.
                SharedPreferences.Editor edit = bothLoginWIthMobileNumberActivity2.getActivityContext().getSharedPreferences("SERVER", 0).edit();
                edit.putString("COOKIE", null);
                edit.apply();
                RetrofitObject.extraHeaders = null;
                BothLoginViewModel viewModel2 = bothLoginWIthMobileNumberActivity2.getViewModel();
                Context activityContext = bothLoginWIthMobileNumberActivity2.getActivityContext();
                // Reads the same generalPref deviceId key as the OTP branch, directly, with 0 as
                // the default.
                int savedDeviceId = activityContext.getSharedPreferences("generalPref", 0).getInt("deviceId", 0);
                ViewInflater.setLoading(true, viewModel2.loginResponse);
                // Runs on Dispatchers.IO and reports through loginResponse, the LiveData marked as
                // loading just above.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MobileLoginCoroutine(viewModel2, savedDeviceId, null));
                return;
        }
    }
}
