/*
 * Wraps a byte array as a Glide resource whose reported size is the array length in bytes. recycle
 * releases nothing.
 */
package app.bytes;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    public final void recycle() {
    }

    public ByteArrayResource(byte[] bytes) {
        // A null array fails here, at construction, rather than later in getSize or get.
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return this.bytes;
    }
}
