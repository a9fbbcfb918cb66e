// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an immutable byte string.
package t6;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class md2 {
    private final byte[] a;

    private md2(byte[] a) {
        this.a = a;
    }

    // Reads the stream to its end.
    public static md2 C(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new md2(out.toByteArray());
    }

    public final byte[] f() {
        return this.a.clone();
    }
}
