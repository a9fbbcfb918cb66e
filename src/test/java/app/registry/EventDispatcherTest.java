/*
 * Tests three roles of EventDispatcher. The first is a dependency graph whose collectInOrder walks
 * each node's edges depth first. The second is a wrapper that forwards listener events through a
 * kq2 source and rewrites their ids. The third is a factory that assembles a job scheduler from
 * providers. Each test builds its collaborators by hand. The only state shared between tests is
 * the Robolectric application and its JobScheduler.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import t6.ei;
import t6.er2;
import t6.kq2;
import t6.oq2;
import t6.vq2;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    @Test
    public void collectInOrderPutsDependenciesFirstOnceAndRejectsCycles() {
        EventDispatcher graph = new EventDispatcher();
        // The edge map is reached through the raw second field and cast. Each key is a node, and
        // its list holds that node's dependencies, visited in list order.
        SimpleArrayMap<Object, ArrayList<Object>> edges = (SimpleArrayMap) graph.second;
        edges.put("app", new ArrayList<>(Arrays.asList("net", "db")));
        edges.put("net", new ArrayList<>(Arrays.asList("log")));
        edges.put("db", new ArrayList<>(Arrays.asList("log")));
        ArrayList<Object> order = new ArrayList<>();
        // Worked trace: app visits net, and net visits log. log has no entry, so it is added
        // first, then net. db finds log already collected and skips it, then db is added, then
        // app. The result is log, net, db, app, with log appearing once.
        graph.collectInOrder("app", order, new HashSet<>());
        assertEquals(Arrays.asList("log", "net", "db", "app"), order);

        // Adding the edge log to app means a walk from app comes back to a node still on its
        // current path. The assertion expects that walk to end in a RuntimeException.
        edges.put("log", new ArrayList<>(Arrays.asList("app")));
        assertThrows(RuntimeException.class, () -> graph.collectInOrder("app", new ArrayList<>(), new HashSet<>()));
    }

    @Test
    public void eventsAreMappedToTheSourceIdOrDropped() {
        vq2 child = new vq2();
        vq2 mapped = new vq2();
        // The source maps only the pair (7, child) to mapped and returns null for everything else.
        // A null answer is how the test marks an event to be dropped.
        kq2 source = new kq2() {
            @Override
            public vq2 p(Object id, vq2 childId) {
                return id.equals(7) && childId == child ? mapped : null;
            }
        };
        List<Object> seen = new ArrayList<>();
        // Listeners sit in the list at c.c on the source. Each callback records its kind and
        // arguments, so the order and content of forwarded events can be compared.
        source.c.c.add(new er2() {
            public void y(int index, vq2 id, ei data) { seen.add(Arrays.asList("format", index, id)); }
            public void b(int index, vq2 id, oq2 spec, ei data, IOException error, boolean cancelled) { seen.add(Arrays.asList("error", index, id, error)); }
            public void c(int index, vq2 id, oq2 spec, ei data) { seen.add("started"); }
            public void z(int index, vq2 id, oq2 spec, ei data) { seen.add("completed"); }
            public void a(int index, vq2 id, oq2 spec, ei data) { seen.add("canceled"); }
        });
        // The dispatcher is bound to id 7, the one id the source's p accepts.
        EventDispatcher dispatcher = new EventDispatcher(source, 7);
        IOException error = new IOException();

        // y and b carry child, so they arrive with mapped in its place. c carries a fresh vq2 that
        // p rejects, so no started entry appears. z passes a null id and completed still arrives,
        // so a null id reaches the listener without being rejected.
        dispatcher.y(2, child, new ei());
        dispatcher.b(3, child, new oq2(), new ei(), error, false);
        dispatcher.c(3, new vq2(), new oq2(), new ei());
        dispatcher.z(3, null, new oq2(), new ei());

        assertEquals(Arrays.asList(Arrays.asList("format", 2, mapped), Arrays.asList("error", 3, mapped, error), "completed"), seen);
    }

    @Test
    public void getBuildsTheSchedulerFromProviders() {
        Context context = RuntimeEnvironment.getApplication();
        // The store's next call time lies an hour past the config's clock, so the job waits an hour.
        EventStore store = (EventStore) Proxy.newProxyInstance(EventStore.class.getClassLoader(),
                new Class[]{EventStore.class}, (proxy, method, args) -> 5L + 3_600_000L);
        // The clock lambda always returns 5 and the store always answers 5 + 3,600,000. The
        // difference is exactly 3,600,000 ms.
        EventDispatcher factory = new EventDispatcher(() -> context, () -> store, new SchedulingConfigModule_ConfigFactory(() -> () -> 5L));
        // Scheduling registers a job with the application's JobScheduler, which Robolectric keeps
        // so its pending jobs can be read back.
        factory.get().schedule(TransportContext.builder().setBackendName("cct").build(), 1);
        // Only one job is scheduled in this test, so index 0 is that job.
        JobInfo job = context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(3_600_000L, job.getMinLatencyMillis());
    }
}
