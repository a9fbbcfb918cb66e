package app.editor.overlay

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class LabelDownloadTask(
    private val url: String,
    private val file: File,
    private val adapter: LabelAdapter,
    private val context: Context
) : Runnable {

    /**
     * Does blocking network and file I/O, so it must run off the main thread. The callback is
     * posted to the main looper with the saved file.
     */
    override fun run() {
        val connection = URL(url).openConnection() as HttpURLConnection
        // The label is written beside its file and renamed once whole, so a download that fails or
        // is still running never counts as cached; a failed one is tried again on the next tap.
        val partFile = File(file.path + ".part")
        try {
            connection.requestMethod = "GET"
            connection.doInput = true
            connection.connect()
            connection.inputStream.use { inputStream ->
                val buffer = ByteArray(1024)
                FileOutputStream(partFile).use { outputStream ->
                    var byteCount: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { byteCount = it } > 0) {
                        outputStream.write(buffer, 0, byteCount)
                    }
                }
            }
        } catch (e: IOException) {
            println("error ${e.message}")
            return
        } finally {
            connection.disconnect()
        }
        partFile.renameTo(file)
        Handler(Looper.getMainLooper()).post(LabelDownloadCallback(adapter, context, file))
    }
}
