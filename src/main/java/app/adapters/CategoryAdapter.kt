/*
 * Shows category titles in a RecyclerView and reports taps through onCategoryClick, passing the
 * row's adapter position. Each row is inflated from one layout. Its root and title view are kept
 * as the first and second members of a ResultListener, which the holder and the bind code cast
 * back. The nested decoration adds extra space above the first row and below the last one.
 */
package app.adapters

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.midebex.wallpaper_mutelu.R

import app.model.Category
import app.ui.ResultListener

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data = ArrayList<Category>()
    var onCategoryClick: ((position: Int) -> Unit)? = null

    // Pads the top of the first item and the bottom of the last one
    class CategorySpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.top = parent.height / 4
            }
            // Example: in a list 1200 pixels tall, the first row gets 300 pixels above it and the
            // last gets 400 below it, and a single row gets both. With no adapter set, itemCount
            // is null and the bottom pad is skipped.
            if (position + 1 == parent.adapter?.itemCount) {
                outRect.bottom = parent.height / 3
            }
        }
    }

    class CategoryViewHolder(val binding: ResultListener) : RecyclerView.ViewHolder(binding.first as View)
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val container = android.view.LayoutInflater
            .from(parent.context)
            .inflate(R.layout.my_wallpaper_item_category, parent, false)
        /**
         * The pair holds the inflated root first and its title TextView second, and
         * onBindViewHolder casts them back in that order.
         */
        val binding = ResultListener(container, container.findViewById<android.widget.TextView>(R.id.title))
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as CategoryViewHolder).binding.first as View).setOnClickListener {
            // The lambda captures the position from this bind, so the callback gets the index the
            // row had when it was last bound.
            onCategoryClick?.invoke(position)
        }
        val category = data[position]
        (holder.binding.second as android.widget.TextView).text = category.title
    }
}
