/*
 * Lets Glide read a ByteBuffer again from its start. The factory wraps each buffer handed to it,
 * and rewindAndGet resets the position to zero before returning that same buffer. cleanup has
 * nothing to release.
 */
package app.bytes;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    @Override // com.bumptech.glide.load.data.DataRewinder
    public final void cleanup() {
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static final class Factory implements DataRewinder.Factory {
        public Factory() {
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        public final DataRewinder build(Object obj) {
            // Fails with ClassCastException if obj is not a ByteBuffer; getDataClass tells Glide
            // which data type this factory accepts.
            return new ByteBufferRewinder((ByteBuffer) obj);
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    public final Object rewindAndGet() {
        // Only the position is reset, and the limit is kept: a buffer read up to position 100
        // comes back at position 0 with its old limit.
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }
}
