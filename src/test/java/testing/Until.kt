package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds (the app's calls to the stand-in backend run on other threads); fails after 10 s naming [what]. */
fun until(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "no $what" }
        shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
    }
}
