// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a URL handler.
package t6;

public interface n90 {
    boolean c(String url);
}
