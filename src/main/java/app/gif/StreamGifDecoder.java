/*
 * Decodes GIF animations from an InputStream by buffering the whole stream into a byte array and
 * handing it to a ByteBuffer-based GIF decoder. handles is the gate. It declines when the
 * DISABLE_ANIMATION option is set; otherwise it sniffs the stream header with the configured
 * parsers and array pool and accepts only the GIF type. Glide calls handles before decode, so
 * decode expects a stream that has already been judged to be a GIF.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {

    public final List<ImageHeaderParser> parsers;

    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;

    public final ArrayPool pool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ByteBufferGifDecoder decoder, ArrayPool pool) {
        this.parsers = parsers;
        this.byteBufferDecoder = decoder;
        this.pool = pool;
    }

    // Reads the whole stream into memory and hands the bytes to the ByteBuffer decoder.
    @Override
    public final Resource<GifDrawable> decode(InputStream inputStream, int width, int height, Options options) throws IOException {
        byte[] data;
        // 16384 is only the starting capacity and the chunk size. Streams of any length are
        // copied, with the output stream growing as needed, so a large GIF is held in memory in
        // full before decoding.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at the end of the stream. A return of 0 simply loops again
                // with nothing written.
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure is logged at warning level only when that tag is loggable, then
            // yields null instead of an exception.
            data = null;
        }
        if (data == null) {
            return null;
        }
        // ByteBuffer.wrap uses the array without copying it. Width, height and options pass
        // through unchanged, and the delegate's result is returned as is.
        return this.byteBufferDecoder.decode(ByteBuffer.wrap(data), width, height, options);
    }

    @Override
    public final boolean handles(InputStream inputStream, Options options) throws IOException {
        // options.get gives the option's default when it is unset. When animation is disabled, the
        // stream is declined without its header ever being read.
        if (options.get(GifOptions.DISABLE_ANIMATION).booleanValue()) {
            return false;
        }
        ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(this.parsers, inputStream, this.pool);
        // Any other type the parsers report, including an unknown one, makes this decoder decline
        // the stream.
        return imageType == ImageHeaderParser.ImageType.GIF;
    }
}
