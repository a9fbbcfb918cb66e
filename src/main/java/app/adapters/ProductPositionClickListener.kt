package app.adapters

import android.view.View

import app.model.Product

class ProductPositionClickListener(
    private val adapter: HistoryAdapter,
    private val product: Any?,
    private val pos: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        // pos is the bind-time position, passed on unchanged with the product.
        adapter.onRemoveClick?.invoke(product as Product, pos)
    }
}
