// Stand-in for an internal class of the Google data transport runtime (shortened name kept): the uptime clock factory.
package e5;

import android.os.SystemClock;

public final class c_2 implements ia.a_2<e5.a_2> {
    public static final class a_2 {
        public static final c_2 a = new c_2();
    }

    @Override
    public final e5.a_2 get() {
        return SystemClock::uptimeMillis;
    }
}
