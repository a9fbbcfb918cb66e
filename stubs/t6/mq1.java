// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): builds the ping URLs of a mediation result, filling the adapter and result markers.
package t6;

import java.util.ArrayList;
import java.util.List;

public class mq1 {
    public List<String> b(rm1 request, lm1 response, boolean filled, String adapter, String result, List<String> urls) {
        List<String> out = new ArrayList<>();
        for (String url : urls) {
            out.add(url.replace("@gw_adnetid@", adapter).replace("@gw_qdata@", result == null ? "" : result));
        }
        return out;
    }
}
