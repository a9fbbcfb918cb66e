/*
 * Carries an enabled flag, an app-event listener and a raw binder across a Parcel. The constructor
 * turns the listener binder into an IAppEventListener, and writeToParcel turns it back into a
 * binder, so each pass through AppEventCreator wraps the listener afresh.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.AppEventListenerProxy;
import app.ads.client.AppEventListenerStub;
import app.ads.client.IAppEventListener;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public final class AppEventParcel extends AbstractSafeParcelable {
    /**
     * The Parcelable framework finds this static field by name to rebuild the class from a Parcel.
     */
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventCreator();
    public final boolean enabled;
    public final IAppEventListener listener;
    public final IBinder binder;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder binder) {
        this.enabled = enabled;
        IAppEventListener listener = null;
        if (listenerBinder != null) {
            // Reading the field makes sure the stub class is loaded.
            int ignored = AppEventListenerStub.stubId;
            // If the binder is local to this process and implements IAppEventListener,
            // queryLocalInterface returns that object and calls go to it directly. Otherwise a
            // proxy forwards calls through the binder. A null listenerBinder leaves the listener
            // null, and writeToParcel then writes a null binder.
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            listener = localInterface instanceof IAppEventListener ? (IAppEventListener) localInterface : new AppEventListenerProxy(listenerBinder);
        }

        this.listener = listener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        IInterface listener = this.listener;
        SafeParcelWriter.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
