/*
 * An interface, so the receiver can report GPS changes to any screen that implements it.
 */
package callbacks

/** Told by the GPS broadcast receiver when location is switched on or off. */
interface ActivityCallbacks {
    fun onGpsStateChanged(gpsStatus: Boolean)
}
