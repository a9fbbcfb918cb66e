/*
 * Runs an ApiRequest's HttpRequestTask on a fresh single-thread executor and blocks the calling
 * thread until the Result is ready. It then posts a DispatchRunnable of kind 0 to the main looper,
 * so the callback receives body and code on the main thread. This run must therefore be called off
 * the main thread, or the wait would block the looper it posts to.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundFetcher implements Runnable {
    public final ApiRequest request;
    public final Function2 callback;

    public BackgroundFetcher(ApiRequest apiRequest, Function2 callback) {
        this.request = apiRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future future = executor.submit(new HttpRequestTask(this.request));
            // The executor runs only this request; its thread ends once the request has.
            executor.shutdown();
            Intrinsics.checkNotNullExpressionValue(future, "newSingleThreadExecutor(…\n            }\n        })");
            // get() waits for the task; if it fails or the wait is interrupted, the exception goes
            // to rethrow and no callback is posted.
            ApiRequest.Result result = (ApiRequest.Result) future.get();
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this.callback, 0, result));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // declared return type only lets the caller write throw.
        throw (T) thrown;
    }
}
