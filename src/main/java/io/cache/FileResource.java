/*
 * Exposes a non-null File as a Glide Resource that always reports a size of 1 and does nothing on
 * recycle.
 */
package io.cache;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class FileResource implements Resource {

    public final Object mFile;

    public FileResource(File file) {
        // A null file throws here through Glide's Preconditions, so get never returns null.
        Preconditions.checkNotNull(file);
        mFile = file;
    }

    @Override
    public Class<File> getResourceClass() {
        // Returns the runtime class of the stored object.
        return (Class<File>) mFile.getClass();
    }

    @Override
    public Object get() {
        return mFile;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
