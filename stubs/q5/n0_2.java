// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the offline ping sender.
package q5;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface n0_2 {
    void zze(IObjectWrapper context) throws RemoteException;
}
