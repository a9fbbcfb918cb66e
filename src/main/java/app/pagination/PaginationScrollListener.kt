/*
 * Subclasses report loading and last-page state and do the loading. onScrolled calls loadNextPage
 * only when neither flag is set.
 */
package app.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the end of the grid comes into view (scrolling down, or after a
 * layout), unless a page is loading or the last one has arrived.
 */
abstract class PaginationScrollListener(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun loadNextPage()

    /**
     * Example: itemCount 20 and spanCount 2 give a threshold of 18, so a last visible position of
     * 18 or 19 asks for a page. Position 17 does not.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy is 0 for the pass after a layout, so a page that leaves the end in view asks for more.
        if (dy < 0 || isLoading() || isLastPage()) return
        // Within one row of the end.
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - layoutManager.spanCount) {
            loadNextPage()
        }
    }
}
