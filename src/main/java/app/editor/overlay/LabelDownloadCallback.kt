/*
 * Passes the file and context to the static LabelAdapter.addLabelView, the same call a cache hit
 * makes.
 */
package app.editor.overlay

import android.content.Context
import java.io.File

/** Runs on the main thread once a label is downloaded: it is added to the photo. */
class LabelDownloadCallback(val adapter: LabelAdapter, val context: Context, val file: File) : Runnable {
    override fun run() {
        LabelAdapter.addLabelView(context, file)
    }
}
