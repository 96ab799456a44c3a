package api2;

import app.ui.ErrorBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import api2.ErrorCode.ErrorCodeLookup;


import com.brisazo.ambulanceapp.business.location.LocationFetchingService;
import com.brisazo.ambulanceapp.business.networking.RetrofitObject;
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.launcher.LauncherActivity;
import com.brisazo.newmhemsapp.R;

import app.util.NetworkUtils;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.util.Coroutines;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import kotlin.text.StringsKt;

/**
 * Helpers that translate an [ApiError] into localised title / description strings ready to show
 * inside an [ErrorBottomSheet].
 */
public final class ApiErrorMessagesKt {

/**
 * Resolves a friendly error description for the supplied [ApiError].
 *
 *  - Timeouts and missing connectivity get their own wording.
 *  - Known server status codes trigger their canonical message.
 *  - Anything else falls back to [fallbackDescription] (or the generic unknown text).
 */
public static final String describeError(ApiError error, Context context, String fallbackDescription) {
   Intrinsics.checkNotNullParameter(error, "<this>");
   Intrinsics.checkNotNullParameter(context, "context");
   int i;
   // Timeout is tested before connectivity, so a timed-out call gets the timeout text even while
   // the device is offline.
   if (error.exception instanceof InterruptedIOException && error.message != null && StringsKt.equals(error.message, "timeout", true)) {
      i = R.string.api_error_timeout_desc;
   } else if ((error.exception instanceof UnknownHostException) || !NetworkUtils.isNetworkAvailable(context)) {
      // Any error raised while offline gets the no-internet text, whatever its code.
      i = R.string.no_internet_error_desc;
   } else {
      ErrorCodeLookup errorCodeLookup = ErrorCode.Companion;
      int code = error.code;
      errorCodeLookup.getClass();
      switch (ErrorCode.ErrorCodeLookup.fromValue(code)) {
         case BAD_REQUEST:
         // Server errors share the bad-request wording.
         case INTERNAL_SERVER_ERROR:
            i = R.string.api_error_bad_request_desc;
            break;
         case UNAUTHORIZED:
            i = R.string.api_error_unauthorised_desc;
            break;
         case NOT_FOUND:
            i = R.string.api_error_not_found_desc;
            break;
         case CALL_COMPLETED:
            i = R.string.api_error_call_completed_desc;
            break;
         case UNKNOWN:
            if (fallbackDescription != null) {
               // The fallback is returned as given, not looked up as a resource.
               return fallbackDescription;
            }
            i = R.string.api_error_title_unknown_desc;
            break;
         default:
            // Unreachable while every ErrorCode has a case. A new constant without a case throws
            // here.
            throw new NoWhenBranchMatchedException();
      }
   }
   String string = context.getString(i);
   Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …        }\n        }\n    )");
   return string;
}

/**
 * Builds the title shown at the top of the error dialog. Appends the server-provided status code
 * to the localised title unless the code is -1, 105 or 10.
 */
