package app.editor.overlay

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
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
        connection.requestMethod = "GET"
        connection.doInput = true
        connection.connect()
        val inputStream = connection.inputStream
        val buffer = ByteArray(1024)
        val outputStream = FileOutputStream(file)
        var bytesRead: Int
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
            outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.close()
        Handler(Looper.getMainLooper()).post(FontDownloadCallback(holder, adapter, file))
    }
}
