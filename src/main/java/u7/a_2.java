/*
 * Works out, when constructed, whether Firebase automatic data collection is on by default, and
 * keeps the answer in an AtomicBoolean. A value stored in shared preferences comes first, then the
 * manifest meta-data key of the same name; true is used when neither has it or the package lookup
 * fails. The subscriber passed in is stored as it is.
 */
package u7;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.firebase.events.Subscriber;

public final class a_2 {

    public final AtomicBoolean b;

    public final Subscriber a;

    public a_2(
            Context context, String persistenceKey, Subscriber subscriber) {
        final Context appContext;
        // The preferences come from device-protected storage so they can be read before the user
        // first unlocks the device; a context that is already in that storage is used directly.
        if (ContextCompat.isDeviceProtectedStorage(context)) {
            appContext = context;
        } else {
            appContext = ContextCompat.createDeviceProtectedStorageContext(context);
        }

        // Each persistence key gets its own preferences file: for example, key "x" uses
        // "com.google.firebase.common.prefs:x".
        SharedPreferences preferences =
                appContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);

        this.a = subscriber;

        b = new AtomicBoolean(readAutoDataCollectionEnabled(appContext, preferences));
    }

    private boolean readAutoDataCollectionEnabled(
            Context appContext, SharedPreferences sharedPreferences) {
        final boolean enabled;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled =
                    sharedPreferences.getBoolean("firebase_data_collection_default_enabled", /* default= */ true);
        } else {
            enabled = readEnabledFromManifest(appContext);
        }

        return enabled;
    }

    private boolean readEnabledFromManifest(Context appContext) {
        PackageManager packageManager = appContext.getPackageManager();
        if (packageManager != null) {
            try {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(
                                appContext.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null
                        && applicationInfo.metaData != null
                        && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    // Bundle.getBoolean returns false when the entry is not a boolean, so a
                    // manifest value of the wrong type turns collection off.
                    return applicationInfo.metaData.getBoolean(
                            "firebase_data_collection_default_enabled");
                }
            } catch (PackageManager.NameNotFoundException e) {
                return true;
            }
        }
        return true;
    }
}
