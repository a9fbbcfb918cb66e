// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the offline ping sender.
package q5;

import android.os.RemoteException;

public interface n0_2 {
    void zze(r6.b_2<?> context) throws RemoteException;
}
