/*
 * A Runnable whose kind selects one of three actions on two untyped values. Kind 0 passes an
 * ApiRequest.Result's body and code to a Function2 callback. Kind 1 saves an image loaded from a
 * URL as PNG in the app's external pictures folder and opens a share chooser for it. Any other
 * kind hands the payload to the EventCallback held as a map entry's key. The constructor takes
 * first, kind, second in that order, and the casts are unchecked, so both values must match the
 * kind.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import f7.BitmapLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import event.EventCallback;
import event.EventPayload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object firstArg = this.first;
        Object secondArg = this.second;
        Context context;
        String imageUrl;
        switch (this.kind) {
            case 0:
                Function2 callback = (Function2) firstArg;
                ApiRequest.Result result = (ApiRequest.Result) secondArg;
                // A null callback drops the result without notice.
                if (callback != null) {
                    callback.invoke(result.body, result.code);
                }
                return;
            case 1:
                context = (Context) firstArg;
                imageUrl = (String) secondArg;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(imageUrl, "$imageUrl");
                try {
                    Bitmap bitmap = BitmapLoader.loadBitmap(context, imageUrl);
                    // The millisecond timestamp in the name keeps successive shares from writing
                    // to the same file.
                    File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    fileOutputStream.close();
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared for the app.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/png");
                    context.startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (IOException e) {
                    System.out.println(e);
                }
                return;
            // Kind 2 and any other value land here; first must be a Map.Entry whose key is an
            // EventCallback.
            default:
                ((EventCallback) ((Map.Entry) firstArg).getKey()).handle((EventPayload) secondArg);
                return;
        }
    }
}
