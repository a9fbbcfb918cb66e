// Stand-in for Play services' object wrapper proxy (shortened name kept): a wrapper read back from a reply.
package r6;

import android.os.IBinder;

public final class WrapperHandle implements ObjectWrapper {
    public final IBinder binder;

    public WrapperHandle(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
