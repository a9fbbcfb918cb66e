/*
 * Forwards a tap to RecommendedAdapter.onRecommendedClick with the stored item cast to Product,
 * and does nothing while that callback is null.
 */
package app.adapters

import android.view.View

import app.model.Product

class RecommendedClickListener(
    private val adapter: RecommendedAdapter,
    private val product: Any?
): View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onRecommendedClick?.invoke(product as Product)
    }
}
