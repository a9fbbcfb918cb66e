/*
 * Tests the image-loading option store, a byte buffer rewinder and a GIF decoder that reads from
 * streams. Options are compared both by equals and by the SHA-256 digest their cache key writes,
 * using an Option whose updater hashes its key and value. The decoder test builds StreamGifDecoder
 * over Glide's ByteBufferGifDecoder with a shared array pool and decodes a fixed one-pixel GIF.
 */
package app.encode;

import static org.junit.Assert.*;

import android.content.Context;

import app.bytes.ByteBufferRewinder;
import app.gif.StreamGifDecoder;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {
    // A 1x1 GIF89a image.
    static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff, (byte) 0xff,
            (byte) 0xff, 0, 0, 0, '!', (byte) 0xf9, 4, 1, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};

    /**
     * Feeds the options' cache key into a fresh SHA-256 digest, so two Options can be compared
     * byte for byte.
     */
    static byte[] digest(Options options) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    public void optionsCacheKeyFollowsValuesAndDefaultsApplyOnlyWhenAbsent() throws Exception {
        // 90 is the default returned when the option is absent. The updater hashes the key bytes
        // and only the low eight bits of the value.
        Option<Integer> quality = new Option<>("quality", 90, (key, value, md) -> {
            md.update(key);
            md.update(value.byteValue());
        });
        Options a = new Options();
        Options b = new Options();
        a.values.put(quality, 50);
        b.values.put(quality, 50);
        assertEquals(a, b);
        assertArrayEquals(digest(a), digest(b));
        b.values.put(quality, 60);
        // Changing b's value from 50 to 60 changes its digest.
        assertFalse(java.util.Arrays.equals(digest(a), digest(b)));
        // A fresh Options without the key returns the default 90.
        assertEquals(Integer.valueOf(90), new Options().getOption(quality));
        b.values.put(quality, null);
        // An explicitly stored null comes back as null, so the default applies only when the key
        // is absent, not when its value is null.
        assertNull(b.getOption(quality));
    }

    @Test
    public void rewinderReturnsTheSameBufferFromTheStart() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[]{1, 2, 3});
        // Reading one byte moves the position to 1 before the rewinder is built.
        buffer.get();
        ByteBuffer again = (ByteBuffer) new ByteBufferRewinder.Factory().build(buffer).rewindAndGet();
        assertSame(buffer, again);
        // rewindAndGet returns the very same buffer with position back at 0 and all 3 bytes
        // remaining.
        assertEquals(0, again.position());
        assertEquals(3, again.remaining());
    }

    @Test
    public void streamGifDecoderDecodesAGifStreamAndDeclinesOthers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        LruArrayPool pool = new LruArrayPool();
        StreamGifDecoder decoder = new StreamGifDecoder(parsers,
                new ByteBufferGifDecoder(context, parsers, new BitmapPoolAdapter(), pool), pool);
        com.bumptech.glide.load.Options options = new com.bumptech.glide.load.Options();
        assertTrue(decoder.handles(new ByteArrayInputStream(GIF), options));
        // A stream that starts with a PNG signature is declined.
        assertFalse(decoder.handles(new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}), options));
        // Decoding at a 1x1 target gives a drawable of width 1 with a single frame.
        Resource<GifDrawable> resource = decoder.decode(new ByteArrayInputStream(GIF), 1, 1, options);
        assertEquals(1, resource.get().getIntrinsicWidth());
        assertEquals(1, resource.get().getFrameCount());
        // With animation disabled, handles declines even the GIF stream it accepted above.
        options.set(GifOptions.DISABLE_ANIMATION, true);
        assertFalse(decoder.handles(new ByteArrayInputStream(GIF), options));
    }
}
