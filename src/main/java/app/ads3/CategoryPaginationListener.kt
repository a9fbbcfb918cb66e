/*
 * Links grid scrolling to category paging: the base scroll listener reads the end and loading
 * flags from the activity and calls loadNextPage to fetch more products for the current category.
 */
package app.ads3

import androidx.recyclerview.widget.GridLayoutManager
import app.pagination.PaginationScrollListener
import com.quadelio.mywallpaper.CategoryActivity

class CategoryPaginationListener(
    private val activity: CategoryActivity,
    layoutManager: GridLayoutManager
) : PaginationScrollListener(layoutManager) {
    override fun isLastPage(): Boolean = activity.endReached
    override fun isLoading(): Boolean = activity.loading
    override fun loadNextPage() {
        activity.loadProducts(false, activity.categoryId)
    }
}
