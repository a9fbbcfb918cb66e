/*
 * Passes the row's holder and its cached TTF file to the adapter's selectFont.
 */
package app.editor.overlay

import android.view.View
import java.io.File

/** A font row: its cached font file becomes the text component's font. */
class FontItemClickListener(
    val holder: FontAdapter.FontViewHolder,
    val adapter: FontAdapter,
    val ttfFile: File
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectFont(holder, ttfFile)
    }
}
