/*
 * Drives the launcher start-up. Once the Firebase instance ID task completes, onComplete saves the
 * token, builds a device report and launches DeviceInfoSendCoroutine on LauncherViewModel's scope.
 * onChanged then handles an ApiResult<DeviceInfo>, the type held by the view model's
 * deviceInfoResult. It stores the screen height and the returned device ID in the "generalPref"
 * preferences, shows an error text on failure, and otherwise compares the server's version numbers
 * with 15 to show a compulsory or optional update dialog or move on. Both methods need the
 * activity's viewModel and context already set.
 */
package app.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.DeviceInfo;
import app.model.VersionInfo;
import app.res.IdResources;
import app.ui.DateUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import com.brisazo.ambulanceapp.modules.launcher.LauncherActivity;
import com.brisazo.newmhemsapp.R;


import util.PreferenceUtils;
import util.ViewInflater;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@SuppressWarnings("ALL")


public final class LauncherCallback implements OnCompleteListener<InstanceIdResult>, Observer<ApiResult<DeviceInfo>> {

    /**
     * The activity whose views, preferences, view model and navigation both callbacks use.
     */
    public final LauncherActivity activity;

    public LauncherCallback(LauncherActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        LauncherViewModel mViewModel;
        LauncherActivity it = activity;
        int nonce = LauncherActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(it, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // getResult throws when the task failed. The catch below swallows that, so no token is
        // saved and the request reads whatever firebaseToken is already stored.
        try {
            InstanceIdResult tResult = task.getResult();
            String fcmToken = tResult == null ? null : tResult.getToken();

            if (fcmToken == null) {
                // A null result or token is stored as an empty string.
                fcmToken="";
            }
            SharedPreferences sharedPreferences = it.getSharedPreferences("generalPref", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences,
                    "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Saved first so the "token" property read back below sees the new value; apply()
            // updates the in-memory preferences at once even though the disk write is
            // asynchronous.
            editor.putString("firebaseToken", fcmToken);
            editor.apply();
        }
        catch (Exception e) {}

        mViewModel = it.viewModel;
        // Throws if the activity has not yet assigned its viewModel; this check runs even when
        // saving the token failed.
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "model");
        Intrinsics.checkNotNullExpressionValue(manufacturer, "manufacturer");
        // The model name is prefixed with the manufacturer unless it already starts with it
        String modelName = !StringsKt.startsWith(model, manufacturer, false) ? manufacturer + " " + model : model;
        JsonObject params = new JsonObject();
        // Reads the deviceId that onChanged stores from a server reply under the same
        // "generalPref" key.
        params.addProperty("deviceId",
                PreferenceUtils.getIntPreference(mViewModel.getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "deviceId", 0));
        params.addProperty("osVersion", Build.VERSION.SDK_INT);
        params.addProperty("osName", "Android");
        params.addProperty("devicePlatform", "Android");
        // onChanged compares the returned version numbers against this same literal 15, so both
        // must change together.
        params.addProperty("appVersion", 15);
        params.addProperty("deviceTimezone", TimeZone.getDefault().getID());
        new Date();
        int dateFlag = DateUtils.DEFAULT_VALUE;
        Calendar calendar = Calendar.getInstance(Locale.US);
        Locale locale = new Locale("en", "US");
        // Formatted as day/month/year and 24-hour time in the device's default time zone, whose ID
        // is sent beside it.
        String timestamp = new SimpleDateFormat("dd/MM/y HH:mm:ss", locale).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(timestamp, "format.format(calendar.time)");
        params.addProperty("deviceCurrentTimestamp", timestamp);
        params.addProperty("token",
                PreferenceUtils.getString(mViewModel.getApplication(), "getApplication()", "generalPref", 0,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "firebaseToken", ""));
        params.addProperty("modelName", modelName);
        // ViewInflater.setLoading runs on deviceInfoResult before the launch, so it comes before
        // anything the coroutine does.
        ViewInflater.setLoading(true, mViewModel.deviceInfoResult);
        // The coroutine is tied to the view model's scope, so it is cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceInfoSendCoroutine(mViewModel, params, null));

    }

    @Override
    public void onChanged(ApiResult<DeviceInfo> result) {
        LauncherActivity it = this.activity;
        ApiResult apiResult = ( ApiResult) result;
        int nonce = LauncherActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(it, "this$0");
        ((TextView) it.findCachedView(IdResources.txtError)).setVisibility(8);
        Context context = it.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // getHeight() returns 0 if the layout has not been measured yet, and that 0 is then stored
        // as deviceHeight.
        int heightPixels = ((LinearLayout) it.findCachedView(IdResources.lytParent)).getHeight();
        SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences,
                "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The height is saved for every result, error or not.
        editor.putInt("deviceHeight", heightPixels);
        editor.apply();
        // An error takes priority: the data is not read at all, and the title built from the
        // ApiError is shown in txtError.
        if (apiResult.error != null) {
            ApiError apiError = apiResult.error;
            ((TextView) it.findCachedView(IdResources.txtError)).setVisibility(0);
            TextView textView = (TextView) it.findCachedView(IdResources.txtError);
            Context context2 = it.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            textView.setText(ApiErrorMessagesKt.buildErrorTitle(apiError, context2, null));
        } else {
            DeviceInfo deviceInfo = (DeviceInfo) apiResult.data;
            // A result with neither an error nor data only hides the error and saves the height;
            // no dialog appears and the screen does not move on.
            if (deviceInfo != null) {
                Context context3 = it.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                int deviceId = deviceInfo.getDeviceId();
                SharedPreferences sharedPreferences2 = context3.getSharedPreferences("generalPref", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2,
                        "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");

                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                // Stored under "deviceId" so the next device report sent by onComplete carries
                // this ID.
                editor2.putInt("deviceId", deviceId);
                editor2.apply();
                VersionInfo appVersionInfo = (VersionInfo) deviceInfo.getVersionInfo();
                ((TextView) it.findCachedView(IdResources.txtError)).setVisibility(8);
                // Example: lastCompulsoryVersion 16 shows the compulsory dialog whatever
                // currentVersion is. lastCompulsoryVersion 15 with currentVersion 16 shows the
                // optional dialog. Both at 15 or lower call routeToNextScreen directly.
                if (appVersionInfo.getLastCompulsoryVersion() > 15) {
                    Context context4 = it.context;
                    if (context4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    String uiTitle2 = it.getString(R.string.app_update_title);
                    Intrinsics.checkNotNullExpressionValue(uiTitle2, "getString(R.string.app_update_title)");
                    String uiMessage2 = it.getString(R.string.app_update_compulsory);
                    Intrinsics.checkNotNullExpressionValue(uiMessage2, "getString(R.string.app_update_compulsory)");
                    String uiPositiveButton2 = it.getString(R.string.app_update_positive_btn);
                    Intrinsics.checkNotNullExpressionValue(uiPositiveButton2, "getString(R.string.app_update_positive_btn)");
                    String uiNegativeButton2 = it.getString(R.string.app_update_negative_btn);
                    Intrinsics.checkNotNullExpressionValue(uiNegativeButton2, "getString(R.string.app_update_negative_btn)");
                    // The positive button opens the update location through UpdateClickListener
                    // mode 0, and the negative one finishes the activity through
                    // DialogClickListener mode 0, so neither button of this dialog calls
                    // routeToNextScreen.
                    DialogInterface.OnClickListener uiPositiveListener2 = new UpdateClickListener(it, appVersionInfo, 0);
                    DialogInterface.OnClickListener uiNegativeListener2 = new DialogClickListener(it, 0);
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(context4);
                    builder.setMessage(uiMessage2);
                    builder.setTitle(uiTitle2);
                    // Not cancelable, so back presses and outside touches cannot close it and one
                    // of the two buttons must be chosen.
                    builder.setCancelable(false);
                    builder.setPositiveButton(uiPositiveButton2, uiPositiveListener2);
                    builder.setNegativeButton(uiNegativeButton2, uiNegativeListener2);
                    builder.create().show();
                } else if (appVersionInfo.getCurrentVersion() > 15) {
                    Context context5 = it.context;
                    if (context5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    String uiTitle3 = it.getString(R.string.app_update_title);
                    Intrinsics.checkNotNullExpressionValue(uiTitle3, "getString(R.string.app_update_title)");
                    String uiMessage3 = it.getString(R.string.app_update_optional);
                    Intrinsics.checkNotNullExpressionValue(uiMessage3, "getString(R.string.app_update_optional)");
                    String uiPositiveButton3 = it.getString(R.string.app_update_positive_btn);
                    Intrinsics.checkNotNullExpressionValue(uiPositiveButton3, "getString(R.string.app_update_positive_btn)");
                    String uiNegativeButton3 = it.getString(R.string.app_update_negative_btn);
                    Intrinsics.checkNotNullExpressionValue(uiNegativeButton3, "getString(R.string.app_update_negative_btn)");
                    DialogInterface.OnClickListener uiPositiveListener3 = new UpdateClickListener(it, appVersionInfo, 1);
                    // Unlike the compulsory dialog, the negative button here uses
                    // DialogClickListener mode 1. That mode cancels the dialog and routes to the
                    // next screen, so the update can be skipped.
                    DialogInterface.OnClickListener uiNegativeListener3 = new DialogClickListener(it, 1);
                    AlertDialog.Builder builder2 =
                            new AlertDialog.Builder(context5);
                    builder2.setMessage(uiMessage3);
                    builder2.setTitle(uiTitle3);
                    builder2.setCancelable(false);
                    builder2.setPositiveButton(uiPositiveButton3, uiPositiveListener3);
                    builder2.setNegativeButton(uiNegativeButton3, uiNegativeListener3);
                    builder2.create().show();
                } else {
                    // Reached only when neither version number exceeds 15.
                    it.routeToNextScreen();
                }

            }
        }


    }

}
