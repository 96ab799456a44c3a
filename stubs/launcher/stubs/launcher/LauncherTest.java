/*
 * Test of the app's launcher (not part of the app), run against the stand-in backend: started from
 * the manifest's launcher intent, it registers the device and, not logged in, opens the role
 * screen; with developer options on it stays behind its dialog.
 */
package stubs.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.brisazo.ambulanceapp.modules.userRole.RoleTypeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import stubs.gms.ShadowFirebaseInstanceId;

/** The launcher, started from the manifest's launcher intent, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseInstanceId.class)
public class LauncherTest {

    @Test
    public void registersTheDeviceAndOpensTheRoleScreenWhenNotLoggedIn() {
        BackendServer server = BackendServer.shared();
        Activity launcher = Screens.launch();

        Intent next = Screens.waitForStart(launcher, 15_000);
        assertNotNull("the launcher opened no screen", next);
        assertEquals(RoleTypeActivity.class.getName(), next.getComponent().getClassName());

        Context context = ApplicationProvider.getApplicationContext();
        int deviceId = context.getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("deviceId", 0);
        JsonObject device = server.backend().devices().stream()
                .filter(d -> d.get("deviceId").getAsInt() == deviceId).findFirst().orElseThrow();
        assertEquals(ShadowFirebaseInstanceId.token(), device.get("token").getAsString());
        assertEquals("Android", device.get("osName").getAsString());
        assertEquals(15, device.get("appVersion").getAsInt());
    }

    @Test
    public void withDeveloperOptionsOnItStaysBehindItsDialog() {
        BackendServer.shared();
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Activity launcher = Screens.launch();

        assertNotNull("no dialog", Screens.waitForDialog(15_000));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
    }
}
