// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a future callback.
package t6;

public interface p12 {
    void f(Object result);

    void h(Throwable error);
}
