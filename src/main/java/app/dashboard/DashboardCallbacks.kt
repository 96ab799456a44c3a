/*
 * Lets the start-of-shift sheets move the dashboard on; finishing the odometer step opens the
 * equipment checklist.
 */
package app.dashboard

/** The dashboard as the start-of-shift sheets see it. */
interface DashboardCallbacks {
    fun showEquipmentChecklist()

    /** The start-of-shift odometer was sent: the equipment checklist comes next. */
    fun onComplete() = showEquipmentChecklist()
}
