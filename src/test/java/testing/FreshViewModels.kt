/*
 * Clears lifecycle's cached factory by reflection, so the next request for it creates one bound to
 * the current test's Application.
 */
package testing

import androidx.lifecycle.ViewModelProvider

/**
 * Robolectric gives each test a new Application, but lifecycle's AndroidViewModelFactory keeps the
 * first one it was given in a static field, so in a later test the app's view models would read
 * and write that old Application's preferences. Call first in a test (before the login).
 */
fun freshViewModels() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
