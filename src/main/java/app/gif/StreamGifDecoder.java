package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import app.encode.h_2;
import app.encode.j_2;
import l2.w_2;
import m2.b_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements j_2<InputStream, GifImage> {

    public final List<ImageHeaderParser> parsers;

    public final j_2<ByteBuffer, GifImage> byteBufferDecoder;

    public final b_2 pool;

    public StreamGifDecoder(List<ImageHeaderParser> list, ByteBufferGifDecoder decoder, b_2 pool) {
        this.parsers = list;
        this.byteBufferDecoder = decoder;
        this.pool = pool;
    }

    // Reads the whole stream into memory and hands the bytes to the ByteBuffer decoder.
    @Override
    public final w_2<GifImage> a(InputStream inputStream, int width, int height, h_2 options) {
        byte[] data;
        // The whole stream is buffered in memory, read in 16 KiB chunks until read() returns -1,
        // so memory use grows with the size of the GIF.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure is logged at warning level (5) only when that tag is loggable, then
            // yields null instead of an exception.
            data = null;
        }
        if (data == null) {
            return null;
        }
        return this.byteBufferDecoder.a(ByteBuffer.wrap(data), width, height, options);
    }

    @Override
    public final boolean b(InputStream inputStream, h_2 options) {
        // With animation disabled this decoder declines the stream so another decoder can handle
        // it.
        if (options.c(GifOptions.DISABLE_ANIMATION).booleanValue()) {
            return false;
        }
        ImageHeaderParser.ImageType imageType = com.bumptech.glide.load.a_2.b(this.pool, inputStream, this.parsers);
        // Only streams whose header the parsers identify as GIF are accepted.
        return imageType == ImageHeaderParser.ImageType.GIF;
    }
}
