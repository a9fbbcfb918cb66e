// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad response with its ping URLs.
package t6;

import java.util.List;

public class lm1 {
    public final List<String> d;

    public lm1(List<String> d) {
        this.d = d;
    }
}
