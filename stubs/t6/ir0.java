// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a consumer.
package t6;

public interface ir0 {
    void d(Object obj);
}
