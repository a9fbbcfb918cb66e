/*
 * Performs one HTTP exchange on the HttpURLConnection an ApiRequest already holds and returns an
 * ApiRequest.Result of response text and status code. call sets the connect timeout, applies the
 * shared global headers and then the request's own, and writes the body for POST. It then
 * connects, reads the whole response as UTF-8 and disconnects in a finally block. Any exception on
 * the way becomes a fixed fallback Result instead of propagating. The connection is re-read from
 * the request before each use and fails if it was never set.
 */
package app.network;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class HttpRequestTask implements Callable {
    /**
     * Supplies connection, timeout, headers and body; the task only reads them.
     */
    public final ApiRequest request;

    public HttpRequestTask(ApiRequest apiRequest) {
        this.request = apiRequest;
    }

    @Override
    public final Object call() {
        ApiRequest.Result result;
        ApiRequest apiRequest = this.request;
        Intrinsics.checkNotNullParameter(apiRequest, "this$0");
        try {
            HttpURLConnection httpURLConnection;
            // A non-negative timeout is used as given; a negative one picks a default by method,
            // 10000 ms for POST and 5000 ms otherwise. For example, timeout -1 on a GET gives
            // 5000, while timeout 0 is passed through, which HttpURLConnection treats as no
            // timeout.
            if (apiRequest.timeout >= 0) {
                httpURLConnection = apiRequest.connection;
                // Each of these null checks throws UninitializedPropertyAccessException when the
                // connection was never assigned. Inside try, the catch turns it into the fallback
                // result, but the same check in finally then throws again, so call ends with that
                // exception instead.
                if (httpURLConnection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                    throw null;
                }
                httpURLConnection.setConnectTimeout(apiRequest.timeout);
            } else {
                httpURLConnection = apiRequest.connection;
                if (httpURLConnection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                    throw null;
                } else if (Intrinsics.areEqual(httpURLConnection.getRequestMethod(), "POST")) {
                    httpURLConnection = apiRequest.connection;
                    if (httpURLConnection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                        throw null;
                    }
                    httpURLConnection.setConnectTimeout(10000);
                } else {
                    httpURLConnection = apiRequest.connection;
                    if (httpURLConnection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                        throw null;
                    }
                    httpURLConnection.setConnectTimeout(5000);
                }
            }
            // Global headers go first, so a per-request header of the same name set below replaces
            // them, since setRequestProperty overwrites an existing value.
            for (Map.Entry entry : ApiRequest.globalHeaders.entrySet()) {
                Object key = entry.getKey();
                // A null header name or value fails here and ends in the fallback result.
                Intrinsics.checkNotNullExpressionValue(key, "it.key");
                String headerName = (String) key;
                Object value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "it.value");
                String headerValue = (String) value;
                httpURLConnection = apiRequest.connection;
                if (httpURLConnection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                    throw null;
                }
                httpURLConnection.setRequestProperty(headerName, headerValue);
            }
            for (Map.Entry entry : apiRequest.headers.entrySet()) {
                Object key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "it.key");
                String headerName = (String) key;
                Object value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "it.value");
                String headerValue = (String) value;
                httpURLConnection = apiRequest.connection;
                if (httpURLConnection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                    throw null;
                }
                httpURLConnection.setRequestProperty(headerName, headerValue);
            }
            httpURLConnection = apiRequest.connection;
            if (httpURLConnection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                throw null;
            }
            // Only POST sends a body. It is written before connect() because getOutputStream
            // already opens the connection, after which connect() does nothing.
            if (Intrinsics.areEqual(httpURLConnection.getRequestMethod(), "POST")) {
                httpURLConnection = apiRequest.connection;
                if (httpURLConnection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                    throw null;
                }
                OutputStream outputStream = httpURLConnection.getOutputStream();
                byte[] payload = apiRequest.body;
                // A POST with no body set throws here and yields the fallback result rather than
                // an empty request.
                if (payload == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("input");
                    throw null;
                }
                outputStream.write(payload, 0, payload.length);
                outputStream.close();
            }
            httpURLConnection = apiRequest.connection;
            if (httpURLConnection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                throw null;
            }
            httpURLConnection.connect();
            httpURLConnection = apiRequest.connection;
            if (httpURLConnection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                throw null;
            }
            BufferedReader reader;
            // Only 200 reads the input stream, and any other code, even another 2xx, reads the
            // error stream. With no body (a 204, or an error without one) getErrorStream gives
            // null: the text is then empty and the caller still gets the real code.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                httpURLConnection = apiRequest.connection;
                if (httpURLConnection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                    throw null;
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                Intrinsics.checkNotNullExpressionValue(inputStream, "httpURLConnection.inputStream");
                reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
            } else {
                httpURLConnection = apiRequest.connection;
                if (httpURLConnection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                    throw null;
                }
                InputStream errorStream = httpURLConnection.getErrorStream();
                if (errorStream == null) {
                    errorStream = new ByteArrayInputStream(new byte[0]);
                }
                Intrinsics.checkNotNullExpressionValue(errorStream, "httpURLConnection.errorStream");
                reader = new BufferedReader(new InputStreamReader(errorStream, Charsets.UTF_8), 8192);
            }
            // readText drains the reader to its end, so the whole response is held in memory as
            // one string.
            String text = TextStreamsKt.readText(reader);
            httpURLConnection = apiRequest.connection;
            if (httpURLConnection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                throw null;
            }
            // The code is read again; HttpURLConnection returns the one already received rather
            // than sending another request.
            result = new ApiRequest.Result(text, httpURLConnection.getResponseCode());
        } catch (Exception e) {
            // Timeouts, I/O failures and the unchecked exceptions above all end here with the
            // fixed text and the code -150529, which is negative and so outside the range of HTTP
            // status codes.
            result = new ApiRequest.Result("Service not available.", -150529);
        } finally {
            // Runs on success and failure alike, so the connection is disconnected whether or not
            // the exchange worked.
            HttpURLConnection httpURLConnection = apiRequest.connection;
            if (httpURLConnection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpURLConnection");
                throw null;
            }
            httpURLConnection.disconnect();
        }
        return result;
    }
}
