package app.editor.overlay

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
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
        connection.requestMethod = "GET"
        connection.doInput = true
        connection.connect()
        val inputStream = connection.inputStream
        val buffer = ByteArray(1024)
        val outputStream = FileOutputStream(file)
        var byteCount: Int
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while (inputStream.read(buffer).also { byteCount = it } > 0) {
            outputStream.write(buffer, 0, byteCount)
        }
        outputStream.close()
        Handler(Looper.getMainLooper()).post(LabelDownloadCallback(adapter, context, file))
    }
}
