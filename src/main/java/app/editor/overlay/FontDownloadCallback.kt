/*
 * Hands the holder and downloaded file to the adapter's applyFontState.
 */
package app.editor.overlay

import java.io.File

/** Runs on the main thread once a font is downloaded: the row shows itself in that font. */
class FontDownloadCallback(
    val holder: FontAdapter.FontViewHolder,
    val adapter: FontAdapter,
    val file: File
) : Runnable {
    override fun run() {
        adapter.applyFontState(holder, file)
    }
}
