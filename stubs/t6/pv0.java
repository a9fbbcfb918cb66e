// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a result consumer.
package t6;

public interface pv0 {
    void d(Object result);
}
