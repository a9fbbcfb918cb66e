// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a measurement service.
package t6;

import android.os.Bundle;

public interface kf0 {
    void c3(String origin, String name, Bundle params);
}
