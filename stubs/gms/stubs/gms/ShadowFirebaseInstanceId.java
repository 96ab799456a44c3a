/*
 * Stand-in for the Firebase instance-id service under Robolectric (not part of the app): the app's
 * launcher waits on FirebaseInstanceId.getInstance().getInstanceId(). The real one needs a
 * configured FirebaseApp and would call Google's servers; this shadow completes the task at once
 * with a token made for this install, so the launcher goes on and registers the device.
 * Use: @Config(shadows = ShadowFirebaseInstanceId.class).
 */
package stubs.gms;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    private static final String ID = UUID.randomUUID().toString();

    /** The push token this install gets. */
    public static String token() {
        return "stub-fcm-" + ID;
    }

    /**
     * Each call builds a fresh instance, whereas the real getInstance returns one shared instance
     * for the default FirebaseApp.
     */
    @Implementation
    protected static FirebaseInstanceId getInstance() {
        // Robolectric gives instrumented classes a no-arg constructor: no Firebase wiring runs
        return Shadow.newInstanceOf(FirebaseInstanceId.class);
    }

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return ID;
            }

            @Override
            public String getToken() {
                return token();
            }
        });
    }
}
