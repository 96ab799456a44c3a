/*
 * An interface, so a sheet can notify any host that implements it.
 */
package app.ui.listeners

/** The host of an assessment sheet, told when the sheet's step is done for the patient with this id. */
interface AssessmentCallback {
    fun onSuccessCallback(id: Int)
}
