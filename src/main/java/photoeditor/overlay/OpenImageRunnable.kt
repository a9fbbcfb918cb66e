/*
 * Turns the file into a content URI under the authority packageName + ".provider", which must
 * match a provider the app declares. It then grants the viewer read access to that URI.
 */
package photoeditor.overlay

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Opens the composed image in a viewer, handed over through the app's FileProvider. */
class OpenImageRunnable(val activity: Activity, val file: File) : Runnable {
    override fun run() {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "image/jpeg")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
