/*
 * Looks up the label under its file name in the app cache directory. If the file is there, it is
 * added at once; otherwise a LabelDownloadTask is given the url and that same target file.
 */
package app.editor.overlay

import android.content.Context
import android.view.View
import java.io.File
import java.util.concurrent.Executors

/**
 * A label cell: the label is taken from the cache, or downloaded there first on a worker thread,
 * and then added to the photo.
 */
class LabelItemClickListener(
    val context: Context,
    val filename: String,
    val adapter: LabelAdapter,
    val url: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        val labelFile = File(context.cacheDir, filename)
        if (labelFile.exists()) {
            LabelAdapter.addLabelView(context, labelFile)
        } else {
            // The task gets the exact cache path checked above, so a later click on the same label
            // finds the file.
            Executors.newSingleThreadExecutor().execute(LabelDownloadTask(url, labelFile, adapter, context))
        }
    }
}
