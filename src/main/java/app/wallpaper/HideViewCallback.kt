/*
 * Callback that sets the given layout to GONE, skipping a null layout.
 */
package app.wallpaper

import android.view.View
import android.widget.LinearLayout

class HideViewCallback(private val layout: LinearLayout?) : () -> Unit {

    override fun invoke() {
        layout?.visibility = View.GONE
    }

}
