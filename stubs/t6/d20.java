// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad load callback told of failures.
package t6;

import android.os.RemoteException;

public interface d20 {
    void t(Object error) throws RemoteException;
}
