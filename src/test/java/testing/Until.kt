/*
 * Polling helpers for Robolectric tests that wait on work finishing on other threads: each round
 * idles the main looper so callbacks posted to it run, then sleeps 25 ms, for at most 20 s; the
 * variants differ in whether running out of time throws.
 */
package testing

import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds (the app's calls to the stand-in backend run on other threads); fails after 20 s naming [what]. */
fun until(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "no $what" }
        shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
    }
}

/** Idles the main looper until [get] gives a value, and returns it; fails after 20 s naming [what]. */
fun <T> await(what: String, get: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(25)
    }
    error("no $what")
}

/** Idles the main looper until [done] holds or 20 s pass, without failing: the caller's assertions say what was missing. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
}

/** Clicks [v] as a user can: only while it is shown and enabled. */
fun press(v: View) {
    // A view with a positive id is named by its resource entry name, else by its toString; a view
    // that is both hidden and disabled is reported as hidden.
    check(v.isShown && v.isEnabled) { "${if (v.id > 0) v.resources.getResourceEntryName(v.id) else v} is ${if (v.isShown) "disabled" else "hidden"}" }
    v.performClick()
}
