/*
 * Callback that hides the given layout; a null layout is left alone.
 */
package app.wallpaper

import android.view.View
import android.widget.LinearLayout

class HideLayoutCallback(private val layout: LinearLayout?) : () -> Unit {

    override fun invoke() {
        layout?.visibility = View.GONE
    }

}
