/*
 * Tests the transport backend's value types and a few small callbacks. The first test checks
 * content equality and toString of Encoding, Event, AutoValue_BackendRequest and
 * AutoValue_BackendResponse. It also checks that EventStoreFactory builds a BackendContext holding
 * the application context and two clocks. The second drives each callback against a fake or real
 * target. ScheduledTaskCanceller either reschedules stored contexts through WorkInitializer or
 * cancels a pending future. SentryAtomicCallback leaves a request's result null after a failed
 * task and copies a scope's replay id into a reference.
 */
package app.backend;

import static org.junit.Assert.*;

import android.content.Context;

import app.ads3.SentryAtomicCallback;
import app.tasks.ScheduledTaskCanceller;
import app.transport.Encoding;
import app.transport.Event;

import bridge.TaskBridge;
import scheduling.WorkInitializer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.gms.tasks.Tasks;

import io.sentry.Scope;
import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportBackendTest {
    @Test
    public void valuesCompareByContentAndTheFactoryBuildsAContext() {
        assertEquals(new Encoding("json"), new Encoding("json"));
        assertEquals("Encoding{name=\"json\"}", new Encoding("json").toString());
        fa.Message message = new fa.Message();
        // An event equals the data transport library's own event with the same fields.
        assertEquals(new Event<>(message), com.google.android.datatransport.Event.ofData(message));
        List<Object> none = new ArrayList<>();
        // Two distinct byte arrays with equal contents still make the requests equal, so the byte
        // field is compared by content, not identity.
        assertEquals(new AutoValue_BackendRequest(none, new byte[]{1}), new AutoValue_BackendRequest(none, new byte[]{1}));
        AutoValue_BackendResponse ok = new AutoValue_BackendResponse(1, 5);
        assertEquals(ok, new AutoValue_BackendResponse(1, 5));
        assertEquals("BackendResponse{status=OK, nextRequestWaitMillis=5}", ok.toString());
        // Status 1 prints as OK, while status 0 makes the constructor throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new AutoValue_BackendResponse(0, 5));

        Context context = RuntimeEnvironment.getApplication();
        BackendContext built = (BackendContext) new EventStoreFactory(() -> context).get();
        assertSame(context, built.applicationContext);
        // The wall clock's reading is larger than the monotonic clock's, which shows the context
        // got two different clocks.
        assertTrue(built.wallClock.getTime() > built.monotonicClock.getTime());
    }

    /**
     * Builds a dynamic proxy of an interface that appends every call's arguments to calls and
     * returns answer for any method, including equals and toString. A null answer for a method
     * returning a primitive throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, List<Object> calls, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            if (args != null) calls.addAll(Arrays.asList(args));
            return answer;
        });
    }

    @Test
    public void callbacksDoWhatTheirTargetNeeds() throws Exception {
        TransportContext ctx = TransportContext.builder().setBackendName("cct").build();
        List<Object> scheduled = new ArrayList<>();
        // Every query on the store answers with a one-element list holding ctx.
        EventStore store = fake(EventStore.class, new ArrayList<>(), Arrays.asList(ctx));
        new ScheduledTaskCanceller(new WorkInitializer(store, fake(WorkScheduler.class, scheduled, null))).getResult();
        // The scheduler saw exactly ctx and 1, so the single stored context was scheduled once
        // with the argument 1.
        assertEquals(Arrays.asList(ctx, 1), scheduled);

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // A one-hour delay keeps the task pending, so it can still be cancelled when onComplete
        // runs.
        ScheduledFuture<?> future = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        new ScheduledTaskCanceller(future).onComplete(Tasks.forResult(null));
        assertTrue(future.isCancelled());
        // shutdownNow stops the executor's thread so it does not outlive the test.
        executor.shutdownNow();

        TaskBridge.Request request = new TaskBridge.Request();
        new SentryAtomicCallback(request).onComplete(Tasks.forException(new Exception("ignored")));
        assertNull(request.result.get());

        Scope scope = new Scope(new SentryOptions());
        SentryId replay = new SentryId();
        scope.setReplayId(replay);
        AtomicReference<Object> reference = new AtomicReference<>();
        // The replay id set on the scope is the very object the callback puts in the reference.
        new SentryAtomicCallback(reference).run(scope);
        assertSame(replay, reference.get());
    }
}
