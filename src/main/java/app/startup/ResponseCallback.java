/*
 * Adapts a two-argument network callback, which takes a body and an HTTP status code, to the
 * one-argument splash response handler.
 */
package app.startup;

import java.net.HttpURLConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ResponseCallback extends Lambda implements Function2 {
    public final Function1<String, Unit> callback;

    public ResponseCallback(SplashResponseHandler splashResponseHandler) {
        super(2);
        this.callback = splashResponseHandler;
    }

    @Override
    public final Object invoke(Object message, Object code) {
        String body = (String) message;
        // The code may arrive as any Number and is read as an int, so 200 passes the body on,
        // while 404 or 500 passes null.
        int statusCode = ((Number) code).intValue();
        // Only a successful response is passed on; any other status is reported as null
        this.callback.invoke(statusCode == HttpURLConnection.HTTP_OK ? body : null);
        return Unit.INSTANCE;
    }
}
