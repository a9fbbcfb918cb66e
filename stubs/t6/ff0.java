// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a web view load listener.
package t6;

public interface ff0 {
    void A(boolean loaded);
}
