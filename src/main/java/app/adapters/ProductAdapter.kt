/*
 * Binds the main product grid, where each entry is a Product, a NativeAd from the com.facebook.ads
 * library, or null. A product gets a Glide thumbnail, a view-count badge when the count is
 * positive, and a video badge when it is not an image. It also gets a CategoryClickListener that
 * hands the product to onProductClick. A NativeAd is shown by inflating a fresh ad layout into the
 * item's ads container and registering the ad on it. Every bind first hides the optional views and
 * empties the ads container, so recycled holders neither show stale content nor stack ad layouts.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.midebex.wallpaper_mutelu.R
import com.bumptech.glide.Glide
import com.facebook.ads.NativeAd

import app.model.Product
import app.ui.ProductItemBinding
import app.ui.NativeAdBinding

class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are typed Any? so that NativeAd objects can sit between products in the same list.
     */
    var products = ArrayList<Any?>()
    var onProductClick: ((product: Product) -> Unit)? = null

    class ProductViewHolder(val binding: ProductItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = android.view.LayoutInflater
            .from(parent.context)
            .inflate(R.layout.my_wallpaper_item_product, parent, false)
        val binding = ProductItemBinding.bind(container)
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int = products.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ProductViewHolder).let {
            it.binding.image.visibility = View.GONE
            it.binding.videoIcon.visibility = View.GONE
            it.binding.viewCountContainer.visibility = View.GONE
            it.binding.containerAds.visibility = View.GONE
            // setViewProductAd appends a new ad layout on each ad bind, so without this clear a
            // holder rebound to an ad would hold several layouts.
            it.binding.containerAds.removeAllViews()
        }
        val product = products[position]
        if (product is Product) {
            holder.binding.image.visibility = View.VISIBLE
            holder.binding.videoIcon.visibility = View.VISIBLE
            // A count of zero or less leaves the badge hidden; otherwise formatViewCount supplies
            // the text.
            if (product.viewCount > 0) {
                holder.binding.viewCountContainer.visibility = View.VISIBLE
                holder.binding.viewCount.text = product.formatViewCount()
            }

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
            holder.itemView.setOnClickListener(CategoryClickListener(this, product))
        }
        else if(product is NativeAd) {
            holder.binding.containerAds.visibility = View.VISIBLE
            val adContainerView = holder.binding.containerAds
            val ad = product
            // Drops the ad's link to any views it was registered on before, such as another
            // holder's layout, so it can be registered on the new one.
            ad.unregisterView()

            // set ad view
            val bindingNative: NativeAdBinding = setViewProductAd(adContainerView)
            val iconView = bindingNative.icon
            val mediaView = bindingNative.media
            val adTitle = bindingNative.title
            val sponsoredLabel = bindingNative.sponsoredLabel
            val body = bindingNative.body
            val socialContext = bindingNative.socialContext
            adTitle.text = ad.advertiserName
            socialContext.text = ad.adSocialContext
            body.text = ad.adBodyText
            sponsoredLabel.text = ad.sponsoredTranslation
            val clickables = ArrayList<View>()
            // Registers the new layout root with its media and icon views, and passes no explicit
            // list of clickable views.
            ad.registerViewForInteraction(bindingNative.root, mediaView, iconView, null)
        }
    }

    /**
     * Inflates the ad layout without a parent, so the layout attributes on its root are not
     * applied. It then appends the layout as the container's last child and returns its binding.
     */
    private fun setViewProductAd(container: LinearLayout) : NativeAdBinding {
        val facebookAdBinding: NativeAdBinding = NativeAdBinding.bindView(
            LayoutInflater.from(container.context)
                .inflate(R.layout.my_wallpaper_native_facebook_ad_1, null)
        )
        container.addView(facebookAdBinding.root)
        return facebookAdBinding
    }
}
