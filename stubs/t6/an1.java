// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): reports ping URLs; nothing is fetched, the URLs are kept in sent.
package t6;

import java.util.ArrayList;
import java.util.List;

public class an1 {
    public final List<String> sent = new ArrayList<>();

    public void a(List<String> urls) {
        this.sent.addAll(urls);
    }
}
