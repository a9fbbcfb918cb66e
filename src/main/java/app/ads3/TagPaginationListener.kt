/*
 * Links grid scrolling to tag paging: the base listener reads the end and loading flags from the
 * activity and calls loadNextPage to fetch more products for the tag.
 */
package app.ads3

import androidx.recyclerview.widget.GridLayoutManager
import app.pagination.PaginationScrollListener
import com.quadelio.mywallpaper.TagActivity

class TagPaginationListener(
    private val activity: TagActivity,
    layoutManager: GridLayoutManager
) : PaginationScrollListener(layoutManager) {
    override fun isLastPage(): Boolean = activity.endReached
    override fun isLoading(): Boolean = activity.loading
    override fun loadNextPage() {
        activity.loadProducts(false, activity.tagId)
    }
}
