/*
 * Forwards a tap to HistoryAdapter.onProductClick with the stored item cast to Product, and does
 * nothing while that callback is null.
 */
package app.adapters

import android.view.View

import app.model.Product

class ProductClickListener(
    private val adapter: HistoryAdapter,
    private val product: Any?
): View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onProductClick?.invoke(product as Product)
    }
}
