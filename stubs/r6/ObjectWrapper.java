// Stand-in for Play services' object wrapper interface (shortened name kept): an object passed as a binder.
package r6;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
