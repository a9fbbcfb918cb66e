/*
 * Writes T data to a file; the boolean reports the outcome.
 */
package app.encode;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(T data, File file, Options options);
}
