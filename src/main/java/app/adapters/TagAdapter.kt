/*
 * Shows tag titles in a RecyclerView and reports taps through onTagClick with the position bound
 * to the row. Each row's root and text view are kept as the first and second members of a
 * SignalProvider, which the holder and the bind code cast back. The nested decoration puts a fixed
 * gap under every row.
 */
package app.adapters

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.midebex.wallpaper_mutelu.R

import app.model.Tag
import app.ui.SignalProvider

class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var tags = ArrayList<Tag>()
    var onTagClick: ((position: Int) -> Unit)? = null

    class TagSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            // Item offsets are in pixels, so every row, the last one included, gets a 20-pixel gap
            // whatever the screen density.
            outRect.bottom = 20
        }
    }

    class TagViewHolder(val binding: SignalProvider) : RecyclerView.ViewHolder(binding.first as View)
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val container = android.view.LayoutInflater
            .from(parent.context)
            .inflate(R.layout.my_wallpaper_item_tag, parent, false)
        val binding = SignalProvider(container, container.findViewById<android.widget.TextView>(R.id.tag_text))
        return TagViewHolder(binding)
    }

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        ((holder as TagViewHolder).binding.first as View).setOnClickListener {
            // The lambda captures the position from this bind, so the callback gets the index the
            // row had when it was last bound.
            onTagClick?.invoke(position)
        }
        val tag = tags[position]
        (holder.binding.second as android.widget.TextView).text = tag.title
    }
}
