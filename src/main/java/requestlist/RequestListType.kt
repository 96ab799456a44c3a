/*
 * Medicine and consumable sections, each split into unit and non-unit.
 */
package requestlist

/** The four stock lists of a stock request or dispatch, in the order the screens show them. */
enum class RequestListType {
    MEDICINE_UNIT_LIST,
    MEDICINE_NON_UNIT_LIST,
    CONSUMABLE_UNIT_LIST,
    CONSUMABLE_NON_UNIT_LIST
}
