/*
 * A ResourceEncoder for Resources of T that also picks an EncodeStrategy from the options.
 */
package app.encode;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoderProvider<T> extends ResourceEncoder<Resource<T>> {
    EncodeStrategy getEncoder(Options options);
}
