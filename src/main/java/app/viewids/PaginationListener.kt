/*
 * A single-method callback interface, so any screen can supply its next-page loader.
 */
package app.viewids

/** Asked by RecyclerViewExtended for the next page when the list is scrolled to its end. */
interface PaginationListener {
    fun onLoadMore()
}
