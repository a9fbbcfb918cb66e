/*
 * Exercises several small app.ui classes that wrap or forward to t6 types. These cover impression
 * creation rules, provider-backed builders, a dispatch listener, a JS engine loader, an ad load
 * callback, and listener and signal providers. Each test wires hand-made collaborators, mostly
 * lambdas that record into a list. It then compares what the class under test forwarded, built or
 * kept.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import a9.b0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import t6.an1;
import t6.bm2;
import t6.cm2;
import t6.jj0;
import t6.lg0;
import t6.lm1;
import t6.mq1;
import t6.oj2;
import t6.p12;
import t6.rm1;
import t6.rx0;
import t6.um0;
import t6.wm0;
import t6.wq1;
import t6.xz;
import t6.y91;
import t6.yq1;
import t6.yz;
import t6.zq1;
import v8.i0_2;

@RunWith(RobolectricTestRunner.class)
public class AdHoldersTest {
    /**
     * A FrameLayout that also implements t6.ee0. Its r returns a Client that appends whatever it
     * receives to the shared list, so loaded content lands in the same log as the callbacks.
     */
    static final class WebHolder extends FrameLayout implements t6.ee0 {
        final List<Object> seen;

        WebHolder(List<Object> seen) {
            super(RuntimeEnvironment.getApplication());
            this.seen = seen;
        }

        public Client r() {
            return seen::add;
        }
    }

    @Test
    public void createImpressionChecksTheOwnerFirstThenJavascriptTypesOfNativeOwners() {
        // The owner is checked first, so a NONE owner fails with the message that the impression
        // owner is none.
        String none = assertThrows(IllegalArgumentException.class, () -> Impression.createImpression(wq1.DEFINED_BY_JAVASCRIPT, yq1.VIDEO, zq1.NONE, zq1.NATIVE)).getMessage();
        assertEquals("Impression owner is none", none);
        // With a NATIVE owner, DEFINED_BY_JAVASCRIPT is rejected both as the first argument and as
        // the second. A JAVASCRIPT owner accepts it in both places.
        assertThrows(IllegalArgumentException.class, () -> Impression.createImpression(wq1.DEFINED_BY_JAVASCRIPT, yq1.VIDEO, zq1.NATIVE, zq1.NONE));
        assertThrows(IllegalArgumentException.class, () -> Impression.createImpression(wq1.VIEWABLE, yq1.DEFINED_BY_JAVASCRIPT, zq1.NATIVE, zq1.NONE));
        Impression js = Impression.createImpression(wq1.DEFINED_BY_JAVASCRIPT, yq1.DEFINED_BY_JAVASCRIPT, zq1.JAVASCRIPT, zq1.NONE);
        assertSame(zq1.JAVASCRIPT, js.owner);
    }

    @Test
    public void providerFormsKeepConstructorOrderAndAskLazyOnesLater() {
        // Eight values in constructor order. Index 1 is the plain string that DetailProvider must
        // not ask for while building.
        Object[] values = {new v8.s0_2(null, null, null, null), "lazy", new v8.g0_2(), new v8.o1_2(), new v8.d1_2(), new v8.f1_2(), new v8.i1_2(null, null, null), new v8.u0_2()};
        int[] asked = new int[1];
        b0_2[] providers = new b0_2[8];
        for (int i = 0; i < 8; i++) {
            Object value = values[i];
            // Every provider bumps the shared counter when asked, which shows how many were called
            // during e().
            providers[i] = () -> { asked[0]++; return value; };
        }
        i0_2 detail = (i0_2) new DetailProvider(providers[0], providers[1], providers[2], providers[3], providers[4], providers[5], providers[6], providers[7]).e();
        // Seven asks means every provider but the second was called during the build.
        assertEquals(7, asked[0]);
        // Fields a and c through h hold the values in the constructor's order, with b skipped.
        assertEquals(Arrays.asList(values[0], values[2], values[3], values[4], values[5], values[6], values[7]), Arrays.asList(detail.a, detail.c, detail.d, detail.e, detail.f, detail.g, detail.h));
        // Asking b now returns the string, so the second provider was kept for later rather than
        // dropped.
        assertEquals("lazy", detail.b.a());

        lg0 config = new lg0(() -> "coroutine", () -> "supplier", oj2.b("shared"));
        ServiceContainer services = new ServiceContainer(config, null, "key", null);
        List<?> built = (List<?>) ((t6.vj2) services.serviceProvider).zzb();
        assertEquals(Arrays.asList(null, "supplier", null, "shared", "coroutine"), built.subList(0, 5));
        // A second zzb returns the very same list object, so the list is built once and then
        // reused.
        assertSame(built, ((t6.vj2) services.serviceProvider).zzb());
    }

    @Test
    public void dispatchListenerReportsMediationResultsOrForwards() {
        an1 reporter = new an1();
        // The single URL template holds two placeholders, and the reporter collects every expanded
        // URL in sent.
        jj0 request = new jj0(new rm1(), new lm1(Collections.singletonList("https://p/?id=@gw_adnetid@&q=@gw_qdata@")), new mq1(), reporter);
        DispatchListener report = new DispatchListener(request, "net", 3);
        // Worked trace: success with ok fills the id placeholder with the name net and the q
        // placeholder with ok. A failure fills id the same way and leaves q empty.
        report.f("ok");
        report.h(new Exception());
        assertEquals(Arrays.asList("https://p/?id=net&q=ok", "https://p/?id=net&q="), reporter.sent);

        List<Object> got = new ArrayList<>();
        p12 target = new p12() {
            public void f(Object result) { got.add(result); }
            public void h(Throwable error) { got.add(error); }
        };
        RuntimeException error = new RuntimeException();
        // Given a target listener, DispatchListener passes the same error object to the target's h
        // and nothing to f.
        new DispatchListener(target, 2, new um0()).h(error);
        assertEquals(Collections.singletonList(error), got);
    }

    @Test
    public void jsEngineLoaderReportsLoadsAndRetiresOnlyAnotherEngine() {
        List<Object> events = new ArrayList<>();
        t6.ha0 callback = new t6.ha0() {
            public void d() { events.add("loaded"); }
            public void b(y91 error) { events.add(error.a + " " + error.getMessage()); }
        };
        WebHolder view = new WebHolder(events);
        // With true, the loader pushes the payload's html into the holder's client and then
        // reports loaded. With false, it reports an error whose a is 1, with the failure message.
        new JsEngineLoader(new rx0(new rx0.Payload("html")), view, callback).A(true);
        new JsEngineLoader(new rx0(new rx0.Payload("html")), view, callback).A(false);
        assertEquals(Arrays.asList("html", "loaded", "1 Html video Web View failed to load."), events);

        // g starts at 4 so its reset to 0 after the swap is visible. e records what the holder
        // passes on.
        yz holder = new yz();
        holder.g = 4;
        holder.e = events::add;
        xz old = new xz();
        xz fresh = new xz();
        t6.up1 tracker = new t6.up1();
        // Calling d with old as the engine leaves old.a false; the test name says only another
        // engine is retired.
        new JsEngineLoader(holder, old, tracker).d(null);
        assertFalse(old.a);
        // A different engine retires the one before it. old.a turns true, fresh becomes holder.f,
        // g resets to 0 and TRUE is sent through e.
        new JsEngineLoader(holder, fresh, tracker).d(null);
        assertTrue(old.a);
        assertSame(fresh, holder.f);
        assertEquals(0, holder.g);
        assertEquals(Boolean.TRUE, events.get(events.size() - 1));
    }

    @Test
    public void adLoadCallbackPassesErrorsAndKeepsOnlyFlaggedEntries() {
        List<Object> told = new ArrayList<>();
        h5.a_2 error = new h5.a_2(3, "no fill");
        // The first callback passes the error to its listener. The second listener throws
        // RemoteException, which the callback absorbs, so only one entry is recorded and nothing
        // escapes.
        new AdLoadCallback((t6.d20) told::add, null).a(error);
        new AdLoadCallback((t6.d20) e -> { throw new RemoteException(); }, null).a(error);
        assertEquals(Collections.singletonList(error), told);

        // Keys 2 and 5 are flagged, and the array also holds key 9. The constructor keeps only
        // entries whose key is flagged, giving two.
        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(5, true);
        flags.put(2, true);
        SparseArray<bm2> all = new SparseArray<>();
        bm2 two = new bm2();
        bm2 five = new bm2();
        all.put(2, two);
        all.put(5, five);
        all.put(9, new bm2());
        SparseArray<?> kept = (SparseArray<?>) new AdLoadCallback(new t6.a_2(flags), all).second;
        assertEquals(2, kept.size());
        assertSame(two, kept.get(2));
        assertSame(five, kept.get(5));
        // Flagging 7, which has no entry in all, makes construction throw NullPointerException.
        // Every flagged key must therefore exist in the array.
        flags.put(7, true);
        assertThrows(NullPointerException.class, () -> new AdLoadCallback(new t6.a_2(flags), all));
    }

    @Test
    public void listenersAttachToResultsAndSignalsAskTheDelegate() {
        cm2 result = new cm2();
        wm0 listener = new wm0();
        // Only the switch value 0 attaches its listener to the result. With 1 nothing is added, so
        // result.a holds just the first listener.
        new SwitchingListener(null, 0, listener).d(result);
        new SwitchingListener(null, 1, new wm0()).d(result);
        assertEquals(Collections.singletonList(listener), result.a);

        t6.rd0 source = new t6.rd0();
        t6.ci1 signal = new t6.ci1() {};
        // The built array puts the delegate's signal at index 1 and the source at index 4.
        t6.ld0 signals = (t6.ld0) new SignalProvider(source, (t6.gh1) () -> signal).zza_2();
        assertSame(signal, signals.a[1]);
        assertSame(source, signals.a[4]);
    }
}
