/*
 * Binds a history list whose entries may be products, other non-null objects or nulls. A product
 * gets a Glide-loaded thumbnail, a video badge when it is not an image, a tap listener and a
 * remove listener that also carries the bound position. Any other non-null entry only reveals the
 * ads container, and null shows nothing. Each bind first hides every optional view, so a recycled
 * holder keeps nothing from its previous item.
 */
package app.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.midebex.wallpaper_mutelu.R
import com.bumptech.glide.Glide

import app.model.Product
import app.ui.HistoryItemBinding

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are typed Any? so that non-product rows can sit between products.
     */
    var items = ArrayList<Any?>()
    var onProductClick: ((product: Product) -> Unit)? = null
    var onRemoveClick: ((product: Product, position: Int) -> Unit)? = null

    class HistoryViewHolder(val binding: HistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = android.view.LayoutInflater
            .from(parent.context)
            .inflate(R.layout.my_wallpaper_item_product_history, parent, false)
        val binding = HistoryItemBinding.bind(container)
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as HistoryViewHolder).let {
            it.binding.image.visibility = View.GONE
            it.binding.videoIcon.visibility = View.GONE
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
            // isImage must be non-null here, because the !! throws a NullPointerException
            // otherwise.
            if (product.isImage!!) {
                holder.binding.videoIcon.visibility = View.GONE
            } else {
                holder.binding.videoIcon.visibility = View.VISIBLE
            }
            holder.binding.remove.setOnClickListener(ProductPositionClickListener(this, product, position))
            holder.itemView.setOnClickListener(ProductClickListener(this, product))
        }
        else if(product != null) {
            // Only the visibility changes here, since this adapter adds no view to the ads
            // container.
            holder.binding.containerAds.visibility = View.VISIBLE
        }
    }
}
