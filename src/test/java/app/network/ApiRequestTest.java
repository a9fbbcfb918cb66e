/*
 * Tests ApiRequest against a local BackendServer, and HttpRequestTask against a fake connection.
 * Before and after each test, the server is started on a free port, ApiConfig's host and base URL
 * are pointed at it, and the static token shared by every request is cleared. Requests are started
 * through each entry point: execute, callback, setHandler, setResponseHandler, send and enqueue.
 * recorder collects each answer, and await checks it was delivered on the main looper. The last
 * test calls HttpRequestTask.call directly to check timeouts, header merging, body writing, stream
 * choice and the fallback result.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import config.ApiConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    /**
     * Answers in arrival order; the nth answer of a test sits at index n-1, which await and the
     * index checks rely on.
     */
    private final List<Object[]> answers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port; the returned base URL serves as both host and
        // baseUrl.
        ApiConfig.host = ApiConfig.baseUrl = BackendServer.start(0);
        // token is static, so a value left from one test would otherwise reach the headers of the
        // next.
        ApiRequest.token = null;
    }

    @After
    public void stopServer() {
        BackendServer.stop();
        ApiRequest.token = null;
    }

    // Records body, code and whether it ran on the main thread.
    private Function2<String, Integer, Unit> recorder() {
        return (body, code) -> {
            answers.add(new Object[] {body, code, Looper.myLooper() == Looper.getMainLooper()});
            return Unit.INSTANCE;
        };
    }

    /**
     * Polls up to 1000 times, 5 ms apart (about 5 seconds), idling the main looper each time so
     * answers posted to it are delivered. It then takes the count-th answer, and answers.get
     * throws if that answer never arrived.
     */
    private JSONObject await(int count) throws Exception {
        for (int i = 0; i < 1000 && answers.size() < count; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object[] last = answers.get(count - 1);
        assertTrue("handler on the main thread", (Boolean) last[2]);
        return new JSONObject((String) last[0]);
    }

    private ApiRequest request() {
        return new ApiRequest(RuntimeEnvironment.getApplication());
    }

    @Test
    public void everyFormReachesTheServerAndAnswersOnTheMainThread() throws Exception {
        ApiRequest config = request();
        config.setUrl(ApiConfig.host + "/configs.json");
        // An explicit 3000 ms timeout; the configs answer reports the server's own host.
        config.timeout = 3000;
        config.execute(recorder());
        assertEquals(ApiConfig.host, await(1).getString("host"));

        ApiRequest home = request();
        home.url(ApiConfig.baseUrl + "/api/wallpaper/v3/home");
        // No execute call follows, so setting the callback is what starts this request.
        home.callback(recorder());
        assertEquals("recommended", await(2).getJSONArray("sections").getJSONObject(0).getString("type"));

        // Kotlin's `handler = ...` is setHandler: it starts the request.
        ApiRequest page = request();
        page.setUrl(ApiConfig.baseUrl + "/api/wallpaper/v3/category/1/product?page=2");
        page.setHandler(recorder());
        JSONObject meta = await(3).getJSONObject("data").getJSONObject("meta");
        assertEquals(2, meta.getInt("current_page"));
        assertEquals(2, meta.getInt("last_page"));
        // Page 2 of the category is also the last page and holds two items.
        assertEquals(2, new JSONObject((String) answers.get(2)[0]).getJSONObject("data").getJSONArray("data").length());

        // A wrong sign-up is answered from the error stream with its code.
        ApiRequest signUp = request();
        signUp.post(ApiConfig.baseUrl + "/api/v2/signup", new JSONObject().put("email", "a@b.co").put("password", "123"));
        signUp.setResponseHandler(recorder());
        assertEquals("invalid input", await(4).getString("message"));
        // The handler receives code 400 along with the error body.
        assertEquals(400, answers.get(3)[1]);

        ApiRequest report = request();
        report.setRequest(ApiConfig.baseUrl + "/api/wallpaper/v3/report", new JSONObject().put("id", "1").put("remark", "blur"));
        report.send(recorder());
        await(5);
        // The server kept the posted JSON, and its remark shows the body was sent as given.
        assertEquals("blur", new JSONObject(BackendServer.reports.get(0)).getString("remark"));

        ApiRequest device = request();
        device.post(ApiConfig.baseUrl + "/api/v2/device/login", new JSONObject().put("email", "g@b.co"));
        device.enqueue(recorder());
        assertEquals("g@b.co", await(6).getJSONObject("data").getJSONObject("member").getString("email"));
    }

    @Test
    public void theLoginTokenIsCarriedToChangePassword() throws Exception {
        String base = ApiConfig.baseUrl + "/api/v2/";
        ApiRequest change = request();
        change.setRequest(base + "change_password", new JSONObject().put("password", "abcdef").put("confirm_password", "abcdef"));
        change.send(recorder());
        await(1);
        // Without a token, change_password is refused with 401.
        assertEquals(401, answers.get(0)[1]);

        ApiRequest signUp = request();
        signUp.post(base + "signup", new JSONObject().put("email", "a@b.co").put("password", "123456").put("confirm_password", "123456"));
        signUp.send(recorder());
        // Sign-up returns a ref; verifying that ref with the server's last code for the address
        // yields the token.
        String ref = await(2).getJSONObject("data").getJSONObject("email_code").getString("ref");
        ApiRequest verify = request();
        verify.setRequest(base + "verify_email_code", new JSONObject().put("ref", ref).put("code", BackendServer.lastCode("a@b.co")));
        verify.send(recorder());
        ApiRequest.token = await(3).getJSONObject("data").getString("token");

        change = request();
        // Right after construction the Authorization header already carries the static token with
        // a Bearer prefix.
        assertEquals("Bearer " + ApiRequest.token, change.headers.get("Authorization"));
        change.setRequest(base + "change_password", new JSONObject().put("password", "abcdef").put("confirm_password", "abcdef"));
        change.send(recorder());
        await(4);
        assertEquals(200, answers.get(3)[1]);

        ApiRequest login = request();
        login.post(base + "login", new JSONObject().put("email", "a@b.co").put("password", "abcdef"));
        login.send(recorder());
        // Logging in with the changed password works, and the member shows email_verified from the
        // earlier verification.
        assertTrue(await(5).getJSONObject("data").getJSONObject("member").getBoolean("email_verified"));
    }

    // A connection that records what the task does to it and answers as told.
    private static final class FakeConnection extends HttpURLConnection {
        /**
         * Headers the task set, keyed by name.
         */
        final Map<String, String> sent = new HashMap<>();
        /**
         * Collects the request body the task writes.
         */
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        final int code;
        final String error;

        FakeConnection(String method, int code, String error) throws Exception {
            // The URL is never contacted because connect does nothing; it only satisfies the
            // superclass constructor.
            super(new URL("http://127.0.0.1/x"));
            // method is HttpURLConnection's protected field, so setting it directly makes
            // getRequestMethod report GET or POST.
            this.method = method;
            this.code = code;
            this.error = error;
        }

        @Override public void setRequestProperty(String key, String value) { sent.put(key, value); }
        @Override public OutputStream getOutputStream() { return written; }
        @Override public int getResponseCode() { return code; }
        @Override public InputStream getInputStream() { return new ByteArrayInputStream("ok".getBytes()); }
        /**
         * A null error string makes the connection report no error stream at all.
         */
        @Override public InputStream getErrorStream() { return error == null ? null : new ByteArrayInputStream(error.getBytes()); }
        @Override public void connect() { }
        @Override public void disconnect() { }
        @Override public boolean usingProxy() { return false; }
    }

    @Test
    public void httpRequestTaskTimeoutsHeadersBodyStreamsAndFallback() throws Exception {
        // globalHeaders is static, so the finally block clears it to keep these entries out of
        // other tests.
        ApiRequest.globalHeaders.put("X-App", "global");
        ApiRequest.globalHeaders.put("X-Both", "global");
        try {
            ApiRequest get = request();
            get.headers.put("X-Both", "request");
            FakeConnection getConnection = new FakeConnection("GET", 200, null);
            get.connection = getConnection;
            ApiRequest.Result ok = (ApiRequest.Result) new HttpRequestTask(get).call();
            assertEquals("ok", ok.body);
            // With the timeout left unset, a GET gets 5000 ms; the POST below gets 10000 ms, and
            // an explicit 0 is applied as 0.
            assertEquals(5000, getConnection.getConnectTimeout());
            assertEquals("global", getConnection.sent.get("X-App"));
            // A per-request header overrides the global one of the same name, while other global
            // headers still go out.
            assertEquals("request", getConnection.sent.get("X-Both"));

            // Any code but 200 reads the error stream, even a 2xx.
            ApiRequest post = request();
            post.body = "{\"a\":1}".getBytes();
            FakeConnection postConnection = new FakeConnection("POST", 201, "made");
            post.connection = postConnection;
            ApiRequest.Result made = (ApiRequest.Result) new HttpRequestTask(post).call();
            assertEquals("made", made.body);
            assertEquals(201, made.code);
            assertEquals(10000, postConnection.getConnectTimeout());
            // The body bytes reach the connection's output stream unchanged.
            assertEquals("{\"a\":1}", postConnection.written.toString());

            // An answer without a body keeps its code.
            ApiRequest zero = request();
            zero.timeout = 0;
            FakeConnection noBody = new FakeConnection("GET", 404, null);
            noBody.setConnectTimeout(7);
            zero.connection = noBody;
            ApiRequest.Result empty = (ApiRequest.Result) new HttpRequestTask(zero).call();
            // timeout 0 replaces the connection's earlier 7 ms.
            assertEquals(0, noBody.getConnectTimeout());
            // With no error stream, the body is empty rather than null.
            assertEquals("", empty.body);
            assertEquals(404, empty.code);

            // A POST without its body fails before it is sent.
            ApiRequest unsent = request();
            unsent.connection = new FakeConnection("POST", 200, null);
            ApiRequest.Result fallback = (ApiRequest.Result) new HttpRequestTask(unsent).call();
            assertEquals("Service not available.", fallback.body);
            // The failure is not thrown: call returns this fixed body and code instead.
            assertEquals(-150529, fallback.code);
        } finally {
            ApiRequest.globalHeaders.clear();
        }
    }
}
