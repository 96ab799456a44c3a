/*
 * Stand-in for Firebase's message delivery under Robolectric (not part of the app): the stand-in
 * backend keeps the push messages it sends to a device token (Backend.pushes); a test hands one to
 * the app's messaging service the way Firebase does, as a RemoteMessage (a served class) with that
 * data.
 */
package stubs.gms;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

public final class Push {
    private Push() {
    }

    /** Delivers a push message's data to the service (e.g. one built with Robolectric.setupService). */
    public static void deliver(FirebaseMessagingService service, JsonObject data) {
        Bundle bundle = new Bundle();
        data.entrySet().forEach(e -> bundle.putString(e.getKey(), e.getValue().getAsString()));
        // Runs on the caller's thread; Firebase itself calls onMessageReceived on a background
        // thread.
        service.onMessageReceived(new RemoteMessage(bundle));
    }
}
