/*
 * Implementers receive one callback for a valid range, another otherwise.
 */
package app.resources

/** Told by TimePickerExtended whether its minimum and maximum still leave a time to pick. */
interface TimePickerListener {
    fun onRangeValid()
    fun onRangeInvalid()
}
