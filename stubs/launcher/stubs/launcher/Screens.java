/*
 * Test support for the start and the launcher test (not part of the app): opens the app under
 * Robolectric from its manifest's MAIN/LAUNCHER activity, follows the screens it starts, and
 * lists a screen's visible texts (and those of a dialog shown over it).
 */
package stubs.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public final class Screens {
    private Screens() {
    }

    /**
     * Starts the manifest's launcher activity through its launcher intent. The package gets a
     * signing certificate first, as an installed app has (Robolectric's has none, and the
     * launcher hashes it).
     */
    public static Activity launch() {
        stubs.backend.BackendServer.shared();
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        if (installed.signatures == null) {
            installed.signatures = new Signature[] {new Signature(context.getPackageName().getBytes(StandardCharsets.UTF_8))};
        }
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the activity starts another one (its intent) or the time is up (null). */
    public static Intent waitForStart(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || System.currentTimeMillis() > end) return next;
            sleep();
        }
    }

    /** Runs the main looper until a dialog shows (returned) or the time is up (null). */
    public static Dialog waitForDialog(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) return dialog;
            if (System.currentTimeMillis() > end) return null;
            sleep();
        }
    }

    /** Follows the screens the app opens from this one and returns the last. */
    public static Activity follow(Activity screen) {
        long wait = 15_000;
        for (int hops = 0; hops < 8; hops++) {
            Intent next = waitForStart(screen, wait);
            if (next == null) break;
            screen = open(next);
            wait = 3_000;
        }
        return screen;
    }

    /** "Screen: Name" and its visible texts, one a line; then those of a dialog shown over it. */
    public static String describe(Activity screen) {
        StringBuilder out = new StringBuilder("Screen: ").append(screen.getClass().getSimpleName()).append('\n');
        for (String text : texts(screen.getWindow().getDecorView())) out.append("  ").append(text).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            for (String text : texts(dialog.getWindow().getDecorView())) out.append("  ").append(text).append('\n');
        }
        return out.toString();
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (tv.getHint() != null && tv.getHint().length() > 0) texts.add("[" + tv.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
