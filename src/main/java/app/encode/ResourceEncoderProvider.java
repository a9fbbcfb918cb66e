package app.encode;

import resource.Resource;

public interface ResourceEncoderProvider<T> extends ResourceEncoder<Resource<T>> {
    /**
     * Encodes resources and picks an encode mode from the given options.
     */
    EncodeMode getEncoder(Options options);
}
