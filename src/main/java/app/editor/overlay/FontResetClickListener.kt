/*
 * Passes null to the adapter's selectFont, which stands for the default font.
 */
package app.editor.overlay

import android.view.View

/** The default-font row: the text component goes back to the default font (null path). */
class FontResetClickListener(val adapter: FontAdapter, val holder: FontAdapter.FontViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectFont(holder, null)
    }
}
