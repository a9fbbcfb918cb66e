/*
 * Holds what image decoding works with: header parsers, a byte-array pool, a bitmap pool and a
 * ContentResolver, each set once.
 */
package app.image.decode;

import android.content.ContentResolver;

import app.files.FileService;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.List;

public final class ImageDecodeContext {
    public final BitmapPool cache;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool pool;

    // Created once when the class is loaded; the instance is not kept.
    static {
        new FileService();
    }

    /**
     * Arguments are stored as passed, without null checks. The list is kept by reference, so later
     * changes to it show through.
     */
    public ImageDecodeContext(List<ImageHeaderParser> parsers, ArrayPool pool, BitmapPool cache, ContentResolver resolver) {
        this.pool = pool;
        this.cache = cache;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
