/*
 * Decodes a T source into a sized Resource; handles reports whether it can.
 */
package app.encode;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options);

    boolean handles(T source, Options options);
}
