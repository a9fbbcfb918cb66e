// Stand-in for f7.BitmapLoader, an SDK-internal bitmap loader: downloads an image URL and decodes it.
package f7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap loadBitmap(Context context, String url) throws IOException {
        try (InputStream inputStream = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(inputStream);
        }
    }
}
