package app.adapters

import android.view.View

import app.model.Product

class ProductPositionClickListener(
    private val adapter: HistoryAdapter,
    private val product: Any?,
    private val position: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        // The bind-time position is passed on unchanged with the product.
        adapter.onRemoveClick?.invoke(product as Product, position)
    }
}
