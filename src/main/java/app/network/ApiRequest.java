/*
 * Each instance is meant for one request, used in order. The constructor copies the current token
 * into headers. Then url, setUrl, post or setRequest opens the connection. Last, one of the
 * handler setters gives this object to a new thread. Fields a caller changes, such as timeout or
 * headers, should be set before the handler, because the thread is handed the object itself. The
 * static token and globalHeaders are shared by every instance.
 */
package app.network;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * One HTTP request. A url opens a GET connection, post opens a POST with a JSON body; handing over
 * the handler starts it on a background thread (BackgroundFetcher), and the handler gets the body
 * and status code on the main thread.
 */
public final class ApiRequest {
    /**
     * A single map for the whole process; a change is seen by every request.
     */
    public static final HashMap<String, String> globalHeaders = new HashMap<>();
    // The login token; a request made while it is set carries it as a bearer token.
    public static String token = null;

    /**
     * Replaced on every setUrl, so post's method and output settings apply only to the connection
     * it has just opened.
     */
    public HttpURLConnection connection;
    // Connect timeout in ms; a negative value picks the method's default in HttpRequestTask.
    public int timeout = -1;
    public final HashMap<String, String> headers = new HashMap<>();
    /**
     * Stays null unless post ran; a GET carries no body.
     */
    public byte[] body;
    private String url;
    private Function2<? super String, ? super Integer, Unit> handler;

    public ApiRequest(Context context) {
        // Read only here. A token set after construction is not added to this request, and one
        // cleared later is not removed.
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
    }

    /**
     * Pairs a response body with its HTTP status code.
     */
    public static final class Result {
        public final String body;
        public final int code;

        public Result(String body, int code) {
            this.body = body;
            this.code = code;
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        try {
            this.url = url;
            // openConnection only creates the connection object. A malformed address raises
            // MalformedURLException, an IOException, which is rethrown unchecked.
            connection = (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void url(String url) {
        setUrl(url);
    }

    /**
     * Must set the method after setUrl, because setUrl replaces the connection. A later url call
     * would open a fresh GET connection while the JSON header and body stay in the fields.
     */
    public void post(String url, JSONObject json) {
        setUrl(url);
        try {
            connection.setRequestMethod("POST");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        connection.setDoOutput(true);
        headers.put("Content-Type", "application/json; charset=utf-8");
        // UTF-8 matches the charset named in Content-Type.
        body = json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setRequest(String url, JSONObject json) {
        post(url, json);
    }

    public Function2<? super String, ? super Integer, Unit> getHandler() {
        return handler;
    }

    // Keeps the handler and starts the request.
    public void setHandler(Function2<? super String, ? super Integer, Unit> handler) {
        this.handler = handler;
        new Thread(new BackgroundFetcher(this, handler)).start();
    }

    public void execute(Function2<? super String, ? super Integer, Unit> handler) {
        setHandler(handler);
    }

    public void setResponseHandler(Function2<? super String, ? super Integer, Unit> handler) {
        setHandler(handler);
    }

    public void send(Function2<? super String, ? super Integer, Unit> handler) {
        setHandler(handler);
    }

    public void callback(Function2<? super String, ? super Integer, Unit> handler) {
        setHandler(handler);
    }

    public void enqueue(Function2<? super String, ? super Integer, Unit> handler) {
        setHandler(handler);
    }
}
