/*
 * Binds recommended items much as the history list does. A product gets a Glide thumbnail, a video
 * badge when it is not an image, and a click listener routed to onRecommendedClick. Other non-null
 * entries only reveal the ads container, and nulls stay blank. When showRank is set, each product
 * also shows its one-based position in two number views. Every bind hides the optional views
 * first, so a recycled holder keeps nothing from its earlier item.
 */
package app.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.midebex.wallpaper_mutelu.R
import com.bumptech.glide.Glide

import app.model.Product
import app.ui.RecommendedItemBinding

/**
 * showRank is a var that each bind reads, so changing it affects only rows bound afterwards.
 */
class RecommendedAdapter(var showRank: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<Any?>()
    var onRecommendedClick: ((product: Product) -> Unit)? = null

    class RecommendedViewHolder(val binding: RecommendedItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = android.view.LayoutInflater
            .from(parent.context)
            .inflate(R.layout.my_wallpaper_item_product_recommended, parent, false)
        val binding = RecommendedItemBinding.bind(container)
        return RecommendedViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as RecommendedViewHolder).let {
            it.binding.image.visibility = View.GONE
            it.binding.videoIcon.visibility = View.GONE
            it.binding.num1.visibility = View.GONE
            it.binding.num2.visibility = View.GONE
            it.binding.containerAds.visibility = View.GONE
        }
        val product = items[position]
        if (product is Product) {
            holder.binding.image.visibility = View.VISIBLE
            holder.binding.videoIcon.visibility = View.VISIBLE
            Glide.with(holder.itemView.context)
                .load(product.file)
                .centerCrop()
                .dontAnimate()
                .into(holder.binding.image)
            // isImage must be non-null here, because the !! throws otherwise.
            if (product.isImage!!) {
                holder.binding.videoIcon.visibility = View.GONE
            } else {
                holder.binding.videoIcon.visibility = View.VISIBLE
            }
            if (showRank) {
                holder.binding.num1.visibility = View.VISIBLE
                holder.binding.num2.visibility = View.VISIBLE
                // The rank is the adapter position plus one and counts any non-product entries
                // before it. For example, a product at index 3 with one ad ahead of it shows "4".
                holder.binding.num1.text = (position + 1).toString()
                holder.binding.num2.text = (position + 1).toString()
            }
            holder.itemView.setOnClickListener(RecommendedClickListener(this, product))
        }
        else if(product != null) {
            holder.binding.containerAds.visibility = View.VISIBLE
        }
    }
}
