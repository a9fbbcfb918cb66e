// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the ad SDK's shared services.
package n5;

import q5.q1;

public final class r_2 {
    public static final r_2 A = new r_2();

    public final q1 c = new q1();
}
