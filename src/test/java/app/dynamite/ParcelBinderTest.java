/*
 * Tests parcel round trips and binder proxies used for dynamite module loading. roundTrip writes a
 * Parcelable, rewinds, and reads it back through its CREATOR. Recorder is a Binder that checks the
 * interface descriptor, logs the code and arguments a proxy call marshals, and answers with its
 * own binder. A last check covers what RandomSeedLocal yields for 0 and for 1.
 */
package app.dynamite;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.AppEventListenerStub;
import app.ads.parcel.AppEventParcel;
import app.ads.parcel.BooleanBinderParcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelBinderTest {
    static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Reading would start where writing ended unless the position is reset to 0.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // The parcel returns to the pool after reading and must not be touched afterwards.
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelsReadBackWhatTheyWrite() {
        Binder binder = new Binder();
        BooleanBinderParcel flag = roundTrip(new BooleanBinderParcel(true, binder), BooleanBinderParcel.CREATOR);
        assertTrue(flag.enabled);
        // Within one process a strong binder reads back as the same object, so assertSame holds.
        assertSame(binder, flag.binder);

        Binder remote = new Binder();
        AppEventParcel event = roundTrip(new AppEventParcel(true, remote, null), AppEventParcel.CREATOR);
        assertTrue(event.enabled);
        // A plain Binder as listener comes back wrapped as a listener, so its asBinder is what
        // matches; the null binder stays null.
        assertSame(remote, event.listener.asBinder());
        assertNull(event.binder);
        // A listener living in this process comes back as itself, not a proxy.
        AppEventListenerStub local = new AppEventListenerStub() { };
        AppEventParcel localEvent = roundTrip(new AppEventParcel(false, local, binder), AppEventParcel.CREATOR);
        assertSame(local, localEvent.listener);
        assertSame(binder, localEvent.binder);
        assertFalse(localEvent.enabled);
    }

    static final class Recorder extends Binder {
        final List<Object> calls = new ArrayList<>();
        final Binder answer = new Binder();
        final String descriptor;

        Recorder(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface fails the transaction when the proxy wrote another descriptor, so
            // each Recorder accepts only its own interface.
            data.enforceInterface(descriptor);
            calls.addAll(Arrays.asList(code, data.readStrongBinder(), data.readString()));
            // Per the assertions below, code 7 comes from loadModuleWithVersion and is followed by
            // an int and a long; the other call is followed by an int and a second binder.
            if (code == 7) {
                calls.addAll(Arrays.asList(data.readInt(), data.readLong()));
            } else {
                calls.addAll(Arrays.asList(data.readInt(), data.readStrongBinder()));
            }
            // The no-exception header goes first because the proxy reads it before the result
            // binder.
            reply.writeNoException();
            reply.writeStrongBinder(answer);
            return true;
        }
    }

    @Test
    public void proxiesSendTheirCodeAndArgumentsInOrderAndSeedsArePerType() throws Exception {
        Recorder loader = new Recorder("com.google.android.gms.dynamite.IDynamiteLoader");
        IObjectWrapper context = ObjectWrapper.wrap("context");
        IObjectWrapper result = new DynamiteLoaderProxy(loader).loadModuleWithVersion(context, "maps", true, 7L);
        assertSame(loader.answer, result.asBinder());
        // The boolean true travels as int 1, after the wrapped context's binder and the module
        // name, and then the version 7L.
        assertEquals(Arrays.asList(7, context.asBinder(), "maps", 1, 7L), loader.calls);

        Recorder v2 = new Recorder("com.google.android.gms.dynamite.IDynamiteLoaderV2");
        IObjectWrapper fallback = ObjectWrapper.wrap("fallback");
        new DynamiteLoaderV2Proxy(v2).loadModuleV2WithFallback(context, "ads", 3, fallback);
        // The V2 call sends code 3, the same leading binder and name, then the int 3 and the
        // fallback's binder.
        assertEquals(Arrays.asList(3, context.asBinder(), "ads", 3, fallback.asBinder()), v2.calls);

        // For 0 the value is 0L; for 1 it is a SecureRandom that repeated gets on the same thread
        // return unchanged.
        assertEquals(0L, new RandomSeedLocal(0).get());
        RandomSeedLocal local = new RandomSeedLocal(1);
        Object mine = local.get();
        assertTrue(mine instanceof SecureRandom);
        assertSame(mine, local.get());
    }
}
