/*
 * The start (not part of the app): starts the stand-in backend (stubs/server), opens the app under
 * Robolectric from its manifest's MAIN/LAUNCHER activity with the base URL (mhems.baseUrl) pointing
 * at that server, follows the screens the app opens and prints the one it reaches with its visible
 * texts. Run: mvn -B -q test -Dtest=StartApp
 */
package stubs.launcher;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import stubs.gms.ShadowFirebaseInstanceId;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseInstanceId.class)
public class StartApp {
    @Test
    public void start() {
        BackendServer.shared();
        Activity screen = Screens.follow(Screens.launch());
        System.out.println(Screens.describe(screen));
    }
}