public static final String buildErrorTitle(ApiError error, Context context, String fallbackTitle) {
   Intrinsics.checkNotNullParameter(error, "<this>");
   Intrinsics.checkNotNullParameter(context, "context");
   StringBuilder sb = new StringBuilder();
   int i;
   if (error.exception instanceof InterruptedIOException && error.message != null && StringsKt.equals(error.message, "timeout", true)) {
      i = R.string.api_error_timeout;
   } else if ((error.exception instanceof UnknownHostException) || !NetworkUtils.isNetworkAvailable(context)) {
      i = R.string.no_internet_error_title;
   } else {
      ErrorCodeLookup errorCodeLookup = ErrorCode.Companion;
      int code = error.code;
      errorCodeLookup.getClass();
      switch (ErrorCode.ErrorCodeLookup.fromValue(code)) {
         case BAD_REQUEST:
         case INTERNAL_SERVER_ERROR:
            i = R.string.api_error_bad_request;
            break;
         case UNAUTHORIZED:
            i = R.string.api_error_unauthorised;
            break;
         case NOT_FOUND:
            i = R.string.api_error_not_found;
            break;
         case CALL_COMPLETED:
            i = R.string.api_error_call_completed;
            break;
         case UNKNOWN:
            if (fallbackTitle != null) {
               StringBuilder titleBuilder = new StringBuilder(fallbackTitle);
               String str = "";
               // Only -1 drops the suffix on this path. For example, fallback "Upload failed" with
               // code 10 gives "Upload failed - 10".
               if (error.code != -1) {
                  StringBuilder message = new StringBuilder(" - ");
                  message.append(error.code);
                  str = message.toString();

               }
               titleBuilder.append(str);
               return titleBuilder.toString();
            }
            i = R.string.general_error_title;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
   sb.append(context.getString(i));
   String str = "";
   // Example: code 404 gives the not-found title followed by " - 404". Codes -1, 105 and 10 get no
   // suffix. Code 0, as from a default ErrorResponseModel, gives " - 0".
   if (error.code != -1 && error.code != 105 && error.code != 10) {
      StringBuilder message = new StringBuilder(" - ");
      message.append(error.code);
      str = message.toString();
      }
   sb.append(str);
   return sb.toString();
}

/**
 * Presents an [ErrorBottomSheet] for the supplied [ApiError]. Its action logs the user out and
 * returns to the launcher for unauthorised errors, and returns to the dashboard for completed calls.
 */
public static final void showErrorDialog(final ApiError error, FragmentManager fragmentManager, final Context context, String fallbackTitle, String fallbackDescription) {
   Intrinsics.checkNotNullParameter(error, "<this>");
   Intrinsics.checkNotNullParameter(context, "context");
   Intrinsics.checkNotNullParameter(fallbackTitle, "errorTitle");
   Intrinsics.checkNotNullParameter(fallbackDescription, "errorDescription");
   // Empty fallbacks become null, so the localised texts are used instead.
   String title = buildErrorTitle(error, context, (fallbackTitle.length() > 0 ? 1 : 0) != 0 ? fallbackTitle : null);
   String message = describeError(error, context, (fallbackDescription.length() > 0 ? 1 : 0) != 0 ? fallbackDescription : null);
   final class DismissAction extends Lambda implements Function0 {
      public DismissAction() {
         super(0);
      }

      @Override
      public final Object invoke() {
         ErrorCodeLookup errorCodeLookup = ErrorCode.Companion;
         int code = error.code;
         errorCodeLookup.getClass();
         // This switches on ordinal, so cases 1 and 4 depend on the declaration order in
         // ErrorCode. Other codes do nothing here.
         switch (ErrorCode.ErrorCodeLookup.fromValue(code).ordinal()) {
            // UNAUTHORIZED: stop location updates, drop the session and restart from the launcher
            case 1:
               // Everything tied to the old login is cleared before the launcher is started.
               context.startService(new Intent(context, LocationFetchingService.class).setAction("STOP"));
               Intrinsics.checkNotNullParameter(context, "context");
               SharedPreferences sharedPreferences = context.getSharedPreferences("SERVER", 0);
               Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)");
               SharedPreferences.Editor edit = sharedPreferences.edit();
               edit.putString("COOKIE", null);
               edit.apply();
               RetrofitObject.retrofit = null;
               Coroutines.clearSession(context);
               // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
               Intent launcherIntent = new Intent(context, LauncherActivity.class).setFlags(268468224);
               context.startActivity(launcherIntent);
               // finish() runs only when context is an Activity. With another context the new task
               // is still started.
               Activity activity = context instanceof Activity ? (Activity) context : null;
               if (activity != null) {
                  activity.finish();
                  break;
               }
               break;
            // CALL_COMPLETED: go back to the dashboard
            case 4:
               // Same new-task and clear-task flags as above. The new-task flag is what lets a
               // non-Activity context start an activity.
               context.startActivity(new Intent(context, DashboardActivity.class).setFlags(268468224));
               Activity hostActivity = context instanceof Activity ? (Activity) context : null;
               if (hostActivity != null) {
                  hostActivity.finish();
                  break;
               }
               break;
         }
         return Unit.INSTANCE;
      }
   }
   DismissAction action = new DismissAction();
   new ErrorBottomSheet(title, message, false, false, null, null, null, action, null, null, 1776).show(fragmentManager, "ErrorBSDialog");
}

// Default-argument entry point: bit 4 selects an empty title, bit 8 an empty description.
public static void showErrorDialog$default(ApiError error, FragmentManager fragmentManager, Context context, String fallbackDescription, int defaults) {
   // Empty strings are later turned into null, so the localised title or description is used.
   // There is no title argument here, so the title is always the default (bit 4); null would throw.
   defaults |= 4;
   showErrorDialog(error, fragmentManager, context, (defaults & 4) != 0 ? "" : null, (defaults & 8) != 0 ? "" : fallbackDescription);
}
}
