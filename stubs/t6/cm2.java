// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad result that listeners attach to.
package t6;

import java.util.ArrayList;
import java.util.List;

public class cm2 {
    public final List<wm0> a = new ArrayList<>();

    public void s(wm0 listener) {
        this.a.add(listener);
    }
}
