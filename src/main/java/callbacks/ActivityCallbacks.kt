package callbacks

/** A screen that GpsEnabledBroadcast tells when the GPS provider is turned on or off. */
interface ActivityCallbacks {
    fun onGpsStateChanged(enabled: Boolean)
}
