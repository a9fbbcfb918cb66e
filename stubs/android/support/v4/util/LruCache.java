// Stand-in for the old support library's LruCache (com.android.support is not served here), which
// the big image viewer's progress pie view uses for its typefaces: AndroidX's LruCache does the work.
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
