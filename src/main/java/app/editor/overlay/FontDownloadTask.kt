package app.editor.overlay

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FontDownloadTask(
    private val url: String,
    private val file: File,
    private val adapter: FontAdapter,
    private val holder: FontAdapter.FontViewHolder
) : Runnable {

    /**
     * Does blocking network and file I/O, so it must run off the main thread. The result is handed
     * back by posting the callback to the main looper.
     */
    override fun run() {
        val connection = URL(url).openConnection() as HttpURLConnection
        // The font is written beside its file and renamed once whole, so a download that fails or
        // is still running never counts as cached; a failed one is tried again on the next bind.
        val partFile = File(file.path + ".part")
        try {
            connection.requestMethod = "GET"
            connection.doInput = true
            connection.connect()
            connection.inputStream.use { inputStream ->
                val buffer = ByteArray(1024)
                FileOutputStream(partFile).use { outputStream ->
                    var bytesRead: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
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
        Handler(Looper.getMainLooper()).post(FontDownloadCallback(holder, adapter, file))
    }
}
