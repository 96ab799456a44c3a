/*
 * HEADER has ordinal 0 and ITEM has 1, so reordering changes view types.
 */
package app.model.list

/** Row kinds of the sectioned stock lists; adapters use the ordinal as the view type. */
enum class ItemType {
    HEADER,
    ITEM
}
